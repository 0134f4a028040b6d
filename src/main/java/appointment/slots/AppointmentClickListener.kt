/*
 * Handles the two buttons of the slot screen, chosen by kind. A kind of 0 asks the server for
 * slots starting the day after the first listed date. Any other value sends a modification of the
 * session's appointment with the fragment's selected slot. Both paths read the session's
 * detailRendezVous and hand the response to the fragment.
 */
package appointment.slots

import android.view.View
import app.date.DateUtils
import app.rdv.detail.RendezVousMode
import app.ui.BaseActivity
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.rendezvous.RendezVousChoixCreneauxRequest
import fr.ixneria.it.entityro.rendezvous.RendezVousModificationRequest
import fr.ixneria.it.entityto.DetailRendezVousTO
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.ApiOperation
import java.util.Calendar
import rendezvous.RendezVousModificationConverter

/**
 * OnClickListener des boutons de l'ecran des creneaux : selon origine ("kind"), differente logique.
 */
class AppointmentClickListener(
    val fragment: AppointmentSlotsFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val f = fragment
        when (kind) {
            0 -> {
                // Demande les creneaux a partir du lendemain de la premiere date affichee
                val firstEntry =
                    f.slotsByDate?.entries?.let { it.firstOrNull() } ?: return
                val date = firstEntry.key ?: return
                
                (f.activity as BaseActivity?)?.showProgress()
                
                // The !! throws if the session holds no appointment, after the progress indicator
                // is already shown.
                val motif = DataManager.instance.session.detailRendezVous!!.motif
                val parseDate = DateUtils.parseDate("yyyyMMdd", date)
                // Works on a clone so the shared DateUtils calendar is not moved. Field 5 is
                // Calendar.DATE, so add rolls over months and years: the last day of a month
                // becomes the first of the next.
                val tmp = DateUtils.calendar.clone() as Calendar
                tmp.time = parseDate
                tmp.add(5, 1)
                val nextDate = DateUtils.formatCalendar("yyyyMMdd", tmp)
                
                val req = RendezVousChoixCreneauxRequest(motif, nextDate, RendezVousMode.RDV_CREATION)
                ServiceCalls.sendRequest(true, req, ApiOperation.RDV_CRENEAUX, f.itemListener, f)
            }
            else -> {
                val rdvTO = DataManager.instance.session.detailRendezVous
                val identifiant = rdvTO?.identifiant
                val etat = rdvTO?.etat
                val creneau = f.selectedSlot
                val motif2 = rdvTO?.motif
                val site = rdvTO?.site
                val typeRdv = rdvTO?.typeRdv
                val commentaireCompte = rdvTO?.commentaireCompte
                val commentaire = rdvTO?.commentaire
                val modifiable = rdvTO?.modifiable
                val supprimable = rdvTO?.supprimable
                val infosDocuments = rdvTO?.infosDocuments
                val fichier = rdvTO?.fichier
                
                // Copies every field of the session appointment except the slot, which is replaced
                // by selectedSlot. With no session appointment, every argument and the identifier
                // below are null.
                val detailRdvTO = DetailRendezVousTO(
                    identifiant, etat, creneau, motif2, site, typeRdv,
                    commentaireCompte, commentaire, modifiable, supprimable, infosDocuments, fichier
                )
                
                val req = RendezVousModificationRequest(DataManager.instance.session.detailRendezVous?.identifiant, detailRdvTO)
                ServiceCalls.sendRequest(true, req, ApiOperation.RDV_MODIFICATION, RendezVousModificationConverter, f)
            }
        }
    }
}
