/*
 * Gathers one newborn declaration request: the child's details, the other parent's identity, a
 * department info text and which parent makes the request. Only the child and the second parent
 * can be replaced; the department text and the requesting parent have no setter in this class.
 */
package fr.ixneria.it.entityto.pgm1;

import fr.ixneria.it.tools.Constante;
import java.io.Serializable;

/**
 * Une demande de déclaration de nouveau-né : l'enfant, le second parent, le département.
 */
public class DemandeNouveauNeTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private InfosEnfantsTO enfant;
    private IdentificationBeneficiaireTO secondParent;
    private String infoDepartement;
    private Constante.DEMANDEUR demandeur;

    public InfosEnfantsTO getEnfant() {
        return enfant;
    }

    public void setEnfant(InfosEnfantsTO enfant) {
        this.enfant = enfant;
    }

    public IdentificationBeneficiaireTO getSecondParent() {
        return secondParent;
    }

    public void setSecondParent(IdentificationBeneficiaireTO secondParent) {
        this.secondParent = secondParent;
    }

    public String getInfoDepartement() {
        return infoDepartement;
    }

    /** Le parent qui déclare l'enfant. */
    public Constante.DEMANDEUR getDemandeur() {
        return demandeur;
    }
}
