/*
 * Mask result with a source label, returned by MaskFactory for highlighted nodes.
 */
package app.mask

data class Mask(val source: String) : MaskBase()
