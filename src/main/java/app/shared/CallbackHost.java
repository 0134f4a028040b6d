/*
 * Checks passwords against the account screens' rules with static tests that isValidPassword
 * chains; each test scans UTF-16 chars. Instances carry only a kind and a delegate slot that the
 * checks here never touch.
 */
package app.shared;

/**
 * Password rules of the account screens: a length from 8 to 50, upper and lower case letters, and a
 * digit or a special character, with no character outside ASCII letters, digits and the special
 * characters below. {@link #delegate} keeps the kind of the last refused character (a
 * fr.ixneria.it.tools.CharacterType) for the screen that checks the password.
 */
public final class CallbackHost {

    /**
     * Both bounds are inclusive: 8 and 50 characters pass, 7 and 51 fail.
     */
    private static final int MIN_LENGTH = 8;
    private static final int MAX_LENGTH = 50;
    /**
     * The \" and \\ escapes stand for a double quote and a backslash; § is the only entry outside
     * ASCII.
     */
    private static final String SPECIAL_CHARACTERS = "!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~§";

    public final int kind;
    public Object delegate;

    public CallbackHost(int kind) {
        this.kind = kind;
    }

    public static boolean hasValidLength(String password) {
        // A null password throws NullPointerException here and in every other check.
        return password.length() >= MIN_LENGTH && password.length() <= MAX_LENGTH;
    }

    public static boolean hasSpecialCharacter(String password) {
        for (int i = 0; i < password.length(); i++) {
            if (SPECIAL_CHARACTERS.indexOf(password.charAt(i)) >= 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsOnlyAllowedChars(String password) {
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            // A character passes only as an ASCII letter, an ASCII digit or a listed character: é
            // or a space fails, § passes.
            if (!isAsciiLetterOrDigit(c) && SPECIAL_CHARACTERS.indexOf(c) < 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean containsAccentedChar(String password) {
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            // Only non-ASCII letters count, so é is found but § is not, being no letter.
            if (c > 127 && Character.isLetter(c)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasLowerCase(String password) {
        // matches must cover the whole string, hence the .* on each side.
        return password.matches(".*[a-z].*");
    }

    public static boolean hasUpperCase(String password) {
        return password.matches(".*[A-Z].*");
    }

    public static boolean hasDigit(String password) {
        return password.matches(".*[0-9].*");
    }

    /**
     * The length test runs first and can end the chain early. Example: Abcdefg1 passes through its
     * digit, Abcdefg! through its special character, while abcdefg1 fails for lack of upper case.
     */
    public static boolean isValidPassword(String password) {
        return hasValidLength(password) && containsOnlyAllowedChars(password) && hasLowerCase(password)
                && hasUpperCase(password) && (hasDigit(password) || hasSpecialCharacter(password));
    }

    private static boolean isAsciiLetterOrDigit(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
    }
}
