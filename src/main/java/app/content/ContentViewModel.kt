package app.content

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.form.SortableItem

/**
 * Content data view model.
 *
 * It holds all kinds of view data.
 *
 * [update] resets the data and then sets the text, item and flags at once.
 */
class ContentViewModel(application: Application) : AndroidViewModel(application) {

	private val textSource = MutableLiveData<String?>()
	val text = textSource

	private val subtitleSource = MutableLiveData<String>()
	val subtitle = subtitleSource

	private val captionSource = MutableLiveData<String>()
	val caption = captionSource

	private val summarySource = MutableLiveData<String>()
	val summary = summarySource

	private val visibleSource = MutableLiveData<Boolean?>()
	val visible = visibleSource

	private val labelSource = MutableLiveData<String?>()
	val label = labelSource

	private val hintSource = MutableLiveData<String?>()
	val hint = hintSource

	private val errorSource = MutableLiveData<String?>()
	val error = errorSource

	private val enabledSource = MutableLiveData<Boolean?>()
	val enabled = enabledSource

	private val itemSource = MutableLiveData<SortableItem?>()
	val item = itemSource

	private val flagSource = MutableLiveData<Boolean?>()
	val flag = flagSource

	/**
	 * Clears the text fields to empty and hides the view; item, flag and enabled keep their values
	 * until update sets them.
	 */
	fun reset() {
		textSource.setValue("")
		subtitleSource.setValue("")
		summarySource.setValue("")
		captionSource.setValue("")
		hintSource.setValue("")
		labelSource.setValue("")
		errorSource.setValue("")
		visibleSource.setValue(false)
	}

	fun update(text: String?,
					item: SortableItem?,
					flag: Boolean,
					enabled: Boolean
		) {
		// Resetting first means fields that update does not pass (subtitle, caption, summary,
		// hint, label, error) end up empty and the view hidden.
		reset()
		// A null text replaces the empty string that reset just set.
		this.textSource.setValue(text)
		this.itemSource.setValue(item)
		this.flagSource.setValue(flag)
		this.enabledSource.setValue(enabled)
	}
}
