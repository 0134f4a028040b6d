/*
 * Exposes a screen's binding untyped, so callers must cast it.
 */
package scrolling

/** A screen whose binding holds a scroll view (TaskRunnable default kind). */
interface ScrollingFragment {
    fun requireBinding(): Any
}
