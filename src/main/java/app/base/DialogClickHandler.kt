/*
 * Handles a dialog button tap by switching on kind, an integer fixed when the listener is built,
 * and casting target to the type each branch expects; a mismatched target throws
 * ClassCastException. The branches open the dialer, cancel an appointment, re-enable a validate
 * button, post deposit work to the main thread, request appointment slots for the chosen reason,
 * clear a picked document, confirm a login dialog or log out. Any kind outside 0 to 8 hides an
 * image in a row holder. The which argument is ignored.
 */
package app.base

import android.content.DialogInterface
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import app.garsatix.PvdCeamFragment
import app.css.deposit.DepotFiscalFragment
import app.css.deposit.DepotImmobilierFragment
import app.css.deposit.DepotRunnable
import app.di.factory.ListViewHelper
import app.holder.ClaimHolder
import app.motif.MotifStepFragment
import app.rdv.detail.DetailRendezVousFragment
import app.rdv.detail.RdvAction
import app.rdv.detail.RendezVousMode
import app.gluten.view.RelativeRowHolder
import app.ui.BaseActivity
import fr.ixneria.it.activity.LoginActivity
import fr.ixneria.it.activity.ParentActivity
import fr.ixneria.it.entityro.rendezvous.RendezVousAnnulationRequest
import fr.ixneria.it.entityro.rendezvous.RendezVousChoixCreneauxRequest
import fr.ixneria.it.tools.ApiOperation
import fr.ixneria.it.tools.NotificationScreen
import fr.ixneria.it.tools.TagTableauDeBord
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.widget.DocumentPickerClickListener

/**
 * Listen to the user's actions after he tapped one button of a dialog.
 *
 * @param[kind] a [DialogInterface.OnClickListener] identifier
 * @param[target] the object the action applies to
 */
class DialogClickHandler(val kind: Int, val target: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:3646"))
                (target as Context).startActivity(dialIntent)
            }
            1 -> {
                // Shows the progress indicator, then sends a cancellation request built from the
                // current appointment and its identifier.
                val screen = target as DetailRendezVousFragment
                (screen.activity as BaseActivity?)?.showProgress()
                val annulationRequest = RendezVousAnnulationRequest(screen.rdv.identifiant, screen.rdv)
                // Set before sendRequest, so the screen's action already reads SUPPRESSION while
                // the request is in flight.
                screen.action = RdvAction.SUPPRESSION
                val presenter = screen.presenter
                ServiceCalls.sendRequest(true, annulationRequest, ApiOperation.RDV_ANNULATION, presenter, screen)
            }
            2 -> {
                val screen = target as PvdCeamFragment
                // Cancels the dialog and makes the validate button clickable again.
                dialog.cancel()
                (screen.holder.validateButton as Button).isClickable = true
            }
            3 -> {
                // The DepotRunnable is posted to the main looper rather than run inline, so it
                // runs only after this callback, including the cancel below, has returned.
                val handler = Handler(Looper.getMainLooper())
                val runnable = DepotRunnable(target as DepotImmobilierFragment, 1)
                handler.post(runnable)
                dialog.cancel()
            }
            4 -> {
                // Same as kind 3, but for a DepotFiscalFragment target.
                val handler = Handler(Looper.getMainLooper())
                val runnable = DepotRunnable(target as DepotFiscalFragment, 1)
                handler.post(runnable)
                dialog.cancel()
            }
            5 -> {
                dialog.cancel()
                // The target is a ClaimHolder whose owner must be a MotifStepFragment.
                val screen = (target as ClaimHolder).owner as MotifStepFragment
                val motifAdapter = screen.motifListAdapter
                val selectedReason = motifAdapter.findSelectedMotif()
                val selectedMotif = selectedReason
                (screen.activity as BaseActivity?)?.showProgress()
                // The slot request carries the reason selected in the adapter, a null second value
                // and the creation mode; closeCallback is passed where kind 1 passes the
                // presenter.
                val motifRequest = RendezVousChoixCreneauxRequest(selectedMotif, null, RendezVousMode.RDV_CREATION)
                val listener = screen.closeCallback
                ServiceCalls.sendRequest(true, motifRequest, ApiOperation.RDV_CRENEAUX, listener, screen)
            }
            6 -> {
                val picker = (target as DocumentPickerClickListener).picker
                // Resets the picker state, releases the image view's drawing cache, then clears
                // the stored document.
                picker.updateState(false)
                (picker.binding.documentImage as ImageView).destroyDrawingCache()
                picker.clearDocument()
            }
            7 -> {
                val socialLinkActivity = target as LoginActivity
                socialLinkActivity.onDialogConfirmed()
            }
            8 -> {
                val activity = target as ParentActivity
                // Logout records the tracking tag first, then closes any dialog fragment still
                // registered in ListViewHelper.
                AppUtils2.trackTag(TagTableauDeBord(NotificationScreen.DECONNEXION), activity)
                val listViewHelper = ListViewHelper.instance
                val oldFragment = listViewHelper.dialogFragment
                // The fragment is closed only when it is added and has a context; when its dialog
                // is null, the host activity's back press is triggered instead of dismiss.
                if (oldFragment != null && oldFragment.isAdded && oldFragment.context != null) {
                    if (oldFragment.dialog != null) {
                        oldFragment.dismiss()
                    } else {
                        oldFragment.requireActivity().onBackPressed()
                    }
                }
                // The reference is cleared in every case, and the session is reset before the
                // activity logs out.
                listViewHelper.dialogFragment = null
                BaseActivity.resetSession()
                activity.logout()
            }
            else -> {
                // Default for any other kind: hides the row holder's image.
                val holder = (target as RelativeRowHolder).holder
                val imageView = holder.imageView as ImageView
                imageView.visibility = View.GONE
            }
        }
    }
}
