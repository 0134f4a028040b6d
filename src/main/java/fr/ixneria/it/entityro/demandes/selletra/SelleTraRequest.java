package fr.ixneria.it.entityro.demandes.selletra;

public class SelleTraRequest {
}
