package fr.ixneria.it.tools;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum HelpMediaType {
    /**
     * argName is the text form of each constant, such as "Prise_photo" for PRISE_PHOTO.
     */
    TUTORIEL("Tutoriel"),
    PRISE_PHOTO("Prise_photo");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String argName;

    private HelpMediaType(String str) {
        this.argName = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getArgName() {
        return this.argName;
    }
}
