/*
 * Handles a dialog button for NouveauMessageFragment: every type hides the activity's actions and
 * pops navigation back to the fragment's messageMode. Only type 0 adds a step, opening the sent
 * messages when messageMode is 2; the button index passed to onClick is not read.
 */
package messagerie.ui;

import android.content.DialogInterface;

import app.ui.BaseActivity;

public final class DialogConfirmListener implements android.content.DialogInterface.OnClickListener
{
    public final int type;
    public final NouveauMessageFragment fragment;

    public DialogConfirmListener(NouveauMessageFragment nouveaumessagefragment, int i)
    {
        this.type = i;
        this.fragment = nouveaumessagefragment;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        switch (this.type)
        {
            case 0:
                ((BaseActivity) this.fragment.requireActivity()).hideActions();
                this.fragment.navigator.popTo(this.fragment.messageMode);
                // Sent: back on the message list, the boxes are fetched again and the sent box,
                // which now holds the new message, is shown.
                if (this.fragment.messageMode == 2) {
                    this.fragment.navigator.openSentMessages();
                }
                break;

            default:
                ((BaseActivity) this.fragment.requireActivity()).hideActions();
                // Any other type, or type 0 with another mode, ends on whatever screen popTo
                // returns to.
                this.fragment.navigator.popTo(this.fragment.messageMode);
                break;
        }
    }
}
