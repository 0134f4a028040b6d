/*
 * Holds a message's reason and sub-reason as two strings. Both are read-only here, since the class
 * has getters and no setters.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Motif et sous-motif d'un message de la messagerie.
 */
public class MotifMessageTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String motif;
    private String sousMotif;

    public String getMotif() {
        return motif;
    }

    public String getSousMotif() {
        return sousMotif;
    }
}
