/*
 * Lowercase hexadecimal digits, where a value from 0 to 15 indexes its character.
 */
package util;

/** The hex digits that cache keys are written with. */
public final class CharTable {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private CharTable() {
    }
}
