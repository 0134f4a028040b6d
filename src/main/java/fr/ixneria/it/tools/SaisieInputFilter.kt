package fr.ixneria.it.tools

import android.text.InputFilter
import android.text.Spanned
import java.io.Serializable
import java.util.regex.Pattern

// Mode 0 validates an amount (up to 3 digits, 2 decimals, optional euro sign); mode 1 strips emoji characters.
class SaisieInputFilter(private val mode: Int) : InputFilter {

    /**
     * Holds a Regex in mode 1 and a Pattern otherwise; filter casts it back by the same
     * mode test.
     */
    private val filterSpec: Serializable

    init {
        this.filterSpec = if (mode == 1) {
            Regex("[\\u2600-\\u26FF\\u2700-\\u27BF\\u2B50\\u2B55\\uD83C-\\uDBFF\\uDC00-\\uDFFF]")
        } else {
            Pattern.compile("^[0-9]{1,3}+([.|,][0-9]{0,2})?+( [ €])?$")
        }
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dst: Spanned,
                        dstart: Int, dend: Int): CharSequence? {
        if (this.mode == 0) {
            // An empty source is a deletion, so it is let through unchecked.
            if (source != "") {
                // Validates the text as it would read after the edit: dst with dstart..dend
                // replaced by the new characters.
                val res = StringBuilder(dst)
                res.replace(dstart, dend, source.subSequence(start, end).toString())
                // Returning null keeps the edit; returning "" rejects the whole insertion.
                return if ((this.filterSpec as Pattern).matcher(res).matches()) {
                    null
                } else {
                    ""
                }
            }
        } else {
            // Checks each character on its own and keeps only those containing no emoji; "" is
            // returned when none survive.
            var ret: CharSequence = ""
            val sb = StringBuilder()
            for (i in start until end) {
                if (!(this.filterSpec as Regex).containsMatchIn(source[i].toString())) {
                    sb.append(source[i])
                }
            }
            if (sb.length > 0) {
                ret = sb
            }
            return ret
        }
        // Reached in mode 0 for an empty source, accepting the edit.
        return null
    }
}
