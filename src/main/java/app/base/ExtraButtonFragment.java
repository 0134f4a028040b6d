/*
 * Adds one final holder created together with the fragment, so code that keeps the holder sees the
 * root view once a screen stores it.
 */
package app.base;

/**
 * Banner whose root view is kept in {@link #rulesRequest} between onCreateView and the listeners.
 */
public class ExtraButtonFragment extends ButtonPanelFragment {

    public final RootHolder rulesRequest = new RootHolder();

    /** Holds the banner's root view; the screens store it under either name. */
    public static final class RootHolder {
        public Object target;
        public Object rootView;
    }
}
