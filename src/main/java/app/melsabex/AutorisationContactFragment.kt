/*
 * Hosts the contact-permission screen on AutorisationContactViewModel and does Hilt's component
 * setup by hand. On attach it creates the component context wrapper once. It also builds the
 * FragmentComponentManager lazily under a lock, and an injected flag keeps that lookup to a single
 * run. getContext and onGetLayoutInflater hand out component-wrapped contexts rather than the raw
 * host context. Once the view exists, the view model's state flow is collected for the view's
 * lifetime by a collector bound to this fragment, and the toolbar title is set. refreshMessage
 * forwards to the view model's refresh.
 */
package app.melsabex

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.message.base.ComponentManagerOwner
import app.message.base.ViewModelHostFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import app.ui.BaseActivity
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Le Fragment liste les autorisations.
 */
class AutorisationContactFragment : ViewModelHostFragment(
    2131558600,
    R.string.activity_profile_title,
    AutorisationContactViewModel::class.java
), GeneratedComponentManager<Any>, ComponentManagerOwner {
    /**
     * Wraps the parent default factory with Hilt's fragment factory, so view models obtained
     * through ViewModelProvider go through it.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun refreshMessage() {
        (this.viewModel as AutorisationContactViewModel).refresh()
    }

    /**
     * If a wrapper already exists, it must come from this same activity. Otherwise checkState
     * throws with CHECK_STATE_MSG, so re-attaching to another activity fails.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        componentContext?.let {
            Preconditions.checkState(
                FragmentComponentManager.findActivity(it) === activity,
                CHECK_STATE_MSG
            )
        }

        ensureComponentContext()
        // Shared with the Context overload, so the component lookup runs only on the first attach,
        // whichever overload fires.
        if (!injected) {
            injected = true
            (this.generatedComponent() as AutorisationContactFragmentComponent)
        }
    }

    /**
     * Volatile so the unlocked first read in generatedComponent sees a manager fully assigned by
     * another thread.
     */
    @Volatile
    @Suppress("kotlin:S3077")
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()

    /**
     * Built once by ensureComponentContext and then returned by getContext in place of the host
     * context.
     */
    @Suppress("kotlin:S3077")
    private var componentContext: ContextWrapper? = null
    /**
     * Taken from FragmentGetContextFix. When true, getContext keeps returning the wrapper even
     * after the host context becomes null.
     */
    private var contextInjected = false
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        ensureComponentContext()
        if (!injected) {
            injected = true
            (this.generatedComponent() as AutorisationContactFragmentComponent)
        }
    }

    /**
     * Returns null only when there is no host context and contextInjected is false. In every other
     * case it returns the component wrapper.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextInjected) {
            return null
        }

        ensureComponentContext()
        return componentContext
    }

    /**
     * Runs only while no wrapper exists, so the wrapper and the flag are both derived from the
     * same base context.
     */
    private fun ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Clones the inflater so that views inflated for this fragment receive a component-wrapped
     * context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two threads from both creating one.
     */
    override fun generatedComponent(): Any? {
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = FragmentComponentManager(this)
                }
            }
        }
        return this.componentManager!!.generatedComponent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the view lifecycle, so collection stops when the view is destroyed.
        // collectLatest cancels the previous collector call when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            (this@AutorisationContactFragment.viewModel as AutorisationContactViewModel).state.asStateFlow().collectLatest(
                AutorisationContactStateCollector(
                    this@AutorisationContactFragment
                )
            )
        }

        (activity as BaseActivity).setToolbarTitle(getString(R.string.activity_profile_title))
    }

    companion object {
        /**
         * Message used by the checkState in onAttach(Activity).
         */
        private const val CHECK_STATE_MSG = "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    }
}
