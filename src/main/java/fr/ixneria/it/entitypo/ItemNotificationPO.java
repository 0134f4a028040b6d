package fr.ixneria.it.entitypo;

/**
 * Une notification de la liste des notifications.
 */
public class ItemNotificationPO {
    private String idTechnique;
    private String ecran;
    private String redirection;
    private boolean lu;

    public String getIdTechnique() {
        return idTechnique;
    }

    public void setIdTechnique(String idTechnique) {
        this.idTechnique = idTechnique;
    }

    public String getEcran() {
        return ecran;
    }

    public void setEcran(String ecran) {
        this.ecran = ecran;
    }

    public String getRedirection() {
        return redirection;
    }

    public void setRedirection(String redirection) {
        this.redirection = redirection;
    }

    public boolean isLu() {
        return lu;
    }

    public void setLu(boolean lu) {
        this.lu = lu;
    }
}
