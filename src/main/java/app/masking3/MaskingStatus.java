/*
 * Three masking states, each carrying a fixed readable description in a public field.
 */
package app.masking3;

public enum MaskingStatus {
    NONE("No force masking detected"),
    ANIMATION_DETECTED("Animation Detected"),
    REMOTE_FORCE_MASKING("Remote Force Masking");

    public final String description;

    MaskingStatus(String description)
    {
        this.description = description;
    }

}
