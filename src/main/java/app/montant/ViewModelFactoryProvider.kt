package app.montant

import app.capture.CameraHelpers
import app.fragment.BaseFragment

/**
 * Field 0 and any value above 2 both return the activity's default ViewModel provider factory.
 */
class ViewModelFactoryProvider(val field: Int, val container: BaseFragment) :
    () -> Any {
    override fun invoke(): Any {
        if (field == 0) {
            return CameraHelpers.getViewModelStore(
                container,
                "requireActivity().defaultViewModelProviderFactory"
            )
        }
        if (field == 1) {
            return container.requireActivity().r()
        }
        if (field == 2) {
            return container.requireActivity().m()
        }
        return CameraHelpers.getViewModelStore(
            container,
            "requireActivity().defaultViewModelProviderFactory"
        )
    }
}
