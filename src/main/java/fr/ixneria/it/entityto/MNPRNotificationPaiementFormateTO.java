/*
 * Adds a display title to the payment data inherited from GenericPaiementTO, for a payment
 * announced in a notification.
 */
package fr.ixneria.it.entityto;

/**
 * Un paiement annoncé par une notification, avec son titre.
 */
public class MNPRNotificationPaiementFormateTO extends GenericPaiementTO {
    private String titre;

    public String getTitre() {
        return titre;
    }

    public void setTitre(String titre) {
        this.titre = titre;
    }
}
