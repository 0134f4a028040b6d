/*
 * Click listener whose branch is chosen by i. With 0, it fetches the doctor help page, shows
 * progress and records the help tag. Any other value hides the keyboard and sends the typed doctor
 * identifier; the reply goes to the fragment's clickHandler.
 */
package app.medecin

import android.view.View
import app.ui.BaseActivity
import fr.ixneria.it.entityro.demandes.fsp.FSPMedecinRequest
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.ApiOperation
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.FeuilleDeSoinPapierSuffix
import fr.ixneria.it.tools.InfoPage
import fr.ixneria.it.widget.ChampSaisieIdentifiantMedecin

class MedecinClickListener(
    val screen: MedecinFragment,
    val i: Int,
) : View.OnClickListener {

    override fun onClick(p: View?) {
        when(i) {
            0 -> {
                val frag = screen
                // A safe cast passes a null error callback when the activity is not a
                // BaseActivity.
                ServiceCalls.fetchHtmlFile(InfoPage.FSP_MEDECIN, (frag.activity as? BaseActivity)?.errorCallback, frag)
                (frag.activity as BaseActivity?)?.showProgress()
                // navigateTo, as shown in the fragment, only records a tracking tag; it does not
                // change screens.
                frag.navigateTo(FeuilleDeSoinPapierSuffix.E2_AIDE)
            }
            else -> {
                // Throws if onClick receives a null view.
                AppUtils.hideKeyboard(screen.requireContext(), p!!)
                // Needs the fragment's view to exist, since binding is null after onDestroyView;
                // the text is sent exactly as typed.
                val doctorIdValue = (screen.binding!!.inputView as ChampSaisieIdentifiantMedecin).editText.text.toString()
                ServiceCalls.sendRequest(true, FSPMedecinRequest(doctorIdValue), ApiOperation.EVVOVEX_FSP_MEDECIN, screen.clickHandler, screen)
                (screen.activity as BaseActivity?)?.showProgress()
            }
        }
    }
}
