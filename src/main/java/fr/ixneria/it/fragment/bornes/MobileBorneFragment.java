/*
 * Mobile variant of the terminal map screen, built on BorneFragment. onCreateView inflates the map
 * layout and a detail card, wires the info, map-type, show-more and postal-code controls, and
 * defers map set-up to the first layout pass. The postal-code field cannot take focus; tapping it
 * pushes an ADAutoCompleteFragment that receives keyValueParamSearch, and any text change resets
 * that map's RECHERCHE_CP entry to null. The detail card is inserted into and removed from the
 * root at child index 2. Choosing a terminal starts BorneFicheDetailsActivity with the user and
 * terminal coordinates and the serialized terminal, and mClient is connected in onStart and
 * disconnected in onStop when servicesAvailable is set.
 */
package fr.ixneria.it.fragment.bornes;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;

import fr.ixneria.it.activity.BorneFicheDetailsActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.entityto.DetailsGaamTO;
import fr.ixneria.it.fragment.amelidirect.ADAutoComplte.ADAutoCompleteFragment;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.metier.database.AutoCompleteDAO;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.widget.EditTextCroixAlwaysDisplay;

import java.util.HashMap;

public class MobileBorneFragment extends BorneFragment {
    public static final String TAG = "MobileBorneFragment";
    /**
     * Search parameters keyed by TypeAutoCompleteSearch names; they are placed in the autocomplete
     * fragment's arguments, and the RECHERCHE_CP entry is nulled on each text change.
     */
    protected HashMap<String, AutoCompleteDAO> keyValueParamSearch = new HashMap<>();
    private EditTextCroixAlwaysDisplay mSearchCodePostalEditText;

    /**
     * Root view returned by onCreateView; the detail card is added to it as its third child.
     */
    private LinearLayout lBornesPlanLayout;

    /**
     * @return the mSearchCodePostalEditText
     */
    public EditTextCroixAlwaysDisplay getMSearchCodePostalEditText() {
        return mSearchCodePostalEditText;
    }

    /**
     * @param pSearchCodePostalEditView the mSearchCodePostalEditText to set
     */
    public void setMSearchCodePostalEditText(final EditTextCroixAlwaysDisplay pSearchCodePostalEditView) {
        this.mSearchCodePostalEditText = pSearchCodePostalEditView;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // The view returned by the base call is ignored; this method supplies its own root.
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        lDetailPanelLayout = (LinearLayout) inflater.inflate(R.layout.card_bornes, container, false);
        // Layout
        lBornesPlanLayout = (LinearLayout) inflater.inflate(R.layout.borne_fragment_layout, container, false);

        /********************* Composition du layout mobile ***********************/
        // On écoute le click sur l'icone info
        lBornesPlanLayout.findViewById(R.id.infoImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                infoClick();
            }
        });

        // On écoute le click sur le type de carte
        lBornesPlanLayout.findViewById(R.id.type_carte).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                switchMapType();
            }
        });

        // On écoute le click sur le bouton afficher plus
        lBornesPlanLayout.findViewById(R.id.layout_afficher_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                afficherPlusBornes();
            }
        });

        // On écoute le click de la zone saisi
        mSearchCodePostalEditText = lBornesPlanLayout.findViewById(R.id.recherche_bornes_edittext_codepostal);
        mSearchCodePostalEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                communesCodePostal();
            }
        });

        mSearchCodePostalEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Any edit maps RECHERCHE_CP to null rather than removing the key, so the key
                // stays present with an empty value.
                keyValueParamSearch.put(Constante.TypeAutoCompleteSearch.RECHERCHE_CP.name(), null);
            }
        });

        // Without focus, tapping never opens the keyboard; the click listener opens the
        // autocomplete screen instead.
        mSearchCodePostalEditText.setFocusable(false);

        // Active la map lorsqu'elle est rendu et défini la gestion par défaut des markers
        final MobileBorneFragment callbackMapReady = this;
        // Waiting for a layout pass means the child SupportMapFragment and its view exist when
        // they are looked up below.
        lBornesPlanLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Supprime le layoutListener pour n'appeler onGlobalLayout qu'une seule fois
                lBornesPlanLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync((OnMapReadyCallback) callbackMapReady);
                // getMapAsync delivers the map later, so initMapBorne may run while mMap is still
                // null; onMapReady applies the zoom setting again once the map arrives.
                initMapBorne();
            }
        });

        return lBornesPlanLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ActionBarFragmentActivity) getActivity()).setToolbarTitle(getString(R.string.bornes_titre2));
    }

    @Override
    public void onStart() {

        super.onStart();

        // mClient and servicesAvailable are inherited; this connect is paired with the disconnect
        // in onStop.
        if (servicesAvailable) {
            mClient.connect();
        }
    }

    /* Redéfinition de la méthode d'init de la map pour rendre invisible les controles par défaut */
    @Override
    public void initMapBorne() {
        super.initMapBorne();
        // mMap can still be null when this runs before the map callback.
        if (mMap != null) {
            UiSettings uiSettings = mMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
        }

        // Position le bouton de recentrage
        View mapView = getChildFragmentManager().findFragmentById(R.id.map).getView();

        // Bouton de localisation de la map (id 2)
        View gpsBtn = mapView.findViewById(2);
        // Adjusted only when the button exists and sits in a RelativeLayout, since the rules below
        // apply only to RelativeLayout.LayoutParams.
        if ((gpsBtn != null) && (gpsBtn.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) gpsBtn.getLayoutParams();
            // On enlève la position ALIGN_PARENT_TOP
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            // On place le bouton en bas
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // On le place à droite
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Puis on l'écarte d'une marge de 10 dp
            int marge = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            // marge is 10 dp converted to pixels; at a density of 2.0 it is 20 px, applied on all
            // four sides.
            params.setMargins(marge, marge, marge, marge);
            // Setting the params again requests a new layout so the changed rules take effect.
            gpsBtn.setLayoutParams(params);
        }
    }

    @Override
    public void onStop() {
        // Disconnects before super.onStop, the reverse of the order used in onStart.
        if (servicesAvailable) {
            mClient.disconnect();
        }
        super.onStop();
    }

    /**
     * Left empty, so a denied permission triggers no follow-up in this fragment.
     */
    @Override
    public void methodToCallAfterDeniedPermission(final Constante.METHOD_TO_CALL pMethodToCalls) {
        // Does nothing
    }

    // Bascule normal -> satellite -> hybride -> normal
    public void switchMapType() {
        // Does nothing until the map exists, so idTypeCarte does not advance while mMap is null.
        if (mMap == null) {
            return;
        }
        // idTypeCarte cycles 0, 1, 2, then back to 0; from 2 the increment gives 3, which resets
        // it to 0 and the normal type.
        idTypeCarte++;
        if (idTypeCarte > 2) {
            idTypeCarte = 0;
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        }
        else if (idTypeCarte == 1) {
            mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        }
        else if (idTypeCarte == 2) {
            mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        }
    }

    @Override
    protected void addDetailPanel() {
        // Index 2 places the card after the root's first two children; the count check prevents a
        // second insertion, which would fail because the card already has a parent.
        if (lBornesPlanLayout.getChildCount() < 3) {
            lBornesPlanLayout.addView(lDetailPanelLayout, 2);
        }
    }

    @Override
    protected void removeDetailPanel() {
        // Removes whatever sits at index 2, which is the card that addDetailPanel inserted.
        if (lBornesPlanLayout.getChildCount() > 2) {
            lBornesPlanLayout.removeViewAt(2);
        }
    }

    /*
     * Cacher le layout pour la vue plan
     */
    @Override
    protected void desactiverMap() {
        // Only the results map area is hidden; the other children of the root stay as they are.
        lBornesPlanLayout.findViewById(R.id.layoutMapResultatBornes).setVisibility(View.GONE);
    }

    @Override
    protected void erreurGeoloc(final int pResId) {
        UtilsMetier.afficheAlertDialogFinish(mParentActivity, null, mParentActivity.getString(pResId), null);
    }

    @Override
    protected void updateCardUI(final Borne pBorne) {
        super.updateCardUI(pBorne);
        // Ajout le listener sur la card pour qu'il consomme les évenements de touch
        // Evite l'appel du clic sur la map
        lDetailPanelLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    protected void goToFicheDetail(final DetailsGaamTO pGaam) {
        // Instanciation de l'activité de détail
        Intent mooveTo = new Intent(mParentActivity, BorneFicheDetailsActivity.class);
        // Ajout des données à l'indent
        mooveTo.putExtra("latUser", lat);
        mooveTo.putExtra("longUser", lng);
        LatLng lGeoPoint = getLatLng(pGaam.getGeocode());
        // The user coordinates are always sent, but latCpam and longCpam are added only when the
        // geocode yields a point; a reader that uses a default, as DetailBornesFragment does with
        // 0, then gets that default.
        if (lGeoPoint != null) {
            mooveTo.putExtra("latCpam", lGeoPoint.latitude);
            mooveTo.putExtra("longCpam", lGeoPoint.longitude);
        }
        // The terminal travels serialized under "ObjectGaam", the key the detail fragment reads.
        mooveTo.putExtra("ObjectGaam", pGaam);
        startActivity(mooveTo);
    }

    protected void communesCodePostal() {

        Fragment fragmentCommun = new ADAutoCompleteFragment();

        Bundle pbundle = new Bundle();
        // The shared search map goes into the arguments under RECHERCHE_PARAM for the autocomplete
        // screen.
        pbundle.putSerializable("RECHERCHE_PARAM", keyValueParamSearch);
        fragmentCommun.setArguments(pbundle);

        // The search type name also becomes the back-stack entry name.
        setFragmentAutocomplete(fragmentCommun, Constante.TypeAutoCompleteSearch.RECHERCHE_CP.name());
    }


    private void setFragmentAutocomplete(Fragment pFragment, String pName) {
        // Selection du framelayout et affichage du fragment
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The same fade pair serves enter, exit, pop-enter and pop-exit.
        fragmentTransaction.setCustomAnimations(R.anim.autocomplete_fade_in, R.anim.autocomplete_fade_out, R.anim.autocomplete_fade_in, R.anim.autocomplete_fade_out);
        fragmentTransaction.replace(R.id.framelayout_autocomplete, pFragment, ADAutoCompleteFragment.TAG).addToBackStack(pName).commit();
    }

    /**
     * Redéfinit la méthode de notification de prise en charge de la map par le device mobile
     */
    @Override
    public void onMapReady(final GoogleMap pMap) {
        super.onMapReady(pMap);
        // mMap is used right after the base call, so the base onMapReady must already have stored
        // the map; zoom controls are hidden here because initMapBorne may have run before the map
        // was ready.
        mMap.getUiSettings().setZoomControlsEnabled(false);
    }

}
