/*
 * Routes a click to one of a SwitchButton's two options: type 0 selects the first option and any
 * other type the second, each passing the switch button and the clicked view to a static
 * SwitchButton method.
 */
package fr.ixneria.it.widget;

import android.view.View;

public final class SwitchButtonClickListener implements View.OnClickListener {
    public final int type;
    public final SwitchButton switchButton;

    public SwitchButtonClickListener(SwitchButton switchButton, int type) {
        this.type = type;
        this.switchButton = switchButton;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SwitchButton.selectFirstOption(this.switchButton, view);
                break;
            default:
                SwitchButton.selectSecondOption(this.switchButton, view);
                break;
        }
    }
}
