/*
 * Returns an element's description value as a String; the casts throw for any other node or value
 * type.
 */
package gesture.target

import app.screen.ScreenNode
import app.viewtree.ViewNode

object ElementValueReader : (ScreenNode) -> String {

    override fun invoke(element: ScreenNode): String {
        return (element as ViewNode<*>).description.value as String
    }
}
