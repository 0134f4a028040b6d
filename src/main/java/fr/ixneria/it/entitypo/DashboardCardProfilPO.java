package fr.ixneria.it.entitypo;

/**
 * Carte profil du tableau de bord : les cellules courriel et téléphone mobile.
 */
public class DashboardCardProfilPO {
    private CelluleProfilPO email;
    private CelluleProfilPO mobilePhone;

    public CelluleProfilPO getEmail() {
        return email;
    }

    public void setEmail(CelluleProfilPO email) {
        this.email = email;
    }

    public CelluleProfilPO getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(CelluleProfilPO mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
