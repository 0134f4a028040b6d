/*
 * Runs on every page selection. It logs the page's screen name when one is set and updates the
 * back, later, next and end controls from the pager's current item. It then lets the fragment
 * refresh its content descriptions and posts a mode 0 PageAnnouncer to the pager. That announcer
 * waits one more step before announcing the page.
 */
package app.base

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.viewmodel.ApplicationViewModel
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.ExitChoice

class TutorialPageChangeListener(
    private val fragment: TutorialFragment,
    private val page: TutorialPage,
    private val actions: ApplicationViewModel
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val screenName = page.pages[position].screenName
        if (screenName != null) {
            AppUtils2.trackTag(screenName, fragment.requireContext())
        }
        // Back is visible from the second page onward and is kept INVISIBLE, not GONE, on the
        // first page, so the layout does not shift.
        fragment.binding!!.didacticielRetour.visibility =
            if (fragment.binding!!.pager.currentItem > 0) View.VISIBLE else View.INVISIBLE
        // Later needs both the first page and a true ExitChoice comparison to be visible.
        fragment.binding!!.didacticielPlusTard.visibility =
            if (fragment.binding!!.pager.currentItem == 0 &&
                ExitChoice.RETOUR == ExitChoice.PLUS_TARD
            ) View.VISIBLE else View.INVISIBLE
        val pages = page.pages
        // Next and end are mutually exclusive; for example, with 4 pages, items 0 to 2 show next
        // and item 3 shows end.
        fragment.binding!!.didacticielSuivant.visibility =
            if (fragment.binding!!.pager.currentItem < pages.size - 1) View.VISIBLE else View.INVISIBLE
        if (fragment.binding!!.pager.currentItem < pages.size - 1) {
            fragment.binding!!.didacticielEnd.visibility = View.INVISIBLE
        } else {
            fragment.binding!!.didacticielEnd.visibility = View.VISIBLE
        }
        fragment.updateContentDescriptions(position)
        fragment.binding!!.pager.post(PageAnnouncer(fragment, position, page, 0))
    }
}
