/*
 * Keeps the four-page biometric tutorial of AuthBioDemoPage1 in step with its ViewPager. Each
 * selected page toggles the back or next controls, moves accessibility focus to that page's
 * heading and records the page's tracking tag. The scroll callbacks are empty, and positions
 * outside 0 to 3 change nothing.
 */
package app.auth

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import fr.ixneria.it.activity.AuthBioDemoPage1
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.ConnexionSuffix
import fr.ixneria.it.tools.TagConnexion

	class DemoPageChangeListener(val page: AuthBioDemoPage1, val hintTextView: TextView) :
		ViewPager.OnPageChangeListener {
		override fun onPageScrolled(i: Int, v: Float, pixels: Int) {}

		override fun onPageSelected(position: Int) {
			when (position) {

				// Pages 0 and 1 swap the two back buttons: glutenDemoRetour shows only on the
				// first page and didacticielRetour from the second page on; pages 2 and 3 leave
				// both buttons as page 1 set them.
				0     -> {
					page.binding.didacticielRetour        .visibility = View.GONE
					page.binding.glutenDemoRetour         .visibility = View.VISIBLE

					page.binding.textView18          .apply {
						// Focus moves first so that the selected and focused events come from the
						// view that now holds it.
						requestFocus()                         // pour accessibilité
						sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
						sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
					}
					AppUtils2.trackTag(TagConnexion(ConnexionSuffix.DIDACTICIEL_BIO_1), page)
				}

				1 -> {
					page.binding.didacticielRetour.visibility = View.VISIBLE
					page.binding.glutenDemoRetour.visibility = View.GONE


					page.binding.textView28.apply {
						requestFocus()                         // pour accessibilité
						sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
						sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
					}
					AppUtils2.trackTag(TagConnexion(ConnexionSuffix.DIDACTICIEL_BIO_2), page)
				}

				// Pages 2 and 3 swap didacticielSuivant with hintTextView, so the hint replaces
				// the next button only on the last page.
				2       -> {

					page.binding.didacticielSuivant.visibility = View.VISIBLE
					hintTextView.visibility = View.GONE

					page.binding.textView38.apply {
						requestFocus()                         // pour accessibilité
						sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
						sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
					}
					AppUtils2.trackTag(TagConnexion(ConnexionSuffix.DIDACTICIEL_BIO_3), page)
				}

				3 -> {

					page.binding.didacticielSuivant.visibility = View.GONE
					hintTextView.visibility = View.VISIBLE

					page.binding.textView48.apply {
						requestFocus()                         // pour accessibilité
						sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
						sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
					}
					AppUtils2.trackTag(TagConnexion(ConnexionSuffix.DIDACTICIEL_BIO_4), page)
				}
			}
		}
		override fun onPageScrollStateChanged(i: Int) {}

	}
