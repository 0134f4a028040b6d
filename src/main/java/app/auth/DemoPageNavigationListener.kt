/*
 * Back and next buttons of the biometric tutorial: flag 0 moves forward through pages 0 to 2 and
 * starts biometric setup on the last page; any other flag goes back, and on the first page it
 * finishes the activity.
 */
package app.auth

import android.view.View
import fr.ixneria.it.activity.AuthBioDemoPage1

	// flag 0 : page suivante, sinon : page précédente
	class DemoPageNavigationListener(val page: AuthBioDemoPage1, val flag: Int) : View.OnClickListener {
		override fun onClick(v: View) {
			when (flag) {
				0 ->  when (page.binding.pager.currentItem) {
					0,
					1,
					2 -> page.binding.pager.setCurrentItem(page.binding.pager.currentItem + 1)

					3 -> {
						// Must be set before authenticate, which reads it to choose the setup
						// path.
						page.isSetupMode = true  // mode setup
						page.authenticate(null)  // demande d'authentification biométrique
					}
				}

				else -> when (page.binding.pager.currentItem) {
					0 -> page.finish()

					1, 2, 3 ->
						page.binding.pager.setCurrentItem(page.binding.pager.currentItem - 1)

				}
			}
		}
	}
