/*
 * Navigation actions leaving the under-25 questionnaire. The private constructor leaves only the
 * companion's factory, which builds an action that carries no arguments.
 */
package app.eligibility.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fr.ixneria.it.R

/**
 * Les actions de navigation qui partent du questionnaire d'éligibilité des moins de 25 ans.
 */
class EligibiliteQuestionsFragmentDirections private constructor() {
    companion object {
        /** Poursuite de la demande une fois l'éligibilité déterminée. */
        fun actionMaternityContinue(): NavDirections = ActionOnlyNavDirections(R.id.action_maternity_continue)
    }
}
