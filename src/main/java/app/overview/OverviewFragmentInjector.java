package app.overview;

/**
 * Injector of the overview screen, implemented by the fragment component; no members.
 */
public interface OverviewFragmentInjector {
}
