/*
 * Holds one mutuelle entry that can be passed as Serializable, with a nullable selected flag that
 * is read and written through isChoisie and setChoisie.
 */
package app.fennovik;

import java.io.Serializable;

/**
 * One mutuelle the user may choose: its name, organism number (numeroOC), member number and start
 * date, and whether it is the chosen one.
 */
public class MutuelleChoice implements Serializable {
    private static final long serialVersionUID = 1L;

    public String raisonSociale;
    public String numeroOC;
    public String numeroAdherent;
    public String dateDebut;
    public Boolean selected = Boolean.FALSE;

    /**
     * numeroOC is not set here and stays null until it is assigned.
     */
    public MutuelleChoice(String raisonSociale, String numeroAdherent, String dateDebut) {
        this.raisonSociale = raisonSociale;
        this.numeroAdherent = numeroAdherent;
        this.dateDebut = dateDebut;
    }

    public boolean isChoisie() {
        // A null selected reads as not chosen.
        return Boolean.TRUE.equals(selected);
    }

    public void setChoisie(boolean choisie) {
        selected = choisie;
    }
}
