/*
 * Gathers what the insured person's information service returns: general notifications,
 * appointment notifications, payment notices, a promotional insert, received messages, a
 * disability situation notice and a flag on email changes. It extends ReponseWSResponse and adds
 * its own codeRetourWS. The unread count is not a plain field read: whenever listeNotifications is
 * present it is recomputed from that list. Marking an item read therefore changes the count
 * without touching nombreNotificationsNonLues.
 */
package fr.ixneria.it.entityto;

import fr.ixneria.it.entityro.response.ReponseWSResponse;
import java.util.List;

/**
 * Réponse du service des informations de l'assuré : ses notifications.
 */
public class MNPRInfosResponse extends ReponseWSResponse {
    private List<MNPRNotificationFormateTO> listeNotifications;
    private List<MNPRNotificationRendezVousTO> listeNotificationsRendezVous;
    private NotificationsPaiementTO notificationsPaiement;
    private MessagesGenericTO promotionEncart;
    /**
     * nombreNotificationsNonLues is only a fallback for when listeNotifications is null; once a
     * list is set, the getter ignores this field.
     */
    private int nombreNotificationsNonLues;
    /**
     * This codeRetourWS belongs to the whole response; NotificationsPaiementTO carries a separate
     * one for the payments part.
     */
    private String codeRetourWS;
    private MNPRNotificationDshInvaliditeTO notificationsDshInvalidite;
    private boolean chgtMailBloque;
    private MessagesGenericTO messagesRecus;

    /** Les paiements annoncés par les notifications, et le code retour de leur service. */
    public static class NotificationsPaiementTO implements java.io.Serializable {
        private List<MNPRNotificationPaiementFormateTO> listePaiements;
        private String codeRetourWS;

        public List<MNPRNotificationPaiementFormateTO> getListePaiements() {
            return listePaiements;
        }

        public String getCodeRetourWS() {
            return codeRetourWS;
        }
    }

    public List<MNPRNotificationFormateTO> getListeNotifications() {
        return listeNotifications;
    }

    public void setListeNotifications(List<MNPRNotificationFormateTO> listeNotifications) {
        this.listeNotifications = listeNotifications;
    }

    public List<MNPRNotificationRendezVousTO> getListeNotificationsRendezVous() {
        return listeNotificationsRendezVous;
    }

    public void setListeNotificationsRendezVous(List<MNPRNotificationRendezVousTO> listeNotificationsRendezVous) {
        this.listeNotificationsRendezVous = listeNotificationsRendezVous;
    }

    public NotificationsPaiementTO getNotificationsPaiement() {
        return notificationsPaiement;
    }

    public MessagesGenericTO getPromotionEncart() {
        return promotionEncart;
    }

    /** The notifications of the list that are still unread (a tap marks one LU); the server's count when there is no list. */
    public int getNombreNotificationsNonLues() {
        if (listeNotifications == null) {
            return nombreNotificationsNonLues;
        }
        // Worked example: with three notifications, where one has lu set to true and one has
        // statut "LU", only the third counts, so the result is 1. An empty list gives 0, not the
        // server's count.
        int nonLues = 0;
        for (MNPRNotificationFormateTO notification : listeNotifications) {
            if (!notification.isLu()) {
                nonLues++;
            }
        }
        return nonLues;
    }

    public String getCodeRetourWS() {
        return codeRetourWS;
    }

    public void setCodeRetourWS(String codeRetourWS) {
        this.codeRetourWS = codeRetourWS;
    }

    public MNPRNotificationDshInvaliditeTO getNotificationsDshInvalidite() {
        return notificationsDshInvalidite;
    }

    public boolean isChgtMailBloque() {
        return chgtMailBloque;
    }

    public MessagesGenericTO getMessagesRecus() {
        return messagesRecus;
    }
}
