/*
 * Check-box callback: it first stores the new state on the beneficiary, then asks the adapter to
 * rebind that row so the row draws the stored state.
 */
package fsp

import app.adapter.MultiViewAdapter
import fr.ixneria.it.entityro.demandes.fsp.BeneficiaireFSP

/** Keeps the beneficiary's selection in step with its check box, then redraws its row. */
class FspCheckedListener(
    private val beneficiaire: BeneficiaireFSP,
    private val adapter: MultiViewAdapter,
    private val position: Int
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        beneficiaire.isSelected = checked
        adapter.notifyItemChanged(position)
    }
}
