/*
 * Handles a tap on a row of a choice dialog opened from SituationFragment, and the constructor
 * index decides which list and field it fills. Index 0 reads organismeChoices, shows the row's
 * libelle in the senary field and stores it as situationFamiliale. Any other index reads
 * foyerMembers, fills the quaternary field, stores it as nationalite and enables the tertiary
 * button only when that value is non-null.
 */
package app.eligibility.ui

import android.content.DialogInterface
import android.view.accessibility.AccessibilityEvent
import com.google.android.material.button.MaterialButton
import fr.ixneria.it.widget.ChampSaisieListeNew

/**
 * Click listener for alert dialogs displaying choices, in [SituationFragment].
 */
class ChoiceDialogListener(private val fragment: SituationFragment, private val index: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (index) {
            0 -> {
                // which is the tapped row position, and it matches this list because
                // SituationClickListener built the adapter from the same list.
                val codeLibelleTO = fragment.viewModel.organismeChoices?.get(which)
                val binding = fragment.binding!!

                (binding.senary as ChampSaisieListeNew).setText(codeLibelleTO?.libelle)
                fragment.tmpStepData.situation.situationFamiliale = codeLibelleTO
                (binding.senary as ChampSaisieListeNew).editText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                // Clearing pickerOpen lets the next tap on a field pass SituationClickListener's
                // check and open a picker again.
                fragment.pickerOpen = false
                dialog.dismiss()
            }
            else -> {
                val choice = fragment.viewModel.foyerMembers?.get(which)
                val binding = fragment.binding!!

                (binding.quaternary as ChampSaisieListeNew).setText(choice?.libelle)
                fragment.tmpStepData.situation.nationalite = choice
                fragment.pickerOpen = false
                (binding.tertiary as MaterialButton).isEnabled = (fragment.tmpStepData.situation.nationalite != null)
                (binding.quaternary as ChampSaisieListeNew).editText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                dialog.dismiss()
            }
        }
    }
}
