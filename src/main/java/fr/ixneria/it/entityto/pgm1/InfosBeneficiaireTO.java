package fr.ixneria.it.entityto.pgm1;

import fr.ixneria.it.entityto.MedecinTraitantTO;
import fr.ixneria.it.entityto.SituationCEAMTO;
import java.io.Serializable;
import java.util.List;

/**
 * Un bénéficiaire du dossier de l'assuré (l'assuré lui-même compris), avec ses droits et organismes.
 */
public class InfosBeneficiaireTO implements Serializable, Comparable<InfosBeneficiaireTO> {
    private static final long serialVersionUID = 1L;

    private String nirOD;
    private String rang;
    private DateNaissanceTO dateNaissance;
    private String civilite;
    private String sexe;
    private String nomPatronymique;
    private String nomUsage;
    private String prenom;
    private String nirIndividu;
    private String qualiteLibelle;
    private String situationDroits;
    private String statutMedecin;
    private boolean moinsSeizeAns;
    private boolean moinsDouzeAns;
    private String infoMutuelle;
    private List<MutuelleInfosTO> infosMutuelle;
    private MedecinTraitantTO infosMedecinTraitant;
    private SituationCEAMTO situationCeam;

    public InfosBeneficiaireTO() {
    }

    /** Le bénéficiaire que représente l'assuré lui-même. */
    public InfosBeneficiaireTO(InfoAssureTO assure) {
        this.nirOD = assure.getNirOD();
        this.rang = assure.getRang();
        this.dateNaissance = assure.getDateNaissance();
        this.civilite = assure.getCivilite();
        this.sexe = assure.getSexe();
        this.nomPatronymique = assure.getNomPatronymique();
        this.nomUsage = assure.getNomUsage();
        this.prenom = assure.getPrenom();
        this.nirIndividu = assure.getNirIndividu();
        this.situationDroits = assure.getSituationDroits();
        this.infoMutuelle = assure.getInfoMutuelle();
        this.infosMutuelle = assure.getInfosMutuelle();
        this.infosMedecinTraitant = assure.getInfosMedecinTraitant();
    }

    public InfosBeneficiaireTO(InfosBeneficiaireTO other) {
        this.nirOD = other.nirOD;
        this.rang = other.rang;
        this.dateNaissance = other.dateNaissance;
        this.civilite = other.civilite;
        this.sexe = other.sexe;
        this.nomPatronymique = other.nomPatronymique;
        this.nomUsage = other.nomUsage;
        this.prenom = other.prenom;
        this.nirIndividu = other.nirIndividu;
        this.qualiteLibelle = other.qualiteLibelle;
        this.situationDroits = other.situationDroits;
        this.statutMedecin = other.statutMedecin;
        this.moinsSeizeAns = other.moinsSeizeAns;
        this.moinsDouzeAns = other.moinsDouzeAns;
        this.infoMutuelle = other.infoMutuelle;
        this.infosMutuelle = other.infosMutuelle;
        this.infosMedecinTraitant = other.infosMedecinTraitant;
        this.situationCeam = other.situationCeam;
    }

    /** Du plus âgé au plus jeune (dates yyyyMMdd), puis par rang de naissance. */
    @Override
    public int compareTo(InfosBeneficiaireTO other) {
        String d1 = dateNaissance == null ? "" : String.valueOf(dateNaissance.getDateNaissance());
        String d2 = other.dateNaissance == null ? "" : String.valueOf(other.dateNaissance.getDateNaissance());
        int result = d1.compareTo(d2);
        if (result == 0) {
            result = String.valueOf(rang).compareTo(String.valueOf(other.rang));
        }
        return result;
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

    public String getQualiteLibelle() {
        return qualiteLibelle;
    }

    public String getSituationDroits() {
        return situationDroits;
    }

    public String getStatutMedecin() {
        return statutMedecin;
    }

    public void setStatutMedecin(String statutMedecin) {
        this.statutMedecin = statutMedecin;
    }

    public boolean isMoinsSeizeAns() {
        return moinsSeizeAns;
    }

    public void setMoinsSeizeAns(boolean moinsSeizeAns) {
        this.moinsSeizeAns = moinsSeizeAns;
    }

    public boolean isMoinsDouzeAns() {
        return moinsDouzeAns;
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

    public SituationCEAMTO getSituationCeam() {
        return situationCeam;
    }
}
