/*
 * An abstract fragment base that adds error display, a screen title and refresh to
 * BindingViewModelFragment by forwarding each one to a MessagePresenter built around this
 * fragment. In onCreateView, delegate.initViewModel() runs before the superclass inflates the
 * binding and obtains the view model. handleError shows the message keyed by the error's id.
 */
package app.message.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import fr.ixneria.it.exception.domain.model.AbstractAmeliException
import fr.ixneria.it.metier.ResponseCallback

abstract class BindingErrorFragment(
    @LayoutRes layoutId: Int,
    @StringRes private val titleRes: Int,
    viewModelClass: Class<out BaseViewModel<*>>
) : BindingViewModelFragment(layoutId, viewModelClass), ResponseCallback, TitleProvider, Refreshable {

    private val delegate = MessagePresenter(this)

    final override fun handleError(error: AbstractAmeliException) {
        delegate.showMessage(error.id)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        delegate.initViewModel()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    final override fun getTitle(): Int = titleRes

    /**
     * A subclass that overrides this must call super, or the presenter never sets up the title.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        delegate.setupTitle(view, savedInstanceState)
    }

    final override fun refresh() {
        delegate.refresh()
    }
}
