/*
 * Supplies the view-model factory for a lazy view model by forcing the shared owner lazy and
 * casting its value to ViewModelStoreOwner, which throws ClassCastException for any other type.
 * The owner's factory is used when the owner implements HasDefaultViewModelProviderFactory.
 */
package app.fsp.beneficiaire

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Uses the owner's default factory when it has one, else the fragment's.
class DefaultFactoryLambda(
    val fragment: Fragment,
    val owner: Lazy<*>,
    val index: Int,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        val temp = owner.value as ViewModelStoreOwner
        if (temp is HasDefaultViewModelProviderFactory) {
            val factory: ViewModelProvider.Factory? = temp.defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            }
        }
        // Reached when the owner has no default factory, so the view model is still built with
        // this fragment's factory.
        return fragment.defaultViewModelProviderFactory
    }
}
