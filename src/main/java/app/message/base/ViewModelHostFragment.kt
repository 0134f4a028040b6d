/*
 * An abstract base on BaseMessageFragment that forwards error display, title setup and refresh to
 * a MessagePresenter, and also collects the view model's state. startStateCollection first lets
 * the superclass start its own collection, then restarts a second job in lifecycleScope for the
 * state. The two dispatch methods show or dismiss the host activity's progress indicator, reaching
 * the activity through the object held in the presenter's delegatorReference.
 */
package app.message.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import ui.binding.BindingMapper
import androidx.lifecycle.lifecycleScope

import app.ui.BaseActivity

import fr.ixneria.it.exception.domain.model.AbstractAmeliException
import fr.ixneria.it.metier.ResponseCallback

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class ViewModelHostFragment(
    @LayoutRes layoutId: Int,
    @StringRes private val titleRes: Int,
    viewModelClass: Class<out BaseViewModel<*>>
) : BaseMessageFragment(layoutId, viewModelClass), ResponseCallback, TitleProvider, Refreshable {

    internal val delegate = MessagePresenter(this)

    private var collectJob2: Job? = null

    override fun startStateCollection(binding: BindingMapper) {
        super.startStateCollection(binding)
        // Cancelling the earlier state job means that, after the view is recreated, only one state
        // collector runs.
        collectJob2?.cancel()

        val scope = lifecycleScope
        collectJob2 = scope.launch { LifecycleStateCollector(this@ViewModelHostFragment).collect() }
    }

    final override fun handleError(error: AbstractAmeliException) {
        delegate.showMessage(error.id)
    }

    fun dispatchPrimaryAction() {
        val presenter = delegate.delegatorReference.get()
            ?: throw IllegalStateException()
        val host = presenter.requireActivity()
        // A host that is not a BaseActivity gets no progress indicator, and the call does nothing.
        if (host is BaseActivity) {
            host.showProgress()
        }
    }

    fun dispatchSecondaryAction() {
        val presenter = delegate.delegatorReference.get()
            ?: throw IllegalStateException()
        val host = presenter.requireActivity()
        if (host is BaseActivity) {
            host.dismissProgress()
        }
    }

    open fun clearBindings() {
        // Clearing bindings here only starts a refresh through the presenter.
        refresh()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The presenter is initialized before the superclass creates the binding and the view
        // model and starts collection.
        delegate.initViewModel()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    final override fun getTitle(): Int = titleRes

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        delegate.setupTitle(view, savedInstanceState)
    }

    final override fun refresh() {
        delegate.refresh()
    }
}
