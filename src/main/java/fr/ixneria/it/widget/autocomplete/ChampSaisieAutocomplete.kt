/*
 * Base for a text field with a suggestion dropdown. It inflates and binds its own layout, then its
 * constructor wires focus, item-click, text-change and clear-button listeners onto the inner
 * autocomplete view. Error and normal states switch colors, the field's enabled state, the error
 * icon and text, and the errorShown flag of the view model from getViewModel(). Selection sets the
 * field text from the suggestion adapter's label and mirrors the item in the view model's
 * selectedItem. initViewBinding must run before anything else, since every other member reads
 * binding.
 */
package fr.ixneria.it.widget.autocomplete

import callback.ValueCallback
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import address.detail.CarteInputListener
import address.detail.FocusChangeHandler
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import app.nav.host.DispatchingClickListener
import app.suggest.CustomViewModel
import app.suggest.SuggestionAdapter
import app.suggest.SuggestionItemClickListener
import databinding.ChampSaisieAutocompleteBinding
import fr.ixneria.it.tools.SaisieInputFilter
import fr.ixneria.it.widget.CircularProgressWheel
import suggest.CombinedFocusListener
import java.util.regex.Pattern

/**
 * E is the element type handed to createSuggestAdapter as the suggestion list.
 */
abstract class ChampSaisieAutocomplete<E> : CommonRelativeLayout<E> {
    //region Properties
    lateinit var suggestAdapter: SuggestionAdapter

    /**
     * Calls getViewModel() on each access; the JvmName keeps the Java getter name.
     */
    @get:JvmName("getCustomViewModel")
    val customViewModel: CustomViewModel<*, *>
        get() = getViewModel()

    /**
     * The two focus listeners are merged into one CombinedFocusListener; either slot may be null
     * until set.
     */
    private var firstFocusChangeListener: View.OnFocusChangeListener? = null

    private var secondFocusChangeListener: View.OnFocusChangeListener? = null
    /**
     * Exposed read-only through minChars.
     */
    private val minLength = 3
    val minChars: Int get() = minLength
    /**
     * Both actions default to no-ops, so they can be invoked before a caller sets them.
     */
    var onSuccessAction: () -> Unit = {}
    var onErrorAction: (Int?) -> Unit = {}
    val autoComplete: CustomAutoCompleteTextView
    val placeHolder: TextView
    private var _binding: ChampSaisieAutocompleteBinding? = null
    /**
     * Throws NullPointerException while _binding is null, that is before initViewBinding succeeds
     * or after set_binding(null).
     */
    val binding: ChampSaisieAutocompleteBinding
        get() = _binding!!
    var mLifecycleOwner: LifecycleOwner? = null
    //endregion

    //region Constructors
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Must come first: autoComplete, placeHolder and every listener setup below read binding.
        initViewBinding(context)
        autoComplete = binding.champAutocomplete
        placeHolder = binding.placeholder
        // FocusChangeHandler fills the first focus slot; the second stays null until
        // setAutocompleteSecondFocusChangeListener is called.
        setAutocompleteFirstFocusChangeListener(FocusChangeHandler(1, this))
        setAutocompleteItemClickListener(binding.champAutocomplete)
        setAutocompleteTextChangedListener(binding.champAutocomplete)
        // Clicks on the clear-button layout go to a DispatchingClickListener that targets the text
        // field.
        binding.champRechercheCroixLayout.setOnClickListener(DispatchingClickListener(23, binding.champAutocomplete))
        // Puts the caret at the end when the field already holds text; an empty field is left
        // alone.
        setAutocompleteSelectionIfExist(binding.champAutocomplete)

    }
    //endregion

    //region Utilities
    /** Set the autocomplete and set the error color */
    fun setErrorColors() {
        // One color resource is used for placeholder, label and underline. Disabling the field
        // means the error state also blocks input until setNormalColors or enable.
        binding.placeholder.setTextColor(ContextCompat.getColor(context, 2131099855))
        binding.label.setTextColor(ContextCompat.getColor(context, 2131099855))
        binding.underline.setBackgroundColor(ContextCompat.getColor(context, 2131099855))
        binding.champAutocomplete.isEnabled = false
    }

    /** Set the autocomplete and set the normal color */
    fun setNormalColors() {
        binding.placeholder.setTextColor(ContextCompat.getColor(context, 2131099764))
        binding.label.setTextColor(ContextCompat.getColor(context, 2131100565))
        // Re-enables the field that setErrorColors disabled.
        binding.champAutocomplete.isEnabled = true
        binding.underline.setBackgroundColor(ContextCompat.getColor(context, 2131100562))
    }

    /** Set the visibility of the clear button */
    fun updateClearButtonVisibility(editText: AutoCompleteTextView) {
        // INVISIBLE rather than GONE, so the layout keeps the button's space. The button shows
        // only when the field is focused and non-empty.
        binding.champRechercheCroixLayout.visibility =
            if (editText.hasFocus() && editText.text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Both branches write errorText, so hiding the error with a null text also clears it.
     * errorShown in the view model always mirrors isError.
     */
    fun setErrorVisible(errorText: String?, isError: Boolean) {
        if (isError) {
            binding.errorIcon.visibility = View.VISIBLE
            binding.errorText.visibility = View.VISIBLE
            binding.errorText.text = errorText
            binding.underline.setBackgroundResource(2131100548)
            getViewModel().errorShown.value = true
        } else {
            binding.errorIcon.visibility = View.GONE
            binding.errorText.visibility = View.GONE
            binding.errorText.text = errorText
            binding.underline.setBackgroundResource(2131100562)
            getViewModel().errorShown.value = false
        }
    }

    /**
     * Check if the first character of the input matches the pattern. An empty input matches.
     */
    fun matchesInputPattern(input: String): Boolean {
        // The pattern is compiled from a string resource on every call, and only the first
        // character is tested: for "ab" only "a" must match.
        val pattern = Pattern.compile(resources.getString(2131954077))

        return if (input.isNotEmpty()) pattern.matcher(input[0].toString()).matches() else true
    }

    fun enable() {
        binding.champAutocomplete.isEnabled = true
    }

    fun disable() {
        binding.champAutocomplete.isEnabled = false
    }

    /** Empties the field, its selection and its error. */
    fun clear() {
        binding.champAutocomplete.setText("")
        // Clears the view model selection as well as the text. setErrorVisible(null, false) then
        // hides the icon and text.
        setSelectedItem(null)
        setErrorVisible(null, false)
    }

    /** Keeps the text but drops the error state, as for a restored value. */
    fun reset() {
        setErrorVisible(null, false)
        setNormalColors()
    }

    fun setOnErrorAction(action: ValueCallback) {
        // Wraps the ValueCallback so that invoking onErrorAction forwards its Int? argument to it.
        onErrorAction = { action(it) }
    }

    fun setSelectedItem(item: Any?) {
        if (item != null) {
            // suggestAdapter must be initialized before this call, or the lateinit access throws.
            // The text is set before selectedItem is updated.
            binding.champAutocomplete.setText(suggestAdapter.toLabel(item))
            getViewModel().selectedItem.value = item
        } else {
            // Writes null only when something is selected, avoiding a redundant null write.
            if (getViewModel().selectedItem.value != null) {
                getViewModel().selectedItem.value = null
            }
        }
    }
    //endregion

    //region Binding
    private fun initViewBinding(context: Context) {
        // Inflated with attachToRoot false, so the layout root is returned, then added as a child
        // explicitly.
        val view = LayoutInflater.from(context).inflate(2131558449, this, false)
        addView(view)
        // missingId is updated before each lookup, so on failure it names the first view not
        // found. Some views are only checked for presence and not kept in the binding.
        var missingId = 2131362171
        val champAutocomplete = ViewBindings.findChildViewById<View>(view, 2131362171) as CustomAutoCompleteTextView?
        if (champAutocomplete != null) {
            missingId = 2131362197
            if ((ViewBindings.findChildViewById<View>(view, 2131362197) as RelativeLayout?) != null) {
                missingId = 2131362198
                if ((ViewBindings.findChildViewById<View>(view, 2131362198) as ImageView?) != null) {
                    missingId = 2131362199
                    val champRechercheCroixLayout = ViewBindings.findChildViewById<View>(view, 2131362199) as RelativeLayout?
                    if (champRechercheCroixLayout != null) {
                        missingId = 2131362201
                        if ((ViewBindings.findChildViewById<View>(view, 2131362201) as CircularProgressWheel?) != null) {
                            missingId = 2131362202
                            val champRechercheLoaderLayout =
                                ViewBindings.findChildViewById<View>(view, 2131362202) as RelativeLayout?
                            if (champRechercheLoaderLayout != null) {
                                missingId = 2131362204
                                if ((ViewBindings.findChildViewById<View>(view, 2131362204) as LinearLayout?) != null) {
                                    missingId = 2131362636
                                    val errorIcon = ViewBindings.findChildViewById<View>(view, 2131362636) as ImageView?
                                    if (errorIcon != null) {
                                        missingId = 2131362932
                                        val label = ViewBindings.findChildViewById<View>(view, 2131362932) as TextView?
                                        if (label != null) {
                                            // A root of another type throws ClassCastException
                                            // here rather than the missing-view error below.
                                            val root = view as ConstraintLayout
                                            missingId = 2131362966
                                            if ((ViewBindings.findChildViewById<View>(view, 2131362966) as ConstraintLayout?) != null) {
                                                missingId = 2131363134
                                                val errorText = ViewBindings.findChildViewById<View>(view, 2131363134) as TextView?
                                                if (errorText != null) {
                                                    missingId = 2131363389
                                                    val placeholder =
                                                        ViewBindings.findChildViewById<View>(view, 2131363389) as TextView?
                                                    if (placeholder != null) {
                                                        missingId = 2131363573
                                                        val underline: View? =
                                                            ViewBindings.findChildViewById<View>(view, 2131363573)
                                                        if (underline != null) {
                                                            _binding = ChampSaisieAutocompleteBinding(
                                                                root, champAutocomplete, champRechercheCroixLayout,
                                                                champRechercheLoaderLayout, errorIcon, label,
                                                                errorText, placeholder, underline
                                                            )
                                                            // Only a complete lookup returns early; every other
                                                            // path reaches the throw below.
                                                            return
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    //endregion

    //region Methods
    private fun setAutocompleteTextChangedListener(autoCompleteTextView: AutoCompleteTextView) {
        // The text listener gets both the field and this layout.
        autoCompleteTextView.addTextChangedListener(CarteInputListener(1, autoCompleteTextView, this))
    }

    private fun setAutocompleteSelectionIfExist(autoCompleteTextView: AutoCompleteTextView) {
        val text = autoCompleteTextView.text
        if (text.isNotEmpty())
            autoCompleteTextView.setSelection(autoCompleteTextView.text.length)
    }

    private fun setAutocompleteItemClickListener(autoCompleteTextView: AutoCompleteTextView) {
        autoCompleteTextView.setOnItemClickListener(SuggestionItemClickListener(this, autoCompleteTextView))
    }

    /**
     * Open so subclasses can return their own adapter; by default it just wraps features.
     */
    open fun createSuggestAdapter(context: Context?, features: List<E>): SuggestionAdapter =
        SuggestionAdapter(context, features)

    fun setTailleMaxAndBlockEmojis(taille: Int) {
        // The first assignment replaces every existing filter with just the length filter, then
        // SaisieInputFilter(1) is appended. For example, 50 gives [LengthFilter(50),
        // SaisieInputFilter(1)], and repeated calls don't pile up filters.
        binding.champAutocomplete.filters = arrayOf(InputFilter.LengthFilter(taille))
        binding.champAutocomplete.filters = binding.champAutocomplete.filters.plus(SaisieInputFilter(1))
    }
    //endregion

    //region Setters / Getters

    fun set_binding(binding: ChampSaisieAutocompleteBinding?) {
        // Setting null makes every later binding access throw.
        _binding = binding
    }

    fun get_binding(): ChampSaisieAutocompleteBinding? = _binding

    fun setAutocompleteFirstFocusChangeListener(listener: View.OnFocusChangeListener) {
        // Each setter rebuilds the combined listener from both current slots, so setting one keeps
        // the other, whatever the order of calls.
        this.firstFocusChangeListener = listener
        binding.champAutocomplete.onFocusChangeListener =
            CombinedFocusListener(firstFocusChangeListener, secondFocusChangeListener, 0)
    }

    fun setAutocompleteSecondFocusChangeListener(listener: View.OnFocusChangeListener) {
        this.secondFocusChangeListener = listener
        binding.champAutocomplete.onFocusChangeListener =
            CombinedFocusListener(firstFocusChangeListener, secondFocusChangeListener, 0)
    }
    //endregion

    companion object {
        const val NO_FLAGS = 0
    }
}
