/*
 * Exposes only a read-only return code. It does not extend ReponseWSResponse, so no service return
 * block comes with it.
 */
package fr.ixneria.it.entityro.response;

import fr.ixneria.it.entityto.CodeLibelleTO;

/**
 * Reponse de l'envoi d'un message : code retour "00" en cas de succes.
 */
public class EnvoyerMessageResponse {

    /** Le code retour. */
    private CodeLibelleTO codeRetour;

    public CodeLibelleTO getCodeRetour() {
        return codeRetour;
    }
}
