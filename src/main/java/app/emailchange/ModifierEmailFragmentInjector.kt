package app.emailchange

/**
 * Injector of [ModifierEmailFragment] that the fragment's component implements; the fragment has
 * no members to inject.
 */
interface ModifierEmailFragmentInjector
