/*
 * Cancelling either choice dialog clears isLoaded on the fragment, whichever list was open.
 */
package app.beneficiary.form

import android.content.DialogInterface

/**
 * Fermeture sans choix de la liste des nationalités (0) ou des liens de parenté (1) : une autre
 * liste peut de nouveau être ouverte.
 */
class ChoiceItemListener(private val fragment: BeneficiaryFormFragment, private val which: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        fragment.isLoaded = false
    }
}
