package fr.ixneria.it.entityto;

import fr.ixneria.it.entityro.response.ReponseWSResponse;
import java.util.List;

/**
 * Réponse du service des informations de l'assuré : ses notifications.
 */
public class MNPRInfosResponse extends ReponseWSResponse {
    private List<MNPRNotificationFormateTO> listeNotifications;

    public List<MNPRNotificationFormateTO> getListeNotifications() {
        return listeNotifications;
    }

    public void setListeNotifications(List<MNPRNotificationFormateTO> listeNotifications) {
        this.listeNotifications = listeNotifications;
    }
}
