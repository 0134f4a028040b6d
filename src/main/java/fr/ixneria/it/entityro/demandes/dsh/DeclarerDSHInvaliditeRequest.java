package fr.ixneria.it.entityro.demandes.dsh;

public class DeclarerDSHInvaliditeRequest {
}
