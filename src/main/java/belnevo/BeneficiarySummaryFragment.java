package belnevo;

import app.base.BaseScreenFragment;

import app.ui.BaseActivity;

import app.attestation.LayoutListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;

import java.util.ArrayList;

import app.list.BeneficiaryAdapter;

import app.enummap.Navigator;

/**
 * Écran récapitulatif listant l'assuré et le second bénéficiaire.
 */
public class BeneficiarySummaryFragment extends BaseScreenFragment{

    /**
     * La vue parente (disposition des widgets).
     */
    public ConstraintLayout rootLayout;

    /**
     * Widgets de la liste des bénéficiaires.
     */
    public ListViews views;

    /**
     * Index de l'élément actuellement sélectionné dans la ListView.
     * <p>
     * Vaut -1 si aucun élément n'est sélectionné.
     * </p>
     */
    public static int selectedPosition = -1;
    /**
     * Adaptateur de la ListView.
     */
    public static BeneficiaryAdapter adapter;
    /**
     * Liste des éléments affichés dans la ListView : l'assuré puis le second bénéficiaire.
     */
    public static ArrayList beneficiaries;

    /**
     * Helper permettant la navigation entre les fragments.
     */
    public final Navigator helper;



    public BeneficiarySummaryFragment() {
        super();

        // The constructor rebuilds the shared list: the insured person at index 0, then the form's
        // beneficiary at index 1, which the attestation screen reads.
        beneficiaries = new ArrayList<>();

        helper = Navigator.getInstance();


        InfoAssureTO info = DataManager.getInfoAssure();

        beneficiaries.add(new InfosBeneficiaireTO(info));
        // The form's static value may still be null when this runs; it is added as it stands.
        beneficiaries.add(ParentFormFragment.insuredInfo);

    }

    /**
     * Les actions à mener lors de la création de la vue.
     *
     * @param pInflater           LayoutInflater
     * @param container          Groupe parent
     * @param savedInstanceState SavedInstance
     * @return renvoi la view parente.
     */
    @Override
    public final View onCreateView(final LayoutInflater pInflater, final ViewGroup container, final Bundle savedInstanceState) {
        if (this.rootLayout == null) {
            // Initialise the selected position
            selectedPosition = -1;

            // Inflate the main layout
            this.rootLayout = (ConstraintLayout) pInflater.inflate(R.layout.fragment_beneficiary_summary, container, false);

            // Initialize the views container
            views = new ListViews();
            views.listView = rootLayout.findViewById(R.id.mylistView);
            views.messageView = rootLayout.findViewById(R.id.titreBeneficiary);

            // Initialize the adapter and bind it to the ListView
            adapter = new BeneficiaryAdapter(requireActivity(), beneficiaries,1);
            views.messageView.setText(getString(R.string.attestation_button_invalidationHealthSheet)); // Set title
            views.listView.setAdapter(adapter);

            // Observe layout changes
            this.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(19, this));
        }

        // Set header properties
        final String titre = getString(R.string.attestation_header_title);
        final Context context = requireActivity();
        final BaseActivity activity = (BaseActivity) context;
        activity.showHeader(R.drawable.accueil, titre, titre, getTag());

        // Return the root layout
        return this.rootLayout;
    }

    /**
     * Les actions à réaliser lors de la suppression de la view parente.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        final Context context = requireActivity();
        final BaseActivity activity = (BaseActivity) context;
        activity.clearHeader(getTag());
    }

    /**
     * Les actions à réaliser lorsqu'il est réaffiché.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Les actions à réaliser pour initialiser la vue.
     *
     * @param pView La vue parente de cette classe.
     * @param savedInstanceState SavedInstance
     */
    @Override
    public final void onViewCreated(final View pView, final Bundle savedInstanceState) {
        super.onViewCreated(pView, savedInstanceState);
        this.views.validateButton = requireActivity().findViewById(R.id.validateButton);
        ((BaseActivity) requireActivity()).setToolbarTitle(getString(R.string.maps_integration_title));
        this.views.validateButton.setVisibility(View.VISIBLE);
        // An observer is registered every time the view is set up, so repeated setups add more
        // observers to the same adapter.
        adapter.registerDataSetObserver(new SelectionObserver(4, this));
    }

}
