package app.holder

/** Holds the screen that a dialog button acts on (see app.base.DialogClickHandler, kind 5). */
open class ClaimHolder(@JvmField val owner: Any?)
