/*
 * Each implementing screen supplies the name string reported for it.
 */
package fr.ixneria.it.interfaces

/**
 * A screen known to the tag plan by its reported name.
 */
interface ScreenTaggageInterface {
    val screenName: String
}
