/*
 * Final screen of the gluten request. Ticking the statement enables the send button, and sending
 * goes through SubmitClickListener. tmpStepData handles the request's answer: on success it
 * empties the product cart and closes the activity; on failure it shows a banner and the screen
 * stays. Navigation and window insets are handled by listeners that receive this fragment.
 */
package fr.ixneria.it.fragment.demandes.gluten;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseScreenFragment;
import app.gluten.listeners.GlutenNavClickListener;
import app.gluten.listeners.InsetsListener;
import app.gluten.listeners.RadioClickListener;
import app.gluten.listeners.SubmitClickListener;
import app.ui.BaseActivity;
import app.ui.message.WsResponseHandler;
import cart.GlutenProductCart;
import fr.ixneria.it.activity.databinding.DemandeGlutenAttestationHonneurBinding;
import fr.ixneria.it.entityro.demandes.gluten.GlutenDemandeDePriseEnChargeRequestDTO;
import fr.ixneria.it.entityro.response.ReponseWSResponse;

/**
 * Gluten request, last step in GlutenPEC: the sworn statement, then the request is sent.
 */
public class DemandeGlutenAttestationSurLHonneurFragment extends BaseScreenFragment {

    public DemandeGlutenAttestationHonneurBinding binding;
    /** True once the statement is ticked: a new tap on it clears it. */
    public boolean clearMode;
    public int topInset;

    /** Answer of the request: the request is done, its screens close. */
    public final WsResponseHandler tmpStepData = new WsResponseHandler(GlutenDemandeDePriseEnChargeRequestDTO.class, ReponseWSResponse.class) {
        @Override
        public void onResponse(ReponseWSResponse reponse, boolean reponseWSOK, boolean reponseMetierOK) {
            // Returns early when the fragment is detached, because getActivity is then null.
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity == null) {
                return;
            }
            activity.dismissProgress();
            if (reponseWSOK && reponseMetierOK) {
                // The cart is emptied only after a successful answer, so a failed send keeps the
                // products for another try.
                GlutenProductCart.items().clear();
                activity.finish();
            } else {
                // Both a failed call and a failed business answer end here, and both flags are
                // passed on to the banner.
                showBanner(reponse, reponseWSOK, reponseMetierOK);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DemandeGlutenAttestationHonneurBinding.inflate(inflater, container, false);
        binding.choixEnfants.setOnClickListener(new RadioClickListener(this, binding.choixEnfants, binding.choixEnfants, 0));
        binding.btValiderMaterial.setOnClickListener(new GlutenNavClickListener(this, 4));
        binding.toolbarlayoutBackButton.setOnClickListener(new GlutenNavClickListener(this, 0));
        binding.collapsingtoolbarlayoutBackButton.setOnClickListener(new GlutenNavClickListener(this, 1));
        // Starts unticked, so the send button stays disabled until the statement is ticked.
        refreshState(false);
        binding.getRoot().setOnApplyWindowInsetsListener(new InsetsListener(this, 0));
        return binding.getRoot();
    }

    /** Sends the request. */
    public void valider() {
        // Follows the same path as a tap on the send button, by calling its listener with that
        // button.
        new SubmitClickListener(this).onClick(binding.btValiderMaterial);
    }

    /** The request can be sent only with the statement ticked. */
    public void refreshState(boolean checked) {
        // A true value sets clearMode and enables the button; false clears both.
        clearMode = checked;
        binding.btValiderMaterial.setEnabled(checked);
    }
}
