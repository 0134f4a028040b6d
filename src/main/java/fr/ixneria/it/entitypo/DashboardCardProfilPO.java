/*
 * Holds what the dashboard profile card shows: an email cell and a mobile-phone cell, both
 * CelluleProfilPO, plus one click listener for the card. Every field is null until its setter is
 * called, and nothing here checks that they are set.
 */
package fr.ixneria.it.entitypo;

import android.view.View;

/**
 * Carte profil du tableau de bord : les cellules courriel et téléphone mobile.
 */
public class DashboardCardProfilPO {
    private CelluleProfilPO email;
    private CelluleProfilPO mobilePhone;
    private View.OnClickListener action;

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

    public View.OnClickListener getAction() {
        return action;
    }

    public void setAction(View.OnClickListener action) {
        this.action = action;
    }
}
