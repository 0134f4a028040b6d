/*
 * Adds a return code to what FichierAttacheResponse already carries, so a PDF response and its
 * status travel in one object.
 */
package fr.ixneria.it.entityeo;

import fr.ixneria.it.entityro.response.FichierAttacheResponse;
import fr.ixneria.it.entityto.CodeLibelleTO;

/**
 * Réponse d'un service qui renvoie un fichier PDF.
 */
public class FichierPDFEO extends FichierAttacheResponse {
    private CodeLibelleTO codeRetour;

    public CodeLibelleTO getCodeRetour() {
        return codeRetour;
    }

    public void setCodeRetour(CodeLibelleTO codeRetour) {
        this.codeRetour = codeRetour;
    }
}
