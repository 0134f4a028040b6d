/*
 * Gives an input field its spoken text as "label,entry". A date entry is first turned into a long
 * date. When the field is empty, the text is the label, with the edit text's hint appended if
 * showHint is set.
 */
package fr.ixneria.it.tools

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import app.date.DateUtils
import fr.ixneria.it.widget.ChampSaisie
import fr.ixneria.it.widget.ChampSaisieDate

class SaisieAccessibilityDelegate(
    private val champ: ChampSaisie,
    private val showHint: Boolean,
    private val label: String
) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.setText(
            if (AppUtils.isNotEmpty(this.champ.saisie)) {
                var saisie = this.champ.saisie
                if (champ is ChampSaisieDate) {
                    saisie = DateUtils.toLongDate(saisie)
                    if (!this.showHint) {
                        // This clears the hint on the visible EditText itself, not only in the
                        // node, whenever a date is filled in and showHint is off.
                        champ.editText.hint = ""
                    }
                }
                "${this.label},$saisie"
            } else {
                if (this.showHint)
                    this.label + "," + this.champ.editText.hint
                else
                    this.label
            }
        )
    }
}
