package fr.ixneria.it.entityeo;

import fr.ixneria.it.entityto.CodeLibelleTO;
import fr.ixneria.it.entityto.SujetContenuTO;
import java.io.Serializable;
import java.util.List;

/**
 * Réponse du service des sujets de message.
 */
public class SujetsMessageEO implements Serializable {
    private static final long serialVersionUID = 1L;

    private CodeLibelleTO codeRetour;
    private List<SujetContenuTO> sujetsMessage;

    public CodeLibelleTO getCodeRetour() {
        return codeRetour;
    }

    public void setCodeRetour(CodeLibelleTO codeRetour) {
        this.codeRetour = codeRetour;
    }

    public List<SujetContenuTO> getSujetsMessage() {
        return sujetsMessage;
    }

    public void setSujetsMessage(List<SujetContenuTO> sujetsMessage) {
        this.sujetsMessage = sujetsMessage;
    }
}
