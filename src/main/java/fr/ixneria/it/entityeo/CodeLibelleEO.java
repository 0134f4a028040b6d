/*
 * Serializable response wrapper holding a single code-and-label value, read back through
 * getCodeLibelle.
 */
package fr.ixneria.it.entityeo;

import fr.ixneria.it.entityto.CodeLibelleTO;
import java.io.Serializable;

/**
 * Réponse d'un service qui renvoie un code et un libellé.
 */
public class CodeLibelleEO implements Serializable {
    private static final long serialVersionUID = 1L;

    private CodeLibelleTO codeLibelle;

    public CodeLibelleTO getCodeLibelle() {
        return codeLibelle;
    }
}
