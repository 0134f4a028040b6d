/*
 * Cancelling either picker clears the fragment's shared pickerOpen flag, whichever list was open.
 */
package app.eligibility.ui

import android.content.DialogInterface

/**
 * Fermeture sans choix de la liste des situations familiales (0) ou des nationalités (1) : une
 * autre liste peut de nouveau être ouverte.
 */
class PickerCloseListener(private val fragment: SituationFragment, private val which: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        fragment.pickerOpen = false
    }
}
