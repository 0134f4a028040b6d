/*
 * Describes one person in a solidarity health coverage request. Part of it is identity copied from
 * a beneficiary of the file; the rest is filled later through setters, such as nationality,
 * allowance number, status and the chosen organisation. It can be built empty or from an
 * InfosBeneficiaireTO, and it moves between Android components by wrapping Java serialization in
 * the Parcelable contract.
 */
package fr.ixneria.it.entityto.pgm1;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * Un bénéficiaire d'une demande de complémentaire santé solidaire.
 */
public class BeneficiaireCMUCTO implements Parcelable, java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String nirOD;
    private String rang;
    private DateNaissanceTO dateNaissance;
    private String nomPatronymique;
    private String nomUsage;
    private String prenom;
    private String nirIndividu;
    private String nationalite;
    private String numeroAllocataire;
    private String statut;
    private OrganismeCMUCTO choixOrganisme;

    public BeneficiaireCMUCTO() {
    }

    /**
     * Copies only the NIR, rank, birth date, both names and the first name. nirIndividu,
     * nationalite, numeroAllocataire, statut and choixOrganisme stay null until set. A null
     * argument throws NullPointerException.
     */
    public BeneficiaireCMUCTO(InfosBeneficiaireTO beneficiaire) {
        this.nirOD = beneficiaire.getNirOD();
        this.rang = beneficiaire.getRang();
        // The DateNaissanceTO is shared, not duplicated, so calling setDateNaissance on that
        // object later changes the date seen by both beneficiaries.
        this.dateNaissance = beneficiaire.getDateNaissance();
        this.nomPatronymique = beneficiaire.getNomPatronymique();
        this.nomUsage = beneficiaire.getNomUsage();
        this.prenom = beneficiaire.getPrenom();
    }

    public static final Parcelable.Creator<BeneficiaireCMUCTO> CREATOR = new Parcelable.Creator<BeneficiaireCMUCTO>() {
        @Override
        public BeneficiaireCMUCTO createFromParcel(Parcel in) {
            // The cast holds because writeToParcel stores this very object, and the whole graph
            // comes back from the stream, chosen organisation included.
            return (BeneficiaireCMUCTO) in.readSerializable();
        }

        @Override
        public BeneficiaireCMUCTO[] newArray(int size) {
            return new BeneficiaireCMUCTO[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are ignored. Every non-null object reachable from here, the OrganismeCMUCTO
        // included, must be Serializable when written, or the write fails.
        dest.writeSerializable(this);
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

    public String getNationalite() {
        return nationalite;
    }

    public void setNationalite(String nationalite) {
        this.nationalite = nationalite;
    }

    public String getNumeroAllocataire() {
        return numeroAllocataire;
    }

    public void setNumeroAllocataire(String numeroAllocataire) {
        this.numeroAllocataire = numeroAllocataire;
    }

    public String getStatut() {
        return statut;
    }

    public void setStatut(String statut) {
        this.statut = statut;
    }

    public OrganismeCMUCTO getChoixOrganisme() {
        return choixOrganisme;
    }

    public void setChoixOrganisme(OrganismeCMUCTO choixOrganisme) {
        this.choixOrganisme = choixOrganisme;
    }
}
