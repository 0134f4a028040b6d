/*
 * Routes clicks on the declared-resources screen by an action code fixed at construction. Code 0
 * loads a help page, 1 validates and moves on, and any other value opens the add-resource screen.
 * Each branch first hides the keyboard from the footer text view. The two navigating branches pass
 * the fragment's beneficiaire, serialized into a Bundle, to the next screen.
 */
package ressources

import android.os.Bundle
import android.view.View
import app.enummap.Navigator
import app.ui.BaseActivity
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.InfoPage as HelpFileType
import fr.ixneria.it.tools.ScreenTag

class ClickHandler(private val fragment: RessourcesDeclareesFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // Loads the help file for the other resources screen
            0 -> {
                AppUtils.hideKeyboard(fragment.requireContext(), fragment.binding!!.footerText)
                ServiceCalls.fetchHtmlFile(
                    HelpFileType.CSS_AUTRES_RESSOURCES,
                    (fragment.activity as? BaseActivity)?.mainCallback,
                    fragment
                )
                (fragment.activity as BaseActivity?)?.showProgress()
            }

            // Validates the input and goes on to the other resources screen
            1 -> {
                if (fragment.validateSaisies()) {
                    // Declared resources are rebuilt only when at least one resource selection is
                    // ticked; otherwise they are cleared to null.
                    val selectedRessource = fragment.beneficiaire?.selectionsRessources?.firstOrNull { it.selectionnee }
                    if (selectedRessource != null) {
                        fragment.beneficiaire?.ressourcesDeclarees = fragment.buildRessourcesDeclarees()
                    } else {
                        fragment.beneficiaire?.ressourcesDeclarees = null
                    }
                    fragment.arguments?.remove("CSS_AUTRES_RESSOURCES_VALUES")

                    val args = Bundle()
                    // A fresh Bundle is used here, so the next screen gets only the beneficiaire
                    // and none of the fragment's other arguments.
                    args.putSerializable("CSS_AYANT_DROIT_AUTRES_RESSOURCES", fragment.beneficiaire)
                    AppUtils.hideKeyboard(fragment.requireContext(), fragment.binding!!.footerText)
                    Navigator.getInstance().showScreen(ScreenTag.CSS_AUTRES_RESSOURCES_TAG, args)
                }
            }

            // Opens the screen for adding a resource
            else -> {
                // Unlike action 1, this skips validation and the selection check and passes the
                // fragment's own arguments onward, so null arguments go through as null.
                fragment.beneficiaire?.ressourcesDeclarees = fragment.buildRessourcesDeclarees()
                fragment.arguments?.putSerializable("CSS_AYANT_DROIT_AUTRES_RESSOURCES", fragment.beneficiaire)
                AppUtils.hideKeyboard(fragment.requireContext(), fragment.binding!!.footerText)
                Navigator.getInstance().showScreen(ScreenTag.CSS_RESSOURCES_AJOUT_TAG, fragment.arguments)
            }
        }
    }
}
