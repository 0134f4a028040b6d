package app.depot;

/**
 * Steps of the employer flow; entries caches values() once.
 */
public enum EmployeurStep {
    SELECTION_TYPE,
    PREVIEW_IMAGES;

    private static final gb.a_2 entries = F6.r_2.a(values());

    public static gb.a_2 getEntries() {
        return entries;
    }
}
