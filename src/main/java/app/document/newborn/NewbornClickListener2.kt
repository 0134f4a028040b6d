/*
 * Handles the three clicks of the second-parent form, and the mode given at construction picks the
 * behaviour. Mode 0 validates the surname, first-name and NIR fields. If any fails, it marks each
 * failing field and moves focus to one of them. If all pass, it stores the second parent on the
 * fragment's request and opens the confirmation screen with that request. Mode 1 fetches the help
 * HTML for the newborn declaration, and any other mode fetches the NIR information page. Both show
 * progress first, then pass a ResponseHandler and the fragment to the service call.
 */
package app.document.newborn

import android.os.Bundle
import android.view.View
import app.attestation.ResponseHandler
import app.enummap.Navigator
import app.ui.BaseActivity
import fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.AppSection2
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.DemandeType
import fr.ixneria.it.tools.HelpSection
import fr.ixneria.it.tools.InfoPage
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.widget.ChampSaisieNir15New
import fr.ixneria.it.widget.ChampSaisieNomNew

class NewbornClickListener2(fragment: NewbornFormFragment, mode: Int) : View.OnClickListener {

    val fragment: NewbornFormFragment = fragment
    val mode: Int = mode

    override fun onClick(view: View?) {
        when (this.mode) {
            0 -> {
                val views = this.fragment.binding!!
                // The && chain stops at the first failing field, but each field is checked again
                // below to decide which errors to show.
                val saisieValide =
                    views.nouveauneFormulaireNom.isValid() &&
                    views.nouveauneFormulairePrenom.isValid() &&
                    views.nouveauneFormulaireNir.isValid()
                var helptext: String
                if (!saisieValide) {
                    // Only the fields that fail their own check get an error message.
                    helptext = this.fragment.getString(2131954191)
                    if (!views.nouveauneFormulaireNom.isValid()) {
                        views.nouveauneFormulaireNom.showError(helptext)
                    }

                    helptext = this.fragment.getString(2131954192)
                    if (!views.nouveauneFormulairePrenom.isValid()) {
                        views.nouveauneFormulairePrenom.showError(helptext)
                    }

                    if (!views.nouveauneFormulaireNir.isValid()) {
                        views.nouveauneFormulaireNir.showDefaultError()
                    }
                }

                if (saisieValide) {
                    val to = IdentificationBeneficiaireTO()
                    to.prenom = views.nouveauneFormulairePrenom.getSaisie()
                    to.nomPatronymique = views.nouveauneFormulaireNom.getSaisie()
                    // Only the first element returned by splitNir is stored in nirOD.
                    to.nirOD = AppUtils.splitNir(views.nouveauneFormulaireNir.getSaisie())[0]
                    // mDemandeNouveauNe is lateinit and is set only when the fragment received
                    // ARG_INFOS, so this access throws if that argument was missing.
                    this.fragment.mDemandeNouveauNe.setSecondParent(to)

                    val arg = Bundle()
                    val serializable = this.fragment.mDemandeNouveauNe
                    arg.putSerializable("ARG_INFOS", serializable)
                    Navigator.getInstance().navigate(
                        ScreenTag.DEMANDE_NOUVEAUNEFORMULAIRECONFIRMATION_TAG,
                        arg
                    )
                } else {
                    // Focus goes to the first invalid field in the order first name, surname, NIR,
                    // which is not the order used for the errors above. For example, if only the
                    // first name and the NIR are invalid, both show errors and focus lands on the
                    // first name.
                    if (views.nouveauneFormulairePrenom.isValid() == false) {
                        val view3 = views.nouveauneFormulairePrenom as ChampSaisieNomNew
                        NewbornFormFragment.requestErrorFocus(view3, false)
                    } else if (views.nouveauneFormulaireNom.isValid() == false) {
                        val view4 = views.nouveauneFormulaireNom as ChampSaisieNomNew
                        NewbornFormFragment.requestErrorFocus(view4, false)
                    } else if (views.nouveauneFormulaireNir.isValid() == false) {
                        val view5 = views.nouveauneFormulaireNir as ChampSaisieNir15New
                        NewbornFormFragment.requestErrorFocus(view5, true)
                    }
                }
            }
            1 -> {
                // The hard cast requires the host to be a BaseActivity, otherwise this throws
                // before the fetch starts.
                val activity = this.fragment.activity
                (activity as BaseActivity).showProgress()
                val hostActivity = this.fragment.activity
                val responseHandler = ResponseHandler(20, hostActivity)
                ServiceCalls.fetchGenericHtmlMessage(
                    AppSection2.DEMANDES, HelpSection.AIDE,
                    DemandeType.DECLARATION_NOUVEAU_NE_V2, responseHandler, this.fragment
                )
            }
            else -> {
                val activity = this.fragment.activity
                (activity as BaseActivity).showProgress()
                val hostActivity = this.fragment.activity
                val responseHandler = ResponseHandler(20, hostActivity)
                ServiceCalls.fetchHtmlFile(InfoPage.DNN_NIR, responseHandler, this.fragment)
            }
        }
    }
}
