/*
 * Builds accessibility helpers for screens. Factory methods wrap a text or an input field in a
 * View.AccessibilityDelegate, and two pure string functions turn text into what a screen reader
 * should speak. Nothing here keeps state between calls.
 */
package fr.ixneria.it.tools

import android.view.View
import fr.ixneria.it.widget.ChampSaisie
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Outils d'accessibilité des écrans : délégués de lecture et textes à vocaliser.
 */
class UtilsAccessibility {
    companion object {

        /** Délégué qui nomme l'action de clic de la vue avec le texte donné. */
        @JvmStatic
        fun getAccessibilityDelegate(texte: String): View.AccessibilityDelegate =
            AccessibilityTextDelegate(texte, 1)

        /** Délégué qui lit le préfixe puis la saisie du champ. */
        @JvmStatic
        fun getAccessibilityDelegateForPrefixingField(champ: ChampSaisie, prefixe: String): View.AccessibilityDelegate =
            SaisieAccessibilityDelegate(champ, false, prefixe)

        /** Texte lu d'un seul tenant : retours à la ligne et espaces multiples réduits à un espace. */
        @JvmStatic
        fun formaterStringPourAccessibilite(texte: String): String =
            texte.replace(Regex("\\s+"), " ").trim()

        /**
         * Date au format donné lue en toutes lettres (« 05 mars 2020 ») ; la saisie est rendue
         * telle quelle si elle ne suit pas le format.
         */
        @JvmStatic
        fun formatDateToddMMMMyyyyFromFormat(date: String?, format: String): String? {
            if (date.isNullOrEmpty()) return date
            return try {
                // A new formatter is made on each call, so no SimpleDateFormat instance is shared.
                // With format "dd/MM/yyyy", "05/03/2020" becomes "05 mars 2020". With the same
                // format, "2020-03-05" throws ParseException and is returned unchanged.
                val parsed = SimpleDateFormat(format, Locale.FRANCE).parse(date)
                if (parsed == null) date else SimpleDateFormat("dd MMMM yyyy", Locale.FRANCE).format(parsed)
            } catch (e: java.text.ParseException) {
                date
            }
        }
    }
}
