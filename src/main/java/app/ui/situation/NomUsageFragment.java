/*
 * Final screen of the usage-name change. onCreateView reads the family status, new name, document
 * type and file from the fragment arguments and shows the name in a summary. onViewCreated turns
 * the floating footer button into the validation button, and responseHandler takes the request's
 * answer on the main thread. The root view is kept in a field, so a later onCreateView, as when
 * the screen is come back to, returns the same view without reading the arguments again.
 */
package app.ui.situation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.FloatingFooterFragment;
import app.nav.host.DispatchingClickListener;
import app.ui.BaseActivity;

import fr.ixneria.it.R;
import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.DocumentTO;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.DocumentType;
import fr.ixneria.it.tools.FamilyStatus;

import java.io.File;
import java.util.ArrayList;

/**
 * Last step of the usage-name change: shows the chosen name and, on validation
 * (DispatchingClickListener kind 24), sends the request with the document picked before.
 */
public class NomUsageFragment extends FloatingFooterFragment {
    public RelativeLayout rootView;
    public Constante.SITUATION_FAMILIALE situationFamiliale;
    public String nomUsage;
    public String nomNaissance;
    public DocumentType documentType;
    public File selectedFile;
    public final ArrayList<DocumentTO> documents = new ArrayList<>();

    /** Answer of the request: the generic web-service handling, or an error message. */
    public final Handler responseHandler = new Handler(Looper.getMainLooper()) {
        // Code 200 means obj holds the JSON body, which is parsed and passed to the shared
        // web-service handling. Any other code shows the send-error message in a dialog. The
        // progress indicator is closed first in both cases.
        @Override
        public void handleMessage(Message message) {
            // A reply that arrives after the screen is left finds no activity and is dropped.
            if (getActivity() == null) {
                return;
            }
            BaseActivity activity = (BaseActivity) requireActivity();
            activity.dismissProgress();
            if (message.what == 200) {
                ReponseWSResponse response = (ReponseWSResponse) ServiceUtils.parseJsonIntoObject((String) message.obj, new ReponseWSResponse());
                AppUtils2.handleWsResponse(response.getReponseWS(), activity);
            } else {
                ServiceUtils.showConfirmDialog(activity, null, getString(R.string.nom_usage_erreur_envoi));
            }
        }
    };

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        if (this.rootView == null) {
            // Inflated without attaching, because the fragment manager adds the returned view to
            // the container itself.
            this.rootView = (RelativeLayout) layoutInflater.inflate(R.layout.nom_usage_validation, viewGroup, false);
            Bundle args = getArguments();
            FamilyStatus situation = (FamilyStatus) args.getSerializable("SITUATION_FAMILIALE_PARAM");
            // The status arrives as a FamilyStatus and is mapped to the constant with the same
            // name; valueOf throws IllegalArgumentException if SITUATION_FAMILIALE has no constant
            // by that name.
            this.situationFamiliale = Constante.SITUATION_FAMILIALE.valueOf(situation.name());
            this.nomUsage = args.getString("NOUVEAU_NOM_PARAM");
            this.documentType = (DocumentType) args.getSerializable("TYPE_DOCUMENT_PARAM");
            this.selectedFile = (File) args.getSerializable("FICHIER_ENVOYE_PARAM");
            ((TextView) this.rootView.findViewById(R.id.nom_usage_resume)).setText(getString(R.string.nom_usage_resume, this.nomUsage));
        }
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setButtonText(R.string.nom_usage_valider);
        this.footerButton.setOnClickListener(new DispatchingClickListener(24, this));
        // The button is enabled at once because every value the request needs came in the
        // arguments, so nothing is left to fill on this screen.
        setButtonEnabled(true);
    }
}
