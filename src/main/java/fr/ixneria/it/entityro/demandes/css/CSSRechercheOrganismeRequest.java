/*
 * Search request for a managing organism by name, town or department. Each of the three strings is
 * set on its own, and the class does not require any of them.
 */
package fr.ixneria.it.entityro.demandes.css;

import fr.ixneria.it.entityro.request.BaseRequest;

/**
 * Recherche d'un organisme gestionnaire par nom, ville ou département.
 */
public class CSSRechercheOrganismeRequest extends BaseRequest {
    private String organisme;
    private String ville;
    /**
     * The department is kept as a string, so leading zeros are preserved.
     */
    private String departement;

    public String getOrganisme() {
        return organisme;
    }

    public void setOrganisme(String organisme) {
        this.organisme = organisme;
    }

    public String getVille() {
        return ville;
    }

    public void setVille(String ville) {
        this.ville = ville;
    }

    public String getDepartement() {
        return departement;
    }

    public void setDepartement(String departement) {
        this.departement = departement;
    }
}
