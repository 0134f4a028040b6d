/*
 * Handles a click on a radio button of DemandeGlutenAttestationSurLHonneurFragment; both kinds
 * behave the same. Outside the fragment's clearMode, the button's checked state is toggled and
 * refreshState(true) is called. In clearMode, the whole toggleGroup is cleared instead and
 * refreshState(false) is called, so the flag tells whether a button was toggled or the group was
 * cleared.
 */
package app.gluten.listeners

import android.view.View
import android.widget.RadioButton
import fr.ixneria.it.fragment.demandes.gluten.DemandeGlutenAttestationSurLHonneurFragment

internal class RadioClickListener(
    private val fragment: DemandeGlutenAttestationSurLHonneurFragment,
    private val radioButton: RadioButton,
    view: View,
    private val kind: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {

        when (kind) {
            0 -> {
                if (!fragment.clearMode) {
                    radioButton.toggle()
                    fragment.refreshState(true)
                } else {
                    fragment.binding.toggleGroup.clearCheck()
                    fragment.refreshState(false)
                }
            }
            else -> {
                if (!fragment.clearMode) {
                    radioButton.toggle()
                    fragment.refreshState(true)
                } else {
                    fragment.binding.toggleGroup.clearCheck()
                    fragment.refreshState(false)
                }
            }
        }
    }
}
