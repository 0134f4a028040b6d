/*
 * Each switch of a beneficiary row gets its own listener, which carries the item, the row position
 * and a question number. A click copies the switch state into one field of the item. It then
 * passes the item and position to the adapter's helper, which must be an AutresRessourcesFragment
 * or the cast throws.
 */
package holders

import android.view.View
import app.adapter.MultiViewAdapter
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS
import fr.ixneria.it.widget.SwitchButton
import ressources.AutresRessourcesFragment

/**
 * Stores the answer of one resource question of a CSS beneficiary: question 0 housing, 1 no job,
 * 2 daily allowances, 3 unemployment benefit, 4 specific solidarity allowance. The screen then
 * re-checks its continue button.
 */
class QuestionClickListener(
    private val item: BeneficiaireCSS,
    private val holder: BeneficiaireViewHolder,
    private val adapter: MultiViewAdapter,
    private val position: Int,
    private val question: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The clicked view must be a SwitchButton; any other view throws ClassCastException.
        val answer = (view as SwitchButton).itemSelected
        // Any question number other than 0 to 3, not only 4, falls to the last field.
        when (question) {
            0 -> item.proprietaireOuHebergeGratuit = answer
            1 -> item.sansEmploiEtRemunerationStage = answer
            2 -> item.ijPercues = answer
            3 -> item.percoitAllocationChomage = answer
            else -> item.percoitAllocationSolidariteSpecifique = answer
        }
        (adapter.helper as AutresRessourcesFragment).updateItem(item, position)
    }
}
