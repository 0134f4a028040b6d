/*
 * Handles a click on one of the appointment list's two actions, chosen by the integer given at
 * construction. With 0 it checks that the user has a phone number, then either shows the
 * unknown-phone screen or asks the server for appointment reasons. With any other value it goes
 * back to notifications or reloads the list.
 */
package app.rdv.detail

import android.view.View
import app.base.UnknownPhoneAppointmentFragment
import app.callback.ServiceResponseHandler
import app.enummap.Navigator
import app.ui.BaseActivity
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.rendezvous.RendezVousChoixMotifRequest
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.ApiOperation
import fr.ixneria.it.tools.ScreenTag

class ActionClickListener(private val owner: RendezVousListFragment, private val what: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // 0: no appointment available, otherwise: search for an appointment again
        when (what) {
            0 -> {
                // Capable when at least one of the fixed or mobile numbers is non-empty. A missing
                // etatCivilTO makes both chains null, so the user then counts as having no phone.
                val isRdvTelephoneCapable = !(

                        DataManager.getInstance()
                            .etatCivilTO
                            ?.telephoneFixe
                            ?.numero
                            .isNullOrEmpty() &&
                        DataManager.getInstance()
                            .etatCivilTO
                            ?.telephonePortable
                            ?.numero
                            .isNullOrEmpty())

                if (!isRdvTelephoneCapable) {
                    // The navigator is reset before the fragment is shown directly through the
                    // activity rather than through navigateTo.
                    Navigator.getInstance().reset()
                    (owner.activity as BaseActivity).showFragment(UnknownPhoneAppointmentFragment::class.java)
                } else {
                    val navigator = Navigator.getInstance()
                    // Null when the LiveData holds no list yet; the request is then built with a
                    // null list of reasons.
                    val idMotifs = owner.viewModel.notificationsLiveData.value?.map { it.idMotif }
                    // This listener never hides the progress indicator it shows here.
                    DataManager.getInstance().currentActivity.showProgress()
                    val request = RendezVousChoixMotifRequest(idMotifs)
                    ServiceCalls.sendRequest(
                        true,
                        request,
                        ApiOperation.RDV_MOTIFS,
                        navigator.motifsCallback,
                        DataManager.getInstance().currentActivity
                    )
                }
            }

            else -> {
                // The same action leads back to where the list was opened from: notifications, or
                // the list itself through refresh.
                if (owner.fromNotifications) {
                    Navigator.getInstance().navigateTo(ScreenTag.NOTIFICATIONS_TAG, null)
                } else {
                    owner.refresh()
                }
            }
        }
    }
}
