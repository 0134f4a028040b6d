package fr.ixneria.it.TO;

 /** La date de naissance. */
public class DateNaissance {
    
    /** date de naissance sous forme chaine. */
    public String dateNaissance;
    
    /**
     * Le constructeur par défaut.
     */
    public DateNaissance() {
        // dateNaissance stays null until set; BeneficiaireTO.compareTo then throws.
        super();
    }

    /**
     * @return dateNaissance
     */
    public String getDateNaissance() {
        return dateNaissance;
    }

    /**
     * @param pDateNaissance
     *            date de naissance
     */
    public void setDateNaissance(final String pDateNaissance) {
        // No format check, yet BeneficiaireTO.compareTo needs a string parseable as an int.
        this.dateNaissance = pDateNaissance;
    }   
}
