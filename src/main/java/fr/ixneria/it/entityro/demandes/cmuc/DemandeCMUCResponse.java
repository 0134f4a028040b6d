package fr.ixneria.it.entityro.demandes.cmuc;

public class DemandeCMUCResponse {
}
