/*
 * Handles a tap on a household member row. In mode 0 it builds a confirmation dialog that shows
 * the member's first name and birth date, and wires its confirm button to DialogRemoveListener
 * with the row position. In any other mode it passes the member to the fragment's
 * sendAddMemberEvent. The fragment supplies the inflater, the strings and the activity, so it must
 * be attached when the click fires, or requireActivity throws.
 */
package beneficiaire.ui

import androidx.appcompat.app.AlertDialog
import app.coordonnees.ButtonClickListener2
import app.beneficiary.form.DialogRemoveListener
import app.beneficiary.form.FoyerCompositionFragment
import app.date.DateUtils
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class BeneficiaireClickListener(
        val fragment: FoyerCompositionFragment,
        val beneficiaire: BeneficiaireCSS,
        val holder: RecyclerView.ViewHolder,
        val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Mode 0 asks for confirmation in a dialog; any other mode hands the member straight to the fragment
        when (mode) {
            0 -> {
                // The position is read when the click happens, not when the listener is built, so
                // it follows the row if items above it were removed since binding.
                val index = holder.layoutPosition
                // The null parent is fine here because the dialog, not a view group, hosts this
                // layout.
                val customDialogView = fragment.layoutInflater.inflate(R.layout.dialog_delete, null)
                customDialogView.findViewById<TextView>(R.id.beneficiary_delete).apply {
                    // The visible text and the spoken description use the same string template,
                    // differing only in the date format.
                    text = fragment.getString(
                            R.string.DP080A_suppressionBeneficiaire,
                            beneficiaire.prenom,
                            DateUtils.formatDate(beneficiaire.dateNaissance)
                    )
                    contentDescription = fragment.getString(
                            R.string.DP080A_suppressionBeneficiaire,
                            beneficiaire.prenom,
                            DateUtils.formatDateForSpeech(beneficiaire.dateNaissance)
                    )
                }
                AlertDialog.Builder(fragment.requireActivity())
                        .apply {
                            setView(customDialogView)
                            // Back presses and outside touches cannot dismiss the dialog, so the
                            // user must pick confirm or cancel.
                            setCancelable(false)
                            setPositiveButton(fragment.requireActivity().getString(R.string.validate),
                                    DialogRemoveListener(index, 0, fragment))
                            setNegativeButton(fragment.requireActivity().getString(R.string.cancel), ButtonClickListener2(4))
                        }
                        .create()
                        .show()
            }

            else -> {
                fragment.sendAddMemberEvent(beneficiaire)
            }
        }
    }
}
