/*
 * Loads one page of monthly statements from the payments service and shows the outcome on
 * RelevesMensuelsFragment. The response handler runs once per call: on success the page joins the
 * statements already in the session, the fragment records the current page and redraws from the
 * merged session data. On any failure the fragment's next-page button is shown again so the
 * request can be repeated.
 */
package fr.ixneria.it.fragment.paiements

import android.view.View
import app.ui.message.WsResponseHandler
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.request.RelevesMensuelsRequest
import fr.ixneria.it.entityro.response.RelevesMensuelsResponse
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.ApiOperation

/**
 * Loads the monthly statements page by page: each page received is merged into the session's
 * statements, which the screen then shows again.
 */
object PaiementsPresenter {

    @JvmStatic
    fun getDecomptes(fragment: RelevesMensuelsFragment, page: Int?) {
        val handler = object : WsResponseHandler(RelevesMensuelsRequest::class.java, RelevesMensuelsResponse::class.java) {
            override fun onResponse(reponse: ReponseWSResponse?, reponseWSOK: Boolean, reponseMetierOK: Boolean) {
                val session = DataManager.getSession()
                // All four conditions must hold; without a session there is nowhere to merge the
                // page, so that case is handled like a failure.
                if (reponse is RelevesMensuelsResponse && reponseWSOK && reponseMetierOK && session != null) {
                    session.addRelevesMensuelsResponse(reponse)
                    // The page number comes from the reply, not from the page asked for.
                    fragment.pageNumero = reponse.pageCourante
                    // The whole merged list is shown again, not just the new page.
                    session.relevesMensuelsResponse?.let { fragment.afficherReleves(it) }
                } else {
                    // The same page can be asked for again.
                    fragment.pageSuivanteButton.visibility = View.VISIBLE
                }
            }

            // Left empty so that this reply never leads to a redirection.
            override fun dispatchRedirection(reponse: ReponseWSResponse?) {
            }
        }
        ServiceCalls.sendRequest(true, RelevesMensuelsRequest(page), ApiOperation.PAIEMENTS_RELEVES_MENSUELS, handler, fragment)
    }
}
