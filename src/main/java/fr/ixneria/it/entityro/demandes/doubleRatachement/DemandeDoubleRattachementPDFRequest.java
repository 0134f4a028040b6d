package fr.ixneria.it.entityro.demandes.doubleRatachement;

public class DemandeDoubleRattachementPDFRequest {
}
