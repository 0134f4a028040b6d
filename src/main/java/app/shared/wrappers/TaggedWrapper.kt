package app.shared.wrappers

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import app.masking2.RenderBuffer

import configuration.SessionRepository

/**
 * One wrapper type serves several unrelated roles; tag selects the role and fixes what value holds.
 * Each method casts value to the type its role expects, so calling a method meant for another tag
 * throws ClassCastException. The roles that were copies of library code (camera sessions, content
 * infos, font queries, spring animations, HTML text, HTTP callbacks, keyframes) are left to the
 * libraries themselves; so is the session-replay bitmap masking, which only left-out renderers called.
 */
open class TaggedWrapper(
  val tag: Int,
  var value: Any?,
) : ViewBinding {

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
