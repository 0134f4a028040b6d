package fr.ixneria.it.entityro.demandes.gluten;

public class GlutenListeProduitsRequest {
}
