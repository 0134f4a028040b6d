package app.list;

import Z1.c0_2;

import fr.ixneria.it.widget.CustomRadioButtonComponent;

/**
 * Row holder that keeps the radio button view as both the root and a typed field.
 */
public final class RadioButtonHolder extends c0_2 {

    public final CustomRadioButtonComponent radioButton;

    public RadioButtonHolder(CustomRadioButtonComponent view) {
        super(view);

        radioButton = view;
    }

}
