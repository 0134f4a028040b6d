/*
 * State of the dashboard messaging card. It records whether the unread count and message sending
 * are active, whether the user lacks a valid mail, the unread count and the click action for
 * unread messages. Each value is set on its own; nothing here derives one from another.
 */
package fr.ixneria.it.entitypo;

import android.view.View;

/**
 * Carte messagerie du tableau de bord.
 */
public class DashboardCardMessageriePO {
    private boolean actifNbMsgNonLu;
    private boolean actifSendMessage;
    private boolean userHasNoMailValid;
    /**
     * An int starting at 0, so an unset count reads the same as no unread message. The listener
     * beside it starts null.
     */
    private int nombreMsgNonLu;
    private View.OnClickListener actionClickMsgNonLu;

    public boolean isActifNbMsgNonLu() {
        return actifNbMsgNonLu;
    }

    public void setActifNbMsgNonLu(boolean actifNbMsgNonLu) {
        this.actifNbMsgNonLu = actifNbMsgNonLu;
    }

    public boolean isActifSendMessage() {
        return actifSendMessage;
    }

    public void setActifSendMessage(boolean actifSendMessage) {
        this.actifSendMessage = actifSendMessage;
    }

    public boolean isUserHasNoMailValid() {
        return userHasNoMailValid;
    }

    public void setUserHasNoMailValid(boolean userHasNoMailValid) {
        this.userHasNoMailValid = userHasNoMailValid;
    }

    public int getNombreMsgNonLu() {
        return nombreMsgNonLu;
    }

    public void setNombreMsgNonLu(int nombreMsgNonLu) {
        this.nombreMsgNonLu = nombreMsgNonLu;
    }

    public View.OnClickListener getActionClickMsgNonLu() {
        return actionClickMsgNonLu;
    }

    public void setActionClickMsgNonLu(View.OnClickListener actionClickMsgNonLu) {
        this.actionClickMsgNonLu = actionClickMsgNonLu;
    }
}
