/*
 * Four outcome constants. The entries list is built once from values() when the class loads and is
 * returned by every getEntries call.
 */
package app.state3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FragmentClickListener {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED
    ;

    private static final EnumEntries<FragmentClickListener> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FragmentClickListener> getEntries() {
        return ENTRIES;
    }
}
