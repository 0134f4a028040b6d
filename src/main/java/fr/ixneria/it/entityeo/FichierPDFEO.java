package fr.ixneria.it.entityeo;

import fr.ixneria.it.entityto.CodeLibelleTO;
import fr.ixneria.it.entityto.FichierAttacheTO;
import java.io.Serializable;

/**
 * Réponse d'un service qui renvoie un fichier PDF.
 */
public class FichierPDFEO implements Serializable {
    private static final long serialVersionUID = 1L;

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
