/*
 * Click handler for the other-resources screen whose behaviour depends on mode. Mode 0 opens the
 * step's help page. Any other value saves the fragment's tmpStepData as the draft for this step
 * and navigates to the questions screen.
 */
package ressources

import android.view.View
import app.css.CssStep
import app.enummap.Navigator
import app.ui.BaseActivity
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.EvvovexScreen
import fr.ixneria.it.tools.InfoPage
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.tools.TagC2S

class ResourceClickListener(
    @JvmField val fragment: OtherResourcesFragment,
    @JvmField val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Requests the help HTML with the activity's main callback and the fragment, shows
                // progress while it loads, and tracks the help tag.
                ServiceCalls.fetchHtmlFile(
                    InfoPage.CSS_AUTRES_RESSOURCES,
                    (fragment.activity as? BaseActivity)?.mainCallback,
                    fragment,
                )
                (fragment.activity as BaseActivity?)?.showProgress()
                AppUtils2.trackTag(TagC2S(EvvovexScreen.E5_AIDE), fragment.requireContext())
            }

            else -> {
                // The draft is written before navigation, so it holds the selections as they stood
                // at the moment of the click.
                fragment.viewModel.value.setDraftStepData(
                    CssStep.AUTRESRESSOURCES,
                    fragment.tmpStepData,
                )
                Navigator.getInstance()
                    .navigateTo(ScreenTag.CSS_AUTRES_RESSOURCES_QUESTIONS_TAG, null)
            }
        }
    }
}
