/*
 * Returns, per index, one piece a view-model lazy needs: the activity's store, its default
 * creation extras, the result of CameraHelpers.getViewModelStore, or the fragment itself. Several
 * indices share each branch, and any unlisted index falls to the extras. requireActivity throws
 * IllegalStateException when the fragment is detached, so call this only while it is attached.
 */
package app.fsp.beneficiaire

import androidx.fragment.app.Fragment
import app.capture.CameraHelpers
import kotlin.jvm.internal.Lambda

// Activity-scoped view model producers, selected by index.
class ViewModelLambda(
    val index: Int,
    val owner: Fragment,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        val index = this.index
        val context = this.owner
        return when (index) {
            0, 4, 8, 11, 14, 17, 20, 24, 28 -> {
                context.requireActivity().viewModelStore
            }
            1, 5, 9, 12, 15, 18, 21, 25 -> {
                context.requireActivity().defaultViewModelCreationExtras
            }
            2, 6, 10, 13, 16, 19, 22, 26 -> {
                CameraHelpers.getViewModelStore(
                    context,
                    "requireActivity().defaultViewModelProviderFactory"
                )
            }
            // The fragment itself is returned here, which serves as an owner source for
            // OwnerProvider.
            3, 7, 23, 27 -> context
            else -> context.requireActivity().defaultViewModelCreationExtras
        }
    }
}
