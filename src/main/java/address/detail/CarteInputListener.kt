/*
 * Uses one TextWatcher class for four unrelated inputs, and mode fixes how source and target are
 * cast. Mode 0 reacts to postal-code edits on the address detail fragment and starts a commune
 * lookup or resets commune state. Mode 1 starts suggestion searches for an autocomplete field and
 * toggles its hint and clear button. Mode 2 keeps an OTP view's child boxes and selected box in
 * step with a single hidden edit text. Any other mode copies a card-entry view's input into an
 * email-change view model after each edit. The casts are unchecked, so a source or target of the
 * wrong type for the mode throws ClassCastException on the first edit.
 */
package address.detail

import address.AddressCallbackWrapper
import address.CommuneLookupContinuation
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.lifecycle.viewModelScope
import app.common.IndexedLambda
import app.emailchange.CarteListener
import app.emailchange.ModifierEmailViewModel
import app.suggest.SuggestionCallback
import app.suggest.SuggestionFetchCoroutine
import fr.ixneria.it.profil.composantCommun.SaisieCarteVitaleGeneriqueView
import fr.ixneria.it.tools.apiadressedatagouv.model.Feature
import fr.ixneria.it.widget.ChampSaisieCodePostalNew
import fr.ixneria.it.widget.autocomplete.ChampSaisieAutocomplete
import fr.ixneria.it.widget.chgtAdresse.CommuneSpinner
import fr.ixneria.it.widget.codeOtpView.OTPChildEditText
import fr.ixneria.it.widget.codeOtpView.OtpTextView
import java.util.regex.Pattern
import kotlinx.coroutines.flow.update

class CarteInputListener(
    val mode: Int,
    val source: Any,
    val target: Any,
) : TextWatcher {

    override fun afterTextChanged(editable: Editable) {
        when (mode) {
            0 -> {}
            1 -> {
                // The clear button is refreshed, and the hint view is shown only while the field
                // is empty.
                val autocomplete = target as ChampSaisieAutocomplete<*>
                val view = source as AutoCompleteTextView
                autocomplete.updateClearButtonVisibility(view)
                if (TextUtils.isEmpty(view.text)) {
                    autocomplete.binding.hintView.visibility = View.VISIBLE
                } else {
                    autocomplete.binding.hintView.visibility = View.GONE
                }
            }
            2 -> {}
            else -> {
                val saisie = (source as SaisieCarteVitaleGeneriqueView).getSaisie()
                val carteListener = target as CarteListener
                val viewModel = carteListener.requireViewModel() as ModifierEmailViewModel
                // update swaps the state in one step, passing the card input and false as the
                // first two copy arguments.
                viewModel.state.update { it.copy(saisie, false) }
            }
        }
    }

    override fun beforeTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                val fragment = source as AddressDetailFragment
                // A valid code is marked valid, written onto the feature, and used to launch the
                // commune lookup. saisie must be non-null at this point, or the !! below throws.
                if (fragment.binding!!.codePostal.isValid()) {
                    fragment.binding!!.codePostal.setValidState(true)
                    val saisie = fragment.binding!!.codePostal.saisie
                    val viewModel = fragment.adresseDetailleViewModel
                    val postcode = saisie!!
                    val feature = viewModel.feature.value
                    feature?.properties?.postcode = postcode
                    val detailViewModel = fragment.adresseDetailleViewModel
                    val errorListener = target as FragmentErrorListener
                    val callback = AddressCallbackWrapper(0, errorListener)
                    val runner = detailViewModel.communeRunner
                    // The error handler is set on the shared runner before launch, so a failing
                    // lookup reports to the target listener through a wrapper with mode 0.
                    runner.onError = callback
                    runner.launch(detailViewModel.viewModelScope) {
                        CommuneLookupContinuation(detailViewModel, postcode, errorListener).run()
                    }
                } else {
                    // An invalid code clears the commune spinner and the view model's communes and
                    // disables the button before updateValidation runs. This keeps a commune list
                    // from an earlier valid code from staying selectable.
                    fragment.binding!!.codePostal.setValidState(false)
                    fragment.binding!!.codePostal.setCheckState(false)
                    fragment.binding!!.communeSpinner.setAdapter(null)
                    fragment.updateCommuneState(false)
                    fragment.setCommuneIcon(false)
                    fragment.adresseDetailleViewModel.resetCommunes()
                    fragment.binding!!.button.isEnabled = false
                    fragment.adresseDetailleViewModel.updateValidation()
                }
            }
            1 -> {
                // Changes made while the field lacks focus, such as text set from code, start no
                // search and clear no error.
                if ((source as AutoCompleteTextView).hasFocus()) {
                    val autocomplete = target as ChampSaisieAutocomplete<*>
                    autocomplete.setErrorVisible(null, false)
                    // Trimmed length is compared, so with minChars 3 the input " ab " counts as 2
                    // and starts no search.
                    if (sequence.trim().length >= autocomplete.minChars) {
                        val viewModel = autocomplete.viewModel
                        val s = sequence.toString()
                        val onSuccess = IndexedLambda(3, autocomplete)
                        val onFailure = SuggestionCallback(autocomplete, 3)
                        val callback = AddressCallbackWrapper(1, onFailure)
                        val runner = viewModel.suggestionRunner
                        // The error and finally handlers go on the view model's runner before
                        // launch, and loading is raised just before the fetch starts.
                        runner.onError = callback
                        runner.onFinally = IndexedLambda(2, viewModel)
                        viewModel.loading.value = true
                        runner.launch(viewModel.viewModelScope) {
                            SuggestionFetchCoroutine(viewModel, s, onSuccess, onFailure).run()
                        }
                    }
                }
            }
            2 -> {
                val view = source as OtpTextView
                val otpListener = view.otpListener
                if (otpListener != null) {
                    otpListener.onInteraction()
                    // Whitespace is stripped before the completeness check because blanks stand in
                    // for deleted digits. With otpLength 4, "12 4" has three digits and is not
                    // complete, while "1234" is. The listener still receives the unstripped text.
                    val pattern = Pattern.compile("\\s")
                    val s = pattern.matcher(sequence).replaceAll("")
                    if (s.length == view.otpLength) {
                        otpListener.onOtpComplete(sequence.toString())
                    }
                }
                var displayed: CharSequence = sequence
                val text = target as OTPChildEditText
                // Cursor movement is computed only when a position is set (not -1) and lies inside
                // the text.
                if (view.currentPosition != -1 && sequence.length > 0 && view.currentPosition < sequence.length) {
                    val position = view.currentPosition
                    val next: Int
                    val deleted: Boolean
                    // If more characters were replaced than inserted, the edit is a deletion and
                    // the cursor moves back one box. For example, a backspace at position 2 gives
                    // before 1, count 0, so next is 1. Typing moves the cursor forward one box
                    // instead.
                    if (before > count) {
                        next = position - 1
                        deleted = true
                    } else {
                        next = position + 1
                        deleted = false
                    }
                    if (next < sequence.length) {
                        if (deleted) {
                            // Keep a blank in place of the removed digit so the other digits stay in their boxes
                            val builder = StringBuilder(sequence)
                            displayed = builder
                            builder.insert(view.currentPosition, " ")
                            // The watcher is detached around setText so that rewriting the text
                            // does not re-enter onTextChanged.
                            text.removeTextChangedListener(this)
                            text.setText(displayed)
                            text.addTextChangedListener(this)
                        }
                        // Deleting at position 0 gives next = -1, which is clamped to 0.
                        var index = 0
                        if (next != -1) {
                            index = next
                        }
                        view.currentPosition = index
                        OtpTextView.updateChildren(view, displayed, index)
                        if (index >= 0) {
                            // Selecting the one character at index lets the next typed digit
                            // replace that box's content.
                            text.setSelection(index, index + 1)
                        }
                    } else {
                        OtpTextView.updateChildren(view, sequence, -1)
                    }
                } else {
                    OtpTextView.updateChildren(view, sequence, -1)
                }
                // count > 1 means several characters arrived at once, as from a paste. If the text
                // fits the OTP length, the cursor goes to the last character, so pasting "1234"
                // leaves position 3.
                if (count > 1) {
                    val otpLength = view.otpLength
                    val length = sequence.length
                    if (1 <= length && length <= otpLength) {
                        view.currentPosition = sequence.length - 1
                        val position = view.currentPosition
                        OtpTextView.updateChildren(view, sequence, -1)
                        if (position >= 0) {
                            text.setSelection(position, 1 + position)
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
