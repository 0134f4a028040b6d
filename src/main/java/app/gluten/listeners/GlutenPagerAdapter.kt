package app.gluten.listeners

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import fr.ixneria.it.R

/**
 * The adapter organizes the views in the ViewPager and determines which object should be shown
 *
 * @param kind - selects the number of pages and the views shown
 *
 */
internal class GlutenPagerAdapter(private val kind: Int) :
    PagerAdapter() {

    /**
     * Kind 0 has three pages: monthly, yearly and details. Any other kind adds the attestation
     * page.
     */
    override fun getCount(): Int {
        when (kind) {
            0 -> return 3
            else -> {
                return 4
            }
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        when (kind) {
            0 -> return view === obj as View
            else -> {
                return view === obj as View
            }
        }

    }

    /**
     * Pages are found as existing child views, not inflated. A position past the page count looks
     * up id 0 and may return null.
     */
    override fun instantiateItem(view: View, position: Int): Any {
        when (kind) {
            0 -> {
                return view.findViewById<View>(
                    when (position) {
                        0 -> R.id.monthly
                        1 -> R.id.yearly
                        2 -> R.id.details
                        else -> 0
                    }
                )
            }
            else-> {
                return view.findViewById<View>(
                    when (position) {
                        0 -> R.id.monthly
                        1 -> R.id.yearly
                        2 -> R.id.details
                        3 -> R.id.attestation
                        else -> 0
                    }
                )
            }
        }
    }

    /**
     * Pages are existing child views that are only looked up, never inflated, so they stay
     * attached to the ViewPager for every kind and nothing is removed here.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        when (kind) {
            1 -> {
                // The page view stays in the ViewPager so instantiateItem can find it again.
            }
            else -> {
                // The page view stays in the ViewPager so instantiateItem can find it again.
            }
        }
    }
}
