/*
 * Shared click handler for BarcodeScannerActivity: flag 0 toggles the torch, 1 closes the
 * activity, and any other value dismisses scanDialog when there is one.
 */
package app.auth

import android.view.View
import fr.ixneria.it.activity.BarcodeScannerActivity

	class BarcodeScannerClickListener(
		val activity: BarcodeScannerActivity, 
		val flag: Int
	) : View.OnClickListener {

		override fun onClick(v: View) {
			when (flag) {
				// bascule la lampe torche
				0 -> activity.cameraController.apply {
						enableTorch(torchState.value == 0)
					}
				1     -> activity.finish()

				else -> 	activity.scanDialog?.dismiss()
			}
		}
	}
