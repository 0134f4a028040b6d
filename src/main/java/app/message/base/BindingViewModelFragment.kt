/*
 * An abstract fragment that inflates a data-binding layout, gets a view model of the given class
 * from its own ViewModelStore, binds both into the layout, and collects view-model events while it
 * is at least STARTED. binding is set in onCreateView and cleared in onDestroyView, so
 * requireBinding throws outside that window. viewModel is never cleared, so requireViewModel
 * throws only before the first onCreateView. Subclasses decide how errors are handled.
 */
package app.message.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import ui.binding.DataBindingUtil
import ui.binding.BindingMapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import fr.ixneria.it.exception.domain.model.AbstractAmeliException

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BindingViewModelFragment(
    @LayoutRes private val layoutId: Int,
    val viewModelClass: Class<out BaseViewModel<*>>
) : Fragment() {

    var viewModel: BaseViewModel<*>? = null
    var binding: BindingMapper? = null
    private var collectJob: Job? = null

    abstract fun handleError(error: AbstractAmeliException)

    open fun startStateCollection(binding: BindingMapper) {
        // Cancelling the earlier job means a recreated view does not leave two collections of the
        // same flow running.
        collectJob?.cancel()
        val scope = lifecycleScope
        // lifecycleScope follows the fragment's lifecycle, not the view's, so the job lives until
        // the fragment is destroyed or this method cancels it.
        collectJob = scope.launch { SecondaryLifecycleCollector(this@BindingViewModelFragment).collect() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        val provider = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )
        // Because the store belongs to the fragment, the same instance comes back when the view is
        // recreated.
        viewModel = provider.get(viewModelClass)
        val mapper = requireBinding()
        mapper.lifecycleOwner = viewLifecycleOwner
        // binding variables: 9 receives the view model, 1 this fragment
        mapper.setVariable(0x9, requireViewModel())
        mapper.setVariable(0x1, this)
        startStateCollection(mapper)
        return mapper.root
    }

    final override fun onDestroyView() {
        binding?.let {
            // Nulling both variables drops the binding's references to the view model and the
            // fragment before the view goes away.
            it.setVariable(0x9, null)
            it.setVariable(0x1, null)
            binding = null
        }
        super.onDestroyView()
    }

    fun requireBinding(): BindingMapper {
        return binding ?: throw IllegalStateException("_binding is not defined")
    }

    fun requireViewModel(): BaseViewModel<*> {
        return viewModel
            ?: throw UninitializedPropertyAccessException("lateinit property viewModel has not been initialized")
    }
}
