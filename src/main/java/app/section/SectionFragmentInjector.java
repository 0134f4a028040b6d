package app.section;

/**
 * Injector of the section screen, implemented by the fragment component; no members.
 */
public interface SectionFragmentInjector {
}
