/*
 * Adapts untyped producers to ViewModelLazy. Each lambda casts its producer's result to the
 * expected androidx type only when the view model is first read, so a wrong type fails at that
 * point and not at the call. create, viewModels and viewModelLazy forward their arguments
 * unchanged to createViewModelLazy.
 */
package app.text

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * The view models of fragments, made lazily by androidx's [ViewModelLazy] from the producers of a
 * store, creation extras and factory; with no factory producer the fragment's default factory is
 * used.
 */
object FragmentViewModels {
    /**
     * Nothing is invoked here: ViewModelLazy calls the producers on the first access to value and
     * then keeps the view model. The store and extras producers must return non-null objects of
     * the right types, or the casts throw. A factory producer that returns null also falls back to
     * the fragment's default factory.
     */
    @JvmStatic
    fun <VM : ViewModel> createViewModelLazy(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> Any?,
        extrasProducer: () -> Any?,
        factoryProducer: (() -> Any?)?,
    ): ViewModelLazy<VM> = ViewModelLazy(
        viewModelClass,
        { storeProducer() as ViewModelStore },
        { (factoryProducer?.invoke() ?: fragment.defaultViewModelProviderFactory) as ViewModelProvider.Factory },
        { extrasProducer() as CreationExtras },
    )

    @JvmStatic
    fun <VM : ViewModel> create(fragment: Fragment, viewModelClass: KClass<VM>, storeProducer: () -> Any?,
        extrasProducer: () -> Any?, factoryProducer: (() -> Any?)?): ViewModelLazy<VM> =
        createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer)

    @JvmStatic
    fun <VM : ViewModel> viewModels(fragment: Fragment, viewModelClass: KClass<VM>, storeProducer: () -> Any?,
        extrasProducer: () -> Any?, factoryProducer: (() -> Any?)?): ViewModelLazy<VM> =
        createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer)

    @JvmStatic
    fun <VM : ViewModel> viewModelLazy(fragment: Fragment, viewModelClass: KClass<VM>, storeProducer: () -> Any?,
        extrasProducer: () -> Any?, factoryProducer: (() -> Any?)?): ViewModelLazy<VM> =
        createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer)
}
