package fr.ixneria.it.entityro.creationcompte;

import fr.ixneria.it.entityro.request.BaseRequest;

/**
 * Demande d'éligibilité à la création de compte immédiate.
 */
public class EligibiliteCreationImmediateRequest extends BaseRequest {
    private String nirOD;
    private String dateNaissance;

    public String getNirOD() {
        return nirOD;
    }

    public void setNirOD(String nirOD) {
        this.nirOD = nirOD;
    }

    public String getDateNaissance() {
        return dateNaissance;
    }

    public void setDateNaissance(String dateNaissance) {
        this.dateNaissance = dateNaissance;
    }
}
