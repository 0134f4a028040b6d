/*
 * Serializable response that carries only a return code. Unlike CodeLibelleEO, the code can also
 * be written, through setCodeRetour.
 */
package fr.ixneria.it.entityeo;

import fr.ixneria.it.entityto.CodeLibelleTO;
import java.io.Serializable;

/**
 * Réponse d'un service qui ne renvoie qu'un code retour.
 */
public class CodeRetourEO implements Serializable {
    private static final long serialVersionUID = 1L;

    private CodeLibelleTO codeRetour;

    public CodeLibelleTO getCodeRetour() {
        return codeRetour;
    }

    public void setCodeRetour(CodeLibelleTO codeRetour) {
        this.codeRetour = codeRetour;
    }
}
