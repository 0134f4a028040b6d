/*
 * Unmask result with a source label, returned by MaskFactory when highlighted is false.
 */
package app.mask

data class UnMask(val source: String) : MaskBase()
