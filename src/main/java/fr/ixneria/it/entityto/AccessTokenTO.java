/*
 * Holds the token values and the connection state that authentication returns. The token fields
 * and the user information are read-only. The connection state, the last connection date and time,
 * the blocking fields, the two flags and the expiry Calendar can be changed through setters after
 * the token is received.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Jeton d'accès renvoyé par l'authentification, avec l'état de connexion de l'utilisateur.
 */
public class AccessTokenTO implements Serializable {
    /**
     * A fixed version lets serialized instances stay readable while the field set changes
     * compatibly.
     */
    private static final long serialVersionUID = 1L;

    private String access_token;
    private String refresh_token;
    private String token_type;
    /**
     * A primitive int, so an absent value reads as 0, not null.
     */
    private int expires_in;
    private InfosConnexionTO infosUtilisateur;
    private String etatConnexion;
    private String dateDerniereConnexion;
    private String heureDerniereConnexion;
    private String blocageDate;
    private String blocageTemps;
    private boolean existeReinitMdp;
    private boolean enregistrementComplet;
    /**
     * Stored apart from expires_in; nothing in this class derives one from the other.
     */
    private Calendar dateExpiration;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public InfosConnexionTO getInfosUtilisateur() {
        return infosUtilisateur;
    }

    public String getEtatConnexion() {
        return etatConnexion;
    }

    public void setEtatConnexion(String etatConnexion) {
        this.etatConnexion = etatConnexion;
    }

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

    public String getBlocageDate() {
        return blocageDate;
    }

    public void setBlocageDate(String blocageDate) {
        this.blocageDate = blocageDate;
    }

    public String getBlocageTemps() {
        return blocageTemps;
    }

    public void setBlocageTemps(String blocageTemps) {
        this.blocageTemps = blocageTemps;
    }

    /**
     * getExisteReinitMdp and isExisteReinitMdp return the same field; a change to one getter
     * should be made to the other too.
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
     * Same pairing as for existeReinitMdp: both getters read enregistrementComplet.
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
     * Calendar is mutable and the stored object itself is returned, so a caller that changes it
     * changes this token's expiry.
     */
    public Calendar getDateExpiration() {
        return dateExpiration;
    }

    public void setDateExpiration(Calendar dateExpiration) {
        this.dateExpiration = dateExpiration;
    }
}
