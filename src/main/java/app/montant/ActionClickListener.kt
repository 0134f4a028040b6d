/*
 * Click handler shared by the amount screen's buttons: target 0 opens the help page, and any other
 * value validates the step and moves on to the hub.
 */
package app.montant

import android.view.View
import android.widget.TextView
import app.enummap.Navigator
import app.ui.BaseActivity
import app.wizard.EventType
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.FeuilleDeSoinPapierSuffix
import fr.ixneria.it.tools.InfoPage
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.tools.TagFeuilleDeSoinPapier

class ActionClickListener(val container: MontantFragment, val target: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (target == 0) {
            // The help request reports back through the activity's resultCallback; the progress
            // indicator is shown right after it starts.
            ServiceCalls.fetchHtmlFile(
                InfoPage.FSP_ACTE_EFFECTUE,
                (container.activity as? BaseActivity)?.resultCallback,
                container
            )
            (container.activity as BaseActivity?)?.showProgress()
            // Records the help analytics tag each time the help button is pressed.
            AppUtils2.trackTag(
                TagFeuilleDeSoinPapier(FeuilleDeSoinPapierSuffix.E3_AIDE),
                container.requireContext()
            )
            return
        }
        // Validation reads the fragment's view binding, so it works only while the view exists.
        val views = container.binding!!
        (views.quinary as TextView).requestFocus()
        // Hides the keyboard opened by the amount field before leaving the screen.
        AppUtils.hideKeyboard(container.requireContext(), view)
        // The edited invoice data is stored as the ACTE_EFFECTUE step result before navigating;
        // the hub screen is opened with no arguments.
        container.viewModel.saveStep(EventType.ACTE_EFFECTUE, container.tmpStepData)
        Navigator.getInstance().navigateTo(ScreenTag.FSP_HUB_TAG_V2, null)
    }
}
