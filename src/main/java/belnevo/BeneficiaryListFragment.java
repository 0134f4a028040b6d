package belnevo;

import app.base.BaseScreenFragment;

import app.ui.BaseActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import fr.ixneria.it.R;

import java.util.ArrayList;

import app.list.BeneficiaryAdapter;

import app.attestation.LayoutListener;

import app.enummap.Navigator;

/**
 * Écran listant les bénéficiaires saisis.
 */
public class BeneficiaryListFragment extends BaseScreenFragment {

    /**
     * Vue principale du fragment.
     */
    public View rootView;

    /**
     * Objet {@link ListViews} regroupant les widgets utilisés dans l'écran.
     */
    public ListViews views;

    /**
     * Adaptateur utilisé pour remplir la {@code ListView}.
     */
    public static BeneficiaryAdapter adapter;

    /**
     * Liste des éléments affichés dans la {@code ListView}.
     */
    public static ArrayList adapterItems;

    /**
     * Liste statique des bénéficiaires ({@code InfosBeneficiaireTO}) traités par la démarche.
     */
    public static ArrayList beneficiaries;

    //Navigator for intern navigation
    public final Navigator helper;

    /**
     * Réinitialise les listes et y ajoute les bénéficiaires du formulaire.
     */
    public BeneficiaryListFragment() {
        super();

        // Both static lists are replaced on each construction, so earlier instances lose the data
        // they shared. The beneficiaries list starts empty here.
        adapterItems = new ArrayList<>();
        beneficiaries = new ArrayList<>();

        helper = Navigator.getInstance();

        // The form data is copied at construction time; later changes to the form list are not
        // reflected.
        adapterItems.addAll(ParentFormFragment.beneficiaries);
    }

    /**
     * Creating view and setting it.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        //The view is only created once
        if (rootView == null) {
            //Inflating view to the screen
            rootView = inflater.inflate(R.layout.fragment_beneficiary_list, container, false);

            //Assign value to listView and text
            views = new ListViews();
            views.listView = rootView.findViewById(R.id.mylistView);
            views.messageView = rootView.findViewById(R.id.titreBeneficiary);

            //Creating adapter from the list
            adapter = new BeneficiaryAdapter(requireActivity(), adapterItems,0);
            //Title of the list
            views.messageView.setText(getString(R.string.attestation_insureeInformation));
            //Adapting the list to the screen
            views.listView.setAdapter(adapter);
            /*
            Observes the adapter's data changes
             */
            adapter.registerDataSetObserver(new SelectionObserver(3, this));

            // Écoute les changements de disposition de la vue
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(18, this));
        }
        //Set the header propreties
        final String titre = getString(R.string.attestation_header_title);
        final Context context = requireActivity();
        final BaseActivity activity = (BaseActivity) context;
        activity.showHeader(R.drawable.accueil, titre, titre, getTag());

        //Return the view
        return rootView;
    }

    /**
     * Clears the header when the view is destroyed.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        final Context context = requireActivity();
        final BaseActivity activity = (BaseActivity) context;
        activity.clearHeader(getTag());
    }

    /**
     * Executes whenever the fragment is visible
     */
    @Override
    public final void onResume() {
        super.onResume();
        // The adapter is static, so this refreshes whichever instance created it last.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Configures widgets of the scene through code
     */
    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        views.validateButton = requireActivity().findViewById(R.id.validateButton);
        ((BaseActivity) requireActivity()).setToolbarTitle(getString(R.string.maps_integration_title));
        views.validateButton.setVisibility(View.VISIBLE);
    }
}
