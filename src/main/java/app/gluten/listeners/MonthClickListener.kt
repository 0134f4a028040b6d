/*
 * Dispatches clicks on DemandeGlutenSelectionFragment by kind: back (0, 1), navigation to the
 * attestation fragment (2, 3), a camera permission check (4), and stepping the month forward (5)
 * or backward (any other kind). The month position lives in the class-level
 * DemandeGlutenSelectionFragment.monthIndex, which every instance shares. SubmitClickListener
 * later reads it to set the request period, so changing it here decides which month is submitted.
 */
package app.gluten.listeners

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import app.ui.BaseActivity
import fr.ixneria.it.R
import fr.ixneria.it.fragment.demandes.gluten.DemandeGlutenSelectionFragment
import fr.ixneria.it.metier.ServiceUtils
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.PermissionRequest

internal class MonthClickListener(
    private val fragment: DemandeGlutenSelectionFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.requireActivity()?.onBackPressed()
            }
            1 -> {
                fragment.requireActivity()?.onBackPressed()
            }
            2 -> {
                NavHostFragment.findNavController(fragment).navigate(R.id.action_demandeGlutenSelectionFragment_to_demandeGlutenAttestationSurLHonneurFragment)
            }
            3 -> {
                NavHostFragment.findNavController(fragment).navigate(R.id.action_demandeGlutenSelectionFragment_to_demandeGlutenAttestationSurLHonneurFragment)
            }
            4 -> { // camera button
                fragment.stepState = ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
                val showRational = ActivityCompat.shouldShowRequestPermissionRationale(
                    AppUtils.findActivity(fragment.getContext()),
                    Manifest.permission.CAMERA
                )
                // Same rule as ButtonClickListener's camera branch: show the message when there is
                // no camera, or when permission is missing and a rationale is due; otherwise hand
                // the request to BaseActivity.
                if (!fragment.requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA) || !fragment.stepState && showRational) {
                    // no camera, or camera permission refused
                    ServiceUtils.showMessageWithRetry(
                        fragment.getContext(),
                        fragment.requireContext().getString(R.string.error_no_camera)
                    )
                } else {
                    (fragment.requireActivity() as BaseActivity).requestPermissions(
                        fragment,
                        PermissionRequest.CAMERA_TAKE_PICTURE
                    )
                }
            }
            5 -> { // increase month button
                // The bound keeps monthIndex inside monthLabels. With 12 labels, a click at index
                // 11 does nothing, while a click at index 10 moves to 11, shows that label and
                // then calls refreshMonth.
                if (DemandeGlutenSelectionFragment.monthIndex < DemandeGlutenSelectionFragment.monthLabels.size - 1) {
                    DemandeGlutenSelectionFragment.monthIndex++
                    fragment.monthTextView.text =
                        DemandeGlutenSelectionFragment.monthLabels[DemandeGlutenSelectionFragment.monthIndex]
                    fragment.refreshMonth()
                }
            }
            else -> { // decrease month button
                // At index 0 the decrease click is ignored, so monthIndex never goes negative.
                if (DemandeGlutenSelectionFragment.monthIndex > 0) {
                    DemandeGlutenSelectionFragment.monthIndex--
                    fragment.monthTextView.text =
                        DemandeGlutenSelectionFragment.monthLabels[DemandeGlutenSelectionFragment.monthIndex]
                    fragment.refreshMonth()
                }
            }
        }
    }
}
