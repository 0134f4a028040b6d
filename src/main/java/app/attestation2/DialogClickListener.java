/*
 * Answers the confirmation dialog opened by ActionClickListener when a mention tag is ticked. Kind
 * 0, the negative button, cancels the dialog and makes the blocked confirm button usable again.
 */
package app.attestation2;

import android.content.DialogInterface;
import android.widget.Button;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AttestationFragment fragment;

    public DialogClickListener(AttestationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (kind == 0) {
            dialogInterface.cancel();
            AttestationFragment attestationFragment = this.fragment;
            ((Button) attestationFragment.holder.confirmButton).setEnabled(true);
            ((Button) attestationFragment.holder.confirmButton).setClickable(true);
            return;
        }
        // Any other kind submits through the fragment's controller with the still-blocked confirm
        // button.
        AttestationFragment attestationFragment = this.fragment;
        attestationFragment.controller.submit((Button) attestationFragment.holder.confirmButton);
    }
}
