/*
 * A mutable holder of the login parameters: client id, user id, password, birth date, rang and
 * state, each set on its own.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Paramètres de l'authentification de l'utilisateur.
 */
public class AuthentificationTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * client_id keeps its underscore name, and its accessors follow it.
     */
    private String client_id;
    private String id;
    private String pwd;
    /**
     * dateNaissance is a free string; its format is not checked here.
     */
    private String dateNaissance;
    private String rang;
    private String state;

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
