package fr.ixneria.it.entityto.pgm1;

import android.os.Parcel;
import fr.ixneria.it.tools.Gender;
import android.os.Parcelable;
import fr.ixneria.it.entityto.MedecinTraitantTO;
import fr.ixneria.it.entityto.SituationCEAMTO;
import java.util.List;

/**
 * Un bénéficiaire du dossier de l'assuré (l'assuré lui-même compris), avec ses droits et organismes.
 */
public class InfosBeneficiaireTO extends IdentificationTO implements Parcelable, Comparable<InfosBeneficiaireTO> {
    private String civilite;
    private Gender sexe;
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

    /** Copie d'un bénéficiaire (ou de l'assuré, qui est son propre premier bénéficiaire). */
    public InfosBeneficiaireTO(InfosBeneficiaireTO other) {
        super(other);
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
        String d1 = getDateNaissance() == null ? "" : String.valueOf(getDateNaissance().getDateNaissance());
        String d2 = other.getDateNaissance() == null ? "" : String.valueOf(other.getDateNaissance().getDateNaissance());
        int result = d1.compareTo(d2);
        if (result == 0) {
            result = String.valueOf(getRang()).compareTo(String.valueOf(other.getRang()));
        }
        return result;
    }

    /** Passe dans un Bundle tel quel, sous-classe comprise. */
    public static final Parcelable.Creator<InfosBeneficiaireTO> CREATOR = new Parcelable.Creator<InfosBeneficiaireTO>() {
        @Override
        public InfosBeneficiaireTO createFromParcel(Parcel in) {
            return (InfosBeneficiaireTO) in.readSerializable();
        }

        @Override
        public InfosBeneficiaireTO[] newArray(int size) {
            return new InfosBeneficiaireTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public String getCivilite() {
        return civilite;
    }

    public void setCivilite(String civilite) {
        this.civilite = civilite;
    }

    public Gender getSexe() {
        return sexe;
    }

    public void setSexe(Gender sexe) {
        this.sexe = sexe;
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

    public void setQualiteLibelle(String qualiteLibelle) {
        this.qualiteLibelle = qualiteLibelle;
    }

    public String getSituationDroits() {
        return situationDroits;
    }

    public void setSituationDroits(String situationDroits) {
        this.situationDroits = situationDroits;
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

    public void setMoinsDouzeAns(boolean moinsDouzeAns) {
        this.moinsDouzeAns = moinsDouzeAns;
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

    public void setInfosMedecinTraitant(MedecinTraitantTO infosMedecinTraitant) {
        this.infosMedecinTraitant = infosMedecinTraitant;
    }

    public SituationCEAMTO getSituationCeam() {
        return situationCeam;
    }

    public void setSituationCeam(SituationCEAMTO situationCeam) {
        this.situationCeam = situationCeam;
    }
}
