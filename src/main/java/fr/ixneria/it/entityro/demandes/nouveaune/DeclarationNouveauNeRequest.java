package fr.ixneria.it.entityro.demandes.nouveaune;

public class DeclarationNouveauNeRequest {
}
