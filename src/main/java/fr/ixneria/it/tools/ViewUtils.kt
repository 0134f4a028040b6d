/*
 * Adds the required-field mark to a SwitchButton label. The endsWith check makes repeated calls
 * change nothing: "Nom" becomes "Nom *" and then stays so.
 */
package fr.ixneria.it.tools

import fr.ixneria.it.widget.SwitchButton

object ViewUtils {
    /**
     * Marks a question switch as required: its label gets the " *" mark once, spoken as well.
     */
    @JvmStatic
    fun configureSwitch(switchButton: SwitchButton) {
        val label = switchButton.labelText
        if (!label.endsWith(" *")) {
            switchButton.setLabelTextWithVocalisation("$label *")
        }
    }
}
