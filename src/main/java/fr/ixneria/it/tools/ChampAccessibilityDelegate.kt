/*
 * Builds what the accessibility service reads for an input field, in one of three modes fixed by
 * the constructor used. Each mode lets the base delegate fill the node, then sets the text from
 * the field's saisie. When saisie is empty, every mode puts the description in the node text
 * instead.
 */
package fr.ixneria.it.tools

import accessibility.AccessibilityUtils
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import app.date.DateUtils
import fr.ixneria.it.widget.ChampSaisieDateNew
import fr.ixneria.it.widget.ChampSaisieNew

/**
 * Delegue pour lire l'etat de saisie du champ via le service d'accessibilite android
 */
internal open class ChampAccessibilityDelegate private constructor(
    private val mode: Int,
    private val champ: ChampSaisieNew,
    open var contentDescription: String
) : View.AccessibilityDelegate() {

    /**
     * Mode 0 shows the entered text and uses the description as the hint.
     */
    constructor(champ: ChampSaisieNew, contentDescription: String) : this(0, champ, contentDescription)

    /**
     * Mode 1 stores an empty description, so an empty field gets empty text.
     */
    constructor(champ: ChampSaisieNew) : this(1, champ, "")

    /**
     * Mode 2 accepts only a date field, so the cast in the date branch succeeds.
     */
    constructor(champ: ChampSaisieDateNew, contentDescription: String) : this(2, champ, contentDescription)


    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        when (mode) {
            0 -> {
                super.onInitializeAccessibilityNodeInfo(host, info)

                if (AppUtils.isNotEmpty(champ.saisie)) {
                    info.text = champ.saisie
                    // hintText exists only from API 26, so older devices get the entered text
                    // alone.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        info.hintText = contentDescription
                    }
                } else {
                    info.text = contentDescription
                }
            }
            1 -> {
                super.onInitializeAccessibilityNodeInfo(host, info)

                if (AppUtils.isNotEmpty(champ.saisie)) {
                    // Used for announcing individual characters
                    val spaceOutChars = AttachmentUtils.spaceOutCharacters(champ.saisie)
                    // The text is emptied so that only the spaced-out content description carries
                    // the entry.
                    info.text = ""
                    info.contentDescription = spaceOutChars
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        AccessibilityUtils.markRequired(info)
                    }
                } else {
                    info.text = contentDescription
                }
            }
            // CAS PARTICULIER DES DATE
            else -> {
                super.onInitializeAccessibilityNodeInfo(host, info)

                val dateChamp = champ as ChampSaisieDateNew
                if (AppUtils.isNotEmpty(dateChamp.saisie)) {
                    // One string holds the saisie converted by toLongDate, then a comma, then the
                    // description.
                    info.text = "${DateUtils.toLongDate(dateChamp.saisie)},${contentDescription}"
                    info.contentDescription = ""
                } else {
                    info.text = contentDescription
                }
            }
        }
    }
}
