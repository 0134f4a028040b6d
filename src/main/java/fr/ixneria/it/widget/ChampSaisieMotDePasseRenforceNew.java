/*
 * Password input of the newer field design that masks the text and checks it against character,
 * length and case rules. checkSaisie is the validation hook. It accepts an empty optional field
 * and compares a confirmation field with its reference. Otherwise it combines hasInputError,
 * hasFormatError (only while mModificationMdp is set) and a check that the value differs from
 * mAncienMDP. decrireNiveauSecurite scores a similar set of rules separately for a strength label
 * and never affects validation.
 */
package fr.ixneria.it.widget;

import android.text.Spanned;
import android.view.View;

import androidx.core.text.HtmlCompat;

import fr.ixneria.it.R;

/**
 * Password field with the strengthened rules, newer design; the eye icon shows or hides the input.
 */
public class ChampSaisieMotDePasseRenforceNew extends ChampSaisieNew {
    /**
     * Spliced into regex character classes, so the hyphen is escaped: without the backslash, ",-."
     * would be read as a range from comma to dot. Every other character here is literal inside a
     * class.
     */
    public static final String SPECIAL = "!#$%&*+,\\-./:;<=>?@_~";
    public View layoutSaisie;

    public ChampSaisieMotDePasseRenforceNew(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieMotDePasseRenforceNew(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        // layoutSaisie points at the separateur view that ChampSaisieNew.inflateNew stores in
        // binding.separator.
        layoutSaisie = binding.separator;
        editText.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance());
        // Guarded because the holder slot is null when a layout has no eye view; the field then
        // simply stays masked.
        if (binding.visibilityIcon != null) {
            binding.visibilityIcon.setVisibility(VISIBLE);
            binding.visibilityIcon.setOnClickListener(v -> onIconClick());
        }
    }

    /** True when the password holds a character that is neither a letter, a digit nor an allowed special character. */
    public boolean hasInputError(String password) {
        // Null counts as no error, and an empty string matches the starred class. For example "Mot
        // de passe1" is an error because of its spaces, while accented letters pass since \p{L}
        // covers letters of every script.
        return password != null && !password.matches("[\\p{L}\\p{N}" + SPECIAL + "]*");
    }

    /** True when the password breaks a rule: 8 to 50 characters, with a lower case, an upper case letter and a digit. */
    public boolean hasFormatError(String password) {
        // Null is a format error, and special characters are not required here. So "Abcdefg1" (8
        // characters, lower case, upper case, digit) passes, and "abcdefg1" fails for lack of an
        // upper case letter.
        return password == null || password.length() < 8 || password.length() > 50
                || !password.matches(".*\\p{Ll}.*") || !password.matches(".*\\p{Lu}.*") || !password.matches(".*\\p{N}.*");
    }

    /**
     * The security level of a password, from the four rules it meets (length, upper case, lower case,
     * digit or special character): weak up to two, medium with three, strong with all four.
     */
    public Spanned decrireNiveauSecurite(String password) {
        String motDePasse = password == null ? "" : password;
        // Each rule adds 1. For example "Abcdefgh" scores for length, upper and lower case but has
        // no digit or special character, so 3 gives medium. Null becomes "" and scores 0, which is
        // weak.
        int regles = (motDePasse.length() >= 8 && motDePasse.length() <= 50 ? 1 : 0)
                + (motDePasse.matches(".*\\p{Lu}.*") ? 1 : 0)
                + (motDePasse.matches(".*\\p{Ll}.*") ? 1 : 0)
                + (motDePasse.matches(".*[\\p{N}" + SPECIAL + "].*") ? 1 : 0);
        int niveau = regles == 4 ? R.string.mot_de_passe_niveau_fort
                : regles == 3 ? R.string.mot_de_passe_niveau_moyen : R.string.mot_de_passe_niveau_faible;
        // The level label is formatted into the security string, and the result is parsed as HTML
        // so its markup shows as styling.
        return HtmlCompat.fromHtml(getContext().getString(R.string.mot_de_passe_niveau_securite,
                getContext().getString(niveau)), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public void showSpecialCharacterError() {
        showError(true, errorMessage);
    }

    public void displayError(Boolean error, String message) {
        // A null Boolean counts as no error instead of failing on unboxing.
        showError(error != null && error, message);
    }

    @Override
    protected boolean checkSaisie() {
        String saisie = getSaisie();
        // An empty field is valid only when it is not required; none of the rules below run on it.
        if (saisie.isEmpty()) {
            return !obligatoire;
        }
        // A confirmation field only has to equal its reference exactly; the character and format
        // rules are left to the reference field.
        if (mChampReference != null) {
            return saisie.equals(mChampReference.getSaisie());
        }
        // Format rules apply only while a password is being changed, and a known old password may
        // not be entered again unchanged.
        return !hasInputError(saisie) && (!mModificationMdp || !hasFormatError(saisie))
                && (mAncienMDP == null || !mAncienMDP.equals(saisie));
    }
}
