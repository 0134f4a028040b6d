/*
 * Drives CreateAccountFragment's password rule views, or with kind 0 calls updateSubmitState after
 * each edit of any field it was configured on. For other kinds, onTextChanged judges the one
 * character just inserted, hides the rule views it satisfies and records a CharacterType in
 * passwordChecker.delegate. afterTextChanged then reads the whole password and recomputes that
 * delegate. It either shows an error on the field, or shows the rules text and re-shows each unmet
 * rule. Android calls onTextChanged before afterTextChanged for each edit, so the later callback's
 * delegate value wins.
 */
package app.base;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;

import app.shared.CallbackHost;

import fr.ixneria.it.tools.CharacterType;
import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforceNew;

import java.util.regex.Pattern;

public final class SignupPasswordWatcher implements TextWatcher {
    public final int kind;
    /**
     * Going by what the code does: lengthRuleView, uppercaseRuleView and lowercaseRuleView track
     * those rules, and specialRuleView tracks the digit or special-character rule. ruleHeader is
     * shown whenever any rule is unmet, errorText carries the rules text, and rulesLayout holds
     * them all.
     */
    public final CreateAccountFragment fragment;

    public SignupPasswordWatcher(CreateAccountFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    private final void reportChangeStart(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void reportChangeCount(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void reportChangeEnd(int i, int i2, int i3, CharSequence charSequence) {
    }

    /**
     * Neither kind does any work before a change.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        final int i = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int countBefore, int count) {
        // Kind 0 has nothing to do while text changes; it reacts only in afterTextChanged.
        switch (this.kind) {
            case 0:
                return;
            default:
                CreateAccountFragment myCreateFragment = this.fragment;
                // Updates the rule hints from the character at the edit position
                try {
                    // The inspected index is start plus the replaced count. Typing 'c' after "ab"
                    // gives start 2 and before 0, so 'c' is read. Deleting the last character of
                    // "abc" gives start 2 and before 1 on the text "ab", so index 3 is out of
                    // range and the outer catch sets delegate to NONE.
                    String character = String.valueOf(s.charAt(start + countBefore));
                    try {
                        String s2 = s.toString();
                        fragment.passwordChecker.getClass();
                        // The length rule is judged on the whole text at every change, so it can
                        // reappear after a deletion shortens the password.
                        boolean hasValidLength = CallbackHost.hasValidLength(s2);
                        if (hasValidLength) {
                            fragment.lengthRuleView.setVisibility(View.GONE);
                        } else {
                            fragment.lengthRuleView.setVisibility(View.VISIBLE);
                        }
                        fragment.passwordChecker.getClass();
                        boolean isInteger = false;
                        // Any character Integer.parseInt accepts, such as "7", satisfies the
                        // digit/special rule and ends the checks for this edit.
                        try {
                            Integer.parseInt(character);
                            isInteger = true;
                        } catch (NumberFormatException | NullPointerException e3) {
                        }
                        if (isInteger) {
                            fragment.specialRuleView.setVisibility(View.GONE);
                            return;
                        }
                        fragment.passwordChecker.getClass();
                        boolean containsOnlyAllowedChars = CallbackHost.containsOnlyAllowedChars(character);
                        // An allowed character hides at most one rule. A special character hides
                        // the digit/special rule, and one equal to its upper-case form, such as
                        // "A", hides the upper-case rule. One that differs from its upper-case
                        // form but equals its lower-case form, such as "a", hides the lower-case
                        // rule.
                        if (containsOnlyAllowedChars) {
                            fragment.passwordChecker.getClass();
                            boolean hasSpecialCharacter = CallbackHost.hasSpecialCharacter(character);
                            if (hasSpecialCharacter) {
                                fragment.specialRuleView.setVisibility(View.GONE);
                                return;
                            } else if (character.equals(character.toUpperCase())) {
                                fragment.uppercaseRuleView.setVisibility(View.GONE);
                                return;
                            } else if (character.equals(character.toLowerCase())) {
                                fragment.lowercaseRuleView.setVisibility(View.GONE);
                                return;
                            } else {
                                return;
                            }
                        }
                        // A disallowed character hides the header and all four rules, and records
                        // whether it is accented or another special character for
                        // afterTextChanged.
                        fragment.ruleHeader.setVisibility(View.GONE);
                        fragment.lengthRuleView.setVisibility(View.GONE);
                        fragment.uppercaseRuleView.setVisibility(View.GONE);
                        fragment.lowercaseRuleView.setVisibility(View.GONE);
                        fragment.specialRuleView.setVisibility(View.GONE);
                        fragment.passwordChecker.getClass();
                        boolean containsAccentedChar = CallbackHost.containsAccentedChar(character);
                        if (containsAccentedChar) {
                            fragment.passwordChecker.delegate = CharacterType.ACCENTED_CHARACTER;
                        } else {
                            fragment.passwordChecker.delegate = CharacterType.SPECIAL_CHARACTER;
                        }
                    } catch (IndexOutOfBoundsException e) {
                        // An IndexOutOfBoundsException raised inside the checks also leaves
                        // delegate at NONE.
                        fragment.passwordChecker.delegate = CharacterType.NONE;
                    }
                } catch (IndexOutOfBoundsException e2) {
                    fragment.passwordChecker.delegate = CharacterType.NONE;
                }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 0:
                CreateAccountFragment myCreateFragment = this.fragment;
                // Every configured field shares this kind-0 instance, so any edit in any of them
                // re-evaluates the continue button.
                myCreateFragment.updateSubmitState();
                return;
            default:
                String string = s.toString();
                // The rules text is built before the error checks; only the later branches display
                // it.
                Spanned spanned = ((ChampSaisieMotDePasseRenforceNew) fragment.formFields.newPasswordField).buildRulesText(string);
                // Input and format errors show the field's current errorMessage and return early.
                // When the field has focus, the rules container is hidden so only the error shows.
                if (((ChampSaisieMotDePasseRenforceNew) fragment.formFields.newPasswordField).hasInputError(string)) {
                    ((ChampSaisieMotDePasseRenforceNew) fragment.formFields.newPasswordField).showError(true, ((ChampSaisieMotDePasseRenforceNew) fragment.formFields.newPasswordField).errorMessage);
                    if (((ChampSaisieMotDePasseRenforceNew) fragment.formFields.newPasswordField).hasFocus()) {
                        fragment.rulesLayout.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } else if (((ChampSaisieMotDePasseRenforceNew) fragment.formFields.newPasswordField).hasFormatError(string)) {
                    ((ChampSaisieMotDePasseRenforceNew) fragment.formFields.newPasswordField).showError(true, ((ChampSaisieMotDePasseRenforceNew) fragment.formFields.newPasswordField).errorMessage);
                    if (((ChampSaisieMotDePasseRenforceNew) fragment.formFields.newPasswordField).hasFocus()) {
                        fragment.rulesLayout.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } else {
                    ((ChampSaisieMotDePasseRenforceNew) fragment.formFields.newPasswordField).showError(false, ((ChampSaisieMotDePasseRenforceNew) fragment.formFields.newPasswordField).errorMessage);
                    // With no error, delegate is recomputed from the whole text, replacing the
                    // single-character value from onTextChanged. Empty text or text of only
                    // allowed characters gives NONE; otherwise the result is ACCENTED_CHARACTER or
                    // SPECIAL_CHARACTER.
                    if (string.isEmpty()) {
                        CallbackHost delegate = this.fragment.passwordChecker;
                        delegate.delegate = CharacterType.NONE;
                    } else {
                        fragment.passwordChecker.getClass();
                        boolean containsOnlyAllowedChars = CallbackHost.containsOnlyAllowedChars(string);
                        if (containsOnlyAllowedChars) {
                            fragment.passwordChecker.delegate = CharacterType.NONE;
                        } else {
                            fragment.passwordChecker.getClass();
                            boolean containsAccentedChar = CallbackHost.containsAccentedChar(string);
                            if (containsAccentedChar) {
                                fragment.passwordChecker.delegate = CharacterType.ACCENTED_CHARACTER;
                            } else {
                                fragment.passwordChecker.delegate = CharacterType.SPECIAL_CHARACTER;
                            }
                        }
                    }
                    // The container is shown first; the checks below then decide which rules and
                    // which text stay visible.
                    fragment.rulesLayout.setVisibility(View.VISIBLE);
                    fragment.passwordChecker.getClass();
                    boolean isValidPassword = CallbackHost.isValidPassword(string);
                    // A password that passes isValidPassword hides the header and shows only the
                    // rules text.
                    if (isValidPassword) {
                        fragment.ruleHeader.setVisibility(View.GONE);
                        fragment.errorText.setVisibility(View.VISIBLE);
                        fragment.errorText.setText(spanned);
                        return;
                    }
                    CharacterType characterType = (CharacterType) this.fragment.passwordChecker.delegate;
                    // A disallowed character shows an error and hides both the rules text and the
                    // container. The accented case reuses the field's current errorMessage. The
                    // special case first replaces errorMessage with a string resource, so that
                    // text also stays on the field afterwards.
                    if (characterType != CharacterType.NONE) {
                        if (characterType == CharacterType.ACCENTED_CHARACTER) {
                            ((ChampSaisieMotDePasseRenforceNew) fragment.formFields.newPasswordField).showError(true, ((ChampSaisieMotDePasseRenforceNew) fragment.formFields.newPasswordField).errorMessage);
                        } else {
                            ((ChampSaisieMotDePasseRenforceNew) fragment.formFields.newPasswordField).getSaisie();
                            ((ChampSaisieMotDePasseRenforceNew) fragment.formFields.newPasswordField).errorMessage = ((ChampSaisieMotDePasseRenforceNew) fragment.formFields.newPasswordField).getContext().getString(2131954376);
                            ((ChampSaisieMotDePasseRenforceNew) fragment.formFields.newPasswordField).showError(true, ((ChampSaisieMotDePasseRenforceNew) fragment.formFields.newPasswordField).errorMessage);
                        }
                        fragment.errorText.setVisibility(View.GONE);
                        fragment.rulesLayout.setVisibility(View.GONE);
                        return;
                    }
                    // From here each unmet rule shows the header and its own view. Met rules other
                    // than length are not hidden here, because onTextChanged hides them as
                    // characters are typed.
                    fragment.errorText.setVisibility(View.VISIBLE);
                    fragment.errorText.setText(spanned);
                    fragment.passwordChecker.getClass();
                    boolean hasValidLength = CallbackHost.hasValidLength(string);
                    if (hasValidLength) {
                        fragment.lengthRuleView.setVisibility(View.GONE);
                    } else {
                        fragment.ruleHeader.setVisibility(View.VISIBLE);
                        fragment.lengthRuleView.setVisibility(View.VISIBLE);
                    }
                    fragment.passwordChecker.getClass();
                    boolean hasLowerCase = CallbackHost.hasLowerCase(string);
                    if (!hasLowerCase) {
                        fragment.ruleHeader.setVisibility(View.VISIBLE);
                        fragment.lowercaseRuleView.setVisibility(View.VISIBLE);
                    }
                    fragment.passwordChecker.getClass();
                    boolean hasUpperCase = CallbackHost.hasUpperCase(string);
                    if (!hasUpperCase) {
                        fragment.ruleHeader.setVisibility(View.VISIBLE);
                        fragment.uppercaseRuleView.setVisibility(View.VISIBLE);
                    }
                    fragment.passwordChecker.getClass();
                    // If hasDigit is true, the digit/special rule keeps its current state.
                    // Otherwise it is shown, then hidden again when any character falls outside
                    // A-Z, a-z and 0-9. For example, "abc!" matches on '!' and hides it, while
                    // "abc" leaves it shown.
                    boolean hasDigit = CallbackHost.hasDigit(string);
                    if (hasDigit) {
                        return;
                    }
                    fragment.ruleHeader.setVisibility(View.VISIBLE);
                    fragment.specialRuleView.setVisibility(View.VISIBLE);
                    fragment.passwordChecker.getClass();
                    boolean find = Pattern.compile("[^A-Za-z0-9]").matcher(string).find();
                    if (find) {
                        fragment.specialRuleView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
        }
    }
}
