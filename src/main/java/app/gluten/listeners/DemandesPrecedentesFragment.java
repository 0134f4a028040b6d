/*
 * Screen listing earlier requests grouped under outer keys. onViewCreated reads the nested map
 * from DataManager.INSTANCE.gluten and gives it to a DateGroupAdapter on the screen's
 * RecyclerView. onCreate publishes the fragment in the static instance field, which
 * DemandePdfClickListener reads to route PDF responses to adapterListener. onResume expands the
 * app bar and attaches the offset listener; onDestroy clears the header, detaches that listener
 * and resets the back button image.
 */
package app.gluten.listeners;

import app.ui.appbar.OffsetDispatcher;

import app.base.BaseScreenFragment;

import app.garsatix.ResponseHandler;

import app.enummap.Navigator;

import app.ui.BaseActivity;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.demandes.gluten.GetDemandesPrecedentesResponseDTO.DemandePriseEnChargeDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Controleur du fragment affichant les anciennes demandes de gluten
 */
public class DemandesPrecedentesFragment extends BaseScreenFragment
{
    // Instance actuelle
    public static DemandesPrecedentesFragment instance = null;

    // Interface Android
    public View rootView;
    /**
     * Created once per fragment, so the same object is passed to both addOnOffsetChangedListener
     * and removeOnOffsetChangedListener.
     */
    public final OffsetDispatcher scrollListener = new OffsetDispatcher(1, this);

    /**
     * Response handler bound to this fragment; PDF requests sent from rows use it as their
     * callback.
     */
    public final ResponseHandler adapterListener;

    public DemandesPrecedentesFragment()
    {
        // Built in the constructor because it needs a reference to this fragment.
        adapterListener = new ResponseHandler(this);
        // Obtention de l'instance unique
        Navigator.getInstance();
    }

    /**
     * Enregistre l'instance courante à la création
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Toujours appeler la méthode de la super classe d'abord
        super.onCreate(savedInstanceState);
        // Set on each creation, so the most recently created fragment receives the PDF responses.
        instance = this;
    }

    /**
     * Création de l'écran
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.gluten_ancien_demandes, container, false);
        // Affiche l'en-tête
        ((BaseActivity) requireActivity()).showHeaderWithIcon(getString(R.string.gluten_demandeAttestationHonneur_demandesPrecedentes_title), getString(R.string.gluten_demandeAttestationHonneur_demandesPrecedentes_title), getTag(), R.drawable.droit_ouvert_trait, true);
        return rootView;
    }

    /**
     * Destruction de la vue
     */
    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        ((BaseActivity) requireActivity()).clearHeader(getTag());
        final AppBarLayout appBarLayout = ((BaseActivity) requireActivity()).appBarLayout;
        final OffsetDispatcher listener = scrollListener;
        if (listener != null) {
            // Otherwise the listener would stay attached after the view is gone.
            appBarLayout.removeOnOffsetChangedListener(listener);
        }
        ((BaseActivity) requireActivity()).backButton.setImageResource(R.drawable.back_button_red);
    }

    /**
     * Reprise de l'écran en cours
     */
    @Override
    public final void onResume()
    {
        super.onResume();
        AppBarLayout appBarLayout = ((BaseActivity) requireActivity()).appBarLayout;
        // The bar is expanded without animation on each resume before listening starts, so offsets
        // are reported from a fully expanded bar.
        appBarLayout.setExpanded(true, false);
        appBarLayout.addOnOffsetChangedListener(scrollListener);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView listView = view.findViewById(R.id.gluten_ancien_demandes_listView);
        getContext();
        // A vertical linear layout holds one row per outer key.
        listView.setLayoutManager(new LinearLayoutManager(view.getContext()));

        DataManager dataManager = DataManager.INSTANCE;
        // Each outer key becomes one group row, and that key's inner map is flattened into the
        // row's nested list by DemandePrecedenteAdapter.
        Map<Integer, Map<Integer, List<DemandePriseEnChargeDTO>>> mapdemandes =
                dataManager.gluten.getDemandesPrecedentes();

        RecyclerView.Adapter adapter = new DateGroupAdapter(mapdemandes);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
