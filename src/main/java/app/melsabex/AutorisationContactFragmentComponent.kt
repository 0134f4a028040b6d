package app.melsabex

/**
 * Component that injects AutorisationContactFragment; the fragment's generated component
 * implements it.
 */
interface AutorisationContactFragmentComponent
