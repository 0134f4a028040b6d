/*
 * Supplies one of several activity-level view model pieces to the view model lookup, chosen by
 * field.
 */
package app.montant

import app.capture.CameraHelpers
import androidx.fragment.app.Fragment

class ViewModelFactoryProvider(val field: Int, val container: Fragment) :
    () -> Any {
    override fun invoke(): Any {
        // Field 1 gives the activity's store and field 2 its default creation extras; 0 and any
        // other value fall back to the same factory lookup.
        if (field == 0) {
            return CameraHelpers.getViewModelStore(
                container,
                "requireActivity().defaultViewModelProviderFactory"
            )!!
        }
        if (field == 1) {
            return container.requireActivity().viewModelStore
        }
        if (field == 2) {
            return container.requireActivity().defaultViewModelCreationExtras
        }
        return CameraHelpers.getViewModelStore(
            container,
            "requireActivity().defaultViewModelProviderFactory"
        )!!
    }
}
