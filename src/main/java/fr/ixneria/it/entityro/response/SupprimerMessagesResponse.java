/*
 * Has the same shape as EnvoyerMessageResponse: a read-only CodeLibelleTO return code, outside the
 * ReponseWSResponse hierarchy.
 */
package fr.ixneria.it.entityro.response;

import fr.ixneria.it.entityto.CodeLibelleTO;

/**
 * Reponse de la suppression de messages : code retour "00" en cas de succes.
 */
public class SupprimerMessagesResponse {

    /** Le code retour. */
    private CodeLibelleTO codeRetour;

    public CodeLibelleTO getCodeRetour() {
        return codeRetour;
    }
}
