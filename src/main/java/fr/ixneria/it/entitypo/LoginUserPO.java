/*
 * Describes one remembered user on the login screen: the user name, a nullable gender flag, the
 * profile picture name, the preference file name, whether the delete icon shows, and a click
 * listener. Instances can travel in a Parcel and can be sorted by name. Every field except the
 * listener is written to and read back from the Parcel, so an instance rebuilt from a Parcel has a
 * null action until setAction is called again.
 */
package fr.ixneria.it.entitypo;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Un utilisateur mémorisé sur l'écran de connexion.
 */
public class LoginUserPO implements Parcelable, Comparable<LoginUserPO> {
    private String userName;
    private Boolean homme;
    private String pictureProfilName;
    private String preferenceFileName;
    private boolean displayTrash;
    private View.OnClickListener action;

    public LoginUserPO() {
    }

    /** Par nom d'utilisateur, sans tenir compte de la casse. */
    @Override
    public int compareTo(LoginUserPO other) {
        // String.valueOf turns a null userName into the text "null", so such an entry sorts as if
        // it had that name, for example after "alice" and before "zoe". A null other throws.
        return String.valueOf(userName).compareToIgnoreCase(String.valueOf(other.userName));
    }

    /** L'action au clic ne passe pas dans un Parcel : elle est remise par l'écran. */
    public static final Parcelable.Creator<LoginUserPO> CREATOR = new Parcelable.Creator<LoginUserPO>() {
        @Override
        public LoginUserPO createFromParcel(Parcel in) {
            LoginUserPO po = new LoginUserPO();
            po.userName = in.readString();
            // readValue pairs with writeValue, so a null homme comes back as null rather than as
            // false.
            po.homme = (Boolean) in.readValue(Boolean.class.getClassLoader());
            po.pictureProfilName = in.readString();
            po.preferenceFileName = in.readString();
            // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
            po.displayTrash = in.readByte() != 0;
            return po;
        }

        @Override
        public LoginUserPO[] newArray(int size) {
            return new LoginUserPO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay exactly the same as the read order in CREATOR, because a
        // mismatch shifts every field that follows.
        dest.writeString(userName);
        dest.writeValue(homme);
        dest.writeString(pictureProfilName);
        dest.writeString(preferenceFileName);
        dest.writeByte(displayTrash ? (byte) 1 : 0);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Boolean getHomme() {
        return homme;
    }

    public Boolean isHomme() {
        return homme;
    }

    public void setHomme(Boolean homme) {
        this.homme = homme;
    }

    public String getPictureProfilName() {
        return pictureProfilName;
    }

    public void setPictureProfilName(String pictureProfilName) {
        this.pictureProfilName = pictureProfilName;
    }

    public String getPreferenceFileName() {
        return preferenceFileName;
    }

    public void setPreferenceFileName(String preferenceFileName) {
        this.preferenceFileName = preferenceFileName;
    }

    public boolean isDisplayTrash() {
        return displayTrash;
    }

    public void setDisplayTrash(boolean displayTrash) {
        this.displayTrash = displayTrash;
    }

    public View.OnClickListener getAction() {
        return action;
    }

    public void setAction(View.OnClickListener action) {
        this.action = action;
    }
}
