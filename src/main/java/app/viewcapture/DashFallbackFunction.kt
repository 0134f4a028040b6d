/*
 * Function object that returns a single dash for any input string.
 */
package app.viewcapture

internal object DashFallbackFunction : (String) -> String {
    override fun invoke(hash: String) = "-"
}
