/*
 * Runs the parent's mode-0 filling, then moves non-empty saisie from the node text into a
 * spaced-out content description and keeps the description as the hint; an empty field gets the
 * description as its text, as in the parent.
 */
package fr.ixneria.it.tools

import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import fr.ixneria.it.widget.ChampSaisieNew

/**
 * Delegue pour lire l'etat de saisie du champ via le service d'accessibilite android
 */
internal class ChampSaisieAccessibilityDelegate(private val champ: ChampSaisieNew, override var contentDescription: String) :
    ChampAccessibilityDelegate(champ, contentDescription) {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        if (AppUtils.isNotEmpty(champ.saisie)) {
            // Used for announcing individual characters
            info.text = ""
            info.contentDescription = AttachmentUtils.spaceOutCharacters(champ.saisie)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                info.hintText = contentDescription
            }
        } else {
            info.text = contentDescription
        }
    }
}
