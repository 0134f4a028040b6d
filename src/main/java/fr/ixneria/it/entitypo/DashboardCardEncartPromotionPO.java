/*
 * Keeps the dashboard promotion image as raw bytes, plus its redirection string. setImage stores
 * the array itself, so later writes to that array change the kept image.
 */
package fr.ixneria.it.entitypo;

/**
 * Encart de promotion du tableau de bord : son image et sa redirection.
 */
public class DashboardCardEncartPromotionPO {
    private byte[] image;
    private String redirection;

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public String getRedirection() {
        return redirection;
    }

    public void setRedirection(String redirection) {
        this.redirection = redirection;
    }
}
