package app.fsp.steps2;

import Za.x_2;

import fr.ixneria.it.widget.CustomRadioButtonComponent;

import nb.c_2;

public final class RadioActionHandler implements c_2 {
    public final CustomRadioButtonComponent radioButton;
    public final DeclarationFragment fragment;
    public final int variant;

    public RadioActionHandler(DeclarationFragment declarationFragment, CustomRadioButtonComponent customRadioButtonComponent, int i) {
        this.variant = i;
        this.fragment = declarationFragment;
        this.radioButton = customRadioButtonComponent;
    }

    @Override
    public final Object invoke(Object value) {
        // All three variants currently run the same steps.
        switch (this.variant) {
            case 0:
                final DeclarationFragment fragment = this.fragment;
                final CustomRadioButtonComponent radioButton = this.radioButton;
                ((Boolean) value).booleanValue();
                // The boolean is unboxed only to check its type; the confirm button is refreshed
                // before the radio button.
                fragment.updateConfirmButton();
                radioButton.refresh();
                return x_2.a;
            case 1:
                final DeclarationFragment fragment2 = this.fragment;
                final CustomRadioButtonComponent radioButton2 = this.radioButton;
                ((Boolean) value).booleanValue();
                fragment2.updateConfirmButton();
                radioButton2.refresh();
                return x_2.a;
            default:
                final DeclarationFragment fragment3 = this.fragment;
                final CustomRadioButtonComponent radioButton3 = this.radioButton;
                ((Boolean) value).booleanValue();
                fragment3.updateConfirmButton();
                radioButton3.refresh();
                return x_2.a;
        }
    }
}
