/*
 * Adds one code-and-label pair to what ReponseWSResponse carries after a status update.
 */
package fr.ixneria.it.entityro.mnpr;

import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.CodeLibelleTO;

/**
 * Réponse de la mise à jour du statut d'une information.
 */
public class MNPRUpdateInfosStatutResponse extends ReponseWSResponse {
    /**
     * No setter or constructor assigns this field, so only reflection can fill it; until then the
     * getter returns null.
     */
    private CodeLibelleTO codeLibelle;

    public CodeLibelleTO getCodeLibelle() {
        return codeLibelle;
    }
}
