/*
 * Routes clicks on DemandeGlutenListeProduit's buttons by the kind fixed at construction. Kinds 0
 * and 1 both go back through the activity, kinds 2 and 3 both navigate to the attestation screen
 * through the fragment's NavController, kind 4 navigates to another destination, and every other
 * kind runs the camera branch. The camera branch stores the current permission status in the
 * fragment's stepState before it decides what to do, so the fragment holds that status whichever
 * way the branch goes.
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
import fr.ixneria.it.fragment.demandes.gluten.DemandeGlutenListeProduit
import fr.ixneria.it.metier.ServiceUtils
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.PermissionRequest

/**
 * handles the buttons of the DemandeGlutenListeProduit fragment
 *
 * @param fragment - the fragment that hosts the views
 * @param kind - the specific button handled
 */
internal class ButtonClickListener(
    private val fragment: DemandeGlutenListeProduit,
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
                NavHostFragment.findNavController(fragment).navigate(R.id.action_demande_gluten_liste_produit_to_demande_gluten_attestation_sur_l_honneur)
            }
            3 -> {
                NavHostFragment.findNavController(fragment).navigate(R.id.action_demande_gluten_liste_produit_to_demande_gluten_attestation_sur_l_honneur)
            }
            4 -> {
                NavHostFragment.findNavController(fragment).navigate(2131361871)
            }
            else -> { // camera button
                // stepState becomes true only when the CAMERA permission is already granted, and
                // it is overwritten on each camera click.
                fragment.stepState = ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
                val showRational = ActivityCompat.shouldShowRequestPermissionRationale(
                    AppUtils.findActivity(fragment.getContext()),
                    Manifest.permission.CAMERA
                )
                // && binds tighter than ||, so the error message shows when the device has no
                // camera, or when permission is missing and Android says a rationale is due. For
                // example, if a camera is present and the user denied before (rationale true), the
                // message shows. A first request (rationale false), or an already granted
                // permission, falls to the else branch, which asks BaseActivity to request
                // CAMERA_TAKE_PICTURE.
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
        }
    }
}
