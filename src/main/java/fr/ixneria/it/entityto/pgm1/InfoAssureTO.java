package fr.ixneria.it.entityto.pgm1;

import fr.ixneria.it.entityto.AdressePostaleTO;
import fr.ixneria.it.entityto.CaisseTO;
import fr.ixneria.it.entityto.CourrielTO;
import fr.ixneria.it.entityto.InfosEtmTO;
import fr.ixneria.it.entityto.InfosReglementTO;
import fr.ixneria.it.entityto.MedecinTraitantTO;
import fr.ixneria.it.entityto.TelephoneTO;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.EligibilityStatus;
import java.io.Serializable;
import java.util.List;

/**
 * État civil et coordonnées de l'assuré connecté, tels que le service d'informations les renvoie.
 */
public class InfoAssureTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String nirOD;
    private String rang;
    private DateNaissanceTO dateNaissance;
    private String civilite;
    private String sexe;
    private String qualite;
    private String nomPatronymique;
    private String nomUsage;
    private String prenom;
    private String nirIndividu;
    private boolean nirUnique;
    private String adressePostale;
    private AdressePostaleTO adressePostaleObjet;
    private boolean adresseNPAI;
    private CourrielTO courriel;
    private TelephoneTO telephoneFixe;
    private TelephoneTO telephonePortable;
    private CaisseTO infosCaisse;
    private String codeOrganisme;
    private String situationDroits;
    private String infoMutuelle;
    private List<MutuelleInfosTO> infosMutuelle;
    private MedecinTraitantTO infosMedecinTraitant;
    private InfosReglementTO infosReglement;
    private boolean drgActif;
    private InfosMTM infosMTM;
    private Constante.ETAT_ELIGIBILITE_CHOIX_OC etatEligibiliteFennoVik;
    private EligibilityStatus etatEligibiliteRattachement;
    private List<InfosBeneficiaireTO> beneficiaires;
    private List<IdentificationBeneficiaireTO> identificationBeneficiaire;

    /** Informations du service d'information (MTM) : la liste de ses messages. */
    public static class InfosMTM implements Serializable {
        private static final long serialVersionUID = 1L;
        private List<InfosEtmTO> infos;

        public List<InfosEtmTO> getInfos() {
            return infos;
        }
    }

    public String getNirOD() {
        return nirOD;
    }

    public void setNirOD(String nirOD) {
        this.nirOD = nirOD;
    }

    public String getRang() {
        return rang;
    }

    public void setRang(String rang) {
        this.rang = rang;
    }

    public DateNaissanceTO getDateNaissance() {
        return dateNaissance;
    }

    public void setDateNaissance(DateNaissanceTO dateNaissance) {
        this.dateNaissance = dateNaissance;
    }

    public String getCivilite() {
        return civilite;
    }

    public void setCivilite(String civilite) {
        this.civilite = civilite;
    }

    public String getSexe() {
        return sexe;
    }

    public String getQualite() {
        return qualite;
    }

    public void setQualite(String qualite) {
        this.qualite = qualite;
    }

    public String getNomPatronymique() {
        return nomPatronymique;
    }

    public void setNomPatronymique(String nomPatronymique) {
        this.nomPatronymique = nomPatronymique;
    }

    public String getNomUsage() {
        return nomUsage;
    }

    public void setNomUsage(String nomUsage) {
        this.nomUsage = nomUsage;
    }

    public String getPrenom() {
        return prenom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    public String getNirIndividu() {
        return nirIndividu;
    }

    public void setNirIndividu(String nirIndividu) {
        this.nirIndividu = nirIndividu;
    }

    public boolean isNirUnique() {
        return nirUnique;
    }

    public void setNirUnique(boolean nirUnique) {
        this.nirUnique = nirUnique;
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

    public String getSituationDroits() {
        return situationDroits;
    }

    public String getInfoMutuelle() {
        return infoMutuelle;
    }

    public void setInfoMutuelle(String infoMutuelle) {
        this.infoMutuelle = infoMutuelle;
    }

    public List<MutuelleInfosTO> getInfosMutuelle() {
        return infosMutuelle;
    }

    public void setInfosMutuelle(List<MutuelleInfosTO> infosMutuelle) {
        this.infosMutuelle = infosMutuelle;
    }

    public MedecinTraitantTO getInfosMedecinTraitant() {
        return infosMedecinTraitant;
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

    public EligibilityStatus getEtatEligibiliteRattachement() {
        return etatEligibiliteRattachement;
    }

    public void setEtatEligibiliteRattachement(EligibilityStatus etatEligibiliteRattachement) {
        this.etatEligibiliteRattachement = etatEligibiliteRattachement;
    }

    public List<InfosBeneficiaireTO> getBeneficiaires() {
        return beneficiaires;
    }

    public void setBeneficiaires(List<InfosBeneficiaireTO> beneficiaires) {
        this.beneficiaires = beneficiaires;
    }

    public List<IdentificationBeneficiaireTO> getIdentificationBeneficiaire() {
        return identificationBeneficiaire;
    }
}
