package fr.ixneria.it.entityro.rendezvous;

public class RendezVousDetailResponse {
}
