package fr.ixneria.it.entityro.demandes.dsh;

public class ValiderDSHInvaliditeRequest {
}
