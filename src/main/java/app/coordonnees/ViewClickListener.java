/*
 * Click handler that makes a PhoneEditFragment re-evaluate its validate button. Kind 0 and every
 * other kind make the same call.
 */
package app.coordonnees;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    public final PhoneEditFragment fragment;
    public final int kind;

    public ViewClickListener(PhoneEditFragment fragment, int p) {
        this.kind = p;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:

                this.fragment.updateValidateButton();
                return;
            default:
                this.fragment.updateValidateButton();
                return;
        }
    }
}
