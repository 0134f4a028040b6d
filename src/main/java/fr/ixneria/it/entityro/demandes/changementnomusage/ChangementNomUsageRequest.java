package fr.ixneria.it.entityro.demandes.changementnomusage;

public class ChangementNomUsageRequest {
}
