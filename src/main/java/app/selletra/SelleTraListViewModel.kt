package app.selletra

import app.base.TutorialPage2
import app.core.DrawableUtils
import android.app.Application
import android.content.Context
import android.content.res.Resources

/**
 * ViewModel for the SelleTra list/intro screen.
 *
 * Shows two intro pages.
 *
 * @param application Application context.
 */

class SelleTraListViewModel(application: Application) : BaseSelleTraViewModel(application) {

    // Builds the two introductory pages; both use the same icon.
    override fun buildItems(resources: Resources, context: Context): ArrayList<TutorialPage2> {
        // Both pages use the same icon and differ only in text; the last two arguments are always
        // null here, unlike the FSP pages, which pass a tag.
        return ArrayList<TutorialPage2>().apply {
            add(TutorialPage2(DrawableUtils.getDrawable(context, R.drawable.ic_caducee42), resources.getString(R.string.intro_selletra_list1), null, null))
            add(TutorialPage2(DrawableUtils.getDrawable(context, R.drawable.ic_caducee42), resources.getString(R.string.intro_selletra_list2), null, null))
        }
    }
}
