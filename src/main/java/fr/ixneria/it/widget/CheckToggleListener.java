/*
 * Toggles a CustomRadioButtonComponent on click unless it is read-only. In radio mode a checked
 * component stays checked, so a click can only turn it on.
 */
package fr.ixneria.it.widget;

import android.view.View;

public final class CheckToggleListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 takes the default branch, which runs
     * the same toggle.
     */
    public final int type;
    public final CustomRadioButtonComponent component;

    public CheckToggleListener(CustomRadioButtonComponent customRadioButtonComponent, int type) {
        this.type = type;
        this.component = customRadioButtonComponent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CustomRadioButtonComponent customRadioButtonComponent = this.component;
                // A click goes through when the component is editable and is either not in radio
                // mode or unchecked; e.g. radioMode true with checked true blocks it, and
                // radioMode false with checked true unchecks it.
                if (!customRadioButtonComponent.readOnly && (!customRadioButtonComponent.radioMode || !customRadioButtonComponent.checked)) {
                    customRadioButtonComponent.setChecked(!customRadioButtonComponent.checked);
                }
                break;
            default:
                CustomRadioButtonComponent customRadioButtonComponent2 = this.component;
                if (!customRadioButtonComponent2.readOnly && (!customRadioButtonComponent2.radioMode || !customRadioButtonComponent2.checked)) {
                    customRadioButtonComponent2.setChecked(!customRadioButtonComponent2.checked);
                }
                break;
        }
    }
}
