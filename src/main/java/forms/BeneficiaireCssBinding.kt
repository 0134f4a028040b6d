/*
 * Holds a beneficiary row's views under a ConstraintLayout root as plain View references, so
 * callers cast them before using switch or text features. getRoot returns the root unchanged, and
 * kind is kept as given.
 */
package forms

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of a CSS beneficiary row with its resource questions; kind names the layout. */
class BeneficiaireCssBinding(
    private val rootView: ConstraintLayout,
    val allocationChomageLayout: View,
    val allocationChomageSwitch: View,
    val allocationSpecifiqueSwitch: View,
    val arretMaladieLayout: View,
    val arretMaladieSwitch: View,
    val dateNaissanceText: View,
    val itemContainer: View,
    val hebergementLayout: View,
    val hebergementSwitch: View,
    val moinsSeizeAnsText: View,
    val prenomText: View,
    val sansEmploiLayout: View,
    val sansEmploiSwitch: View,
    val kind: Int
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
