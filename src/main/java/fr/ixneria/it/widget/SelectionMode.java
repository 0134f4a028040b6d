package fr.ixneria.it.widget;

import core.AccessRight;
import enums.EnumEntryList;

/**
 * How many items a list lets the user choose.
 */
public enum SelectionMode {
    MULTI_CHOICE,
    SINGLE_ITEM;

    /**
     * Entry list built once from values(), in declaration order.
     */
    private static final EnumEntryList $ENTRIES = AccessRight.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
