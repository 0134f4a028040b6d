package app.state3;

import app.core.EnumEntriesHelper;
import kotlin.enums.EnumEntries;

public enum FragmentClickListener {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED
    ;

    /**
     * Built once from values(), so the list keeps declaration order and getEntries returns the
     * same list every time.
     */
    private static final EnumEntries<FragmentClickListener> ENTRIES = EnumEntriesHelper.entriesOf(values());

    public static EnumEntries<FragmentClickListener> getEntries() {
        return ENTRIES;
    }
}
