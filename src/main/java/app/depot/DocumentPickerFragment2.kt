/*
 * Hosts the picker screen on SimulationViewModel, whose factory and component come from Hilt, and
 * drives the screen's two actions from the view lifecycle. Once the view exists, the primary
 * action is posted to run after creation finishes. Each message refresh runs the primary action
 * again before the base refresh. Clearing bindings posts the secondary action, and each resume
 * records a screen-tracking tag.
 */
package app.depot

import app.message.base.ComponentManagerOwner
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.message.base.ViewModelHostFragment
import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import fr.ixneria.it.tools.DeclarationScreen
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.TagSIMULIJ

@AndroidEntryPoint
internal class DocumentPickerFragment2 : ViewModelHostFragment(R.layout.fragment_picker_2, R.string.fragment_picker_title, SimulationViewModel::class.java), ComponentManagerOwner, GeneratedComponentManager<Any> {

    /** ViewModels come from the Hilt factory of the fragment's component, as for the other SimulIJ steps. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Built lazily, so the component manager is only created when generatedComponent is first
     * called.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers the primary action until onViewCreated has returned and the view is
        // attached, rather than running it mid-creation.
        view.post {
            dispatchPrimaryAction()
        }
    }

    override fun refreshMessage() {
        // The primary action runs before the base refresh, so the base refresh always sees
        // whatever that action changed.
        dispatchPrimaryAction()
        super.refreshMessage()
    }

    override fun clearBindings() {
        // The simulation loaded, the wait shown on opening ends; posted after it, as it is.
        view?.post { dispatchSecondaryAction() }
    }

    override fun onResume() {
        super.onResume()
        // requireContext() throws when the fragment is detached, but onResume runs only while
        // attached.
        AppUtils2.trackTag(TagSIMULIJ(DeclarationScreen.AH), requireContext())
    }
}
