/*
 * Click handler for a request row's PDF button. It builds a DemandePdfRequest carrying the bound
 * DTO's request id and sends it with ServiceCalls. The response goes to the adapterListener and
 * fragment held in DemandesPrecedentesFragment.instance, so the fragment's onCreate must have set
 * that static before any click.
 */
package app.gluten.listeners;

import android.view.View;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.demandes.gluten.DemandePdfRequest;
import fr.ixneria.it.entityro.demandes.gluten.GetDemandesPrecedentesResponseDTO;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.ApiOperation;

/**
 * Demande le PDF de la demande précédente sélectionnée
 */
public final class DemandePdfClickListener implements View.OnClickListener
{
	public final GetDemandesPrecedentesResponseDTO.DemandePriseEnChargeDTO dto;

	public DemandePdfClickListener(GetDemandesPrecedentesResponseDTO.DemandePriseEnChargeDTO dto)
	{
		this.dto = dto;
	}

	@Override
	public final void onClick(View v)
	{
		DemandePdfRequest demandePdfRequest = new DemandePdfRequest();
		demandePdfRequest.setIdDemande(dto.getIdDemande());

		// The session is prepared before every send.
		DataManager.INSTANCE.session.prepareRequest();
		ServiceCalls.sendRequest(true, demandePdfRequest, ApiOperation.EVVOVEX_GLUTEN_PDF_DEMANDE, DemandesPrecedentesFragment.instance.adapterListener, DemandesPrecedentesFragment.instance);
	}
}
