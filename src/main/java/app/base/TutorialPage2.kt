/*
 * Two aliases give PageDidacticiel extra names without creating a new type.
 */
package app.base

/** The tutorial view models build their pages under these names; each is a [PageDidacticiel]. */
typealias TutorialPage2 = PageDidacticiel

typealias TutorialItem = PageDidacticiel
