package fr.ixneria.it.entityro.demandes.ceam;

public class PVDCEAMRequest {
}
