/*
 * Handles clicks on the resources screen in one of two ways chosen by kind. Kind 0 requests the
 * InfoPage.CSS_AUTRES_RESSOURCES HTML page through ServiceCalls and shows progress. Any other kind
 * copies all ten radio buttons' checked states into ayantDroit, stores its declared resources in
 * the fragment's arguments and navigates to the declaration screen.
 */
package ressources2

import android.view.View
import app.camera.TypedHolder
import app.enummap.Navigator
import app.ui.BaseActivity
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.InfoPage
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.widget.CustomRadioButtonComponent
import ressources2.RessourceType.*

/**
 * Listeners pour les clics
 */
class RessourcesClickListener(private val fragment: RessourcesFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // If the activity is not a BaseActivity, the callback passed is null but the
                // request is still made.
                ServiceCalls.fetchHtmlFile(InfoPage.CSS_AUTRES_RESSOURCES, (fragment.activity as? BaseActivity)?.mainCallback, fragment)
                (fragment.activity as BaseActivity?)?.showProgress()
            }
            else -> {
                fragment.run {
                    // binding!! throws if the binding is null, so the click must arrive while the
                    // views are bound.
                    with(binding!!) {
                        // Each line pairs a resource with one holder's radio button;
                        // RessourceToggleAction relies on this same pairing when it clears
                        // conflicting boxes.
                        ayantDroit.selectionneRessource(PENSION_ALIMENTAIRE_PERCUES, ((noPhoneSwitch as TypedHolder).secondary as CustomRadioButtonComponent).checked)
                        ayantDroit.selectionneRessource(DONS_FAMILIAUX, ((passwordContainer as TypedHolder).secondary as CustomRadioButtonComponent).checked)
                        ayantDroit.selectionneRessource(RESSOURCE_SANS_REVENU, ((phoneField as TypedHolder).secondary as CustomRadioButtonComponent).checked)
                        ayantDroit.selectionneRessource(INDEMNITES_EXCEPTIONNELLES, ((confirmEmailField as TypedHolder).secondary as CustomRadioButtonComponent).checked)
                        ayantDroit.selectionneRessource(NON_GERANT_MOINS_1AN, ((termsSwitch as TypedHolder).secondary as CustomRadioButtonComponent).checked)
                        ayantDroit.selectionneRessource(NON_GERANT_INDE_PLUS_DEUX_ANS, ((phoneSwitch as TypedHolder).secondary as CustomRadioButtonComponent).checked)
                        ayantDroit.selectionneRessource(GERANT_MOINS_1AN, ((phoneSection as TypedHolder).secondary as CustomRadioButtonComponent).checked)
                        ayantDroit.selectionneRessource(GERANT_PLUS_DEUX_ANS, ((emailField as TypedHolder).secondary as CustomRadioButtonComponent).checked)
                        ayantDroit.selectionneRessource(AUTRES, ((passwordConfirmField as TypedHolder).secondary as CustomRadioButtonComponent).checked)
                        ayantDroit.selectionneRessource(ZERO_RESSOURCE, ((confirmPhoneField as TypedHolder).secondary as CustomRadioButtonComponent).checked)
                    }
                    // Stored only after all ten selections, so the value reflects the current
                    // boxes; if arguments is null nothing is stored and showScreen receives null.
                    arguments?.putSerializable("CSS_AUTRES_RESSOURCES_VALUES", ayantDroit.ressourcesDeclarees)
                    Navigator.getInstance().showScreen(ScreenTag.CSS_DECLARATION_AUTRES_RESSOURCES_TAG, arguments)
                }
            }
        }
    }
}
