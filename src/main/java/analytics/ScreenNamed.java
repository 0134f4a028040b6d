/*
 * The interface for anything that gives a screen name for analytics tags.
 */
package analytics;

/**
 * A screen that has a name for the analytics tags: the enums of screens and suffixes
 * (fr.ixneria.it.tools.*Screen, *Suffix) report it, and AppUtils2.trackTag joins it to the tag's
 * prefix.
 */
public interface ScreenNamed {
    String getScreenName();
}
