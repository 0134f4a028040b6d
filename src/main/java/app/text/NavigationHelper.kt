package app.text

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/**
 * Finds the NavController for a fragment, falling back to views when no NavHostFragment is found.
 */
internal object NavigationHelper {

    /**
     * Walks up through the parent fragments, checking each one and the primary navigation fragment
     * of its [Fragment.getChildFragmentManager], to find the [NavController]
     */
    fun findNavController(fragment: Fragment): NavController {
        var currentFragment: androidx.fragment.app.Fragment? = fragment
        // Each fragment is checked before its primary navigation fragment. The walk ends once
        // parentFragment is null.
        while (currentFragment is androidx.fragment.app.Fragment) {
            if (currentFragment is androidx.navigation.fragment.NavHostFragment) {
                return currentFragment.navController
            }

            val primaryNavFragment = currentFragment.childFragmentManager.primaryNavigationFragment
            if (primaryNavFragment is androidx.navigation.fragment.NavHostFragment) {
                return primaryNavFragment.navController
            }
            currentFragment = currentFragment.parentFragment
        }

        val view: View? = fragment.view
        if (view != null) {
            // Navigation.findNavController throws if neither this view nor its parents have a
            // controller.
            return androidx.navigation.Navigation.findNavController(view)
        }

        // Try to find Navigation Controller from the fragment's dialog layout
        // This should handle the case where the Fragment calling this is a Dialog Fragment
        val lastAttempt = (fragment as? androidx.fragment.app.DialogFragment)
                ?.dialog
                ?.window
                ?.decorView
        if (lastAttempt != null) {
            return androidx.navigation.Navigation.findNavController(lastAttempt)
        } else {
            throw java.lang.IllegalStateException("Fragment $fragment does not have a NavController set")
        }
    }

}
