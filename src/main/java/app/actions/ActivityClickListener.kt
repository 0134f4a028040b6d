/*
 * Routes clicks from the login screen's links by type code; only 26 has a branch, so every other
 * code does nothing.
 */
package app.actions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.tools.ConfigKey

/**
 * Click listener of the login activity's links; [listenerType] 26 (forgotten password) opens the
 * configured forgotten-code web page when its address is valid.
 */
class ActivityClickListener(
    val listenerType: Int,
    val activity: Activity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (listenerType) {
            26 -> {
                val url = DataManager.instance.getConfigValue(ConfigKey.url_code_oublie_web)
                // URLUtil.isValidUrl returns false for null or a value without a recognized
                // scheme, so a missing or malformed configuration entry makes the click do
                // nothing.
                if (URLUtil.isValidUrl(url)) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
        }
    }
}
