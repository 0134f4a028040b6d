/*
 * Cancels the dialog whose button was pressed for kinds 0 to 4 and 6 to 9; kind 5 and any other
 * value leave it untouched.
 */
package messagerie.ui;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    /**
     * Chosen by the caller; FaqClickListener passes 1 for the negative button of its send
     * confirmation.
     */
    public final int kind;

    public CancelClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                dialogInterface.cancel();
                return;
            case 1:
                dialogInterface.cancel();
                return;
            case 2:
                dialogInterface.cancel();
                return;
            case 3:
                dialogInterface.cancel();
                return;
            case 4:
                dialogInterface.cancel();
                return;
            case 5:
                break;
            case 6:
                dialogInterface.cancel();
                break;
            case 7:
                dialogInterface.cancel();
                return;
            case 8:
                dialogInterface.cancel();
                return;
            case 9:
                dialogInterface.cancel();
                return;
            default:
                return;
        }
    }
}
