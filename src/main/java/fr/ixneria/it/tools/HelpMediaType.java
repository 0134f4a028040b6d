package fr.ixneria.it.tools;

import F6.r_2;

import app.util.enums.a_2;

public enum HelpMediaType {
    /**
     * argName is the text form of each constant, such as "Prise_photo" for PRISE_PHOTO.
     */
    TUTORIEL("Tutoriel"),
    PRISE_PHOTO("Prise_photo");

    private static final a_2 $ENTRIES = r_2.a(values());
    private final String argName;

    private HelpMediaType(String str) {
        this.argName = str;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getArgName() {
        return this.argName;
    }
}
