/*
 * Provides the three values a view-model lazy needs, picked by an index passed at construction.
 * Each fragment creates three instances with consecutive indices. The first gives the activity's
 * ViewModelStore, the second its default creation extras, and the third the result of
 * CameraHelpers.getViewModelStore for the owner.
 */
package address.detail

import app.capture.CameraHelpers
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// Supplies the host activity's ViewModel store, creation extras or factory, selected by caseIndex.
class ViewModelOwnerSupplier(
    val caseIndex: Int,
    val owner: Fragment,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Cases 0 to 28 follow caseIndex modulo 3: remainder 0 gives the store, 1 the extras and 2 the
     * CameraHelpers result. Any other index, for example 29 or a negative one, also gets the
     * CameraHelpers result. Each branch calls requireActivity(), so invoke must run only while the
     * fragment is attached to an activity.
     */
    override fun invoke(): Any? = when (caseIndex) {
        21 -> owner.requireActivity().viewModelStore
        22 -> owner.requireActivity().defaultViewModelCreationExtras
        23 -> CameraHelpers.getViewModelStore(owner, "requireActivity().defaultViewModelProviderFactory")
        0 -> owner.requireActivity().viewModelStore
        1 -> owner.requireActivity().defaultViewModelCreationExtras
        2 -> CameraHelpers.getViewModelStore(owner, "requireActivity().defaultViewModelProviderFactory")
        3 -> owner.requireActivity().viewModelStore
        4 -> owner.requireActivity().defaultViewModelCreationExtras
        5 -> CameraHelpers.getViewModelStore(owner, "requireActivity().defaultViewModelProviderFactory")
        6 -> owner.requireActivity().viewModelStore
        7 -> owner.requireActivity().defaultViewModelCreationExtras
        8 -> CameraHelpers.getViewModelStore(owner, "requireActivity().defaultViewModelProviderFactory")
        9 -> owner.requireActivity().viewModelStore
        10 -> owner.requireActivity().defaultViewModelCreationExtras
        11 -> CameraHelpers.getViewModelStore(owner, "requireActivity().defaultViewModelProviderFactory")
        12 -> owner.requireActivity().viewModelStore
        13 -> owner.requireActivity().defaultViewModelCreationExtras
        14 -> CameraHelpers.getViewModelStore(owner, "requireActivity().defaultViewModelProviderFactory")
        15 -> owner.requireActivity().viewModelStore
        16 -> owner.requireActivity().defaultViewModelCreationExtras
        17 -> CameraHelpers.getViewModelStore(owner, "requireActivity().defaultViewModelProviderFactory")
        18 -> owner.requireActivity().viewModelStore
        19 -> owner.requireActivity().defaultViewModelCreationExtras
        20 -> CameraHelpers.getViewModelStore(owner, "requireActivity().defaultViewModelProviderFactory")
        24 -> owner.requireActivity().viewModelStore
        25 -> owner.requireActivity().defaultViewModelCreationExtras
        26 -> CameraHelpers.getViewModelStore(owner, "requireActivity().defaultViewModelProviderFactory")
        27 -> owner.requireActivity().viewModelStore
        28 -> owner.requireActivity().defaultViewModelCreationExtras
        else -> CameraHelpers.getViewModelStore(owner, "requireActivity().defaultViewModelProviderFactory")
    }
}
