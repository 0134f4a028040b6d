/*
 * Turns a SolraRenTags value into the screen name prefixName_screenName and passes it to
 * AppUtils2.trackScreen. For example, prefix "a" with screen "b" gives "a_b".
 */
package fr.ixneria.it.tools

import android.content.Context

/**
 * Sends the screen tags of the screens that still use ConstantesSolraRen.SolraRenTags, the same way
 * as AppUtils2.trackTag: "prefix_screen", only with the user's consent.
 */
object UtilsSolraRen {
    @JvmStatic
    fun trackScreenView(tag: ConstantesSolraRen.SolraRenTags, context: Context) {
        AppUtils2.trackScreen(context, tag.prefix.prefixName + "_" + tag.suffix.screenName)
    }
}
