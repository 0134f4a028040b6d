/*
 * Pairs a change request type with an array of DemandeModificationElementTO. The array is stored
 * and returned as is, so its entries can be changed in place.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Une demande de modification : son type et ses éléments.
 */
public class DemandeModificationTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String type;
    private DemandeModificationElementTO[] elements;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DemandeModificationElementTO[] getElements() {
        return elements;
    }

    public void setElements(DemandeModificationElementTO[] elements) {
        this.elements = elements;
    }
}
