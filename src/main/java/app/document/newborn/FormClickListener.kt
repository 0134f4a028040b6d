/*
 * A click listener whose fixed action number picks what the newborn summary's button does. Each
 * click reads the fragment's request at the moment of the click, so the request passed on is the
 * one held when the button is pressed.
 */
package app.document.newborn

import android.os.Bundle
import android.view.View
import app.attestation.ResponseHandler
import app.enummap.Navigator
import app.ui.BaseActivity
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.AppSection2
import fr.ixneria.it.tools.DemandeType
import fr.ixneria.it.tools.HelpSection
import fr.ixneria.it.tools.ScreenTag

/**
 * Clicks of the newborn summary: 0 goes back to the form to change it, 1 goes on to the second
 * parent with the request, anything else loads the help.
 */
class FormClickListener(val fragment: NewbornDeclarationFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // When the fragment is no longer attached, activity is null and the click does
            // nothing.
            0 -> fragment.activity?.onBackPressed()
            1 -> {
                val bundle = Bundle()
                // The whole request travels under ARG_INFOS to either of the two next screens.
                bundle.putSerializable("ARG_INFOS", fragment.demandeNouveauNe)
                // The second parent that the initialisation found is confirmed; otherwise it is entered.
                Navigator.getInstance().showScreen(if (fragment.demandeNouveauNe?.secondParent != null)
                    ScreenTag.DEMANDE_NOUVEAUNEFORMULAIRECONFIRMATION_TAG else ScreenTag.DEMANDE_NOUVEAUNEFORMULAIRESECONDPARENT_TAG, bundle)
            }
            else -> {
                (fragment.activity as BaseActivity).showProgress()
                // Progress is shown before the help request is sent. The answer goes to a
                // ResponseHandler built with 20 and the activity, and the fragment is passed as
                // the last argument.
                val callback = ResponseHandler(20, fragment.activity)
                ServiceCalls.requestContent(AppSection2.DEMANDES, HelpSection.AIDE, DemandeType.DECLARATION_NOUVEAU_NE_V2,
                    callback, fragment)
            }
        }
    }
}
