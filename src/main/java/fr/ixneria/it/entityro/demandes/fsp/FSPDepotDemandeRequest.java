package fr.ixneria.it.entityro.demandes.fsp;

public class FSPDepotDemandeRequest {
}
