/*
 * Sends what is needed to update one information item's status: whose item it is, the
 * MNPRInfoUpdateTO itself, and string fields for redirection, categorie, statut, numeroOrdre and
 * dateDepot. All values are stored as given, with no parsing, so their formats are whatever the
 * caller supplies.
 */
package fr.ixneria.it.entityro.mnpr;

import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityto.IdentificationTODemandes;
import fr.ixneria.it.entityto.MNPRInfoUpdateTO;

/**
 * Mise à jour du statut (lu) d'une information de l'assuré.
 */
public class MNPRUpdateInfosStatutRequest extends BaseRequest {
    private IdentificationTODemandes identification;
    private MNPRInfoUpdateTO info;
    private String redirection;
    private String categorie;
    /**
     * statut is a free String, and this class enforces no set of allowed values.
     */
    private String statut;
    /**
     * numeroOrdre is text rather than a number, so leading zeros are kept and no numeric range
     * applies.
     */
    private String numeroOrdre;
    /**
     * dateDepot stays a String, so no date parsing or time zone handling happens here.
     */
    private String dateDepot;

    public IdentificationTODemandes getIdentification() {
        return identification;
    }

    public void setIdentification(IdentificationTODemandes identification) {
        this.identification = identification;
    }

    public MNPRInfoUpdateTO getInfo() {
        return info;
    }

    public void setInfo(MNPRInfoUpdateTO info) {
        this.info = info;
    }

    public String getRedirection() {
        return redirection;
    }

    public void setRedirection(String redirection) {
        this.redirection = redirection;
    }

    public String getCategorie() {
        return categorie;
    }

    public void setCategorie(String categorie) {
        this.categorie = categorie;
    }

    public String getStatut() {
        return statut;
    }

    public void setStatut(String statut) {
        this.statut = statut;
    }

    public String getNumeroOrdre() {
        return numeroOrdre;
    }

    public void setNumeroOrdre(String numeroOrdre) {
        this.numeroOrdre = numeroOrdre;
    }

    public String getDateDepot() {
        return dateDepot;
    }

    public void setDateDepot(String dateDepot) {
        this.dateDepot = dateDepot;
    }
}
