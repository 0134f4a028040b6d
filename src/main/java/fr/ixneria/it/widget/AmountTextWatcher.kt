/*
 * Regroups the integer part of a typed amount into thousands while the user edits it.
 * beforeTextChanged stores the normalized old text in the shared reference. afterTextChanged
 * normalizes the new text against that stored value, rebuilds the amount and writes it back. It
 * then moves the caret by the number of grouping spaces gained or lost before it.
 */
package fr.ixneria.it.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import common.AmountFormat
import kotlin.jvm.internal.Ref
import java.util.Locale
import java.util.regex.Pattern

class AmountTextWatcher(
    @JvmField val editText: EditText,
    @JvmField val amountField: ChampSaisieMontantNew,
    @JvmField val previousTextRef: Ref.ObjectRef<String?>,
    @JvmField val decimalSeparator: String
) : TextWatcher {

    //region Overriden methods
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        // afterTextChanged passes this value to normalizeAmount as the previous text, so the two
        // callbacks share state only through previousTextRef.
        previousTextRef.element = ChampSaisieMontantNew.normalizeAmount(amountField, sequence?.toString(), null, decimalSeparator)
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        // Detached while rewriting, or setText below would call this method again; it is
        // reattached as the very last step.
        editText.removeTextChangedListener(this)
        val newText = editable.toString()
        val cursorBeforeEdition = editText.selectionStart

        val splitAmount =
            ChampSaisieMontantNew.normalizeAmount(amountField, newText, previousTextRef.element, decimalSeparator).split(".")
        val realSplitLength: String? = splitAmount.getOrNull(0)
        // An empty or non-numeric integer part, or one too long for a Long, gives null, and the
        // integer part then becomes "0".
        val finalInteger = realSplitLength?.toLongOrNull()
        val amountWithoutSeparator: String = if (finalInteger != null) {
            // For example, 1234567 becomes "1 234 567". Each character matched by \\s is then
            // replaced with a plain space so the space counts below can find it.
            val amountFormatter = String.format(Locale.FRANCE, "%,d", finalInteger)
            val matcher = Pattern.compile("\\s")
            matcher.matcher(amountFormatter).replaceAll(" ")
        } else {
            "0"
        }
        val numberAfterSeparator = splitAmount.getOrNull(1)

        val currentAmount = AmountFormat.withSeparator(
            if (numberAfterSeparator != null) "$amountWithoutSeparator.$numberAfterSeparator" else amountWithoutSeparator,
            decimalSeparator
        )
        val amountWithoutEndOfCent = newText.take(cursorBeforeEdition)

        val amountSpacesCount = amountWithoutEndOfCent.count { it == ' ' }

        val currentAmountWithoutEndOfCent = currentAmount.take(cursorBeforeEdition)
        val currentAmountSpaceCount = currentAmountWithoutEndOfCent.count { it == ' ' }

        // The caret shifts by the spaces gained before it. A raw prefix with 0 spaces against a
        // formatted prefix of the same length with 1 space moves it one place right.
        var finalCursorPosition = cursorBeforeEdition + (currentAmountSpaceCount - amountSpacesCount)

        // Keeps the last two characters after the caret. For text shorter than two characters this
        // goes negative, and the next check sets it to 0.
        if (finalCursorPosition > currentAmount.length - 2) {
            finalCursorPosition = currentAmount.length - 2
        }
        if (finalCursorPosition < 0) {
            finalCursorPosition = 0
        }

        editText.setText(currentAmount)
        editText.setSelection(finalCursorPosition)
        editText.addTextChangedListener(this)
    }
    //endregion
}
