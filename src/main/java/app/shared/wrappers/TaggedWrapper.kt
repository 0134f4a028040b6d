package app.shared.wrappers

import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import app.core.FeatureFlags

import K.BitmapCache

import app.masking2.RenderBuffer
import app.masking2.ViewLight

import configuration.SessionRepository

import component.AppComponent

/**
 * One wrapper type serves several unrelated roles; tag selects the role and fixes what value holds.
 * Each method casts value to the type its role expects, so calling a method meant for another tag
 * throws ClassCastException. The roles that were copies of library code (camera sessions, content
 * infos, font queries, spring animations, HTML text, HTTP callbacks, keyframes) are left to the
 * libraries themselves.
 */
open class TaggedWrapper(
  val tag: Int,
  var value: Any?,
) : ViewBinding {

  fun maskBitmap(viewBitmap: Bitmap, viewLight: ViewLight, recyclableBitmapScale: BitmapCache): Bitmap {
    var bitmap = viewBitmap
    if (viewLight.masked == true) {
      val level: Int
      // Unmasked-content views get the coarser level 8 or 4 depending on the flag; views with
      // maskedContent use level 2.
      if (viewLight.maskedContent == null) {
        value as SessionRepository
        level = if (FeatureFlags.isEnabled(AppComponent.instance, "session_replay_harmonized_masking")) 8 else 4
      } else {
        level = 2
      }
      // Clamps the chosen scale level to the last available bitmap, so level 8 with only 5 bitmaps
      // uses index 4.
      val index = Math.min(level, recyclableBitmapScale.count - 1)
      bitmap = ((recyclableBitmapScale.bitmaps as ArrayList<*>)[index] as RenderBuffer).bitmap
    }
    return bitmap
  }

  override fun getRoot(): View = value as FrameLayout

  override fun toString(): String {
    return when (tag) {
      26 -> "RecyclerWrapperQueue{head=" + value + "}"
      else -> super.toString()
    }
  }

  constructor(tag: Int, flag: Boolean) : this(tag, null)

  constructor(tag: Int) : this(tag, createDefault(tag))

  constructor(norlaVoConfiguration: SessionRepository) : this(7, norlaVoConfiguration)

  constructor(rootView: FrameLayout, textView: TextView) : this(23, rootView)

  companion object {
    private fun createDefault(tag: Int): Any? {
      return when (tag) {
        28 -> RenderBuffer(8, 8)
        else -> null
      }
    }
  }
}
