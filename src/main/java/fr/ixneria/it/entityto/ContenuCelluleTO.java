/*
 * A cell in a detail view: a title, a value and a separator flag, with an optional list of nested
 * cells that turns the content into a tree.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;
import java.util.List;

/**
 * Une cellule de détail (titre, valeur, sous-colonnes) ou un séparateur.
 */
public class ContenuCelluleTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String titre;
    private String valeur;
    private boolean separateur;
    /**
     * Null until set, so code that walks the tree must treat a null detail like an empty one.
     */
    private List<ContenuCelluleTO> detail;

    /**
     * Leaves every field null or false, to be filled through setters.
     */
    public ContenuCelluleTO() {
    }

    /** Une cellule d'un seul texte (titre), séparateur ou non. */
    public ContenuCelluleTO(String titre, boolean separateur) {
        this.titre = titre;
        this.separateur = separateur;
    }

    public String getTitre() {
        return titre;
    }

    public void setTitre(String titre) {
        this.titre = titre;
    }

    public String getValeur() {
        return valeur;
    }

    public void setValeur(String valeur) {
        this.valeur = valeur;
    }

    public boolean isSeparateur() {
        return separateur;
    }

    public void setSeparateur(boolean separateur) {
        this.separateur = separateur;
    }

    public List<ContenuCelluleTO> getDetail() {
        return detail;
    }

    public void setDetail(List<ContenuCelluleTO> detail) {
        this.detail = detail;
    }
}
