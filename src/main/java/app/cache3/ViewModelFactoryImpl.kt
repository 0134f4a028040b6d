/*
 * Creates ViewModel instances by a strategy fixed by kind at construction: kind 0 runs a
 * registered Initializer, kind 1 builds a ServiceContainer and uses either a class-name provider
 * map or an assisted factory with a creation callback, kind 2 wraps a Context-derived AppGraph in
 * GraphViewModel, and other kinds, such as 3, go to the one-argument create. That overload throws
 * for kinds 0 to 2, so those kinds work only through the Resolver overload.
 */
package app.cache3

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import app.capture.MultiHandler
import entry.AppEntryPoint
import entry.GraphViewModel
import core.ComponentFactory
import app.di.factory.AppGraph
import app.di.factory.RootComponent
import app.di.factory.ServiceContainer
import app.profile.StubHandler
import maps.AssistedMaps
import messages.MessageRight
import modules.ModuleHolder
import app.text.ClassNames
import compat.bridge.PlatformCompat
import settings.SettingsViewModel
import preferences.SettingsStore
import support.ClaimKind
import support.DemarcheFragment
import text.StringUtils
import viewmodel.ClearedLifecycle
import viewmodel.CreationCallbacks
import viewmodel.ViewModelEntryPoint
import java.io.Closeable
import kotlin.reflect.KClass

class ViewModelFactoryImpl : ViewModelProvider.Factory {
    val kind: Int
    val arg: Any

    /**
     * arg must match kind: Array<Initializer> for 0, MultiHandler for 1, Context for 2 and
     * SettingsStore for the settings fallback; a mismatch shows up as ClassCastException only
     * inside create.
     */
    constructor(kind: Int, arg: Any) {
        this.kind = kind
        this.arg = arg
    }

    constructor(preferencesStore: SettingsStore) {
        this.kind = 3
        this.arg = preferencesStore
    }

    constructor(initializers: Array<Initializer>) {
        this.kind = 0
        this.arg = initializers
    }

    /**
     * Builds a view model only for kinds other than 0, 1 and 2; those three throw
     * UnsupportedOperationException with the same message.
     */
    public override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when (this.kind) {
            0 -> throw UnsupportedOperationException(
                "`Factory.create(String, CreationExtras)` is not implemented. You may need to override " +
                        "the method and provide a custom implementation. Note that using `Factory.create(String)`" +
                        " is not supported and considered an error."
            )

            1 -> throw UnsupportedOperationException(
                "`Factory.create(String, CreationExtras)` is not implemented. You may need to override " +
                        "the method and provide a custom implementation. Note that using `Factory.create(String)`" +
                        " is not supported and considered an error."
            )

            2 -> throw UnsupportedOperationException(
                "`Factory.create(String, CreationExtras)` is not implemented. You may need to override " +
                        "the method and provide a custom implementation. Note that using `Factory.create(String)`" +
                        " is not supported and considered an error."
            )

            else -> return if (modelClass == SettingsViewModel::class.java) {
                // The cast needs arg to be a SettingsStore, which the SettingsStore constructor
                // guarantees.
                SettingsViewModel(this.arg as SettingsStore) as T
            } else {
                // Reflection needs a no-argument constructor on modelClass, otherwise
                // getDeclaredConstructor throws NoSuchMethodException.
                modelClass.getDeclaredConstructor().newInstance()
            }

        }
    }

    public override fun <T : ViewModel> create(modelClass: Class<T>, extras: Resolver): T {
        when (this.kind) {
            0 -> {
                // Unchecked cast, valid when the factory was built with the Array<Initializer>
                // constructor.
                val initializers: Array<Initializer> = this.arg as Array<Initializer>
                val modelKClass: KClass<T> = modelClass.kotlin
                val args: Array<Initializer> = initializers
                // Only the first initializer registered for the class is used
                for (i in args.indices) {
                    val init = args[i]
                    // Classes are compared as KClass, so modelClass was converted above; for
                    // entries [A, B, A] and a request for A, the first A's function runs and the
                    // later one is never reached.
                    if (init.clazz == modelKClass) {
                        val vm = init.initializer?.invoke(extras)
                        vm?.let {
                            return it as T
                        }
                        break
                    }
                }
                // Reached only when no entry's clazz equals the requested class, including when
                // the array is empty.
                throw IllegalArgumentException(
                    "No initializer set for given class " + ClassNames.nameOf(modelKClass)
                )
            }

            1 -> {
                // Its onCleared is dispatched by the closeable attached at the end, tying it to
                // the view model's clear.
                val retainedLifecycle = ClearedLifecycle()
                val historyHolder: MultiHandler = this.arg as MultiHandler
                val savedStateHandle = extras.createSavedStateHandle()
                val historyStore = historyHolder.rootComponent as RootComponent
                val compositeSyncStore = historyHolder.appGraph as AppGraph
                val serviceContainer = ServiceContainer(historyStore, compositeSyncStore, ModuleHolder(), StubHandler(5), PlatformCompat(22), StringUtils(28), PlatformCompat(25), StringUtils(23), ComponentFactory(11), MessageRight(13), StubHandler(8), savedStateHandle)
                val serverContainer = DemarcheFragment.get(
                    ViewModelEntryPoint::class.java,
                    serviceContainer
                ) as ServiceContainer
                // Keys are compared with modelClass.name at the lookup below, so each must equal
                // the Java class name exactly; a class missing from the map gives null.
                val viewModelMap = mapOf(
                    "Pa.i" to serverContainer.provider19,
                    "oa.l" to serverContainer.provider22,
                    "Pa.m" to serverContainer.provider21,
                    "Pa.z" to serverContainer.reimbursementProvider,
                    "Pa.O" to serverContainer.lazyHearingStore,
                    "da.c" to serverContainer.laboratoryProvider,
                    "ua.j" to serverContainer.nurseProvider,
                    "ua.u" to serverContainer.maternityProvider,
                    "ua.E" to serverContainer.elderProvider,
                    "za.i" to serverContainer.grantProvider,
                    "za.t" to serverContainer.messageProvider,
                    "Pa.n0" to serverContainer.privacyProvider,
                    "Pa.x0" to serverContainer.addressProvider,
                    "Ha.i" to serverContainer.transferProvider
                )

                val hiltProvider = viewModelMap[modelClass.name]
                // Null when extras has no CreationCallbacks.KEY entry; the branch below requires
                // it exactly when the class has an assisted factory.
                val creator = extras.resolve(CreationCallbacks.KEY) as ((Any) -> ViewModel)?
                DemarcheFragment.get(ViewModelEntryPoint::class.java, serviceContainer)
                // Assisted view models are built by the creation callback from their factory
                val assistedFactory = AssistedMaps.factories[modelClass]
                // Exactly one source must apply: without an assisted factory there must be a map
                // provider and no callback, and with one there must be a callback and no map
                // entry; an assisted class also found in viewModelMap fails with AssertionError
                // before the callback is checked.
                val hiltViewModel: ViewModel = if (assistedFactory == null) {
                    if (creator != null) {
                        throw IllegalStateException("Found creation callback but class " + modelClass.name + " does not have an assisted factory specified in @HiltViewModel.")
                    }
                    if (hiltProvider == null) {
                        throw IllegalStateException("Expected the @HiltViewModel-annotated class " + modelClass.name + " to be available in the multi-binding of @HiltViewModelMap but none was found.")
                    }
                    hiltProvider.get() as ViewModel
                } else {
                    if (hiltProvider != null) {
                        throw AssertionError("Found the @HiltViewModel-annotated class " + modelClass.name + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                    }
                     if (creator != null) {

                        creator.invoke(assistedFactory)

                    } else {

                        throw IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.name + " using @AssistedInject but no creation callback was provided in CreationExtras.")
                    }
                }
                // Adding the closeable makes clearing the view model dispatch onCleared on
                // retainedLifecycle.
                val parcelable = Closeable { retainedLifecycle.dispatchOnCleared() }
                hiltViewModel.addCloseable(parcelable)
                return hiltViewModel as T
            }

            2 -> {
                // Looks up the application entry point and builds the graph for the view model
                val appComponent = ClaimKind.fromContext(this.arg as Context, AppEntryPoint::class.java) as RootComponent
                val componentFactory = appComponent.root
                // A fresh AppGraph is assembled on every call, so view models created here do not
                // share a graph.
                val appGraphComponent = AppGraph(
                    componentFactory,
                    ComponentFactory(5),
                    ComponentFactory(21),
                    MessageRight(23),
                    MessageRight(10),
                    StringUtils(12)
                )

                // modelClass is not consulted, so every kind-2 request yields a GraphViewModel.
                return GraphViewModel(appGraphComponent) as T
            }

            else -> {
                return create(modelClass) as T
            }

        }
    }
}
