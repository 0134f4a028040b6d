/*
 * Extends identification data with a user's connection status: lock date, hour and duration,
 * completion and secret-question flags, contact e-mail, fund and names. Fields are public and also
 * behind plain accessors, so both routes reach the same value. InfosConnexionTO carries several of
 * the same status fields, but as a GeneriqueTO with the fund as a string rather than a CaisseTO.
 */
package fr.ixneria.it.TO;

public class InfoStatutConnexionTO extends IdentificationTO {
        
    /**
     * The three lock values are separate strings with no format or unit fixed here; the class
     * neither combines them nor checks them.
     */
    public String blocageDate;
    public String blocageHeure;
    public String blocageTemps;
    public CaisseTO caisse;
    /**
     * Boolean wrappers allow a third, null state for an unknown flag; testing one in an if
     * statement or unboxing it throws NullPointerException when it is null.
     */
    public Boolean enregistrementComplet;
    /**
     * etatConnexion is a free string; this class enforces no set of allowed states.
     */
    public String etatConnexion;
    public Boolean existeQuestionSecrete;
    public Boolean existeReinitMdp;
    public CourrielTO infosContacts;
    public String nomPatronymique;
    public String nomUsuel;
    public String prenom;
    /**
     * questionSecrete holds the question text and existeQuestionSecrete a separate flag; setting
     * one leaves the other unchanged.
     */
    public String questionSecrete;
    
    public InfoStatutConnexionTO() {
        super();
    }

    public CourrielTO getInfosContacts() {
		return infosContacts;
	}

	public void setInfosContacts(CourrielTO infosContacts) {
		this.infosContacts = infosContacts;
	}

	public String getBlocageDate() {
        return blocageDate;
    }

    public void setBlocageDate(String newBlocageDate) {
        this.blocageDate = newBlocageDate;
    }

    public String getBlocageHeure() {
        return this.blocageHeure;
    }

    public void setBlocageHeure(String newBlocageHeure) {
        this.blocageHeure = newBlocageHeure;
    }

    public String getBlocageTemps() {
        return this.blocageTemps;
    }

    public void setBlocageTemps(String newBlocageTemps) {
        this.blocageTemps = newBlocageTemps;
    }

    public CaisseTO getCaisse() {
        return this.caisse;
    }

    public void setCaisse(CaisseTO newCaisse) {
        this.caisse = newCaisse;
    }

    public Boolean getEnregistrementComplet() {
        return this.enregistrementComplet;
    }

    public void setEnregistrementComplet(Boolean newEnregistrementComplet) {
        this.enregistrementComplet = newEnregistrementComplet;
    }

    public String getEtatConnexion() {
        return this.etatConnexion;
    }

    public void setEtatConnexion(String newEtatConnexion) {
        this.etatConnexion = newEtatConnexion;
    }

    public Boolean getExisteQuestionSecrete() {
        return this.existeQuestionSecrete;
    }

    public void setExisteQuestionSecrete(Boolean newExisteQuestionSecrete) {
        this.existeQuestionSecrete = newExisteQuestionSecrete;
    }

    public Boolean getExisteReinitMdp() {
        return this.existeReinitMdp;
    }

    public void setExisteReinitMdp(Boolean newExisteReinitMdp) {
        this.existeReinitMdp = newExisteReinitMdp;
    }
    public String getNomPatronymique() {
        return this.nomPatronymique;
    }

    public void setNomPatronymique(String newNomPatronymique) {
        this.nomPatronymique = newNomPatronymique;
    }

    public String getNomUsuel() {
        return this.nomUsuel;
    }

    public void setNomUsuel(String newNomUsuel) {
        this.nomUsuel = newNomUsuel;
    }

    public String getPrenom() {
        return this.prenom;
    }

    public void setPrenom(String newPrenom) {
        this.prenom = newPrenom;
    }

    public String getQuestionSecrete() {
        return this.questionSecrete;
    }

    public void setQuestionSecrete(String newQuestionSecrete) {
        this.questionSecrete = newQuestionSecrete;
    }

}
