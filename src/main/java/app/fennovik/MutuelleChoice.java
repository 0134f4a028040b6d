package app.fennovik;

/**
 * One mutuelle the user may choose: its name, member number and start date, and whether it is the
 * chosen one.
 */
public class MutuelleChoice {
    public String raisonSociale;
    public String numeroAdherent;
    public String dateDebut;
    public Boolean selected = Boolean.FALSE;

    public MutuelleChoice(String raisonSociale, String numeroAdherent, String dateDebut) {
        this.raisonSociale = raisonSociale;
        this.numeroAdherent = numeroAdherent;
        this.dateDebut = dateDebut;
    }

    public boolean isChoisie() {
        return Boolean.TRUE.equals(selected);
    }
}
