/*
 * Wraps a fixed string value with a mutable used flag that starts false.
 */
package app.form;

public final class Tag {
    public final String value;
    public boolean used = false;

    public Tag(String value2) {
        this.value = value2;
    }
}
