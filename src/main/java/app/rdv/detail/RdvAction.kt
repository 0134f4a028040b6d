/*
 * Two choices for an appointment: modify it or delete it.
 */
package app.rdv.detail

/** What the user asked to do with an appointment from its detail screen. */
enum class RdvAction {
    MODIFICATION,
    SUPPRESSION,
}
