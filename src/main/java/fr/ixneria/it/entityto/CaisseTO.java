package fr.ixneria.it.entityto;

public class CaisseTO {
}
