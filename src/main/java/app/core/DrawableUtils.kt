/*
 * getDrawable and load do the same lookup; AppCompatResources also handles vector drawables on
 * older Android versions, and its result may be null.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** Drawable loading of the screens: AppCompatResources.getDrawable. */
object DrawableUtils {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)

    @JvmStatic
    fun load(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}
