/*
 * Holds what the authentication response says about the user. That covers identity, code and state
 * values, fund and scheme, connection state, lock details, account flags and the last connection
 * time. Everything but three booleans is a String, and none of it is parsed here. Each boolean has
 * both a get and an is accessor returning the same field, so callers and mappers using either
 * convention find it.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Informations de connexion de l'utilisateur, lues dans la réponse d'authentification.
 */
public class InfosConnexionTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Identity fields are text, including dateNaissance, unlike the DateNaissanceTO used in other
     * identification types.
     */
    private String nir;
    private String dateNaissance;
    private String rang;
    /**
     * code and state are stored as received and not checked here.
     */
    private String code;
    private String state;
    private String caisse;
    private String regime;
    private String codeCentre;
    private String etatConnexion;
    /**
     * The lock date, time and duration are three separate strings; nothing here combines them into
     * one instant.
     */
    private String blocageDate;
    private String blocageHeure;
    private String blocageTemps;
    /**
     * Primitive, so it is false when the response did not provide it.
     */
    private boolean enregistrementComplet;
    private boolean existeQuestionSecrete;
    private boolean existeReinitMdp;
    private String dateDerniereConnexion;
    private String heureDerniereConnexion;

    public String getNir() {
        return nir;
    }

    public void setNir(String nir) {
        this.nir = nir;
    }

    public String getDateNaissance() {
        return dateNaissance;
    }

    public void setDateNaissance(String dateNaissance) {
        this.dateNaissance = dateNaissance;
    }

    public String getRang() {
        return rang;
    }

    public void setRang(String rang) {
        this.rang = rang;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCaisse() {
        return caisse;
    }

    public void setCaisse(String caisse) {
        this.caisse = caisse;
    }

    public String getRegime() {
        return regime;
    }

    public void setRegime(String regime) {
        this.regime = regime;
    }

    public String getCodeCentre() {
        return codeCentre;
    }

    public void setCodeCentre(String codeCentre) {
        this.codeCentre = codeCentre;
    }

    public String getEtatConnexion() {
        return etatConnexion;
    }

    public void setEtatConnexion(String etatConnexion) {
        this.etatConnexion = etatConnexion;
    }

    public String getBlocageDate() {
        return blocageDate;
    }

    public void setBlocageDate(String blocageDate) {
        this.blocageDate = blocageDate;
    }

    public String getBlocageHeure() {
        return blocageHeure;
    }

    public void setBlocageHeure(String blocageHeure) {
        this.blocageHeure = blocageHeure;
    }

    public String getBlocageTemps() {
        return blocageTemps;
    }

    public void setBlocageTemps(String blocageTemps) {
        this.blocageTemps = blocageTemps;
    }

    /**
     * Returns the same value as isEnregistrementComplet below; keep both, because a caller or
     * mapper may use either name.
     */
    public boolean getEnregistrementComplet() {
        return enregistrementComplet;
    }

    public boolean isEnregistrementComplet() {
        return enregistrementComplet;
    }

    public void setEnregistrementComplet(boolean enregistrementComplet) {
        this.enregistrementComplet = enregistrementComplet;
    }

    /**
     * Same paired get and is accessors as above, both reading existeQuestionSecrete.
     */
    public boolean getExisteQuestionSecrete() {
        return existeQuestionSecrete;
    }

    public boolean isExisteQuestionSecrete() {
        return existeQuestionSecrete;
    }

    public void setExisteQuestionSecrete(boolean existeQuestionSecrete) {
        this.existeQuestionSecrete = existeQuestionSecrete;
    }

    /**
     * Same paired accessors, both reading existeReinitMdp.
     */
    public boolean getExisteReinitMdp() {
        return existeReinitMdp;
    }

    public boolean isExisteReinitMdp() {
        return existeReinitMdp;
    }

    public void setExisteReinitMdp(boolean existeReinitMdp) {
        this.existeReinitMdp = existeReinitMdp;
    }

    /**
     * Date and time of the last connection are kept apart and only as text.
     */
    public String getDateDerniereConnexion() {
        return dateDerniereConnexion;
    }

    public void setDateDerniereConnexion(String dateDerniereConnexion) {
        this.dateDerniereConnexion = dateDerniereConnexion;
    }

    public String getHeureDerniereConnexion() {
        return heureDerniereConnexion;
    }

    public void setHeureDerniereConnexion(String heureDerniereConnexion) {
        this.heureDerniereConnexion = heureDerniereConnexion;
    }
}
