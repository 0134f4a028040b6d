package bindings

import android.view.View

/**
 * Views of a layout bound by hand: its root and three children looked up by id. kind tells which
 * layout the views come from (11: the appointment list, fragment_liste_rdv).
 */
class DialogHolder(
    val root: View,
    val firstChild: View,
    val secondChild: View,
    val thirdChild: View,
    val kind: Int,
)
