/*
 * Adds one returned file to the common service return inherited from ReponseWSResponse;
 * AttestationTPIACSResponse reuses it unchanged.
 */
package fr.ixneria.it.entityro.response;

import fr.ixneria.it.entityto.FichierAttacheTO;

/**
 * Reponse d'un web service qui renvoie un fichier (PDF d'une attestation, piece jointe...).
 */
public class FichierAttacheResponse extends ReponseWSResponse {

    /** Le fichier renvoye. */
    private FichierAttacheTO fichierAttache;

    public FichierAttacheTO getFichierAttache() {
        return fichierAttache;
    }

    public void setFichierAttache(final FichierAttacheTO pFichierAttache) {
        this.fichierAttache = pFichierAttache;
    }
}
