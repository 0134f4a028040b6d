/*
 * Describes a beneficiary's European card situation. It holds the identifying NIR, birth date and
 * rank, the card details, the state of the current request and whether a new card can be ordered.
 * The two nested enums give those states as closed sets of values. The card details and both enum
 * values have getters only here.
 */
package fr.ixneria.it.entityto;

import fr.ixneria.it.entityto.pgm1.DateNaissanceTO;
import java.io.Serializable;

/**
 * Situation de la carte européenne d'un bénéficiaire et ce qu'il peut en demander.
 */
public class InfosCEAMBeneficiaireTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String nirOD;
    private DateNaissanceTO dateNaissance;
    private String rang;
    private SituationCEAMTO infosCEAM;
    /**
     * Can be null when absent, and a switch on a null enum throws NullPointerException, so check
     * for null first.
     */
    private RetourEtatCEAM etatCEAM;
    private RetourEligibiliteCommande statutEligibiliteCommande;

    /** État de la demande de carte européenne en cours. */
    public enum RetourEtatCEAM {
        ANNULABLE,
        NON_ANNULABLE,
        DEMANDE_EN_COURS,
        EXPIRATION_2_MOIS,
        ANNULE,
        NON_EXISTANTE
    }

    /** Si une nouvelle carte peut être commandée. */
    public enum RetourEligibiliteCommande {
        COMMANDABLE,
        NON_COMMANDABLE
    }

    public String getNirOD() {
        return nirOD;
    }

    public void setNirOD(String nirOD) {
        this.nirOD = nirOD;
    }

    public DateNaissanceTO getDateNaissance() {
        return dateNaissance;
    }

    public void setDateNaissance(DateNaissanceTO dateNaissance) {
        this.dateNaissance = dateNaissance;
    }

    public String getRang() {
        return rang;
    }

    public void setRang(String rang) {
        this.rang = rang;
    }

    public SituationCEAMTO getInfosCEAM() {
        return infosCEAM;
    }

    public RetourEtatCEAM getEtatCEAM() {
        return etatCEAM;
    }

    public RetourEligibiliteCommande getStatutEligibiliteCommande() {
        return statutEligibiliteCommande;
    }
}
