/*
 * A single-choice list over the department string array. onCreateDialog checks the entry whose
 * number matches the argument. A click copies the number into the host form's child, puts the full
 * entry text in the form's field, refreshes the form's submit state and closes the list. The host
 * is read from a static field at click time, so the click reaches whichever form was stored there
 * last.
 */
package app.document.newborn

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.DialogInterface
import android.os.Bundle
import fr.ixneria.it.R

/**
 * Lists the departments of birth ("number - name"), the one of ARG_DEPARTEMENT_NUMERO checked.
 * The chosen one becomes the birth department of host's child and fills its birth place field.
 */
class DepartementPickerDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val items = resources.getTextArray(R.array.departements_naissance)
        val current = arguments?.getString("ARG_DEPARTEMENT_NUMERO")
        // Entries are compared by their part before " - ", so "NN - Name" gives "NN". With no
        // argument or no matching entry, indexOfFirst gives -1 and no entry starts checked.
        val checked = items.indexOfFirst { it.toString().substringBefore(" - ") == current }
        return AlertDialog.Builder(activity)
            .setSingleChoiceItems(items, checked) { dialog: DialogInterface, which: Int ->
                DepartementPickerDialog.host?.run {
                    // The number is set before updateSubmitState runs, so the state check sees the
                    // new department.
                    mEnfant.departementNaissance = items[which].toString().substringBefore(" - ")
                    binding.nouveauneFormulaireDepartementnaissance.setText(items[which])
                    updateSubmitState()
                }
                // Runs whether or not a host was set, so with no host the choice is dropped but
                // the list still closes.
                dialog.dismiss()
            }
            .create()
    }

    companion object {
        /** The form that opened the dialog. */
        @JvmStatic
        var host: NewbornDeclarationFragment2? = null
    }
}
