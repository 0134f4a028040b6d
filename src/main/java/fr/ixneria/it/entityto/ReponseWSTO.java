/*
 * Carries the common reply of a service call: a technical and a business return code, a screen to
 * redirect to, banner buttons, banner type and display permission, a message subject, a navigation
 * tag and a notification text. isCodeRetourValid reduces the business code to a yes or no, and the
 * other members only store and return values.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Compte rendu commun des services : codes technique et métier, écran de redirection, bandeau.
 */
public class ReponseWSTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private CodeLibelleTO codeRetourWS;
    private CodeLibelleTO codeRetourMetier;
    private String ecranRedirection;
    private ArrayList<String> boutonsBandeau;
    private SujetContenuTO sujetContenu;
    private String tagNavigation;
    private String notificationMessage;
    private fr.ixneria.it.tools.DialogType2 typeBandeau;
    private boolean autoriserAffichageBandeau;

    public CodeLibelleTO getCodeRetourWS() {
        return codeRetourWS;
    }

    public void setCodeRetourWS(CodeLibelleTO codeRetourWS) {
        this.codeRetourWS = codeRetourWS;
    }

    public CodeLibelleTO getCodeRetourMetier() {
        return codeRetourMetier;
    }

    /** The business return code is "00" (OK); a missing code is not valid. */
    public boolean isCodeRetourValid() {
        // Putting the constant first means a CodeLibelleTO whose code is null does not throw. Code
        // "00" gives true; "01", an empty code or a null code gives false.
        return codeRetourMetier != null && "00".equals(codeRetourMetier.getCode());
    }

    public String getEcranRedirection() {
        return ecranRedirection;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this reply.
     */
    public ArrayList<String> getBoutonsBandeau() {
        return boutonsBandeau;
    }

    public void setBoutonsBandeau(ArrayList<String> boutonsBandeau) {
        this.boutonsBandeau = boutonsBandeau;
    }

    public SujetContenuTO getSujetContenu() {
        return sujetContenu;
    }

    public String getTagNavigation() {
        return tagNavigation;
    }

    public String getNotificationMessage() {
        return notificationMessage;
    }

    public fr.ixneria.it.tools.DialogType2 getTypeBandeau() {
        return typeBandeau;
    }

    /**
     * Uses a get prefix although it returns a primitive boolean; it is false by default, and this
     * class has no setter for it.
     */
    public boolean getAutoriserAffichageBandeau() {
        return autoriserAffichageBandeau;
    }
}
