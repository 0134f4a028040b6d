package app.depot;

/**
 * Where a document comes from, each with its help file key; both photo sources share the image
 * key.
 */
public enum DocumentSource {
    PHOTO_CAMERA("SIMULIJ_IMAGE_DEPOT_DOCUMENT"),
    PHOTO_GALERIE("SIMULIJ_IMAGE_DEPOT_DOCUMENT"),
    FICHIER("SIMULIJ_PDF_DEPOT_DOCUMENT");

    private final String fichierAide;

    private static final kotlin.enums.EnumEntries<DocumentSource> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    DocumentSource(String fichierAide) {
        this.fichierAide = fichierAide;
    }

    public static kotlin.enums.EnumEntries<DocumentSource> getEntries() {
        return entries;
    }

    public final String getFichierAide() {
        return fichierAide;
    }
}
