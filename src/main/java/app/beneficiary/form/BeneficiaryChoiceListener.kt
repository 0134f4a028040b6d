/*
 * Handles a tap in a pick-list dialog on the beneficiary form: selectionKind 0 stores the chosen
 * nationality, and any other value stores the chosen kinship and toggles the related fields. Both
 * paths write the choice into host.beneficiaire, show its libelle in the matching field, set
 * host.isLoaded to false and close the dialog.
 */
package app.beneficiary.form

import android.content.DialogInterface
import android.view.View
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS
import fr.ixneria.it.entityto.CodeLibelleTO

class BeneficiaryChoiceListener(val host: BeneficiaryFormFragment, val selectionKind: Int): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (selectionKind) {
            0 -> {
                val binding = host.binding!!
                val values = host.listeNationalite!!
                // The which index is looked up in the list held by the host, so a null binding or
                // list throws at the !! above.
                val value = values[which]
                binding.secondListField.setText(value.libelle)
                host.beneficiaire?.nationalite = value
                host.isLoaded = false
                dialog.dismiss()
            }
            else -> {
                val binding = host.binding!!
                val values = host.listeParente!!
                val value = values[which]
                binding.firstListField.setText(value.libelle)
                host.beneficiaire?.lienParente = value
                // A CONJOINT code shows the allowance number field and hides the second radio,
                // unchecking it so a hidden choice is not kept; other codes do the reverse and
                // reset the number.
                if (host.beneficiaire?.lienParente?.code == "CONJOINT") {
                    binding.allowanceNumberField.visibility = View.VISIBLE
                    binding.secondRadio.visibility = View.GONE
                    binding.secondRadio.isChecked = false
                } else {
                    binding.secondRadio.visibility = View.VISIBLE
                    binding.allowanceNumberField.visibility = View.GONE
                    binding.allowanceNumberField.reset()
                }
                host.isLoaded = false
                binding.firstListField.setError(false)
                dialog.dismiss()
            }
        }
    }
}
