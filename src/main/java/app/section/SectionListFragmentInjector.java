package app.section;

/**
 * Injector of the section list screen, implemented by the fragment component; no members.
 */
public interface SectionListFragmentInjector {
}
