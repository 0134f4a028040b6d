package app.capture

import androidx.lifecycle.SavedStateHandle
import app.di.factory.AppGraph
import app.di.factory.RootComponent
import app.di.factory.ServiceContainer
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * Holds two collaborators whose roles depend on [kind]; each constructor picks the kind.
 */
// Roles kept: the plain two-slot holders that the project builds (kinds 24, 26, 29); kind 26 also
// builds the view models' containers.
class MultiHandler : ViewModelComponentBuilder {
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    constructor(unused: Char, kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(kind: Int, secondary: Any?, primary: Any?, swapped: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /** Kind 26: the saved state of the view model that the next build is for. */
    private var handle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        this.handle = handle
        return this
    }

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    /**
     * Kind 26 builds one view model's container over the root component (primary) and the graph
     * (secondary); the container only holds its modules, so plain objects stand for them.
     */
    override fun build(): ViewModelComponent = ServiceContainer(
        primary as RootComponent, secondary as AppGraph,
        Any(), Any(), Any(), Any(), Any(), Any(), Any(), Any(), Any(), handle
    )
}
