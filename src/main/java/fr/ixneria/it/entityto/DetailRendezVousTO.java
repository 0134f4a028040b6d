package fr.ixneria.it.entityto;

public class DetailRendezVousTO {
}
