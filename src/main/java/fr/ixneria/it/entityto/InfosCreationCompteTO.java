package fr.ixneria.it.entityto;

public class InfosCreationCompteTO {
}
