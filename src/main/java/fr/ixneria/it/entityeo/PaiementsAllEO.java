package fr.ixneria.it.entityeo;

public class PaiementsAllEO {
}
