package app.section;

/**
 * Injector of the section detail screen, implemented by the fragment component; no members.
 */
public interface SectionDetailFragmentInjector {
}
