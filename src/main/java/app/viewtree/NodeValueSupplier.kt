/*
 * Computes one derived value of a ViewNode, chosen by index: 0 a text description, 1 the sibling
 * position, 2 a hidden flag, any other a scrollable flag. ViewNode passes these to lazy delegates,
 * which call invoke once and cache the result.
 */
package app.viewtree

import android.view.ViewGroup
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import app.core.matchesClassName

import util.ViewUtils

class NodeValueSupplier(
  private val node: ViewNode,
  private val index: Int
) : Function0<Any?> {
  override operator fun invoke(): Any? {
    val n = node
    return when (index) {
      0 -> {
        val builder = StringBuilder()
        n.context.viewTreeHelper.describe(n.view, builder, false)
        builder.toString()
      }
      1 -> {
        val parent = n.view.parent as? ViewGroup
        // A view without a ViewGroup parent gets index 0.
        if (parent != null) n.context.viewTreeHelper.indexOfChild(n.view, parent) else 0
      }
      // Gives false for a rendered view and null otherwise, never true.
      2 -> if (ViewUtils.isRenderedView(n.view)) false else null
      else -> n.view.let {
        (it is RecyclerView || it is ScrollView ||
            it is NestedScrollView) &&
            !matchesClassName("NavigationMenuView", it) && !n.isViewPager2(n.view)
      }
    }
  }
}
