package app.state3;

public final class NoOpFunction implements nb.f_2 {

    public static final NoOpFunction instance = new NoOpFunction();

    /**
     * Shared singleton; always returns null and ignores all three arguments.
     */
    @Override
    public final Object e(Object first, Object second, Object third) {
        return null;
    }
}
