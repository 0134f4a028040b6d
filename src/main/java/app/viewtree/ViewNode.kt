package app.viewtree

import app.capture.DialogHelper

import app.core.ScrollerLookup
import app.core.matchesClassName

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import java.lang.reflect.Method

import app.camera.TypedHolder

import app.scroll.RecyclerScrollWatcher
import app.scroll.ScrollPositionTracker
import app.scroll.ScrollWatcher

import app.pipeline.LazyNodeScroller
import app.pipeline.ViewNodeScroller

import app.screen.ScreenNode
import app.scroller.NodeScroller

/**
 * Wraps a live [View] as an [app.screen.ScreenNode].
 *
 * Derived fields are created lazily on first use and then cached.
 *
 * Scrollable view classes:
 * - [ScrollView] / [NestedScrollView]  → handled by [ViewNodeScroller]
 * - [RecyclerView] (excluding ViewPager2 inner wrapper)  → handled by [LazyNodeScroller]
 */
class ViewNode(
  val context: DialogHelper,
  val view: View
) : ScreenNode {

  @Suppress("UNCHECKED_CAST")
  val indexInParent: Int by lazy(NodeValueSupplier(this, 1)) as Lazy<Int>

  @Suppress("UNCHECKED_CAST")
  val description: String by lazy(NodeValueSupplier(this, 0)) as Lazy<String>

  @Suppress("UNCHECKED_CAST")
  val scrollable: Boolean by lazy(NodeValueSupplier(this, 3)) as Lazy<Boolean>

  @Suppress("UNCHECKED_CAST")
  val hidden: Boolean? by lazy(NodeValueSupplier(this, 2)) as Lazy<Boolean?>

  /** Path of this node in a recorded snapshot; the views of this app carry none. */
  val snapshotPath: String? = null

  fun isViewPager2(v: View): Boolean {
    if (v !is RecyclerView) return false
    // Matched by class-name prefix, so only RecyclerViews whose class lies under the ViewPager2
    // class name count.
    return v.javaClass.name.startsWith("androidx.viewpager2.widget.ViewPager2")
  }

  /**
   * Creates a scroll watcher for this view and stores it in the view's tags.
   * Returns null for non-scrollable views.
   */
  fun attachDebouncer(debouncer: TypedHolder): ScrollWatcher? {
    // Non-scrollable views get no watcher and nothing is tagged.
    if (!scrollable) return null
    val v = view
    val watcher = when (v) {
      is RecyclerView -> RecyclerScrollWatcher(v, debouncer)
      else -> ScrollPositionTracker(v, debouncer).also { tracker ->
        // Started from the view's message queue rather than immediately.
        v.post { tracker.startObserving(v) }
      }
    }
    // Stored under a fixed tag key, so a later call replaces the earlier watcher on the same view.
    v.setTag(2131362366, watcher)
    return watcher
  }

  override fun getBoundsOnScreen(): Rect = Rect().also {
    val ctx = context
    val b = ctx.boundsBuffer
    val child = view
    // The shared buffer from context is overwritten on every call; the returned Rect holds copies
    // of its values.
    child.getLocationOnScreen(b)
    it.left = b[0]
    it.top = b[1]
    // Right and bottom come from the measured size, e.g. left 10 and width 100 give right 110.
    it.right = it.left + child.width
    it.bottom = it.top + child.height
  }

  override val children: List<ViewNode> get() {
    val helpers = context
    val v = view
    return if (v is ViewGroup) (0 until v.childCount).mapTo(ArrayList(v.childCount)) { idx ->
      ViewNode(helpers, v.getChildAt(idx))
    } else emptyList()
  }

  override val className: String
    get() {
      view.let {
        return it.javaClass.simpleName
      }
    }

  override val childIndex: Int?
    get() {
      // Only children of a ViewPager or ViewPager2 list report an index; all others give null.
      val parent = view.parent as? ViewGroup ?: return null
      return when {
        parent is ViewPager || isViewPager2(parent) -> {
          context.viewTreeHelper.indexOfChild(view, parent)
        }
        else -> null
      }
    }

  override val parentNode: ViewNode?
    get() {
      val v = view
      // Walking upward stops at a DecorView, so it never yields a parent node.
      if ("DecorView" in v.javaClass.toString()) return null
      val helpers = context
      return (v.parent as? View)?.let { ViewNode(helpers, it) }
    }

  /**
   * Returns the [ScrollWatcher] found for this view, if any.
   */
  fun createClickHandler(): ScrollWatcher? =
    ScrollerLookup.findWatcher(view)

  /**
   * ScrollView types are checked before RecyclerView, and a view that cannot move either way
   * vertically gets no action.
   */
  override fun getScrollAction(): NodeScroller? = when {
    (view as? ScrollView ?: view as? NestedScrollView)
        ?.takeIf { it.canScrollVertically(1) || it.canScrollVertically(-1) } != null ->
      ViewNodeScroller(view)
    // Only vertical scrolling is checked; the inner list of a ViewPager2 and
    // navigation menus are not scrolled directly.
    (view as? RecyclerView)
        ?.takeIf {
          (it.canScrollVertically(1) || it.canScrollVertically(-1)) &&
              !isViewPager2(it) && !matchesClassName("NavigationMenuView", it)
        } != null ->
      LazyNodeScroller(this)
    else -> null
  }

  /**
   * Requires both the clickable flag and an attached listener.
   */
  fun isClickable(): Boolean = view.isClickable && view.hasOnClickListeners()

  fun isVisible(): Boolean = view.visibility == View.VISIBLE

  companion object {
    @JvmField
    val currentItemMethod: Method? = runCatching {
      ViewPager2::class.java.getMethod("getCurrentItem")
    }.getOrNull()
  }
}
