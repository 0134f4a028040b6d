/*
 * Handles one button on the appointment detail screen, with the constructor's kind picking the
 * action: adding the fragment's appointment to the calendar, opening a confirm dialog built from
 * the site address, starting a modification, or otherwise showing a non-cancelable two-button
 * dialog. Modification takes one of two paths: phone appointments send a slot request and show
 * progress, and other types record a tracking tag and queue a banner on the AlertHolder instance.
 */
package app.rdv.detail

import android.view.View
import app.base.DialogClickHandler
import app.di.factory.AlertHolder
import dialog.AlertDialogBuilder
import app.ui.BaseActivity
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.rendezvous.RendezVousChoixCreneauxRequest
import fr.ixneria.it.entityto.BandeauTO
import fr.ixneria.it.entityto.adresseComplete
import fr.ixneria.it.entityto.merv.TypeRdvTO
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.ApiOperation
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.DialogType
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.RdvStep
import fr.ixneria.it.tools.TagRendezVousTelephoniques
import messagerie.ui.CancelClickListener

class RdvActionListener(private val fragment: DetailRendezVousFragment, private val kind: Int) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (kind) {
      0 -> {
        val rdv = fragment.rdv
        AppUtils2.addRendezVousToCalendar(rdv)
      }
      1 -> {
        val title = fragment.getString(2131953313)
        // The text is null when the appointment has no site or the site has no postal address, and
        // it is passed on as is.
        val address = fragment.rdv.site?.adressePostale?.let { adresseComplete(it) }
        AppUtils.showConfirmDialog(title, address, fragment.requireActivity() as BaseActivity)
      }
      2 -> {
        val rdv = fragment.rdv
        // The else branch covers every other type, and also a null typeRdv.
        if (rdv.typeRdv === TypeRdvTO.TELEPHONE) {
          // Phone appointments are rescheduled in-app: load the available slots
          ServiceCalls.sendRequest(
            true,
            RendezVousChoixCreneauxRequest(fragment.rdv.motif, null, RendezVousMode.RDV_MODIFICATION),
            ApiOperation.RDV_CRENEAUX, fragment.presenter, fragment)
          (fragment.activity as BaseActivity?)?.showProgress()
          // This keeps the appointment in the rendezVousState held by the DataManager instance, so
          // code outside this fragment can read it.
          DataManager.instance.rendezVousState.rdv = fragment.rdv
        } else {
          val rdvStep = RdvStep.MODIFICATION_RDV_ACCUEIL
          AppUtils2.trackTag(TagRendezVousTelephoniques(rdvStep), fragment.requireContext())
          val alertHolder = AlertHolder.instance
          val aide = DialogType.AIDE
          val msgMotifFermation = fragment.getString(2131953992)
          // No server call is made on this path, and only the banner and the tracking tag come out
          // of it.
          alertHolder.addBandeau(BandeauTO(aide, msgMotifFermation, null, null))
        }
      }
      else -> {
        // Any kind other than 0, 1 or 2 ends up here.
        val ctx = fragment.requireContext()
        AlertDialogBuilder(ctx)
            .setTitle(2131954005)
            .setMessage(2131954004)
            .setCancelable(false)
            .setNegativeButton(2131953798, CancelClickListener(2))
            .setPositiveButton(2131953858, DialogClickHandler(1, fragment))
            .create()
            .show()
      }
    }
  }
}
