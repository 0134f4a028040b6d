/*
 * Bundles the civilities offered for the account holder with the bank details being entered, for a
 * change of bank details.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;
import java.util.List;

/**
 * Données d'une modification de coordonnées bancaires.
 */
public class InfosModificationIbanTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Has a getter only here and stays null until filled, so callers should check for null before
     * iterating.
     */
    private List<InfosCiviliteTO> civilitesTitulaire;
    /**
     * The setter stores the caller's InfosRibSaisiTO reference, not a copy.
     */
    private InfosRibSaisiTO coordonneesBancaires;

    public List<InfosCiviliteTO> getCivilitesTitulaire() {
        return civilitesTitulaire;
    }

    public InfosRibSaisiTO getCoordonneesBancaires() {
        return coordonneesBancaires;
    }

    public void setCoordonneesBancaires(InfosRibSaisiTO coordonneesBancaires) {
        this.coordonneesBancaires = coordonneesBancaires;
    }
}
