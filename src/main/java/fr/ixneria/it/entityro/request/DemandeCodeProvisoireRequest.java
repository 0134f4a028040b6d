/*
 * Collects a social security number, a birth date, an email and a creationCompte flag. Everything
 * is write-only and kept as raw strings, with no format check.
 */
package fr.ixneria.it.entityro.request;

/**
 * Demande d'un code provisoire.
 */
public class DemandeCodeProvisoireRequest extends BaseRequest {

    /**
     * A primitive field, so it is false unless setCreationCompte(true) is called.
     */
    private boolean creationCompte;

    private String numSecuriteSociale;

    private String dateNaissance;

    private String email;

    public void setCreationCompte(final boolean pCreationCompte) {
        this.creationCompte = pCreationCompte;
    }

    public void setNumSecuriteSociale(final String pNumSecuriteSociale) {
        this.numSecuriteSociale = pNumSecuriteSociale;
    }

    public void setDateNaissance(final String pDateNaissance) {
        this.dateNaissance = pDateNaissance;
    }

    public void setEmail(final String pEmail) {
        this.email = pEmail;
    }
}
