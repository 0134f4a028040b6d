/*
 * Button handler for the slot screen that reads and writes CreneauFragment's state. The next-day
 * request goes through ServiceCalls with the fragment's creneauListener as callback, and that
 * callback later merges the answer into selectedCreneaux. Validation stores tmpStepData as the
 * CRENEAU step of the shared view model and then navigates to the appointment hub.
 */
package app.rendezvous.creneau

import android.view.View
import app.date.DateUtils
import app.enummap.Navigator
import app.rdv.detail.RendezVousMode
import app.ui.BaseActivity
import app.ui.rendezvous.RdvStep
import app.ui.rendezvous.step.MotifStepData
import fr.ixneria.it.entityro.rendezvous.RendezVousChoixCreneauxRequest
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.ApiOperation
import fr.ixneria.it.tools.ScreenTag
import java.util.Calendar

// kind 0 loads the slots of the following day, any other kind validates the chosen slot.
class CreneauClickListener(
    val owner: CreneauFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = owner
                // The next day is counted from the first date in selectedCreneaux's insertion
                // order. With nothing loaded, the click returns before any progress indicator
                // appears.
                val entry = fragment.selectedCreneaux.entries.firstOrNull() ?: return
                val motifStep = fragment.viewModel.getStepData(RdvStep.MOTIF) as MotifStepData
                (fragment.activity as BaseActivity?)?.showProgress()
                val motif = motifStep.motif?.motif
                val date = DateUtils.parseDate("yyyyMMdd", entry.key)
                // Cloning leaves the shared DateUtils.calendar untouched. add(DATE, 1) rolls over
                // month and year ends, so the last day of a month yields the first day of the
                // next.
                val calendar = DateUtils.calendar.clone() as Calendar
                calendar.time = date
                calendar.add(Calendar.DATE, 1)
                val nextDay = DateUtils.formatCalendar("yyyyMMdd", calendar)
                val mode = RendezVousMode.RDV_CREATION
                ServiceCalls.sendRequest(
                    true,
                    RendezVousChoixCreneauxRequest(motif, nextDay, mode),
                    ApiOperation.RDV_CRENEAUX,
                    fragment.creneauListener,
                    fragment,
                )
            }
            else -> {
                val fragment = owner
                fragment.viewModel.setStepData(RdvStep.CRENEAU, fragment.tmpStepData)
                Navigator.getInstance().navigateTo(ScreenTag.RDV_HUB_TAG, null)
            }
        }
    }
}
