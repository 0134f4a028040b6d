/*
 * Holds one monthly statement: its title date, display date and amount, all kept as text, plus
 * whether a statement exists and whether it was already shown. Only the amount and the shown flag
 * have setters in this class.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Un relevé mensuel de paiements.
 */
public class ReleveMensuelTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String dateTitreReleve;
    private String dateAffichage;
    private String montant;
    private boolean presenceReleve;
    private boolean dejaAffiche;

    public String getDateTitreReleve() {
        return dateTitreReleve;
    }

    public String getDateAffichage() {
        return dateAffichage;
    }

    public String getMontant() {
        return montant;
    }

    public void setMontant(String montant) {
        this.montant = montant;
    }

    public boolean isPresenceReleve() {
        return presenceReleve;
    }

    public boolean isDejaAffiche() {
        return dejaAffiche;
    }

    /**
     * Only the shown flag can change here; presenceReleve keeps its default of false unless it is
     * filled some other way.
     */
    public void setDejaAffiche(boolean dejaAffiche) {
        this.dejaAffiche = dejaAffiche;
    }
}
