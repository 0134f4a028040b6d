/*
 * Handles web-service replies for several requests, with the int kind choosing the behaviour. In
 * onResponse, kinds 1, 2, 4 and 12 store results in the session held by DataManager. In
 * buildBundle, kinds 3 and 5 to 9 turn a reply into the Bundle arguments for the next screen.
 * Every other kind falls through to the parent's buildBundle. Each branch casts the reply to the
 * type it expects, so a mismatched kind and reply throws ClassCastException.
 */
package app.callback;

import fr.ixneria.it.data.SessionTO;

import app.base.FloatingFooterFragment;

import android.os.Bundle;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.demandes.ceam.AccueilCEAMResponse;
import fr.ixneria.it.entityro.demandes.css.CSSDepotResponse;
import fr.ixneria.it.entityro.demandes.css.CSSEligibiliteResponse;
import fr.ixneria.it.entityro.demandes.fsp.FSPEligibiliteResponse;
import fr.ixneria.it.entityro.documents.historiquedsh.HistoriqueDSHResponse;
import fr.ixneria.it.entityro.rendezvous.RendezVousChoixMotifResponse;
import fr.ixneria.it.entityro.rendezvous.RendezVousDetailResponse;
import fr.ixneria.it.entityro.response.RelevesMensuelsResponse;
import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.DetailRendezVousTO;
import fr.ixneria.it.entityto.MNPRNotificationRendezVousTO;
import fr.ixneria.it.entityto.MNPRProfilTO;
import fr.ixneria.it.tools.ErrorCode;

import app.enummap.NotificationMatcher;

import app.ui.message.WsResponseHandler;

import java.util.Optional;

import java.io.Serializable;
import java.util.List;

public final class ServiceResponseHandler extends WsResponseHandler
{
    /**
     * Set once per handler. The same value selects the branch in both onResponse and buildBundle.
     */
    public final int kind;

    public ServiceResponseHandler(Class errorActivityClass, Class responseClass, FloatingFooterFragment callbackFragment, int kind)
    {
        super(errorActivityClass, responseClass, callbackFragment);
        this.kind = kind;
    }

    @Override
    public void onResponse(ReponseWSResponse reponseWSResponse, boolean wsOk, boolean metierOk)
    {
        // Kinds without a case here do nothing on response.
        switch (this.kind)
        {
            case 4:
                RelevesMensuelsResponse response = (RelevesMensuelsResponse) reponseWSResponse;
                // Monthly statements are added only when the reply exists and both the service
                // check and the business check pass.
                if (response != null && wsOk && metierOk)
                {
                    DataManager.getSession().addRelevesMensuelsResponse(response);
                }
                return;
            // No reply data is read here. A fully successful reply only marks the session with
            // KO_DEMANDE_EN_COURS.
            case 1:
                if (metierOk && wsOk)
                {
                    SessionTO beneficiaireCache = DataManager.getSession();
                    if (beneficiaireCache != null)
                    {
                        beneficiaireCache.setDemandeStatus(ErrorCode.KO_DEMANDE_EN_COURS);
                    }
                }
                return;
            // Whatever reply arrived is stored, with no ok check; a null reply is stored as null.
            case 12:
                HistoriqueDSHResponse response3 = (HistoriqueDSHResponse) reponseWSResponse;
                SessionTO beneficiaireCache3 = DataManager.getSession();
                if (beneficiaireCache3 != null)
                {
                    beneficiaireCache3.setHistoriqueDSHResponse(response3);
                }
                return;
            // The newly created profile is appended to the session's profile list. Nothing happens
            // if the reply, the profile or the list is null.
            case 2:
                CSSDepotResponse result = (CSSDepotResponse) reponseWSResponse;
                if (result != null)
                {
                    MNPRProfilTO profilCree = result.getProfilCree();
                    if (profilCree != null)
                    {
                        List objectList = DataManager.getSession().getProfilsMNPR();
                        if (objectList != null)
                        {
                            objectList.add(profilCree);
                        }
                    }
                }
        }
    }

    /**
     * Each case builds a fresh Bundle whose keys must match what the target screen reads.
     */
    @Override
    public Bundle buildBundle(ReponseWSResponse reponseWSResponse)
    {
        switch (this.kind)
        {
            case 3:
                AccueilCEAMResponse result = (AccueilCEAMResponse) reponseWSResponse;
                Bundle bundle = new Bundle();
                // A non-Serializable list would fail this cast with ClassCastException.
                bundle.putSerializable("ARG_INFOS", (Serializable) result.getListeInfosCEAM());
                return bundle;
            case 5:
                CSSEligibiliteResponse eligibiliteResponse2 = (CSSEligibiliteResponse) reponseWSResponse;
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("LISTE_NATIONALITE", (Serializable) eligibiliteResponse2.getNationalites());
                bundle2.putSerializable("LISTE_SITUATION_FAM", (Serializable) eligibiliteResponse2.getSituationsFamiliales());
                bundle2.putSerializable("LISTE_PARENTE", (Serializable) eligibiliteResponse2.getLiensParente());
                // Both flags are stored as primitive booleans. If the getters return Boolean
                // objects, a null value would throw on unboxing.
                bundle2.putBoolean("IS_PRIMO_DEMANDEUR", eligibiliteResponse2.getPrimoDemandeur());
                bundle2.putBoolean("MUTUELLE_ELIGIBLE_CSS", eligibiliteResponse2.getMutuelleEligibleCSS());
                return bundle2;
            case 6:
                FSPEligibiliteResponse eligibiliteResponse = (FSPEligibiliteResponse) reponseWSResponse;
                Bundle bundle1 = new Bundle();
                bundle1.putDouble("MONTANT_MAX_ACTE", eligibiliteResponse.getMontantMax());
                return bundle1;
            case 7:
                // Same key as kind 6, but read from the fspV2 response type, so both variants feed
                // the screen the same way.
                fr.ixneria.it.entityro.demandes.fspV2.FSPEligibiliteResponse eligibiliteResponse3 = (fr.ixneria.it.entityro.demandes.fspV2.FSPEligibiliteResponse) reponseWSResponse;
                Bundle bundle3 = new Bundle();
                bundle3.putDouble("MONTANT_MAX_ACTE", eligibiliteResponse3.getMontantMax());
                return bundle3;
            case 8:
                RendezVousChoixMotifResponse motifResponse = (RendezVousChoixMotifResponse) reponseWSResponse;
                Bundle bundle4 = new Bundle();
                bundle4.putSerializable("LISTE_CHOIX_MOTIF", (Serializable) motifResponse.getMotifsCaisse());
                return bundle4;
            case 9:
                RendezVousDetailResponse result2 = (RendezVousDetailResponse) reponseWSResponse;
                Bundle result3 = new Bundle();
                // The detail is included only when both checks pass and a detail exists. Otherwise
                // an empty Bundle is returned.
                if ((isWsOk(result2)) && (isMetierOk(result2)) && (result2.getDetailRendezVous() != null))
                {
                    DetailRendezVousTO detailRendezVous = result2.getDetailRendezVous();
                    // copy the edit/delete rights from the matching notification
                    Optional optional = DataManager.getUserData().getListeNotificationsRendezVous().stream().filter(new NotificationMatcher(detailRendezVous)).findFirst();
                    if (optional.isPresent())
                    {
                        detailRendezVous.setModifiable(((MNPRNotificationRendezVousTO) optional.get()).getModifiable());
                        detailRendezVous.setSupprimable(((MNPRNotificationRendezVousTO) optional.get()).getSupprimable());
                    }
                    result3.putSerializable("detail_rdv", detailRendezVous);
                }
                return result3;
            default:
                // Kinds with no case here, including those handled in onResponse, get the parent's
                // Bundle.
                return super.buildBundle(reponseWSResponse);
        }
    }
}
