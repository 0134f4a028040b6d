package app.css.deposit

import android.view.View
import app.css.CssStep
import app.css.CssStepViewModel
import app.enummap.Navigator
import app.ui.BaseActivity
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.ScreenTag as FragmentSwitchEnum
import fr.ixneria.it.tools.InfoPage

/**
 * click listener for DepotImpositionFragment
 * @property ff reference on the owner fragment
 * @property kind 0 saves the step data and goes back to the hub, any other value loads the help page
 */
class DepotClickListener(
    private val ff: DepotImpositionFragment
    , private val kind: Int
) : View.OnClickListener {

    /**
     * kind 0 saves the pending step data first and then returns to the hub with no arguments.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewModel = ff.viewModel
                viewModel.saveStepData(CssStep. DEPOT_IMPOSITION, ff.tmpStepData)
                Navigator.instance().navigateTo(
                    FragmentSwitchEnum. CSS_HUB_TAG,
                    null
                )
            }
            else -> {
                (ff.activity as BaseActivity?)?.showProgress()
                // Progress is shown before the help page request; the owner fragment receives the
                // result.
                ServiceCalls.fetchHtmlFile(
                    InfoPage. CSS_DEPOT_AVIS_IMPOSITION,
                    (ff.activity as? BaseActivity)?.errorCallback,
                    ff
                )
            }
        }
    }
}
