/*
 * Lists the two selection modes, multiple choice or a single item, and exposes them as Kotlin
 * EnumEntries built once from values().
 */
package fr.ixneria.it.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SelectionMode {
    MULTI_CHOICE,
    SINGLE_ITEM;

    private static final EnumEntries<SelectionMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SelectionMode> getEntries() {
        return $ENTRIES;
    }
}
