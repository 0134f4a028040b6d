package fr.ixneria.it.TO;

/**
 * Un élément (type, valeur) d'une demande de modification.
 */
public class DemandeModificationElementTO {
    private String type;
    private String valeur;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValeur() {
        return valeur;
    }

    public void setValeur(String valeur) {
        this.valeur = valeur;
    }
}
