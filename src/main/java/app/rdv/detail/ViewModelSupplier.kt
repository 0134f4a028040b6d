package app.rdv.detail

import androidx.fragment.app.Fragment

// Producers for activity-scoped view models: the store, the creation extras or the factory, depending on kind.
class ViewModelSupplier(
    private val kind: Int,
    private val owner: Fragment
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            // Kinds cycle in threes: a remainder of 0 gives the store, 1 the creation extras, 2
            // the factory; any other value falls through to the factory.
            0, 3, 6, 9, 12, 15, 18, 21, 24, 27 -> owner.requireActivity().viewModelStore
            1, 4, 7, 10, 13, 16, 19, 22, 25, 28 -> owner.requireActivity().defaultViewModelCreationExtras
            else -> owner.requireActivity().defaultViewModelProviderFactory
        }
    }

}
