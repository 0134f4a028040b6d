/*
 * Handles web-service reply messages for a HomeFragment, and the mode set at construction picks
 * which reply it expects. In mode 0, what 200 carries a payments JSON body: it is parsed, cached
 * in the DataManager session and handed to the fragment, while any other code disables payments in
 * the fragment state and navigation drawer and removes the card held in promotionHolder. In other
 * modes, a promotion reply is parsed, and on success the Base64-decoded image and the redirection
 * are stored in the fragment's shared MultiHandler before its promotion card is added; failures
 * hide the promotion widget.
 */
package app.ui.tools;

import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import app.capture.MultiHandler;
import app.cards.PaiementsCard;
import fr.ixneria.it.data.SessionTO;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityeo.PaiementsAllEO;
import fr.ixneria.it.entityro.response.PagePromotionResponse;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.AppUtils2;

public final class ResponseHandler extends Handler {
    public final int mode;
    public final HomeFragment owner;

    public ResponseHandler(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (mode) {
            case 0:
                HomeFragment homeFragment = this.owner;
                // Cleared on every mode 0 message, before the result is examined, whether it
                // succeeds or fails.
                homeFragment.activity.hasRedirected = false;
                switch (message.what) {
                    case 200:
                        PaiementsAllEO paiementsAllEO = ServiceUtils.parsePaiementsAll((String) message.obj);
                        SessionTO beneficiaireCache = DataManager.INSTANCE.session;
                        // With no session, the parsed result is dropped and the fragment is never
                        // told about it.
                        if (beneficiaireCache != null) {
                            beneficiaireCache.setRetourWSPaiement(paiementsAllEO);
                            homeFragment.handlePaiementsResponse(paiementsAllEO);
                            break;
                        }
                        break;
                    default:
                        homeFragment.paiementsState.enabled = false;
                        homeFragment.activity.desactiverPaiementNavDrawer();
                        homeFragment.activity.getMenuAdapter().notifyDataSetChanged();
                        // The card is removed only when both the adapter and the card exist.
                        if (homeFragment.cardAdapter != null) {
                            PaiementsCard paiementsCard = homeFragment.promotionHolder;
                            if (paiementsCard != null) {
                                homeFragment.cardAdapter.removeCard(paiementsCard);
                                break;
                            }
                        }
                        break;
                }
                // Only mode 0 passes the message on to the base Handler.
                super.handleMessage(message);
                return;
            default:
                HomeFragment target;
                switch (message.what) {
                    case 200:
                        PagePromotionResponse response = (PagePromotionResponse) ServiceUtils.parseJsonIntoObject((String) message.obj, new PagePromotionResponse());
                        // Success needs a non-null response, reply block and return code, a code
                        // of exactly "00", isSuccessResponse true and a non-null image; any failed
                        // check hides the widget.
                        if (response == null || response.getReponseWS() == null || response.getReponseWS().getCodeRetourWS() == null || !"00".equals(response.getReponseWS().getCodeRetourWS().getCode()) || !AppUtils2.isSuccessResponse(response.getReponseWS()) || response.getImage() == null) {
                            target = this.owner;
                            target.toggleWidgetPromotion(false);
                            break;
                        }
                        String image = response.getImage();
                        String redirection = response.getRedirection();
                        HomeFragment fragment = this.owner;
                        // Flag 0 is Base64.DEFAULT; malformed input makes decode throw
                        // IllegalArgumentException.
                        byte[] decode = Base64.decode(image, 0);
                        // If the adapter or the view holder is null, the decoded data is discarded
                        // and the widget is left unchanged.
                        if (fragment.cardAdapter != null && fragment.cardViewHolder != null) {
                            MultiHandler multiHandler = fragment.signatureData;
                            multiHandler.primary = decode;
                            multiHandler.secondary = redirection;
                            fragment.cardAdapter.addCard(fragment.cardViewHolder);
                            break;
                        }
                        break;
                    default:
                        this.owner.toggleWidgetPromotion(false);
                        break;
                }
        }
    }
}
