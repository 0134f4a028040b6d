/*
 * Shows the invalid-email notice in the root held by the inherited rulesRequest and locks the
 * navigation drawer. Without a session it only calls DialogFactory.showDialog and returns the bare
 * layout. With a session, the message and button text follow the stored address: empty, present
 * but invalid, or valid. A valid address keeps the layout's own texts.
 */
package app.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.clicks.ActionClickListener;
import app.di.factory.AlertHolder;
import app.di.factory.DialogFactory;

import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.CourrielTO;

public class EmailValidationFragment extends ExtraButtonFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.rulesRequest.rootView = (RelativeLayout) inflater.inflate(R.layout.include_courriel_invalide, container, false);
        if (getActivity() instanceof ParentActivity) {
            ((ParentActivity) getActivity()).setDrawerLocked(true);
        }
        if (DataManager.INSTANCE.getSession() == null) {
            DialogFactory.showDialog(this);
        } else {
            // Assumes contactData.contact and its courriel are loaded whenever a session exists.
            CourrielTO courriel = DataManager.INSTANCE.contactData.contact.getCourriel();
            if (!courriel.isCourrielValide()) {
                boolean isDateValidDepasse = courriel.isDateValidDepasse();
            }
            TextView instructionsTextView = ((RelativeLayout) this.rulesRequest.rootView).findViewById(R.id.tv_action_email);
            Button verifierButton = ((RelativeLayout) this.rulesRequest.rootView).findViewById(R.id.bt_valider);
            // The empty check comes first, so an empty address that is also flagged invalid shows
            // the empty-address wording.
            if (TextUtils.isEmpty(courriel.getAdresseCourriel())) {
                instructionsTextView.setText(getString(R.string.dmt_courriel_vide));
                verifierButton.setText(getString(R.string.renseigner_mon_email));
            } else if (!courriel.isCourrielValide()) {
                instructionsTextView.setText(getString(R.string.dmt_courriel_invalide));
                verifierButton.setText(getString(R.string.renouveler_verifier_mon_adresse));
            }
            // The listener is attached only in the session branch.
            verifierButton.setOnClickListener(new ActionClickListener(6, this));
        }
        return (RelativeLayout) this.rulesRequest.rootView;
    }
}
