package fr.ixneria.it.entityro.demandes.doubleRattachement;

public class DemandeDoubleRattachementRequest {
}
