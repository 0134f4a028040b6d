package app.dialog

import androidx.annotation.DrawableRes
import compat.bridge.ProgressType

/** A dialog icon given by its drawable resource. */
data class IconRes(@DrawableRes val resId: Int) : ProgressType()

/** A dialog shown without an icon. */
object EmptyIcon : ProgressType()
