/*
 * Carries connection data as public fields with plain accessors: code and state strings, fund,
 * scheme, centre, rank and birth date, then the connection state and lock details with three
 * completion and secret-question flags. Nothing is derived or checked; each getter returns what
 * its setter or a direct field write last stored.
 */
package fr.ixneria.it.TO;

public class InfosConnexionTO extends GeneriqueTO {
    /**
     * All identifying values, including the birth date, are strings, so callers must agree on
     * their format; no parsing is done here.
     */
    public String code;
    public String state;
    /**
     * Unlike InfoStatutConnexionTO, the fund here is a plain string, not a CaisseTO.
     */
    public String caisse;
    public String regime;
    public String codeCentre;
    public String rang;
    public String dateNaissance;
    public String etatConnexion;
    public String blocageDate;
    public String blocageHeure;
    public String blocageTemps;
    /**
     * These are Boolean wrappers, so an unset flag is null rather than false; unboxing one, as in
     * if (to.getExisteReinitMdp()), then throws NullPointerException.
     */
    public Boolean enregistrementComplet;
    public Boolean existeQuestionSecrete;
    public Boolean existeReinitMdp;

    public InfosConnexionTO() {
        super();
    }

    public String getCode() {
	return this.code;
    }

    /**
     * The final parameters only stop the setter from reassigning its argument; they have no effect
     * on callers or on the stored value.
     */
    public void setCode(final String code) {
	this.code = code;
    }

    public String getState() {
	return this.state;
    }

    public void setState(final String state) {
	this.state = state;
    }

    public String getCaisse() {
	return this.caisse;
    }

    public void setCaisse(final String caisse) {
	this.caisse = caisse;
    }

    public String getRegime() {
	return this.regime;
    }

    public void setRegime(final String regime) {
	this.regime = regime;
    }

    public String getCodeCentre() {
	return this.codeCentre;
    }

    public void setCodeCentre(final String codeCentre) {
	this.codeCentre = codeCentre;
    }

    public String getRang() {
	return this.rang;
    }

    public void setRang(final String rang) {
	this.rang = rang;
    }

    public String getDateNaissance() {
	return this.dateNaissance;
    }

    public void setDateNaissance(final String dateNaissance) {
	this.dateNaissance = dateNaissance;
    }

    public String getEtatConnexion() {
	return this.etatConnexion;
    }

    public void setEtatConnexion(final String etatConnexion) {
	this.etatConnexion = etatConnexion;
    }

    public String getBlocageDate() {
	return this.blocageDate;
    }

    public void setBlocageDate(final String blocageDate) {
	this.blocageDate = blocageDate;
    }

    public String getBlocageHeure() {
	return this.blocageHeure;
    }

    public void setBlocageHeure(final String blocageHeure) {
	this.blocageHeure = blocageHeure;
    }

    public String getBlocageTemps() {
	return this.blocageTemps;
    }

    public void setBlocageTemps(final String blocageTemps) {
	this.blocageTemps = blocageTemps;
    }

    public Boolean getEnregistrementComplet() {
	return enregistrementComplet;
    }

    public void setEnregistrementComplet(final Boolean enregistrementComplet) {
	this.enregistrementComplet = enregistrementComplet;
    }

    public Boolean getExisteQuestionSecrete() {
	return existeQuestionSecrete;
    }

    public void setExisteQuestionSecrete(final Boolean existeQuestionSecrete) {
	this.existeQuestionSecrete = existeQuestionSecrete;
    }

    public Boolean getExisteReinitMdp() {
	return existeReinitMdp;
    }

    public void setExisteReinitMdp(final Boolean existeReinitMdp) {
	this.existeReinitMdp = existeReinitMdp;
    }

}
