/*
 * Handles clicks for the fragment's two buttons. On confirm, it takes the first flagged list item,
 * writes it into the fragment's step state, saves that state to the step view model and navigates
 * to the hub screen. Otherwise it requests the help HTML page, shows progress and records a
 * tracking tag. Both paths read lateinit fragment fields or requireContext, so clicks are valid
 * only after onViewCreated.
 */
package app.fsp.beneficiaire

import android.view.View
import app.enummap.Navigator
import app.steps.MedecinType
import app.ui.BaseActivity
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.FeuilleDeSoinPapierSuffix
import fr.ixneria.it.tools.InfoPage
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.tools.TagFeuilleDeSoinPapier

// Mode 0 confirms the selected beneficiary, any other mode opens the help page.
class FspButtonListener(
    val fragment: FspBeneficiaireFragment,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val adapter = fragment.adapter
                // Guards the first call below, which throws NoSuchElementException when no item is
                // flagged.
                if (!adapter.hasSelection()) {
                    return
                }
                val selected = adapter.items.first { it.isSelected }
                fragment.tmpStepData.beneficiaire = selected
                // The state is saved before navigating, so it is written even if navigation
                // replaces this fragment.
                fragment.stepViewModel.updateStep(MedecinType.BENEFICIAIRE, fragment.tmpStepData)
                Navigator.instance().navigate(ScreenTag.FSP_HUB_TAG, null)
                return
            }
            else -> {
                // mainCallback is passed as null when the activity is not a BaseActivity.
                ServiceCalls.fetchHtmlFile(
                    InfoPage.FSP_BENEFICIAIRE,
                    (fragment.activity as? BaseActivity)?.mainCallback,
                    fragment
                )
                (fragment.activity as BaseActivity?)?.showProgress()
                // requireContext throws if the fragment has been detached by the time of the
                // click.
                AppUtils2.trackTag(
                    TagFeuilleDeSoinPapier(FeuilleDeSoinPapierSuffix.E1_AIDE),
                    fragment.requireContext()
                )
                return
            }
        }
    }
}
