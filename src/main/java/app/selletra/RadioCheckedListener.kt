package app.selletra

import android.widget.Button
import android.widget.RadioGroup
import fr.ixneria.it.tools.DocumentType

/**
 * [RadioGroup.OnCheckedChangeListener] that enables the [button] when a radio item
 * is selected and stores the chosen [DocumentType] in the [fragment].
 */
class RadioCheckedListener(
    val button: Button,
    val fragment: SelleTraFragment,
) : RadioGroup.OnCheckedChangeListener {

    /**
     * Activates the confirm button on first selection, then maps the checked radio item ID
     * to the corresponding [DocumentType] and stores it in the host fragment.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The check makes the enable step happen only once; later selections only change the
        // stored type.
        if (!button.isEnabled) {
            button.isEnabled = true
            button.alpha = 1f
        }

        // Any other checked ID, including -1 when the group is cleared, leaves mTypeDocChoisi
        // unchanged.
        when (checkedId) {
            R.id.radio_certif_atmp -> fragment.mTypeDocChoisi = DocumentType.SELLETRA_CERTIF_MEDICAL_ATMP
            R.id.radio_feuille_soins -> fragment.mTypeDocChoisi = DocumentType.SELLETRA_FEUILLE_SOINS_SANS_ORD
        }
    }
}
