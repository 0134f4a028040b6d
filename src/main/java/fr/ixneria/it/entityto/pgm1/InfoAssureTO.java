/*
 * Extends the beneficiary record with what is known about the signed-in insured person: flags for
 * the whole file, the address as text and as an object, contact details, fund and organisation
 * code, payment info, MTM messages, two eligibility states and the beneficiary lists. Because it
 * is an InfosBeneficiaireTO, it is also Parcelable and Comparable, so it sorts among beneficiaries
 * with the same compareTo and passes through a Bundle as one serialized block. Several fields have
 * getters but no setter here.
 */
package fr.ixneria.it.entityto.pgm1;

import fr.ixneria.it.entityto.AdressePostaleTO;
import fr.ixneria.it.entityto.CaisseTO;
import fr.ixneria.it.entityto.CourrielTO;
import fr.ixneria.it.entityto.InfosEtmTO;
import fr.ixneria.it.entityto.InfosReglementTO;
import fr.ixneria.it.entityto.TelephoneTO;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.EligibilityStatus;
import java.util.List;

/**
 * État civil et coordonnées de l'assuré connecté, tels que le service d'informations les renvoie.
 */
public class InfoAssureTO extends InfosBeneficiaireTO {
    private String qualite;
    private boolean nirUnique;
    private boolean validerCGU;
    private boolean infosIsTPIACS;
    private boolean infosIsETM;
    private boolean infosIsCMUC;
    /**
     * The address as one text sits beside the structured adressePostaleObjet; they are separate
     * fields, and nothing in this class keeps them in step.
     */
    private String adressePostale;
    private AdressePostaleTO adressePostaleObjet;
    private boolean adresseNPAI;
    private CourrielTO courriel;
    private TelephoneTO telephoneFixe;
    private TelephoneTO telephonePortable;
    private CaisseTO infosCaisse;
    private String codeOrganisme;
    private InfosReglementTO infosReglement;
    private boolean drgActif;
    private InfosMTM infosMTM;
    /**
     * FennoVik eligibility uses an enum from Constante, while rattachement eligibility uses
     * EligibilityStatus; the two are unrelated types.
     */
    private Constante.ETAT_ELIGIBILITE_CHOIX_OC etatEligibiliteFennoVik;
    private String dateDemandeFennoVik;
    /**
     * beneficiairesOC and beneficiaires are separate lists, and their getters return the stored
     * list itself, so a caller's edits change this object.
     */
    private List<InfosBeneficiaireTO> beneficiairesOC;
    private EligibilityStatus etatEligibiliteRattachement;
    private List<InfosBeneficiaireTO> beneficiaires;
    /**
     * Identities in the form requests send them; this list has a getter but no setter here.
     */
    private List<IdentificationBeneficiaireTO> identificationBeneficiaire;

    /** Informations du service d'information (MTM) : la liste de ses messages. */
    public static class InfosMTM implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        private List<InfosEtmTO> infos;

        public List<InfosEtmTO> getInfos() {
            return infos;
        }
    }

    public String getQualite() {
        return qualite;
    }

    public void setQualite(String qualite) {
        this.qualite = qualite;
    }

    public boolean isNirUnique() {
        return nirUnique;
    }

    public void setNirUnique(boolean nirUnique) {
        this.nirUnique = nirUnique;
    }

    public boolean isValiderCGU() {
        return validerCGU;
    }

    public void setValiderCGU(boolean validerCGU) {
        this.validerCGU = validerCGU;
    }

    public boolean isInfosIsTPIACS() {
        return infosIsTPIACS;
    }

    public boolean isInfosIsETM() {
        return infosIsETM;
    }

    public boolean isInfosIsCMUC() {
        return infosIsCMUC;
    }

    public String getAdressePostale() {
        return adressePostale;
    }

    public void setAdressePostale(String adressePostale) {
        this.adressePostale = adressePostale;
    }

    public AdressePostaleTO getAdressePostaleObjet() {
        return adressePostaleObjet;
    }

    public boolean isAdresseNPAI() {
        return adresseNPAI;
    }

    public void setAdresseNPAI(boolean adresseNPAI) {
        this.adresseNPAI = adresseNPAI;
    }

    public CourrielTO getCourriel() {
        return courriel;
    }

    public void setCourriel(CourrielTO courriel) {
        this.courriel = courriel;
    }

    public TelephoneTO getTelephoneFixe() {
        return telephoneFixe;
    }

    public void setTelephoneFixe(TelephoneTO telephoneFixe) {
        this.telephoneFixe = telephoneFixe;
    }

    public TelephoneTO getTelephonePortable() {
        return telephonePortable;
    }

    public void setTelephonePortable(TelephoneTO telephonePortable) {
        this.telephonePortable = telephonePortable;
    }

    public CaisseTO getInfosCaisse() {
        return infosCaisse;
    }

    public void setInfosCaisse(CaisseTO infosCaisse) {
        this.infosCaisse = infosCaisse;
    }

    public String getCodeOrganisme() {
        return codeOrganisme;
    }

    public InfosReglementTO getInfosReglement() {
        return infosReglement;
    }

    public boolean isDrgActif() {
        return drgActif;
    }

    public InfosMTM getInfosMTM() {
        return infosMTM;
    }

    public Constante.ETAT_ELIGIBILITE_CHOIX_OC getEtatEligibiliteFennoVik() {
        return etatEligibiliteFennoVik;
    }

    public String getDateDemandeFennoVik() {
        return dateDemandeFennoVik;
    }

    public List<InfosBeneficiaireTO> getBeneficiairesOC() {
        return beneficiairesOC;
    }

    public EligibilityStatus getEtatEligibiliteRattachement() {
        return etatEligibiliteRattachement;
    }

    public void setEtatEligibiliteRattachement(EligibilityStatus etatEligibiliteRattachement) {
        this.etatEligibiliteRattachement = etatEligibiliteRattachement;
    }

    public List<InfosBeneficiaireTO> getBeneficiaires() {
        // Returns the stored list, not a copy. Sorting it with Collections.sort uses compareTo
        // from InfosBeneficiaireTO, which puts the oldest first.
        return beneficiaires;
    }

    public void setBeneficiaires(List<InfosBeneficiaireTO> beneficiaires) {
        this.beneficiaires = beneficiaires;
    }

    public List<IdentificationBeneficiaireTO> getIdentificationBeneficiaire() {
        return identificationBeneficiaire;
    }
}
