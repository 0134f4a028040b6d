/*
 * Handles the amount step's two buttons, chosen by an integer kind: 0 requests the help page, and
 * any other value saves the step and returns to the hub. Binding, view model and working data are
 * read from the fragment at click time, so a click is only valid while the fragment's view exists.
 */
package montant

import android.view.View
import app.enummap.Navigator
import app.ui.BaseActivity
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.FeuilleDeSoinPapierSuffix
import fr.ixneria.it.tools.InfoPage
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.tools.TagFeuilleDeSoinPapier
import app.steps.MedecinType

class ActionClickListener : View.OnClickListener {
    val kind: Int
    val fragment: MontantFragment

    constructor(fragment: MontantFragment, kind: Int) {
        this.fragment = fragment
        this.kind = kind
    }


    override fun onClick(view: View) {
        when (this.kind) {
            // Help button: opens the info page of this step
            0 -> {
                val montantFragment = this.fragment

                // The activity's error callback is null when the activity is not a BaseActivity,
                // and the request still starts.
                ServiceCalls.fetchHtmlFile(
                    InfoPage.FSP_ACTE_EFFECTUE,
                    (montantFragment.getActivity() as? BaseActivity)?.errorCallback,
                    montantFragment
                )

                (montantFragment.getActivity() as BaseActivity?)?.showProgress()

                // The help tag is tracked after the request starts and progress is shown.
                AppUtils2.trackTag(
                    TagFeuilleDeSoinPapier(FeuilleDeSoinPapierSuffix.E3_AIDE),
                    montantFragment.requireContext()
                )
            }

            // Validate button: saves the step and goes back to the hub
            else -> {
                val montantFragment = this.fragment

                (montantFragment.binding!!.quinary as View).requestFocus()

                AppUtils.hideKeyboard(montantFragment.requireContext(), view)

                // Writes the fragment's working InvoiceState under ACTE_EFFECTUE; only after that
                // does navigation leave the screen.
                montantFragment.viewModel.updateStep(MedecinType.ACTE_EFFECTUE, montantFragment.tmpStepData)

                Navigator.instance().navigate(ScreenTag.FSP_HUB_TAG, null)
            }
        }
    }
}
