/*
 * Connects a fragment to its view model and shows message dialogs. At construction it starts a
 * coroutine that, while the fragment is at least STARTED, collects view-model states and passes
 * each one to updateUi. updateUi opens a dialog when a MessageViewState carries a new message
 * instance. showMessage stores the requested message id in the view model, or shows the current
 * message again when the same id is asked for twice. initViewModel must run before the fragment
 * reaches STARTED, because the collector reads the lateinit viewModel.
 */
package app.message.base

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.capture.DialogHelper
import app.enummap.Navigator
import app.message.base.BaseViewModel
import app.message.viewmodel.MessageViewState
import app.ui.BaseActivity
import fr.ixneria.it.entityto.ParcelableSpannableString
import fr.ixneria.it.message.domain.model.Message
import fr.ixneria.it.message.domain.model.MessageType
import fr.ixneria.it.tools.DialogType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Contrôleur d'un [fragment][Fragment] gérant une page de message.
 */
internal class MessagePresenter(delegator: Fragment) : Refreshable {
	private lateinit var viewModel: BaseViewModel<*>

	/**
	 * The presenter holds the fragment only weakly, so it does not keep the fragment alive.
	 */
	val delegatorReference = WeakReference(delegator)

	// le fragment doit encore être référencé, sinon IllegalStateException
	private val delegator: Fragment
		get() = delegatorReference.get() ?: throw IllegalStateException()

	private var jobSetter : Job? = null

	// Message last displayed from the state, so a replayed state does not reopen it.
	private var lastShownMessage: Message? = null

	init {
		jobSetter?.cancel(null)
		// The collection stops below STARTED and restarts when the fragment is started again,
		// which can replay the latest state. lastShownMessage guards against that replay.
		jobSetter = delegator.lifecycleScope.launch {
			delegator.repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.state.collect { uiState ->
					(uiState as? ViewState) ?.let { updateUi(it) }
				}
			}
		}
	}

	private fun updateUi(uiState: ViewState) = when (uiState) {
		is MessageViewState -> uiState.message.run {
			// The comparison uses identity, so only an equal but distinct Message instance reopens
			// a dialog.
			this ?.takeIf { it !== lastShownMessage } ?.let {
				lastShownMessage = it
				showMessageDialog(it)
			}
		}
	}

	/**
	 * Affiche le message dans une boîte de dialogue
	 */
	internal fun showMessageDialog(template: Message) {
		val dialogType: DialogType = when (template.type) {
			MessageType.ALERT -> DialogType.ALERTE
			MessageType.INFO -> DialogType.CONFIRMATION
			MessageType.HELP -> DialogType.AIDE
		}

		val title: String = template.title
		var text = "$title\n\n${template.content}"

		val text2 = SpannableString(text)
		// The text begins with the title, so the span covers the title only. For example, the
		// title "Erreur" is bolded over indices 0 to 6.
		val start = text.indexOf(title)
		text2.setSpan(StyleSpan(Typeface.BOLD), start, start + title.length, 0)

		val description: ParcelableSpannableString = ParcelableSpannableString(text2)

		// The action becomes the single button label, and "BOUTON_DEFAULT" is used when there is
		// none.
		text = template.action ?: "BOUTON_DEFAULT"

		//crée le dialog et l'affiche
		DialogHelper.showDialog(dialogType, description, arrayListOf(text))
	}

	fun initViewModel() {
		val initializerViewModelFactory =
			ViewModelProvider(
				delegator.viewModelStore,
                delegator.defaultViewModelProviderFactory,
				delegator.defaultViewModelCreationExtras
			)
		// The fragment must be a BindingViewModelFragment. The view model is scoped to the
		// fragment's own store.
		viewModel = initializerViewModelFactory[(delegator as BindingViewModelFragment).viewModelClass]
	}

	fun setupTitle(v: View, savedInstanceState: Bundle?) {
		if (delegator.activity is BaseActivity) {
			val baseActivity = delegator.activity as BaseActivity?
			val toolbarTitle = baseActivity !!.getString((delegator as TitleProvider).title)
			baseActivity.setToolbarTitle(toolbarTitle)
			baseActivity.setStyledTitle(SpannedString(toolbarTitle))
			baseActivity.backButton?.contentDescription = baseActivity.getString(R.string.acc_title_back)
		}
	}

	fun showMessage(msgName: String) {
		// Asking for the same id again leaves the state unchanged, so the current message is shown
		// directly. This relies on the state being a MessageViewState.
		if(msgName == viewModel.getCurrentState<String>("msg-id")) {
			(viewModel.state.value as MessageViewState).message?.let { showMessageDialog(it) }
		}
		else {
			viewModel.setCurrentState<String>("msg-id", msgName)
		}
	}

	override fun refresh() {
		val nav = Navigator.getInstance()
		// Refreshing is handed to the shared Navigator instance.
		nav.reload(1)
	}
}
