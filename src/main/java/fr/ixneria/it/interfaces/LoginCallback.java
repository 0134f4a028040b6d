/*
 * Login screens send their input up: a password to save, and link views whose state the host
 * updates.
 */
package fr.ixneria.it.interfaces;

import android.widget.TextView;

/**
 * Implemented by the activity that hosts the login screens; each login screen casts its activity
 * to it when attached.
 */
public interface LoginCallback {
    void savePassword(String password);

    /**
     * The calling screen passes itself as fragment, so the result can reach it.
     */
    void callAuthentification(String nir, String password, String dateNaissance, IAuthentification fragment);

    void updateStateMdpOublie(TextView view);

    void updateStateCreerCompte(TextView view);
}
