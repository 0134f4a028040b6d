package fr.ixneria.it.entityeo;

import fr.ixneria.it.entityto.CodeLibelleTO;
import fr.ixneria.it.entityto.MessageTO;
import java.io.Serializable;
import java.util.List;

/**
 * Réponse du service des messages envoyés.
 */
public class MessagesEnvoyesEO implements Serializable {
    private static final long serialVersionUID = 1L;

    private CodeLibelleTO codeRetour;
    private List<MessageTO> messagesEnvoyes;

    public CodeLibelleTO getCodeRetour() {
        return codeRetour;
    }

    public void setCodeRetour(CodeLibelleTO codeRetour) {
        this.codeRetour = codeRetour;
    }

    public List<MessageTO> getMessagesEnvoyes() {
        return messagesEnvoyes;
    }

    public void setMessagesEnvoyes(List<MessageTO> messagesEnvoyes) {
        this.messagesEnvoyes = messagesEnvoyes;
    }
}
