/*
 * Names app sections, each tied to a lowercase string that getMValue returns.
 */
package fr.ixneria.it.tools;

public enum AppSection2 {
    AMELI_DIRECT("ameli-direct"),
    DEMANDES("demandes"),
    CONNEXION("connexion"),
    PAIEMENTS("paiements"),
    PROFIL("profil");

    final String mValue;

    AppSection2(String value) {
        mValue = value;
    }

    public String getMValue() {
        return mValue;
    }
}
