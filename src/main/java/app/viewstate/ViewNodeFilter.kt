/*
 * Accepts a node only when, cast to ViewNode, it has a scroll action.
 */
package app.viewstate

import H3.ViewNode
import g4.ScreenNode

class ViewNodeFilter : (ScreenNode) -> Boolean {

    override fun invoke(node: ScreenNode): Boolean {
        return (node as ViewNode).scrollAction != null
    }

}
