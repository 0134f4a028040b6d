/*
 * Turns a rendezvous modification response into a Bundle holding the appointment detail under
 * "detail_rdv". If the response has a detail, each cached notification with the same appointment
 * id is replaced by one built from that detail, and the updated list is stored on the rendezvous
 * state's infos response when one exists. Otherwise the bundle takes the state's detail cache.
 */
package rendezvous

import android.os.Bundle
import app.ui.message.WsResponseHandler
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.rendezvous.RendezVousModificationRequest
import fr.ixneria.it.entityro.rendezvous.RendezVousModificationResponse
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.entityto.MNPRNotificationRendezVousTO
import java.io.Serializable

object RendezVousModificationConverter : WsResponseHandler(
    RendezVousModificationRequest::class.java,
    RendezVousModificationResponse::class.java, null
) {
    override fun buildBundle(reponseWS: ReponseWSResponse): Bundle {
        val response = reponseWS as RendezVousModificationResponse
        val bundle = Bundle()
        if (response.detailRendezVous != null) {
            val detailRendezVous = response.detailRendezVous
            // The as? cast puts null under the key when the detail is not Serializable, instead of
            // throwing.
            bundle.putSerializable("detail_rdv", detailRendezVous as? Serializable)
            val listeNotificationsRendezVous = DataManager
                .currentInfos().listeNotificationsRendezVous!!
            var i = 0
            for (obj in listeNotificationsRendezVous) {
                val next = i + 1
                val notification = obj as MNPRNotificationRendezVousTO?
                if (notification?.idRendezVous ==
                    response.detailRendezVous.identifiant
                ) {
                    // Every matching slot is replaced, not just the first, and the write-back to
                    // the infos response repeats for each match.
                    listeNotificationsRendezVous[i] =
                        response.detailRendezVous.toMNPRNotificationRendezVousTO()
                    val dataManager = DataManager.instance
                    val infosResponse = dataManager.rendezVousState.infosResponse
                    if (infosResponse != null) {
                        infosResponse.listeNotificationsRendezVous =
                            listeNotificationsRendezVous
                    }
                }
                i = next
            }
        } else {
            val dataManager = DataManager.instance
            bundle.putSerializable("detail_rdv", dataManager.rendezVousState.detailCache)
        }
        return bundle
    }
}
