/*
 * A plain mutable row model whose constructor copies each argument into every alias field; the
 * aliases are separate fields, so a later write to one leaves the others unchanged.
 */
package app.form;

/**
 * Une ligne de choix de bénéficiaire : son nom, son image, sa date de naissance et l'état de la
 * ligne. Les écrans la lisent sous plusieurs noms (title, name, label, prenom pour le nom ;
 * iconRes, avatar, imageRes pour l'image ; date, birthDate, dateNaissance pour la date) : le
 * constructeur les remplit tous.
 */
public final class BeneficiaireItem {
    public String title;
    public String name;
    public String label;
    public String prenom;
    /**
     * detail also receives the date, so it holds the birth date too.
     */
    public String detail;
    public int iconRes;
    public int avatar;
    public int imageRes;
    public String date;
    public String birthDate;
    public String dateNaissance;
    /**
     * The constructor never sets id, so it stays null until a caller assigns it.
     */
    public String id;
    public boolean selected;
    public boolean selectionne;
    public boolean highlighted;
    /**
     * A new item is selectable and not highlighted until a caller changes that.
     */
    public boolean selectable = true;

    public BeneficiaireItem(String title, int iconRes, String date, boolean selected) {
        this.title = title;
        this.name = title;
        this.label = title;
        this.prenom = title;
        this.iconRes = iconRes;
        this.avatar = iconRes;
        this.imageRes = iconRes;
        this.date = date;
        this.birthDate = date;
        this.dateNaissance = date;
        this.detail = date;
        this.selected = selected;
        this.selectionne = selected;
    }

    /**
     * Reads selected only, not selectionne.
     */
    public boolean isSelected() {
        return selected;
    }
}
