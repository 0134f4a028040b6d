/*
 * Autocomplete text view that hides the soft keyboard and consumes Back while the suggestion popup
 * is showing. Any other key, or Back with no popup, gets the default handling.
 */
package fr.ixneria.it.widget.autocomplete

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager

class CustomAutoCompleteTextView(context: Context, attrs: AttributeSet) :
    androidx.appcompat.widget.AppCompatAutoCompleteTextView(context, attrs) {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && isPopupShowing) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)

            // And break out
            true
        } else super.onKeyPreIme(keyCode, event)
    }
}
