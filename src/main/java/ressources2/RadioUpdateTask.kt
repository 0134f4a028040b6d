/*
 * Refreshes one radio button after a toggle, setting spoken text from the checked state for
 * ZERO_RESSOURCE only, then updating its position.
 */
package ressources2

import fr.ixneria.it.R
import fr.ixneria.it.widget.CustomRadioButtonComponent
import ressources2.RessourceType.ZERO_RESSOURCE

/**
 * Task de mise à jour d'un radio button
 */
class RadioUpdateTask(private val row: Int, private val column: Int, private val fragment: RessourcesFragment, private val ressource: RessourceType, private val radioButton: CustomRadioButtonComponent) : Runnable {
    override fun run() {
        if (ressource == ZERO_RESSOURCE) {
            radioButton.setAccessibilityText(if (radioButton.checked) fragment.getString(R.string.css_ressources_cochee) else fragment.getString(R.string.css_ressources_decochee))
        }
        // Row is shifted down by one, so row 3 becomes position 2.
        radioButton.updatePosition(row - 1, column)
    }
}
