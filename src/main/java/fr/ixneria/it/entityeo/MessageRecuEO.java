package fr.ixneria.it.entityeo;

import fr.ixneria.it.entityto.CodeLibelleTO;
import fr.ixneria.it.entityto.MessageTO;
import java.io.Serializable;
import java.util.List;

/**
 * Réponse du service des messages reçus.
 */
public class MessageRecuEO implements Serializable {
    private static final long serialVersionUID = 1L;

    private CodeLibelleTO codeRetour;
    private List<MessageTO> messagesRecus;

    public CodeLibelleTO getCodeRetour() {
        return codeRetour;
    }

    public void setCodeRetour(CodeLibelleTO codeRetour) {
        this.codeRetour = codeRetour;
    }

    public List<MessageTO> getMessagesRecus() {
        return messagesRecus;
    }

    public void setMessagesRecus(List<MessageTO> messagesRecus) {
        this.messagesRecus = messagesRecus;
    }
}
