package fr.ixneria.it.entityro.demandes.delaistraitement;

public class DelaisTraitementRequest {
}
