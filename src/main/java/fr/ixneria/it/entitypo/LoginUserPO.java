package fr.ixneria.it.entitypo;

import android.view.View;

/**
 * Un utilisateur mémorisé sur l'écran de connexion.
 */
public class LoginUserPO {
    private String userName;
    private Boolean homme;
    private String pictureProfilName;
    private String preferenceFileName;
    private boolean displayTrash;
    private View.OnClickListener action;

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
