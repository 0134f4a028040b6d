package app.base

import android.graphics.drawable.Drawable
import fr.ixneria.it.tools.BaseDocumentItem
import fr.ixneria.it.tools.SelleTraErrorType

/**
 * Holds all the information to display one of the tutorial pages.
 *
 * @param[icon] image of the page
 * @param[text] information message of the page
 * @param[buttonType] type of button of the page
 * @param[screenName] name of the screen of the page
 */
data class PageDidacticiel (
    val icon: Drawable?,
    val text: String?,
    val buttonType: SelleTraErrorType?,
    val screenName: BaseDocumentItem?
)
