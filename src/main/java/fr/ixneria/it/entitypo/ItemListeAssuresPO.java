/*
 * One row of the list of insured people to choose from: a first name, a birth date, a selection
 * flag and two image ints. The constructor fills every field and each field has a setter, so a row
 * can be changed in place instead of being rebuilt.
 */
package fr.ixneria.it.entitypo;

/**
 * Une ligne de la liste des assurés à choisir : prénom, date de naissance, case cochée et images.
 */
public class ItemListeAssuresPO {
    private String mPrenom;
    private String mDateNaissance;
    /**
     * This is a boxed Boolean, so it can be null as well as true or false, and unboxing a null
     * throws.
     */
    private Boolean mEstSelectionne;
    private int mImageProfil;
    /**
     * Stored next to mImageProfil; this class never chooses between the two.
     */
    private int mImageProfilDefault;

    public ItemListeAssuresPO(String prenom, String dateNaissance, Boolean estSelectionne, int imageProfil, int imageProfilDefault) {
        this.mPrenom = prenom;
        this.mDateNaissance = dateNaissance;
        this.mEstSelectionne = estSelectionne;
        this.mImageProfil = imageProfil;
        this.mImageProfilDefault = imageProfilDefault;
    }

    public String getMPrenom() {
        return mPrenom;
    }

    public void setMPrenom(String mPrenom) {
        this.mPrenom = mPrenom;
    }

    public String getMDateNaissance() {
        return mDateNaissance;
    }

    public void setMDateNaissance(String mDateNaissance) {
        this.mDateNaissance = mDateNaissance;
    }

    public Boolean getMEstSelectionne() {
        return mEstSelectionne;
    }

    /**
     * Returns the same field as getMEstSelectionne.
     */
    public Boolean isMEstSelectionne() {
        return mEstSelectionne;
    }

    public void setMEstSelectionne(Boolean mEstSelectionne) {
        this.mEstSelectionne = mEstSelectionne;
    }

    public int getMImageProfil() {
        return mImageProfil;
    }

    public void setMImageProfil(int mImageProfil) {
        this.mImageProfil = mImageProfil;
    }

    public int getMImageProfilDefault() {
        return mImageProfilDefault;
    }

    public void setMImageProfilDefault(int mImageProfilDefault) {
        this.mImageProfilDefault = mImageProfilDefault;
    }
}
