/*
 * Mirrors the fsp package's response. montantMax is a primitive double, so it stays 0.0 unless the
 * reply sets it.
 */
package fr.ixneria.it.entityro.demandes.fspV2;

import fr.ixneria.it.entityro.response.ReponseWSResponse;

/**
 * Réponse d'éligibilité au remboursement d'une feuille de soins papier.
 */
public class FSPEligibiliteResponse extends ReponseWSResponse {
    private double montantMax;

    public double getMontantMax() {
        return montantMax;
    }
}
