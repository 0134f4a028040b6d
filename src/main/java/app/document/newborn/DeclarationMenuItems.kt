/*
 * A view model that fills the newborn declaration's tutorial screen from resources. buildItems
 * wraps the icon and the description string into the single page and leaves its last two fields
 * null. title and icon read one string and one drawable. openScreen forwards the start button's
 * arguments unchanged to the shared Navigator, which shows the declaration form; null arguments
 * reach the form as null.
 */
package app.document.newborn

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import app.base.TutorialPage2
import app.enummap.Navigator
import app.viewmodel.ApplicationViewModel
import fr.ixneria.it.R
import fr.ixneria.it.tools.ScreenTag

/**
 * Tutorial of the newborn declaration: one page telling what the declaration does; its start
 * button opens the declaration form.
 */
class DeclarationMenuItems(application: Application) : ApplicationViewModel(application) {

    override fun buildItems(resources: Resources, context: Context): ArrayList<TutorialPage2> {
        return arrayListOf(TutorialPage2(icon(context), resources.getString(R.string.rubrique_dnn_description), null, null))
    }

    override fun title(resources: Resources): String = resources.getString(R.string.declarer_nouveau_ne_titre)

    override fun icon(context: Context): Drawable? = context.getDrawable(R.drawable.ic_caducee42)

    override fun openScreen(args: Bundle?) {
        Navigator.getInstance().navigate(ScreenTag.DEMANDE_NOUVEAUNEFORMULAIRE_TAG, args)
    }
}
