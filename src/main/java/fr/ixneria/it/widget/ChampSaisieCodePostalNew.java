/*
 * Postal code field of the newer design, five digits, with helpers that switch the field off
 * during a lookup and set its valid or error state from outside. setBusy and setEnabledState both
 * end in setEnabled, and setValidState writes both validity flags of the base before showing or
 * hiding the error.
 */
package fr.ixneria.it.widget;


/**
 * Postal code field, newer design: five digits.
 */
public class ChampSaisieCodePostalNew extends ChampSaisieNew {

    public ChampSaisieCodePostalNew(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieCodePostalNew(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        regex = "[0-9]{5}";
    }

    public void setCheckState(boolean checking) {
        // Inverts the flag: true means a check is running, so the field is disabled.
        setEnabled(!checking);
    }

    /** While the code is being looked up the field takes no input. */
    public void setBusy(boolean busy) {
        setCheckState(busy);
    }

    public void setEnabledState(boolean enabled) {
        setEnabled(enabled);
    }

    /** What accessibility reads for the field's label. */
    public void setLabelDescription(String description) {
        if (binding.label != null) {
            binding.label.setContentDescription(description);
        }
    }

    /**
     * Lets the screen force the result, for example after a lookup of the code elsewhere, instead
     * of relying on the pattern.
     */
    public void setValidState(boolean isValid) {
        mSaisieOk = isValid;
        valid = isValid;
        // The error shows when the state is invalid and hides when it is valid, always with the
        // base's errorMessage.
        showError(!isValid, errorMessage);
    }
}
