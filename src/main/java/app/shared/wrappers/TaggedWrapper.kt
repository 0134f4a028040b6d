package app.shared.wrappers

import accessibility.AccessibilityCommand

import android.content.ClipData
import android.content.ClipDescription
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.camera2.params.StreamConfigurationMap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.util.Size
import android.view.ContentInfo
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.lifecycle.SharedHolder
import androidx.viewpager2.widget.ViewPager2

import animatable.AnimatableValue

import animation.AnimationDefaults
import animation.AnimationVector
import animation.Animations
import animation.ArcLookup
import animation.FloatSpringSpec
import animation.VectorizedAnimationSpec

import api.RemoteCall

import app.core.FeatureFlagChecks
import app.host.TelemetryHolder
import app.text.FailureUtils

import appcontext.AppContext

import binder.ParcelHelper

import binding.ViewBinding

import bitmaps.BitmapScale

import camera.CaptureSession
import camera.CaptureSessionImpl
import camera.SessionRepository
import camera.WrapperQueueHead

import compat.ContentInfoApi

import content.ContentInfoBuilder
import content.ContentInfoCompat

import coroutines.ContinuationHandle

import events.EventsProvidersManager

import futures.FutureCallback

import http.Call
import http.Callback
import http.Response

import inputmethod.InputContentInfoApi25

import java.util.Arrays

import keyframe.KeyframeAnimation
import keyframe.PathKeyframeAnimation
import keyframe.PointKeyframeAnimation

import masking.MaskingStateManager

import nodes.CDataNode
import nodes.Element
import nodes.Node
import nodes.TextNode

import provider.ContentQueryWrapper

import quirks.DeviceQuirks

import replay.ScaledBitmap
import replay.ViewLight

import select.NodeVisitor

import service.ServiceApi
import service.ServiceCallback
import service.ServiceClient
import service.ServiceProxy
import service.ServiceRequest

import state.Placeholder

import sync.SuspendingLock

import tasks.TaskSource

import text.StringUtil

import ui.ViewRunnable

import values.Keyframe

/**
 * One wrapper type serves many unrelated roles; tag selects the role and fixes what value holds.
 * Each method casts value to the type its role expects, so calling a method meant for another tag
 * throws ClassCastException.
 */
open class TaggedWrapper(
  val tag: Int,
  var value: Any?,
) : CursorFunction, ContentQueryWrapper, Animations, VectorizedAnimationSpec, ViewBinding, NodeVisitor,
    AnimatableValue, Callback, ContentInfoBuilder, FutureCallback, AccessibilityCommand, RemoteCall {

  /**
   * Closes this session, then every session the repository lists before it, stopping at this one;
   * sessions after it stay open. Removal from pendingSessions happens last and under
   * repository.lock.
   */
  override fun onFailure(e: Throwable) {
    val session = value as CaptureSession
    val sessionImpl = session as CaptureSessionImpl
    sessionImpl.finishClose()
    sessionImpl.closeTracker.onClosed()
    val repository = session.repository
    // Also close every session registered before this one.
    for (other in repository.getSessions()) {
      if (other === session) {
        break
      }
      val otherImpl = other as CaptureSessionImpl
      otherImpl.finishClose()
      otherImpl.closeTracker.onClosed()
    }
    synchronized(repository.lock) {
      (repository.pendingSessions as LinkedHashSet<Any?>).remove(session)
    }
  }

  fun maskBitmap(viewBitmap: Bitmap, viewLight: ViewLight, recyclableBitmapScale: BitmapScale): Bitmap {
    var bitmap = viewBitmap
    if (viewLight.masked == true) {
      val level: Int
      // Unmasked-content views get the coarser level 8 or 4 depending on the flag; views with
      // maskedContent use level 2.
      if (viewLight.maskedContent == null) {
        value as SessionRepository
        level = if (FeatureFlagChecks.isEnabled(AppContext.context, "session_replay_harmonized_masking")) 8 else 4
      } else {
        level = 2
      }
      // Clamps the chosen scale level to the last available bitmap, so level 8 with only 5 bitmaps
      // uses index 4.
      val index = Math.min(level, recyclableBitmapScale.count - 1)
      bitmap = ((recyclableBitmapScale.bitmaps as ArrayList<*>)[index] as ScaledBitmap).bitmap
    }
    return bitmap
  }

  /**
   * Groups each row's metadata (columns 1 and 2) by event id in column 0; a duplicate pair for one
   * id collapses in the set. Always returns null; the result is the filled map.
   */
  override fun apply(o: Any?): Any? {
    val cursor = o as Cursor
    val encoding = EventStore.encoding
    while (cursor.moveToNext()) {
      val eventId = cursor.getLong(0)
      val metadataByEvent = value as MutableMap<Long, MutableSet<EventMetadata>>
      var set = metadataByEvent[eventId]
      if (set == null) {
        set = HashSet()
        metadataByEvent[eventId] = set
      }
      set.add(EventMetadata(cursor.getString(1), cursor.getString(2)))
    }
    return null
  }

  override fun getRoot(): View? = value as FrameLayout?

  override fun onSuccess(result: Any?) {
    result as Void?
  }

  override fun close() {
    val client = value as ContentProviderClient?
    client?.release()
  }

  override fun onResponse(call: Call, response: Response) {
    (value as ContinuationHandle).resumeWith(response)
  }

  override fun build(): ContentInfoCompat {
    return ContentInfoCompat(SharedHolder((value as ContentInfo.Builder).build()))
  }

  override fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
    val client = value as ContentProviderClient? ?: return null
    return try {
      // selectionArgs must supply exactly one value for the single placeholder. A RemoteException
      // yields null instead of propagating, as does a missing client.
      client.query(uri, projection, "query = ?", selectionArgs, null, null)
    } catch (e: RemoteException) {
      Log.w("FontsProvider", "Unable to query the content provider", e)
      null
    }
  }

  override fun setExtras(extras: Bundle?) {
    ContentInfoApi.setExtras(value as ContentInfo.Builder, extras)
  }

  override fun get(index: Int): FloatSpringSpec? = value as FloatSpringSpec?

  override fun tail(node: Node, depth: Int) {
    if (node is Element) {
      val next = node.nextSibling()
      // Adds a separating space after a block element only when the next sibling is text or
      // inline, and never doubles an existing trailing whitespace.
      if (node.tag.isBlock && (next is TextNode || next is Element && !next.tag.formatAsBlock)) {
        val accum = value as StringBuilder
        if (!TextNode.lastCharIsWhitespace(accum)) {
          accum.append(' ')
        }
      }
    }
  }

  override fun getEndVelocity(
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector,
  ): AnimationVector {
    return (value as AnimationSpecDelegate).getEndVelocity(initialValue, targetValue, initialVelocity)
  }

  override fun perform(view: View): Boolean {
    // Advances one page; the move is skipped when user input is disabled, yet the action still
    // reports handled.
    val item = (view as ViewPager2).currentItem + 1
    val viewPager = (value as AnimationSpecDelegate).target as ViewPager2
    if (viewPager.userInputEnabled) {
      viewPager.setCurrentItemInternal(item)
    }
    return true
  }

  override fun getValueFromNanos(
    playTimeNanos: Long,
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector,
  ): AnimationVector {
    return (value as AnimationSpecDelegate).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
  }

  override fun getVelocityFromNanos(
    playTimeNanos: Long,
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector,
  ): AnimationVector {
    return (value as AnimationSpecDelegate).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
  }

  override fun head(node: Node, depth: Int) {
    val accum = value as StringBuilder
    if (node is TextNode) {
      val text = node.getWholeText()
      // Whitespace is collapsed unless the parent preserves it or the node is CDATA, which is
      // copied verbatim.
      if (!Element.preserveWhitespace(node.parentNode) && node !is CDataNode) {
        StringUtil.appendNormalisedWhitespace(accum, text, TextNode.lastCharIsWhitespace(accum))
      } else {
        accum.append(text)
      }
    } else if (node is Element) {
      // Block and br elements start on a space, but not at the very beginning of the output.
      if (accum.length > 0 && (node.tag.isBlock || node.nameIs("br")) && !TextNode.lastCharIsWhitespace(accum)) {
        accum.append(' ')
      }
    }
  }

  override fun getDurationNanos(
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector,
  ): Long {
    return (value as AnimationSpecDelegate).getDurationNanos(initialValue, targetValue, initialVelocity)
  }

  override fun setLinkUri(uri: Uri?) {
    ContentInfoApi.setLinkUri(value as ContentInfo.Builder, uri)
  }

  override fun accept(client: Any?, source: Any?) {
    val serviceClient = client as ServiceClient
    val taskSource = source as TaskSource
    val callback = ServiceCallback(taskSource, 1)
    val service = serviceClient.getService() as ServiceProxy
    val parcel = Parcel.obtain()
    parcel.writeInterfaceToken(service.descriptor)
    ParcelHelper.writeStrongInterface(parcel, callback)
    ParcelHelper.writeParcelable(parcel, value as ServiceRequest)
    parcel.writeStrongBinder(null)
    service.transactOneway(parcel, 2)
  }

  override fun setFlags(flags: Int) {
    ContentInfoApi.setFlags(value as ContentInfo.Builder, flags)
  }

  override fun requireDelegate() {
    value as AnimationSpecDelegate
  }

  override fun createAnimation(): KeyframeAnimation {
    val keyframes = value as List<*>
    // A single static first keyframe yields a point animation; anything else a path animation. An
    // empty list throws.
    if ((keyframes[0] as Keyframe).isStatic()) {
      return PointKeyframeAnimation(1, keyframes)
    }
    return PathKeyframeAnimation(keyframes)
  }

  override fun onFailure(call: Call, e: Throwable) {
    val failure = FailureUtils.createFailure(e)
    (value as ContinuationHandle).resumeWith(failure)
  }

  override fun toString(): String {
    return when (tag) {
      26 -> "RecyclerWrapperQueue{head=" + (value as WrapperQueueHead?) + "}"
      else -> super.toString()
    }
  }

  // Waits for the lock to be released if it is currently held.
  suspend fun runSuspend(block: () -> Unit) {
    // Returns at once when the lock is free. Otherwise runs block, then acquires and immediately
    // releases, so this suspends until the current holder unlocks.
    val lock = value as SuspendingLock
    if (!lock.isLocked()) {
      return
    }
    block()
    lock.lock()
    lock.unlock(null)
  }

  fun getOutputSizes(format: Int): Array<Size>? {
    val map = value as StreamConfigurationMap
    // Format 34 is served by the SurfaceTexture class overload; other formats use the int
    // overload.
    return if (format == 34) map.getOutputSizes(SurfaceTexture::class.java) else map.getOutputSizes(format)
  }

  override fun getKeyframes(): List<Any?>? = value as List<Any?>?

  override fun isStatic(): Boolean {
    val keyframes = value as List<*>
    // Static only when there is exactly one keyframe and it is itself static.
    return keyframes.size == 1 && (keyframes[0] as Keyframe).isStatic()
  }

  fun show() {
    val view = value as View? ?: return
    var focused: View?
    if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
      focused = view.rootView.findFocus()
    } else {
      view.requestFocus()
      focused = view
    }
    if (focused == null) {
      focused = view.rootView.findViewById<View>(android.R.id.content)
    }
    // Posting only when the window has focus; otherwise nothing is scheduled.
    if (focused != null && focused.hasWindowFocus()) {
      focused.post(ViewRunnable(focused, 3))
    }
  }

  constructor(tag: Int, flag: Boolean) : this(tag, null)

  constructor(api: ServiceApi, request: ServiceRequest) : this(27, request)

  constructor(tag: Int) : this(tag, createDefault(tag))

  constructor(norlaVoMaskingStateManager: MaskingStateManager) : this(22, norlaVoMaskingStateManager)

  constructor(eventsProvidersManager: EventsProvidersManager) : this(18, eventsProvidersManager)

  constructor(norlaVoConfiguration: SessionRepository) : this(7, norlaVoConfiguration)

  constructor(rootView: FrameLayout, textView: TextView) : this(23, rootView)

  /**
   * Below SDK 25 a TelemetryHolder stands in for InputContentInfoApi25 with the same three
   * arguments.
   */
  constructor(uri: Uri, clipDescription: ClipDescription, linkUri: Uri?) : this(21,
      if (Build.VERSION.SDK_INT >= 25) {
        InputContentInfoApi25(uri, clipDescription, linkUri)
      } else {
        TelemetryHolder(uri, clipDescription, linkUri, 14)
      })

  // Builds a normalized arc-length lookup table for the segment.
  constructor(mode: Int, time1: Float, time2: Float, x1: Float, y1: Float, x2: Float, y2: Float) : this(3, FloatArray(101)) {
    val dx = x2 - x1
    val dy = y2 - y1
    if (mode != 3 && !(Math.abs(dx) < 0.001f) && !(Math.abs(dy) < 0.001f)) {
      val height = y1 - y2
      val lut = ArcLookup.table
      val divisor = 90f
      var lastY = height
      var step = 1
      var total = 0.0f
      var lastX = 0.0f
      while (true) {
        // step * 90.0 / 90 is just step in degrees, so the angle runs from 1 to 90 degrees; at 90
        // degrees sin is 1 and cos is 0, so the point ends at (dx, 0).
        val angle = Math.toRadians(step * 90.0 / 90).toFloat().toDouble()
        val sin = Math.sin(angle).toFloat()
        val cos = Math.cos(angle).toFloat()
        val x = sin * dx
        val y = cos * height
        total += Math.hypot((x - lastX).toDouble(), (y - lastY).toDouble()).toFloat()
        // lut holds cumulative arc length per degree; lut[0] is never written here and must stay 0
        // for the search below to start from zero.
        lut[step] = total
        if (step == 90) {
          break
        }
        step++
        lastY = y
        lastX = x
      }
      var normalizeStep = 1
      while (true) {
        // After this pass lut[90] is 1 and lut[1..90] rise monotonically, which binarySearch over
        // 0..90 needs.
        lut[normalizeStep] /= total
        if (normalizeStep == 90) {
          break
        }
        normalizeStep++
      }
      val table = value as FloatArray
      val length = table.size
      for (index in 0 until length) {
        val position = index / 100.0f
        // A negative result encodes -(insertion point) - 1, so insertion = -found is one past the
        // insertion point; lut[insertion - 2] and lut[insertion - 1] bracket position.
        val found = Arrays.binarySearch(lut, 0, 91, position)
        if (found >= 0) {
          table[index] = found / divisor
        } else if (found == -1) {
          table[index] = 0.0f
        } else {
          val insertion = -found
          val lower = insertion - 2
          val lowerValue = lut[lower]
          // Linear interpolation between the bracketing degrees, scaled by 90. Example: position
          // 0.5 between lut[44] = 0.49 and lut[45] = 0.51 gives (0.5 + 44) / 90 ≈ 0.494.
          table[index] = ((position - lowerValue) / (lut[insertion - 1] - lowerValue) + lower) / divisor
        }
      }
    } else {
      Math.hypot(dy.toDouble(), dx.toDouble())
    }
  }

  constructor(context: Context, uri: Uri) : this(9,
      context.contentResolver.acquireUnstableContentProviderClient(uri))

  constructor(clip: ClipData, source: Int) : this(15, ContentInfoApi.createBuilder(clip, source))

  constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimationVector?) : this(5,
      AnimationSpecDelegate(createAnimations(dampingRatio, stiffness, visibilityThreshold)))

  constructor(dampingRatio: Float, stiffness: Float) : this(4, FloatSpringSpec(dampingRatio, stiffness, 0.01f))

  companion object {
    private fun createDefault(tag: Int): Any? {
      return when (tag) {
        17 -> SuspendingLock(false)
        28 -> ScaledBitmap(8, 8, null, 12)
        29 -> DeviceQuirks.quirks.get(SmallDisplaySizeQuirk::class.java)
        else -> Placeholder()
      }
    }

    private fun createAnimations(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimationVector?): Animations {
      val defaultValue = AnimationDefaults.value
      return if (visibilityThreshold != null) {
        SharedHolder(dampingRatio, stiffness, visibilityThreshold)
      } else {
        // Without a visibility threshold a tag-4 wrapper holding a FloatSpringSpec with threshold
        // 0.01 is used.
        TaggedWrapper(dampingRatio, stiffness)
      }
    }
  }
}
