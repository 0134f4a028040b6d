/*
 * Updates CreateAccountFragment2's password hint views as the password changes; with kind 0 it
 * instead calls CreateAccountFragment2._onFullyConfirmed after each edit. For other kinds,
 * onTextChanged looks at the character just inserted, hides the hints it satisfies and records a
 * CharacterType in callbackHost.delegate. afterTextChanged then re-checks the whole text and
 * overwrites that delegate. It either shows an error or shows the rules text and re-shows the
 * unmet hints. Android calls onTextChanged before afterTextChanged for each edit, which is what
 * this order relies on.
 */
package app.base;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;

import app.shared.CallbackHost;

import fr.ixneria.it.tools.CharacterType;
import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforce;

import java.util.regex.Pattern;

public final class ResetPasswordWatcher implements TextWatcher {
       public final int kind;
      /**
       * Going by what the code does with them: phoneTitle is the length hint, emailTitle the
       * upper-case hint, confirmEmailTitle the lower-case hint and phoneNumberTitle the digit or
       * special-character hint. passwordTitle is the hints header, legalTitle shows the rules text
       * and passwordLayout holds the hints.
       */
      public final CreateAccountFragment2 fragment;

   public ResetPasswordWatcher(CreateAccountFragment2 fragment, int kind) {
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
        switch (this.kind) {
            case 0:
                return;
            default:
                CreateAccountFragment2 myCreateFragment = this.fragment;
                // Updates the rule hints from the character at the edit position
                try {
                    // Typing 'c' after "ab" gives start 2 and before 0, so index 2 is 'c'.
                    // Deleting the last character of "abc" gives start 2 and before 1 on the text
                    // "ab", so index 3 is out of range and the outer catch resets delegate to
                    // NONE.
                    String character = String.valueOf(s.charAt(start + countBefore));
                    try {
                        String s2 = s.toString();
                        fragment.callbackHost.getClass();
                        // The length hint is judged on the whole text, not on the new character.
                        boolean hasValidLength = CallbackHost.hasValidLength(s2);
                        if (hasValidLength) {
                            fragment.phoneTitle.setVisibility(View.GONE);
                        } else {
                            fragment.phoneTitle.setVisibility(View.VISIBLE);
                        }
                        fragment.callbackHost.getClass();
                        boolean isInteger = false;
                        // A character that Integer.parseInt accepts, such as "7", counts as a
                        // digit and hides the digit/special hint before any other test.
                        try {
                            Integer.parseInt(character);
                            isInteger = true;
                        } catch (NumberFormatException | NullPointerException e3) {
                        }
                        if (isInteger) {
                            fragment.phoneNumberTitle.setVisibility(View.GONE);
                            return;
                        }
                        fragment.callbackHost.getClass();
                        boolean containsOnlyAllowedChars = CallbackHost.containsOnlyAllowedChars(character);
                        // An allowed character hides at most one hint. A special character hides
                        // the digit/special hint, and one equal to its upper-case form, such as
                        // "A", hides the upper-case hint. One that differs from its upper-case
                        // form but equals its lower-case form, such as "a", hides the lower-case
                        // hint.
                        if (containsOnlyAllowedChars) {
                            fragment.callbackHost.getClass();
                            boolean hasSpecialCharacter = CallbackHost.hasSpecialCharacter(character);
                            if (hasSpecialCharacter) {
                                fragment.phoneNumberTitle.setVisibility(View.GONE);
                                return;
                            } else if (character.equals(character.toUpperCase())) {
                                fragment.emailTitle.setVisibility(View.GONE);
                                return;
                            } else if (character.equals(character.toLowerCase())) {
                                fragment.confirmEmailTitle.setVisibility(View.GONE);
                                return;
                            } else {
                                return;
                            }
                        }
                        // A disallowed character hides every hint and records whether it is
                        // accented or another special character, for afterTextChanged to act on.
                        fragment.passwordTitle.setVisibility(View.GONE);
                        fragment.phoneTitle.setVisibility(View.GONE);
                        fragment.emailTitle.setVisibility(View.GONE);
                        fragment.confirmEmailTitle.setVisibility(View.GONE);
                        fragment.phoneNumberTitle.setVisibility(View.GONE);
                        fragment.callbackHost.getClass();
                        boolean containsAccentedChar = CallbackHost.containsAccentedChar(character);
                        if (containsAccentedChar) {
                            fragment.callbackHost.delegate = CharacterType.ACCENTED_CHARACTER;
                        } else {
                            fragment.callbackHost.delegate = CharacterType.SPECIAL_CHARACTER;
                        }
                    } catch (IndexOutOfBoundsException e) {
                        // An IndexOutOfBoundsException raised inside the checks also resets
                        // delegate to NONE.
                        fragment.callbackHost.delegate = CharacterType.NONE;
                    }
                } catch (IndexOutOfBoundsException e2) {
                    fragment.callbackHost.delegate = CharacterType.NONE;
                }

        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.kind) {
            // Kind 0 does no hint work and hands every completed edit to _onFullyConfirmed.
            case 0:
                CreateAccountFragment2 myCreateFragment = this.fragment;
                CreateAccountFragment2._onFullyConfirmed(myCreateFragment);
                return;
            default:
                String string = s.toString();
                // The rules text is built before the error checks; only the later branches display
                // it.
                Spanned spanned = ((ChampSaisieMotDePasseRenforce) fragment.formViews.passwordField).buildRulesText(string);
                // Input and format errors are checked first and return early. When the field has
                // focus, the hints container is hidden so only the error shows.
                if (((ChampSaisieMotDePasseRenforce) fragment.formViews.passwordField).hasInputError(string)) {
                    ((ChampSaisieMotDePasseRenforce) fragment.formViews.passwordField).showError(true, ((ChampSaisieMotDePasseRenforce) fragment.formViews.passwordField).getContext().getString(2131952972));
                    if (((ChampSaisieMotDePasseRenforce) fragment.formViews.passwordField).hasFocus()) {
                        fragment.passwordLayout.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } else if (((ChampSaisieMotDePasseRenforce) fragment.formViews.passwordField).hasFormatError(string)) {
                    ((ChampSaisieMotDePasseRenforce) fragment.formViews.passwordField).showError(true, ((ChampSaisieMotDePasseRenforce) fragment.formViews.passwordField).getContext().getString(2131952977));
                    if (((ChampSaisieMotDePasseRenforce) fragment.formViews.passwordField).hasFocus()) {
                        fragment.passwordLayout.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } else {
                    ((ChampSaisieMotDePasseRenforce) fragment.formViews.passwordField).showError(false, ((ChampSaisieMotDePasseRenforce) fragment.formViews.passwordField).errorMessage);
                    // With no error, delegate is recomputed from the whole text, replacing the
                    // value onTextChanged derived from a single character. Empty text or text of
                    // only allowed characters gives NONE; otherwise the result is
                    // ACCENTED_CHARACTER or SPECIAL_CHARACTER.
                    if (string.isEmpty()) {
                        CallbackHost delegate = this.fragment.callbackHost;
                        delegate.delegate = CharacterType.NONE;
                    } else {
                        fragment.callbackHost.getClass();
                        boolean containsOnlyAllowedChars = CallbackHost.containsOnlyAllowedChars(string);
                        if (containsOnlyAllowedChars) {
                            fragment.callbackHost.delegate = CharacterType.NONE;
                        } else {
                            fragment.callbackHost.getClass();
                            boolean containsAccentedChar = CallbackHost.containsAccentedChar(string);
                            if (containsAccentedChar) {
                                fragment.callbackHost.delegate = CharacterType.ACCENTED_CHARACTER;
                            } else {
                                fragment.callbackHost.delegate = CharacterType.SPECIAL_CHARACTER;
                            }
                        }
                    }
                    // The container is shown first; the checks below then decide which hints and
                    // which text stay visible.
                    fragment.passwordLayout.setVisibility(View.VISIBLE);
                    fragment.callbackHost.getClass();
                    boolean isValidPassword = CallbackHost.isValidPassword(string);
                    // A password that passes isValidPassword hides the header and shows only the
                    // rules text.
                    if (isValidPassword) {
                        fragment.passwordTitle.setVisibility(View.GONE);
                        fragment.legalTitle.setVisibility(View.VISIBLE);
                        fragment.legalTitle.setText(spanned);
                        return;
                    }
                    CharacterType characterType = (CharacterType) this.fragment.callbackHost.delegate;
                    // A non-NONE delegate means the text holds a disallowed character. An accented
                    // one shows its own message and any other goes to showSpecialCharacterError;
                    // both cases hide the rules text and the container.
                    if (characterType != CharacterType.NONE) {
                        if (characterType == CharacterType.ACCENTED_CHARACTER) {
                            ((ChampSaisieMotDePasseRenforce) fragment.formViews.passwordField).showError(true, ((ChampSaisieMotDePasseRenforce) fragment.formViews.passwordField).getContext().getString(2131951999));
                        } else {
                            ((ChampSaisieMotDePasseRenforce) fragment.formViews.passwordField).showSpecialCharacterError();
                        }
                        fragment.legalTitle.setVisibility(View.GONE);
                        fragment.passwordLayout.setVisibility(View.GONE);
                        return;
                    }
                    // From here each unmet rule shows the header and its hint. Met rules other
                    // than length are not hidden here, because onTextChanged hides them as
                    // characters are typed.
                    fragment.legalTitle.setVisibility(View.VISIBLE);
                    fragment.legalTitle.setText(spanned);
                    fragment.callbackHost.getClass();
                    boolean hasValidLength = CallbackHost.hasValidLength(string);
                    if (hasValidLength) {
                        fragment.phoneTitle.setVisibility(View.GONE);
                    } else {
                        fragment.passwordTitle.setVisibility(View.VISIBLE);
                        fragment.phoneTitle.setVisibility(View.VISIBLE);
                    }
                    fragment.callbackHost.getClass();
                    boolean hasLowerCase = CallbackHost.hasLowerCase(string);
                    if (!hasLowerCase) {
                        fragment.passwordTitle.setVisibility(View.VISIBLE);
                        fragment.confirmEmailTitle.setVisibility(View.VISIBLE);
                    }
                    fragment.callbackHost.getClass();
                    boolean hasUpperCase = CallbackHost.hasUpperCase(string);
                    if (!hasUpperCase) {
                        fragment.passwordTitle.setVisibility(View.VISIBLE);
                        fragment.emailTitle.setVisibility(View.VISIBLE);
                    }
                    fragment.callbackHost.getClass();
                    // If hasDigit is true, the digit/special hint keeps its current state.
                    // Otherwise it is shown, then hidden again when any character falls outside
                    // A-Z, a-z and 0-9. For example, "abc!" matches on '!' and hides it, while
                    // "abc" leaves it shown.
                    boolean hasDigit = CallbackHost.hasDigit(string);
                    if (hasDigit) {
                        return;
                    }
                    fragment.passwordTitle.setVisibility(View.VISIBLE);
                    fragment.phoneNumberTitle.setVisibility(View.VISIBLE);
                    fragment.callbackHost.getClass();
                    boolean find = Pattern.compile("[^A-Za-z0-9]").matcher(string).find();
                    if (find) {
                        fragment.phoneNumberTitle.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }

        }
    }
}
