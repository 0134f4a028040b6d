/*
 * Fills the accessibility node for a password or text input; the branch depends on the mode and
 * target stored at construction. Each branch runs the base delegate first and then returns.
 */
package fr.ixneria.it.tools

import accessibility.AccessibilityUtils
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.google.android.material.textfield.TextInputLayout
import fr.ixneria.it.widget.ChampSaisie
import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforceNew

/**
 * Delegue pour lire l'etat de saisie du champ via le service d'accessibilite android
 */
internal class MotDePasseAccessibilityDelegate : View.AccessibilityDelegate {

    private val mode: Int
    private val target: Any

    /**
     * The description argument is not kept; this constructor picks mode 0 for a reinforced
     * password field.
     */
    constructor(champ: ChampSaisieMotDePasseRenforceNew, contentDescription: String) : this(0, champ)

    /**
     * The mode must match the runtime type of the target: 0 needs
     * ChampSaisieMotDePasseRenforceNew, 1 needs ChampSaisie, and any other value needs
     * TextInputLayout. Otherwise the cast fails.
     */
    constructor(mode: Int, target: Any) {
        this.mode = mode
        this.target = target
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        when (mode) {
            0 -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val textInputEditText = (target as ChampSaisieMotDePasseRenforceNew).editText
                val textInputText = textInputEditText.text
                val textInputHint = textInputEditText.hint
                // The text and hint come from the inner edit text, not from the node the base
                // delegate filled.
                val hasText = !TextUtils.isEmpty(textInputText)
                val hasHint = !TextUtils.isEmpty(textInputHint)
                // With neither text nor hint, the node text stays as the base delegate set it.
                if (hasText) {
                    info.text = textInputText
                } else if (hasHint) {
                    info.text = ""
                }

                if (hasHint) {
                    AccessibilityUtils.markRequired(info)
                    // Example: empty text with a hint gives text "" and showing-hint true; typed
                    // text with a hint gives that text and showing-hint false.
                    info.isShowingHintText = !hasText
                }
                return
            }
            1 -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // The cast smart-casts target, so the next line reads saisie without a second
                // cast; an empty saisie leaves the node text unchanged.
                if (AppUtils.isNotEmpty((target as ChampSaisie).saisie)) {
                    // Used for announcing individual characters
                    info.text = AttachmentUtils.spaceOutCharacters(target.saisie)
                }
                return
            }
            else -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val editText = (target as TextInputLayout).editText
                // editText is null when the layout holds no edit text, and then no label link is
                // set.
                if (editText != null) {
                    info.setLabeledBy(editText)
                }
                return
            }
        }
    }
}
