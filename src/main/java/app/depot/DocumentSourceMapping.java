package app.depot;

/**
 * Maps DocumentSource ordinals to switch labels; PHOTO_CAMERA stays 0 and falls to the default
 * branch.
 */
public abstract class DocumentSourceMapping {
    public static final int[] $SwitchMap$app$depot$DocumentSource;

    static {
        int[] mapping = new int[DocumentSource.values().length];
        try {
            mapping[DocumentSource.PHOTO_GALERIE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DocumentSource.FICHIER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$depot$DocumentSource = mapping;
    }
}
