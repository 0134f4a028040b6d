/*
 * Describes one beneficiary in a payment detail. The first name and birth date can be set, while
 * the HTML presentation and the list of cells are read-only.
 */
package fr.ixneria.it.entityto;

import fr.ixneria.it.entityto.pgm1.DateNaissanceTO;
import java.io.Serializable;
import java.util.List;

/**
 * Un bénéficiaire dans le détail d'un paiement, avec les cellules qui le décrivent.
 */
public class BeneficiaireTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String prenom;
    private DateNaissanceTO dateNaissance;
    private String presentationHTML;
    /**
     * Cells can nest through ContenuCelluleTO.getDetail, so this list may describe a tree rather
     * than a flat row.
     */
    private List<ContenuCelluleTO> listeInfosCellules;

    public String getPrenom() {
        return prenom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    public DateNaissanceTO getDateNaissance() {
        return dateNaissance;
    }

    public void setDateNaissance(DateNaissanceTO dateNaissance) {
        this.dateNaissance = dateNaissance;
    }

    public String getPresentationHTML() {
        return presentationHTML;
    }

    public List<ContenuCelluleTO> getListeInfosCellules() {
        return listeInfosCellules;
    }
}
