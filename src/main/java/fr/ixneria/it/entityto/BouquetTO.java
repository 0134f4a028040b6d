package fr.ixneria.it.entityto;

public class BouquetTO {
}
