/*
 * Handles a dialog button press by running one of several unrelated actions, picked by kind, with
 * target and payload cast to whatever that kind expects. Kind 0 sends the PVD CEAM request for a
 * PvdCeamFragment. Kinds 1 and 4 confirm a step on two deposit fragments, and kinds 2 and 3 post a
 * runnable. Kind 5 cancels or opens an activity, kind 6 reacts to a document picker choice, and
 * any other kind removes an account item.
 */
package app.garsatix

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import app.accounts.AccountsFragment
import app.css.deposit.DepotFiscalFragment
import app.css.deposit.DepotImmobilierFragment
import app.form.SortableItem
import androidx.fragment.app.FragmentActivity
import app.ui.BaseActivity
import beneficiaire.ui.AccountsAdapter
import fr.ixneria.it.entityro.demandes.ceam.PVDCEAMRequest
import fr.ixneria.it.metier.Encoding
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.ApiOperation
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.AttachmentUtils
import fr.ixneria.it.tools.ConnexionSuffix
import fr.ixneria.it.tools.PermissionRequest
import fr.ixneria.it.tools.TagConnexion
import fr.ixneria.it.widget.DocumentPickerClickListener
import fr.ixneria.it.widget.SwitchButton
import java.io.File
import onDestroyView.IndexedRunnable

class PvdDialogClickListener(val kind: Int, val target: Any?, val payload: Any?) : DialogInterface.OnClickListener {

    /**
     * Builds kind 5 with no target, so a click only cancels the dialog.
     */
    constructor(context: Context) : this(5, null, context)

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (this.kind) {
            0 -> {
                val fragment = this.target as app.garsatix.PvdCeamFragment
                (fragment.requireActivity() as BaseActivity).showProgress()
                // Progress is shown before sending, and the fragment itself and its requestTypes
                // are passed along with the request.
                ServiceCalls.sendRequestEncoded(true, this.payload as PVDCEAMRequest?, ApiOperation.EVVOVEX_PVD_CEAM, fragment.requestTypes, fragment, Encoding.DEFAULT)
            }
            1 -> {
                // Kinds 1 and 4 differ only in the fragment type: cancel the dialog, mark the step
                // validated, select the switch.
                dialog.cancel()
                (this.target as DepotImmobilierFragment).tmpStepData.validated = true
                (this.payload as SwitchButton).setItemSelected(true)
            }
            2 -> {
                // Being posted, the runnable runs on the main thread after this handler returns,
                // so after the dialog is cancelled.
                Handler(Looper.getMainLooper()).post(IndexedRunnable(26, this.target, this.payload))
                dialog.cancel()
            }
            3 -> {
                Handler(Looper.getMainLooper()).post(IndexedRunnable(27, this.target, this.payload))
                dialog.cancel()
            }
            4 -> {
                dialog.cancel()
                (this.target as DepotFiscalFragment).tmpStepData.validated = true
                (this.payload as SwitchButton).setItemSelected(true)
            }
            5 -> if (this.target == null) {
                dialog.cancel()
            } else {
                val context = this.payload as Context
                context.startActivity(Intent(context, this.target as Class<*>))
            }
            6 -> {
                val picker = (this.target as DocumentPickerClickListener).picker
                // The index which selects the tapped label. A label matching none of the three
                // strings leaves the picker state unchanged, yet storage permission is always
                // requested.
                val selection = (this.payload as Array<String>)[which]
                if (picker.resources.getString(2131952009) == selection) {
                    picker.isAllowed = true
                    picker.updateState(false)
                } else if (picker.resources.getString(2131952008) == selection || picker.resources.getString(2131952010) == selection) {
                    picker.isAllowed = false
                    picker.updateState(true)
                }
                picker.requestPermission(PermissionRequest.READ_STOCKAGE)
            }
            else -> {
                val adapter = this.target as AccountsAdapter
                val activity = adapter.activity as FragmentActivity
                val item = this.payload as SortableItem
                // The rest runs only when clearing succeeds. The item's id, if any, names the file
                // deleted from filesDir.
                if (AttachmentUtils.clearPreferences(activity, item.label)) {
                    val filename = item.id
                    if (filename != null) {
                        File(activity!!.filesDir, filename).delete()
                    }
                    val itemsList = adapter.items
                    itemsList?.remove(item)

                    val editor = PreferenceManager.getDefaultSharedPreferences(activity).edit()
                    editor.putBoolean(activity!!.getString(2131953944), false)
                    editor.apply()

                    adapter.notifyChanged()
                    val fragment = adapter.fragment
                    if (fragment is AccountsFragment) {
                        fragment.updateVisibility()
                    }
                    AppUtils2.trackTag(TagConnexion(ConnexionSuffix.PREMIERE), activity)
                }
            }
        }
    }
}
