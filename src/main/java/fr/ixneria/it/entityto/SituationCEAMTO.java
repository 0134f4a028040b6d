/*
 * Holds the state of a beneficiary's European health insurance card: the service reply that
 * describes it, an image name, three card identifiers and the expiry date as text. It is both
 * Serializable and Parcelable. The Parcelable side only wraps Java serialization, so the whole
 * object, including the nested ReponseWSTO, is written and read back as one serialized block.
 */
package fr.ixneria.it.entityto;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * Situation de la carte européenne d'assurance maladie d'un bénéficiaire.
 */
public class SituationCEAMTO implements Serializable, Parcelable {
    private static final long serialVersionUID = 1L;

    private ReponseWSTO situationCEAM;
    private String nomImageCEAM;
    private String numIdPersonnel;
    private String numIdInstitution;
    private String numIdCarte;
    private String dateExpiration;

    public static final Parcelable.Creator<SituationCEAMTO> CREATOR = new Parcelable.Creator<SituationCEAMTO>() {
        @Override
        public SituationCEAMTO createFromParcel(Parcel in) {
            // The cast holds because writeToParcel stores this object, which is always a
            // SituationCEAMTO.
            return (SituationCEAMTO) in.readSerializable();
        }

        @Override
        public SituationCEAMTO[] newArray(int size) {
            return new SituationCEAMTO[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes the full object graph and ignores flags. Every non-null object it reaches
        // must be Serializable, or the write fails.
        dest.writeSerializable(this);
    }

    public ReponseWSTO getSituationCEAM() {
        return situationCEAM;
    }

    public String getNomImageCEAM() {
        return nomImageCEAM;
    }

    public String getNumIdPersonnel() {
        return numIdPersonnel;
    }

    public void setNumIdPersonnel(String numIdPersonnel) {
        this.numIdPersonnel = numIdPersonnel;
    }

    public String getNumIdInstitution() {
        return numIdInstitution;
    }

    public void setNumIdInstitution(String numIdInstitution) {
        this.numIdInstitution = numIdInstitution;
    }

    public String getNumIdCarte() {
        return numIdCarte;
    }

    public void setNumIdCarte(String numIdCarte) {
        this.numIdCarte = numIdCarte;
    }

    public String getDateExpiration() {
        return dateExpiration;
    }

    public void setDateExpiration(String dateExpiration) {
        this.dateExpiration = dateExpiration;
    }
}
