/*
 * Adds one DemandeNouveauNeTO to the base response. getRetourInfoInitialisation gives null when
 * the reply carries no initialisation data.
 */
package fr.ixneria.it.entityro.demandes.nouveaune;

import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.pgm1.DemandeNouveauNeTO;

/**
 * Réponse de l'initialisation d'une déclaration de nouveau-né.
 */
public class InitialisationNouveauNeResponse extends ReponseWSResponse {
    private DemandeNouveauNeTO retourInfoInitialisation;

    public DemandeNouveauNeTO getRetourInfoInitialisation() {
        return retourInfoInitialisation;
    }
}
