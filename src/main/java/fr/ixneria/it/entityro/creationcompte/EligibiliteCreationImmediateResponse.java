/*
 * Response to the immediate account creation eligibility check: the internal identification,
 * qualite, the caisse, whether the card is a Vitale 2, and the prefixes used for the IBAN and
 * Vitale 2 checks. Because it is Serializable, the whole object can be stored, for example in a
 * Bundle, between steps.
 */
package fr.ixneria.it.entityro.creationcompte;

import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.IdentificationInterneTO;
import java.io.Serializable;

/**
 * Réponse d'éligibilité à la création de compte immédiate.
 */
public class EligibiliteCreationImmediateResponse extends ReponseWSResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private IdentificationInterneTO identification;
    private String qualite;
    private String caisse;
    private boolean vitale2;
    /**
     * prefixeIban and prefixeIbanAffichage have getters only, so code using this class can read
     * them but not change them.
     */
    private String prefixeIban;
    private String prefixeIbanAffichage;
    private String prefixeVitale2;

    public IdentificationInterneTO getIdentification() {
        return identification;
    }

    public void setIdentification(IdentificationInterneTO identification) {
        this.identification = identification;
    }

    public String getQualite() {
        return qualite;
    }

    public void setQualite(String qualite) {
        this.qualite = qualite;
    }

    public String getCaisse() {
        return caisse;
    }

    public void setCaisse(String caisse) {
        this.caisse = caisse;
    }

    /**
     * Both getVitale2 and isVitale2 return the same vitale2 value, one under each naming
     * convention.
     */
    public boolean getVitale2() {
        return vitale2;
    }

    public boolean isVitale2() {
        return vitale2;
    }

    public void setVitale2(boolean vitale2) {
        this.vitale2 = vitale2;
    }

    public String getPrefixeIban() {
        return prefixeIban;
    }

    public String getPrefixeIbanAffichage() {
        return prefixeIbanAffichage;
    }

    public String getPrefixeVitale2() {
        return prefixeVitale2;
    }

    public void setPrefixeVitale2(String prefixeVitale2) {
        this.prefixeVitale2 = prefixeVitale2;
    }
}
