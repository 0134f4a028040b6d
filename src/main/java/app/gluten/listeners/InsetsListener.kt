/*
 * Applies the top system-window inset as top padding on the toolbar of one of three fragments and
 * stores it in that fragment's topInset. kind 0 casts to
 * DemandeGlutenAttestationSurLHonneurFragment, kind 1 to DemandeGlutenListeProduit, and any other
 * value to DemandeGlutenSelectionFragment, so kind must match the fragment passed in or the cast
 * throws ClassCastException. Only the last branch also writes top and bottom insets into the
 * shared DataManager instance. Each branch returns the insets unchanged, so they are not consumed
 * here.
 */
package app.gluten.listeners

import android.view.View
import android.view.WindowInsets
import app.base.BaseScreenFragment
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.fragment.demandes.gluten.DemandeGlutenAttestationSurLHonneurFragment
import fr.ixneria.it.fragment.demandes.gluten.DemandeGlutenListeProduit
import fr.ixneria.it.fragment.demandes.gluten.DemandeGlutenSelectionFragment

/**
 * Handles window insets for any of the fragments involved in the "Gluten" flow.
 *
 * @param fragment - the fragment the listener is created for
 * @param kind - the specific fragment the listener is created for
 */
internal class InsetsListener(private val fragment: BaseScreenFragment, val kind: Int) :
    View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {

        when (kind) {
            0 -> { // DemandeGlutenAttestationSurLHonneurFragment fragment
                (fragment as DemandeGlutenAttestationSurLHonneurFragment).binding.toolbarGlutenLayout.setPadding(
                    0,
                    insets.systemWindowInsetTop,
                    0,
                    0
                )
                fragment.topInset = insets.systemWindowInsetTop
                return insets
            }
            1 -> { // DemandeGlutenListeProduit fragment
                (fragment as DemandeGlutenListeProduit).binding.toolbarGlutenLayout.setPadding(
                    0,
                    insets.systemWindowInsetTop,
                    0,
                    0
                )
                fragment.topInset = insets.systemWindowInsetTop
                return insets
            }
            else -> { // DemandeGlutenSelectionFragment fragment

                (fragment as DemandeGlutenSelectionFragment).binding.toolbarGlutenLayout.setPadding(
                    0,
                    insets.systemWindowInsetTop,
                    0,
                    0
                )
                fragment.topInset = insets.systemWindowInsetTop
                // Only this branch writes the DataManager values, so they hold the insets last
                // dispatched to the DemandeGlutenSelectionFragment view, not those of the other
                // two fragments.
                DataManager.instance.topInset = insets.systemWindowInsetTop
                DataManager.instance.bottomInset = insets.systemWindowInsetBottom
                return insets
            }
        }
    }
}
