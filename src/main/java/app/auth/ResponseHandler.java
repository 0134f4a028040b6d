/*
 * Handles a reply for a ParentActivity, with the branch chosen by the responseKind fixed at
 * construction: 0 parses an InitialisationNouveauNeResponse and any other value a
 * DelaisTraitementResponse. Each branch parses msg.obj as JSON only when msg.what is 200. It
 * continues only if the parsed object and its reponseWS exist and AppUtils2.handleWsResponse
 * returns true. Another code, a null parse or a missing reponseWS shows a confirm dialog with a
 * branch-specific string, and super.handleMessage runs last.
 */
package app.auth;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.enummap.Navigator;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.entityro.demandes.delaistraitement.DelaisTraitementResponse;
import fr.ixneria.it.entityro.demandes.nouveaune.InitialisationNouveauNeResponse;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.DocumentDepotType;

public final class ResponseHandler extends Handler {
    public final int responseKind;

    public final ParentActivity activity;

    public ResponseHandler(ParentActivity activity, int responseKind) {
        super();
        this.responseKind = responseKind;
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (this.responseKind) {
            case 0: {
                ParentActivity activity = this.activity;
                // Progress is dismissed before the code is checked, so it closes on failures too.
                activity.dismissProgress();
                if (msg.what == 200) {
                    // msg.obj must be a String whenever what is 200, or this cast throws.
                    InitialisationNouveauNeResponse response = (InitialisationNouveauNeResponse) ServiceUtils.parseJsonAs(InitialisationNouveauNeResponse.class, (String) msg.obj);
                    if (response != null && response.getReponseWS() != null) {
                        // When handleWsResponse returns false, this handler does nothing further
                        // and shows no dialog of its own.
                        if (AppUtils2.handleWsResponse(response.getReponseWS(), activity)) {
                            Bundle bundle = new Bundle();
                            // The reply's initialisation info travels under ARG_INFOS to the
                            // screen opened for DocumentDepotType.NOUVEAUNE.
                            bundle.putSerializable("ARG_INFOS", response.getRetourInfoInitialisation());
                            Navigator.getInstance().openEvvovex(DocumentDepotType.NOUVEAUNE, bundle);
                        }
                    } else {
                        ServiceUtils.showConfirmDialog(activity, null, activity.getString(2131953547));
                    }
                } else {
                    ServiceUtils.showConfirmDialog(activity, null, activity.getString(2131953547));
                }
                super.handleMessage(msg);
                return;
            }
            default: {
                ParentActivity activity = this.activity;
                activity.dismissProgress();
                if (msg.what == 200) {
                    DelaisTraitementResponse response = (DelaisTraitementResponse) ServiceUtils.parseJsonAs(DelaisTraitementResponse.class, (String) msg.obj);
                    if (response != null && response.getReponseWS() != null) {
                        if (AppUtils2.handleWsResponse(response.getReponseWS(), activity)) {
                            // An empty URL ends silently, with no web view and no dialog.
                            if (AppUtils.isNotEmpty(response.getUrl())) {
                                Navigator.getInstance().openWebView(response.getUrl(), null, response.getUrl(), activity.getString(2131951688), true);
                            }
                        }
                    } else {
                        ServiceUtils.showConfirmDialog(activity, null, activity.getString(2131953504));
                    }
                } else {
                    ServiceUtils.showConfirmDialog(activity, null, activity.getString(2131953504));
                }
                super.handleMessage(msg);
                return;
            }
        }
    }
}
