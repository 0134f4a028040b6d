/*
 * Gives a list input field its spoken text: the current entry with acronyms expanded, followed by
 * the label, or just the label when nothing has been entered.
 */
package fr.ixneria.it.tools

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import fr.ixneria.it.widget.ChampSaisieListeNew

class ListeSaisieAccessibilityDelegate(
    private val champ: ChampSaisieListeNew,
    private val context: Context,
    private val label: String
) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(v, info)
        if (AppUtils.isNotEmpty(this.champ.saisie)) {
            val str = AttachmentUtils.expandAcronyms(this.context, this.champ.saisie)
            info.text = """$str, ${this.label}"""
            // Replaces any content description set by super, so that the node is described only by
            // the combined text.
            info.contentDescription = ""
            return
        }
        info.text = this.label
    }
}
