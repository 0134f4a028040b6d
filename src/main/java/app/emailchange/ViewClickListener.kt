/*
 * One click listener whose behaviour and expected value type are chosen by kind. Its branches load
 * help files for the email and password screens, forward the click to an enabled action item, open
 * a link and step a pager back. Each branch casts value to the type it needs, so the kind and
 * value passed at construction must match. Any kind without its own branch, such as 2, 4 or 6,
 * goes to the else branch and expects a ModifierMotDePasseOtpFragment.
 */
package app.emailchange

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import app.capture.MultiHandler
import app.enummap.Navigator
import app.form.ActionItemData
import app.passwordchange.otp.ChangePasswordFragment
import app.passwordchange.otp.EmailViewModel
import app.passwordchange.otp.ModifierMotDePasseOtpFragment
import app.passwordchange.otp.ModifierMotDePasseViewModel
import app.passwordchange.otp.HelpFileLoader
import app.passwordchange.otp.RequestFichierAideCoroutine
import bindings.NewbornDocumentBinding
import fr.ixneria.it.tools.Screen
import kotlinx.coroutines.launch

internal class ViewClickListener(val kind: Int, val value: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val viewModel = (value as CarteListener).viewModel as ModifierEmailViewModel
                viewModel.viewModelScope.launch {
                    viewModel.requestFichierAide()
                }
            }
            1 -> {
                val item = value as ActionItemData
                // Disabled items swallow the click instead of forwarding it.
                if (item.enabled) {
                    item.clickListener.onClick(view)
                }
            }
            3 -> {
                val s = ((value as NewbornDocumentBinding).captureHandler as MultiHandler).secondary as String?
                if (s != null) {
                    // Values containing ECR_ are treated as Screen enum names; anything else is
                    // opened as a URL in the browser screen.
                    if (s.contains("ECR_")) {
                        Navigator.getInstance().openScreen(Screen.valueOf(s))
                    } else {
                        Navigator.getInstance().openScreenWithUrl(Screen.BROWSER, s, true, null)
                    }
                }
            }
            5 -> {
                val pager = this.value as ViewPager
                // Moves back one page from page 1 or 2; page 0 and any page above 2 stay as they
                // are.
                when (pager.currentItem) {
                    1 -> {
                        pager.currentItem = 0
                    }
                    2 -> {
                        pager.currentItem = 1
                    }
                }
            }
            7 -> {
                val viewModel = (value as ChangePasswordFragment).viewModel as ModifierMotDePasseViewModel
                viewModel.viewModelScope.launch {
                    HelpFileLoader(viewModel).load()
                }
            }
            else -> {
                val viewModel = (value as ModifierMotDePasseOtpFragment).viewModel as EmailViewModel
                viewModel.viewModelScope.launch {
                    RequestFichierAideCoroutine(viewModel).run()
                }
            }
        }
    }

}
