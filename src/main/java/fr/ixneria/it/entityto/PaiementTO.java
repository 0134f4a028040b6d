/*
 * A payment in the latest payments list, adding an id and a transmission to GenericPaiementTO. It
 * sorts newest first and passes through Android Parcels by writing the whole object as a
 * Serializable.
 */
package fr.ixneria.it.entityto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Un paiement de la liste des derniers paiements.
 */
public class PaiementTO extends GenericPaiementTO implements ITransmissionPaiement, Comparable<PaiementTO>, Parcelable {
    private String identifiantPaiement;
    private String transmission;

    /** Du plus récent au plus ancien. */
    @Override
    public int compareTo(PaiementTO other) {
        // The arguments are swapped so the order is descending. If this date is 100 and the other
        // is 200, Long.compare(200, 100) returns 1, so this payment sorts after the other.
        return Long.compare(other.getDateInMillis(), getDateInMillis());
    }

    public static final Parcelable.Creator<PaiementTO> CREATOR = new Parcelable.Creator<PaiementTO>() {
        @Override
        public PaiementTO createFromParcel(Parcel in) {
            // This relies on writeToParcel having written a serializable PaiementTO; any other
            // object makes the cast throw ClassCastException.
            return (PaiementTO) in.readSerializable();
        }

        @Override
        public PaiementTO[] newArray(int size) {
            return new PaiementTO[size];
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

    public String getIdentifiantPaiement() {
        return identifiantPaiement;
    }

    public void setIdentifiantPaiement(String identifiantPaiement) {
        this.identifiantPaiement = identifiantPaiement;
    }

    public String getTransmission() {
        return transmission;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }
}
