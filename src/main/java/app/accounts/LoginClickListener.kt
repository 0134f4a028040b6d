package app.accounts

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth.AbstractBiometricActivity
import app.base.WebPageFragment
import app.enummap.Navigator
import app.ui.BaseActivity
import fr.ixneria.it.activity.LoginActivity
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.tools.ConfigKey

/**
 * Click listener shared by several [LoginFragment] views.
 *
 * [listenerType] identifies which handler to execute:
 * - 0 ([TYPE_CONNECTION_HELP]): delegates to the host activity
 * - 1 ([TYPE_BRIRITRA]): opens the BririTra information page unless a web page is already shown
 * - 2 ([TYPE_CANCEL_BIOMETRIC]): hides the biometric layout and shows the login form
 * - otherwise: starts the biometric authentication in the host activity
 */
class LoginClickListener(
    val fragment: LoginFragment,
    val listenerType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (this.listenerType) {
            TYPE_CONNECTION_HELP -> {
                val host = fragment.activity as BaseActivity?
                host!!.openConnectionHelp()
            }

            TYPE_BRIRITRA -> {
                (fragment.activity as LoginActivity?)!!
                // Skips navigation while a web page is already shown, so repeated taps do not
                // stack pages.
                if (WebPageFragment.appContext == null) {
                    val navigator = Navigator.getInstance()
                    val dm = DataManager.instance
                    val urlBriritraInfo = ConfigKey.url_briritra_info
                    val url = dm.getConfigValue(urlBriritraInfo)
                    // The same config value is passed as both the web URL and the native URL.
                    val nativeUrl = DataManager.instance.getConfigValue(urlBriritraInfo)
                    navigator.openWebPage(url, nativeUrl)
                }
            }

            TYPE_CANCEL_BIOMETRIC -> {
                // Hides the biometric field and shows the form; biometricsEnabled is cleared after
                // the views switch.
                val binding = fragment.viewBinding!!
                (binding.form as ConstraintLayout).setVisibility(View.GONE)
                val binding2 = fragment.viewBinding!!
                (binding2.field as ConstraintLayout).setVisibility(View.VISIBLE)
                fragment.biometricsEnabled = false
            }

            else -> {
                // Throws ClassCastException if the host does not extend AbstractBiometricActivity.
                val host = fragment.activity
                (host as AbstractBiometricActivity).authenticate(fragment)
            }
        }
    }

    companion object {
        const val TYPE_CONNECTION_HELP: Int = 0
        const val TYPE_BRIRITRA: Int = 1
        const val TYPE_CANCEL_BIOMETRIC: Int = 2
    }
}
