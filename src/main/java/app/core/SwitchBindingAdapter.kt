/*
 * Maps a Boolean to the switch's visibility; false uses GONE rather than INVISIBLE, so a hidden
 * switch takes no room in the layout.
 */
package app.core

import android.view.View
import fr.ixneria.it.widget.SwitchButton

/** Bound visibility of a consent switch: shown when its visibility flag is set, gone otherwise. */
object SwitchBindingAdapter {
    @JvmStatic
    fun bindSwitch(switchButton: SwitchButton, visible: Boolean) {
        switchButton.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
