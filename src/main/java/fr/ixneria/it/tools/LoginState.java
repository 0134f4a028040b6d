/*
 * Holds one mutable status code for the whole process. The field is public and not synchronized,
 * so every screen reads and writes the same value.
 */
package fr.ixneria.it.tools;

/**
 * État de la connexion en cours, partagé par les écrans (singleton). statusCode vaut 0 tant
 * qu'aucun état n'a été enregistré.
 */
public final class LoginState {

    private static final LoginState INSTANCE = new LoginState();

    public int statusCode;

    private LoginState() {
    }

    public static LoginState getInstance() {
        return INSTANCE;
    }
}
