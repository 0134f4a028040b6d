/*
 * Handles clicks for OrganismeSearchFragment, branching on the key fixed at construction. Key 0
 * reacts to the scope toggle and resets the search only when the selection differs from the
 * current search type. Key 1 marks the beneficiary as changing organisation and opens the mutuelle
 * choice screen with that beneficiary. Any other key clears the search field's focus and runs the
 * search.
 */
package app.clicks2

import android.os.Bundle
import android.view.View
import app.enummap.Navigator
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.tools.GeoScope as SearchType
import fr.ixneria.it.widget.Boutons

class CssChoiceClickListener(
    val fragment: OrganismeSearchFragment,
    val key: Int
) : View.OnClickListener {
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun onClick(v: View) {
        when (key) {
            0 -> {
                val boutons = v as Boutons
                val code = boutons.idSelectionne
                // An id matching none of the three scopes counts as a change, so it always
                // triggers a reset.
                val changed = when (code) {
                    SearchScope.ORGANISME.ressourceId -> fragment.searchType != SearchType.ORGANISME
                    SearchScope.VILLE.ressourceId -> fragment.searchType != SearchType.VILLE
                    SearchScope.DEPARTEMENT.ressourceId -> fragment.searchType != SearchType.DEPARTEMENT
                    else -> true
                }
                // Si l'utilisateur a changé
                if (changed) {
                    fragment.setSearchType(code)
                    fragment.applyState(SearchState.INITIALE)
                    // Réinitialisation
                    fragment.resultCallback = null
                }
            }
            1 -> {
                // Passage au choix de la mutuelle avec changement d'organisme.
                fragment.beneficiaire!!.pointAccueil = fragment.pointAccueil
                fragment.beneficiaire!!.infoGestionnaireChoisi =
                    GestionnaireChoice.CSS_CHOIX_GESTIONNAIRE_CHANGER_ORGANISME
                val args = Bundle().apply {
                    // The receiving screen must read the beneficiary back under this same key.
                    putSerializable("CSS_AD_MUTUELLE_UPDATE", fragment.beneficiaire)
                }
                Navigator.getInstance().showFragment(ScreenTag.CSS_CHOIX_MUTUELLE_GESTION_TAG, args)
            }
            else -> {
                fragment.binding!!.searchField.clearFocus()
                fragment.search()
            }
        }
    }
}
