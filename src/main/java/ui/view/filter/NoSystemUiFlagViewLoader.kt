package ui.view.filter

/**
 * Loads the optional class used by [ActionBarOverlayFilter], or returns null when it is absent.
 */
object NoSystemUiFlagViewLoader {
    /**
     * The lookup runs on every call; callers that need it repeatedly should cache the result, as
     * ActionBarOverlayFilter does.
     */
    fun loadClass(): Class<*>? = try {
        Class.forName("androidx.appcompat.widget.ActionBarOverlayLayout\$NoSystemUiLayoutFlagView")
    } catch (e: ClassNotFoundException) {
        null
    }
}
