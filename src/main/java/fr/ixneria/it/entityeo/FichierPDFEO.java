package fr.ixneria.it.entityeo;

import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.CodeLibelleTO;
import fr.ixneria.it.entityto.FichierAttacheTO;

/**
 * Réponse d'un service qui renvoie un fichier PDF.
 */
public class FichierPDFEO extends ReponseWSResponse {
    private CodeLibelleTO codeRetour;
    private FichierAttacheTO fichierAttache;

    public CodeLibelleTO getCodeRetour() {
        return codeRetour;
    }

    public void setCodeRetour(CodeLibelleTO codeRetour) {
        this.codeRetour = codeRetour;
    }

    public FichierAttacheTO getFichierAttache() {
        return fichierAttache;
    }
}
