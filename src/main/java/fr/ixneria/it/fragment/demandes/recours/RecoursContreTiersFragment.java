/*
 * Shows the introduction of the third-party recourse request and a button that opens the
 * declaration form outside the app. onCreateView sets the header, shows the progress indicator and
 * asks the service for the generic HTML page; the reply comes back through introCallback on the
 * main thread. That callback writes into the binding, which onDestroyView sets to null, so a reply
 * arriving after the view is gone only refreshes the activity. onDestroyView also clears the
 * header that onCreateView set under the same fragment tag.
 */
package fr.ixneria.it.fragment.demandes.recours;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.nio.charset.StandardCharsets;

import app.base.BaseScreenFragment;
import app.enummap.Navigator;
import app.ui.BaseActivity;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.databinding.RecoursContreTiersFragmentLayoutBinding;
import fr.ixneria.it.entityro.response.FichierHTMLResponse;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.AppSection2;
import fr.ixneria.it.tools.ConfigKey;
import fr.ixneria.it.tools.DemandeType;
import fr.ixneria.it.tools.HelpSection;

/**
 * Third-party recourse (DEMANDE_RECOURS_CONTRE_TIERS_TAG): the web view shows the introduction page
 * of the request (the generic page of DEMANDES / INTRODUCTION / RECOURS_CONTRE_TIERS); the next
 * button opens the declaration form at the configured url_recours_contre_tiers.
 */
public class RecoursContreTiersFragment extends BaseScreenFragment {

    public RecoursContreTiersFragmentLayoutBinding binding;

    /** Loads the introduction page into the web view once it comes, or tells that the service failed. */
    public final Handler introCallback = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // Runs first, even when the view is gone, so the activity is refreshed for every
            // reply.
            refreshActivity();
            // The reply can arrive after onDestroyView has cleared the binding; there is then no
            // web view to fill.
            if (binding == null) {
                return;
            }
            // Only a 200 reply is parsed; any other code leaves response null and falls into the
            // error dialog below.
            FichierHTMLResponse response = message.what == 200
                    ? (FichierHTMLResponse) ServiceUtils.parseJsonIntoObject((String) message.obj, new FichierHTMLResponse()) : null;
            if (response != null && response.getFichierHtml() != null) {
                // The asset base URL lets relative links and images in the HTML resolve to files
                // under the app's assets folder.
                binding.textRecoursContreTiers.loadDataWithBaseURL("file:///android_asset/", response.getFichierHtml(),
                        "text/html", StandardCharsets.UTF_8.name(), null);
            } else {
                ServiceUtils.showConfirmDialog(requireActivity(), null, getString(R.string.erreur_technique_ws));
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecoursContreTiersFragmentLayoutBinding.inflate(inflater, container, false);
        String title = getString(R.string.recours_contre_tiers_menu);
        ((BaseActivity) requireActivity()).showHeader(0, title, title, getTag());
        // The form address comes from the configuration key, not from the loaded page.
        binding.btnSuivantRct.setOnClickListener(v -> Navigator.openExternalUrl(ConfigKey.url_recours_contre_tiers));
        ((BaseActivity) requireActivity()).showProgress();
        // This fragment is passed along with the callback to the service call.
        ServiceCalls.fetchGenericHtmlMessage(AppSection2.DEMANDES, HelpSection.INTRODUCTION, DemandeType.RECOURS_CONTRE_TIERS,
                introCallback, this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that introCallback sees the view as gone and skips the web view.
        binding = null;
        ((BaseActivity) requireActivity()).clearHeader(getTag());
    }
}
