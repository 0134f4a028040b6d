/*
 * Holds one information item's nature as a String, readable through a single getter.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Une information du service d'information de l'assuré.
 */
public class InfosEtmTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String nature;

    public String getNature() {
        return nature;
    }
}
