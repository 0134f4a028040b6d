/*
 * Applies the answer of the organisme search only while the fragment still has its binding. If
 * either success flag is false or no point comes back, the count shows zero and the no-result
 * state is applied. Otherwise a new adapter becomes both the list's adapter and the fragment's
 * resultCallback, and then the count and the result state are set.
 */
package callbacks

import android.os.Handler
import android.os.Looper
import app.clicks2.ClearErrorTask
import app.clicks2.OrganismeSearchFragment
import app.clicks2.SearchState
import app.ui.message.WsResponseHandler
import beneficiaire.ui.PointAccueilAdapter
import fr.ixneria.it.R
import fr.ixneria.it.entityro.demandes.css.CSSRechercheOrganismeResponse
import fr.ixneria.it.entityro.response.ReponseWSResponse

/**
 * Answer of the organisme search: the points d'accueil found fill the result list of the screen,
 * which stays in place (no redirection).
 */
class OrganismeSearchResponseHandler(val fragment: OrganismeSearchFragment) :
    WsResponseHandler(null, CSSRechercheOrganismeResponse::class.java) {

    override fun onResponse(reponse: ReponseWSResponse?, reponseWSOK: Boolean, reponseMetierOK: Boolean) {
        // A null binding means the fragment's view is gone, so the answer is dropped.
        val binding = fragment.binding ?: return
        val points = (reponse as CSSRechercheOrganismeResponse?)?.pointsAccueil.orEmpty()
        if (!reponseWSOK || !reponseMetierOK || points.isEmpty()) {
            binding.resultCount.text = fragment.getString(R.string.search_result_count, 0)
            fragment.applyState(SearchState.PAS_DE_RESULTAT)
            return
        }
        // The points are copied into a new list, so the adapter's list does not depend on the
        // response object.
        val adapter = PointAccueilAdapter(ArrayList(points), fragment, fragment.requireContext())
        fragment.resultCallback = adapter
        binding.resultsList.adapter = adapter
        binding.resultCount.text = fragment.getString(R.string.search_result_count, points.size)
        fragment.applyState(SearchState.AFFICHAGE_RESULTAT)
        // The count is announced once the list is shown.
        Handler(Looper.getMainLooper()).post(ClearErrorTask(0, fragment))
    }

    override fun dispatchRedirection(reponse: ReponseWSResponse?) {
    }
}
