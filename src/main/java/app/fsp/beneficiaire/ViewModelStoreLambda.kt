/*
 * On every call, forces the shared owner lazy on first use and casts its value to
 * ViewModelStoreOwner, which throws for other types. Indices 0, 2, 4 and 6 return its store, and
 * every other index returns creation extras.
 */
package app.fsp.beneficiaire

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Even indices yield the owner's store, the others its creation extras.
class ViewModelStoreLambda(
    val owner: Lazy<*>,
    val index: Int,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        val temp: ViewModelStoreOwner
        if (index == 0 || index == 2 || index == 4 || index == 6) {
            temp = this.owner.value as ViewModelStoreOwner
            return temp.viewModelStore
        }
        temp = this.owner.value as ViewModelStoreOwner
        if (temp is HasDefaultViewModelProviderFactory) {
            return temp.defaultViewModelCreationExtras
        }
        // An owner without default factory support gets no extras, so the view model is created
        // with empty extras.
        return CreationExtras.Empty
    }
}
