/*
 * Two employer steps, with SELECTION_TYPE first in ordinal order. getEntries returns a list built
 * once.
 */
package app.depot;

public enum EmployeurStep {
    SELECTION_TYPE,
    PREVIEW_IMAGES;

    private static final kotlin.enums.EnumEntries<EmployeurStep> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<EmployeurStep> getEntries() {
        return entries;
    }
}
