/*
 * Wraps one DshInvaliditeTO describing a disability situation declaration to fill in; the class
 * offers only a getter for it.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Une notification de déclaration de situation (invalidité) à remplir.
 */
public class MNPRNotificationDshInvaliditeTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private DshInvaliditeTO infosDsh;

    public DshInvaliditeTO getInfosDsh() {
        return infosDsh;
    }
}
