/*
 * Handles the web-service reply for one of two gluten requests, chosen by id. An id of 1 pairs the
 * previous-requests request and response types, and any other id pairs the product-list types. Id
 * 0 fills DataManager's product lines and opens GlutenPEC. The other branch stores the responses
 * and previous requests, then shows the previous-requests screen when there are any.
 */
package app.auth

import android.content.Intent
import android.util.Log
import app.gluten.listeners.ProduitLigne
import app.ui.message.WsResponseHandler
import fr.ixneria.it.activity.GlutenPEC
import fr.ixneria.it.activity.ParentActivity
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.demandes.gluten.GlutenDemandesPrecedentesRequest
import fr.ixneria.it.entityro.demandes.gluten.GetDemandesPrecedentesResponseDTO
import fr.ixneria.it.entityro.demandes.gluten.GlutenListeProduitsRequest
import fr.ixneria.it.entityro.demandes.gluten.GlutenListeProduitsResponse
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.tools.ScreenTag
import java.util.ArrayList

	class GlutenRequest(val mActivity: ParentActivity, val id: Int):
		WsResponseHandler(
			(if (id == 1) GlutenDemandesPrecedentesRequest::class.java else GlutenListeProduitsRequest::class.java),
			(if (id == 1) GetDemandesPrecedentesResponseDTO::class.java else GlutenListeProduitsResponse::class.java), null) {

		// méthode appelée quand une réponse est reçue du WS
		override fun onResponse( mResponse: ReponseWSResponse, errorMessage: Boolean, isParse: Boolean ) {
			when (id) {
				0 -> {
					// The cast holds because the constructor registers GlutenListeProduitsResponse
					// for every id except 1.
					val lResponse = mResponse as GlutenListeProduitsResponse
					Log.d("ListeProduitsRequest", "ListeProduitsRequest ")
					if (lResponse.listeProduits != null) {
						// The product list is replaced only when the reply carries one; otherwise
						// the earlier list stays and GlutenPEC still opens.
						DataManager.instance.gluten.produits =  ArrayList()

						for (dto in lResponse.listeProduits) {
							DataManager.instance.gluten.produits!!
								.add(ProduitLigne().apply { produit = dto })
						}
					}

					mActivity.startActivity(
						Intent(
							mActivity.baseContext,
							GlutenPEC::class.java
						)
					)
				}

					else -> {
					val aGlutenResponse = mResponse as GetDemandesPrecedentesResponseDTO
					// Reset on every reply, so a null listeResponses leaves an empty list rather
					// than the earlier one.
					DataManager.instance.gluten.responses =  ArrayList()

					if (aGlutenResponse.listeResponses != null) {
						DataManager.instance.gluten.responses!!.addAll(aGlutenResponse.listeResponses)
					}


					// With no previous requests, the stored list and the current screen stay
					// unchanged.
					if (aGlutenResponse.demandesPrecedentes != null
						&& aGlutenResponse.demandesPrecedentes.size > 0
					)  {
						DataManager.instance.gluten.demandesPrecedentes = aGlutenResponse.demandesPrecedentes
					    mActivity.navigator.showFragment(ScreenTag.GLUTENDEMANDESPRECEDENTESFRAGMENT_TAG, null)
					}
				}
			}
		}
	}
