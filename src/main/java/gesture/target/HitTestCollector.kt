/*
 * Collects the screen elements that contain one tap point, acting as an ElementVisitor. Each
 * visited element goes through isHit and, if it matches, is appended to the matches list in visit
 * order. isHit tests a ViewNode against its view's on-screen location and size, and any other
 * element against its boundsOnScreen, then requires the view to be attached. The secondary
 * constructor instead fills pointX and pointY from XML attributes, starting from 0 and -1 with an
 * empty list.
 */
package gesture.target

import android.content.Context
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.util.Xml
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.layout.LayoutInspector
import app.layout.LayoutStyleables
import app.screen.ScreenNode
import app.view.ViewStateCache
import util.ViewUtils
import app.viewtree.ViewNode
import app.visitor.ElementVisitor

class HitTestCollector(
    private val matches: ArrayList<ScreenNode>,
    private var pointX: Int,
    private var pointY: Int
) : ElementVisitor<ScreenNode> {

    constructor(context: Context, parser: XmlResourceParser) : this(arrayListOf(), 0, -1) {
        val attrs: TypedArray = context.obtainStyledAttributes(
            Xml.asAttributeSet(parser),
            LayoutStyleables.HitTestAttrs
        )
        val attrCount = attrs.indexCount
        // Attributes are read by styleable index: index 0 supplies pointX and index 1 supplies
        // pointY, both as resource ids, and an absent attribute keeps the default. When the pointY
        // resource is of type layout, it is inflated with no parent, cast to ConstraintLayout and
        // passed to LayoutInspector.
        for (j in 0 until attrCount) {
            val index = attrs.getIndex(j)
            if (index == 0) {
                pointX = attrs.getResourceId(index, pointX)
            } else if (index == 1) {
                pointY = attrs.getResourceId(index, pointY)
                val typeName = context.resources.getResourceTypeName(pointY)
                context.resources.getResourceName(pointY)
                if ("layout" == typeName) {
                    LayoutInspector().inspect(
                        LayoutInflater.from(context).inflate(pointY, null) as ConstraintLayout
                    )
                }
            }
        }
        // The TypedArray is recycled only after the loop has finished reading from it.
        attrs.recycle()
    }

    override fun visit(element: ScreenNode) {
        if (isHit(element)) {
            matches.add(element)
        }
    }

    private fun isHit(element: ScreenNode): Boolean {
        // Only a ViewNode element is tested for visibility here.
        if (element is ViewNode<*> && !element.isVisible) {
            return false
        }

        val isViewElem = element is ViewNode<*>
        val tapX = pointX
        val tapY = pointY

        if (isViewElem) {
            val coords = IntArray(2)
            val v = (element as ViewNode<*>).view
            v.getLocationOnScreen(coords)
            val w = v.width
            val h = v.height
            val left = coords[0]
            val top = coords[1]

            // Both ends are inclusive: a view at left 10 with width 100 accepts tapX from 10
            // through 110.
            val inBoundsX = tapX in left..(left + w)
            val inBoundsY = tapY in top..(top + h)

            if (!inBoundsX || !inBoundsY) {
                return false
            }
        } else {
            val elemBounds = element.boundsOnScreen
            // A non-view element matches only if it has positive width and height and its bounds
            // contain the tap.
            val hasSize = elemBounds.width() > 0 && elemBounds.height() > 0
            val containsTap = elemBounds.contains(tapX, tapY)

            if (!hasSize || !containsTap) {
                return false
            }
        }

        // Non-view elements count as attached; a view must currently be attached to a window.
        val attached = if (isViewElem) {
            ViewStateCache.states
            (element as ViewNode<*>).view.isAttachedToWindow
        } else {
            true
        }

        // Views for which ViewUtils.isRenderedView returns true are excluded even when the tap is
        // inside their bounds.
        return attached && !(isViewElem && ViewUtils.isRenderedView((element as ViewNode<*>).view))
    }
}
