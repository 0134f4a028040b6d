/*
 * A Function1 callback that takes a Boolean and, for any variant, asks the declaration fragment to
 * update its confirm button and then refreshes the radio button, returning Unit.
 */
package app.fsp.steps2;

import kotlin.Unit;

import fr.ixneria.it.widget.CustomRadioButtonComponent;

import kotlin.jvm.functions.Function1;

public final class RadioActionHandler implements Function1<Object, Object> {
    public final CustomRadioButtonComponent radioButton;
    public final DeclarationFragment fragment;
    public final int variant;

    /**
     * The variant number chooses a branch in invoke; parameters arrive as fragment, radio button,
     * variant, in a different order from the fields.
     */
    public RadioActionHandler(DeclarationFragment declarationFragment, CustomRadioButtonComponent customRadioButtonComponent, int i) {
        this.variant = i;
        this.fragment = declarationFragment;
        this.radioButton = customRadioButtonComponent;
    }

    @Override
    public final Object invoke(Object value) {
        // Variant 0, variant 1 and the default branch for any other number run the same three
        // steps.
        switch (this.variant) {
            case 0:
                final DeclarationFragment fragment = this.fragment;
                final CustomRadioButtonComponent radioButton = this.radioButton;
                ((Boolean) value).booleanValue();
                // The Boolean cast just before this throws ClassCastException on a non-Boolean
                // argument, so neither call runs then; the fragment updates before the radio
                // button refreshes.
                fragment.updateConfirmButton();
                radioButton.refresh();
                // Function1 must return an object, so Unit.INSTANCE stands for a Kotlin Unit
                // result.
                return Unit.INSTANCE;
            case 1:
                final DeclarationFragment fragment2 = this.fragment;
                final CustomRadioButtonComponent radioButton2 = this.radioButton;
                ((Boolean) value).booleanValue();
                fragment2.updateConfirmButton();
                radioButton2.refresh();
                return Unit.INSTANCE;
            default:
                final DeclarationFragment fragment3 = this.fragment;
                final CustomRadioButtonComponent radioButton3 = this.radioButton;
                ((Boolean) value).booleanValue();
                fragment3.updateConfirmButton();
                radioButton3.refresh();
                return Unit.INSTANCE;
        }
    }
}
