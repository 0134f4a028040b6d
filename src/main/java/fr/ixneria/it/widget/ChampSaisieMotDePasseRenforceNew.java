package fr.ixneria.it.widget;

import android.view.View;

/**
 * Password field with the strengthened rules, newer design; the eye icon shows or hides the input.
 */
public class ChampSaisieMotDePasseRenforceNew extends ChampSaisieNew {
    public static final String SPECIAL = "!#$%&*+,\\-./:;<=>?@_~";

    public ChampSaisieMotDePasseRenforceNew(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieMotDePasseRenforceNew(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        editText.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance());
        if (binding.visibilityIcon != null) {
            binding.visibilityIcon.setVisibility(VISIBLE);
            binding.visibilityIcon.setOnClickListener(v -> onIconClick());
        }
    }

    /** True when the password holds a character that is neither a letter, a digit nor an allowed special character. */
    public boolean hasInputError(String password) {
        return password != null && !password.matches("[\\p{L}\\p{N}" + SPECIAL + "]*");
    }

    /** True when the password breaks a rule: 8 to 50 characters, with a lower case, an upper case letter and a digit. */
    public boolean hasFormatError(String password) {
        return password == null || password.length() < 8 || password.length() > 50
                || !password.matches(".*\\p{Ll}.*") || !password.matches(".*\\p{Lu}.*") || !password.matches(".*\\p{N}.*");
    }

    public void showSpecialCharacterError() {
        showError(true, errorMessage);
    }

    public void displayError(Boolean error, String message) {
        showError(error != null && error, message);
    }

    @Override
    protected boolean checkSaisie() {
        String saisie = getSaisie();
        if (saisie.isEmpty()) {
            return !obligatoire;
        }
        if (mChampReference != null) {
            return saisie.equals(mChampReference.getSaisie());
        }
        return !hasInputError(saisie) && (!mModificationMdp || !hasFormatError(saisie))
                && (mAncienMDP == null || !mAncienMDP.equals(saisie));
    }
}
