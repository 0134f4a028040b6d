package fr.ixneria.it.entityeo;

public class DetailPaiementEO {
}
