/*
 * Reacts to a checked-state change on one of three radio components of a CssGestionnaireFragment.
 * The constructor index picks the bound radio to pass to the fragment's selectGestionnaire, then a
 * RadioSelectionRunnable is posted on the given component so it runs after the current event.
 */
package app.clicks2

import fr.ixneria.it.widget.CustomRadioButtonComponent

class CheckboxChangeListener(
    private val index: Int,
    private val fragment: CssGestionnaireFragment,
    private val component: CustomRadioButtonComponent
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        when(index) {
            0 -> {
                val first = fragment.binding!!.tertiary as CustomRadioButtonComponent
                fragment.selectGestionnaire(first, checked)
                component.post(RadioSelectionRunnable(0, fragment, component))
            }
            1 -> {
                val second = fragment.binding!!.quaternary as CustomRadioButtonComponent
                fragment.selectGestionnaire(second, checked)
                // Index 1 posts runnable index 2 and any other index posts 1; only index 0 keeps
                // its own number.
                component.post(RadioSelectionRunnable(2, fragment, component))
            }
            else -> {
                val third = fragment.binding!!.quinary as CustomRadioButtonComponent
                fragment.selectGestionnaire(third, checked)
                component.post(RadioSelectionRunnable(1, fragment, component))
            }
        }
    }
}
