/*
 * Describes one message subject offered with a banner: a code, the subject text and a content
 * type, all as text. Code and subject have setters, but the content type can only be read here.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Sujet de message proposé avec un bandeau : code, libellé et type de contenu.
 */
public class SujetContenuTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String sujet;
    private String contenuType;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSujet() {
        return sujet;
    }

    public void setSujet(String sujet) {
        this.sujet = sujet;
    }

    public String getContenuType() {
        return contenuType;
    }
}
