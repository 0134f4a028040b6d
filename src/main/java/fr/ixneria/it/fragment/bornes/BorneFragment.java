/*
 * Displays service points on a map around the user's position and lets the user widen the search
 * around the map centre or by postal code. Once the map and location client are ready, initGeoloc
 * reads the last known position, draws a circle around it and either calls the web service or
 * reuses cached results. Every web response arrives on webHandler and goes to parseResponse.
 * There, a summary list triggers a second details call, and the details response is grouped by
 * geocode into Borne objects, each with its own marker. The isRecherche flag decides whether
 * results are stored as nearby data in DataManager or as search data on this fragment. Subclasses
 * supply the detail panel, error display, map deactivation and navigation to a detail screen.
 */
package fr.ixneria.it.fragment.bornes;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityeo.ListeDetailsGaamGlobalEO;
import fr.ixneria.it.entityeo.ListeGaamEO;
import fr.ixneria.it.entityro.request.RechercheGaamRequest;
import fr.ixneria.it.entityto.DetailsGaamTO;
import fr.ixneria.it.entityto.GaamTO;
import fr.ixneria.it.interfaces.PermissionCallback;
import fr.ixneria.it.metier.FragmentOrActivity;
import fr.ixneria.it.metier.ParseJson;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.tools.UtilsAccueilMobile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Abstract base for the map screen, registered as its own location, client, permission and
 * map-ready callback. onCreate must run before any map or web work, because mParentActivity is
 * used throughout. Subclasses must assign lDetailPanelLayout before the first marker tap, because
 * updateCardUI reads its tag.
 */
public abstract class BorneFragment extends Fragment implements LocationListener, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, PermissionCallback, OnMapReadyCallback, FragmentOrActivity {
    protected final int ID_VIEW_LOCATION_CONTROLS = 2;
    /**
     * Receives the responses of both web calls (summary list and details); msg.what carries the
     * HTTP status and msg.obj the body text.
     */
    private final Handler webHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            // A response that arrives after the fragment is detached is dropped entirely,
            // including hiding the progress bar, so that getActivity and getString are not used on
            // a detached fragment.
            if (BorneFragment.this.isAdded()) {
                mParentActivity.hideProgressBar();
                // si le statut de la connexion HTTP est 200
                if (msg.what == 200) {
                    // Status 200 is the only success case; any other status, for either call,
                    // shows the same "service unavailable" alert.
                    BorneFragment.this.parseResponse((String) msg.obj);
                } else { // si le statut de la connexion HTTP est <> du 200 alors on affiche un message d'erreur
                    UtilsMetier.afficheAlertDialogOK(BorneFragment.this.getActivity(), null,
                            BorneFragment.this.getString(R.string.service_indisponible), null);
                }
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Hands this fragment out as the map-ready callback so a subclass or host can pass it to the
     * map and have onMapReady fire here.
     */
    private final OnMapReadyCallback mCallbackMapReady = this;
    protected GoogleApiClient mClient;
    protected boolean servicesAvailable = false;
    protected GoogleMap mMap;
    /**
     * User latitude from the last location fix, 0 until initGeoloc gets one; searches send lat/lng
     * as the user position, so a search before any fix sends 0,0.
     */
    protected double lat = 0;
    protected double lng = 0;
    /**
     * Points built from the latest search details; their markers are removed and the list cleared
     * at the start of every genererBornes pass.
     */
    protected List<Borne> bornesRecherche;
    /**
     * Points built from the nearby details cached in DataManager; kept across genererBornes passes
     * and rebuilt only after parseResponse empties it on fresh nearby data.
     */
    protected List<Borne> bornesProche;
    protected ActionBarFragmentActivity mParentActivity;
    /**
     * Panel view filled by updateCardUI; its tag caches a ViewHolderPanelDetail after the first
     * fill.
     */
    protected LinearLayout lDetailPanelLayout;
    protected String[] activityWithThoutActionBarButton = new String[]{LoginActivity.class.toString()};
    /**
     * Geocodes are "latitude,longitude" strings; LAT and LNG are the indexes of the two parts
     * after splitting on this separator.
     */
    private final String GEOCODE_SEPARATOR = ",";
    private final int LAT = 0;
    private final int LNG = 1;
    private final String TAG = BorneFragment.class.getSimpleName();
    /**
     * Map keys that bind each SimpleAdapter row to the image and title views of card_borne_item.
     */
    private final String BORNE_IMAGE = "borne_image";
    private final String BORNE_TITRE = "borne_titre";
    /**
     * Latest summary list from the service, search or nearby. While it is non-empty, initGeoloc
     * skips the service call and regenerates markers from cached data.
     */
    private List<GaamTO> listeGaamTO = null;
    /**
     * Search details only. They are reset to null whenever initMapBorne runs with a map, which
     * makes isGaamValidRecherche false until a new search response arrives.
     */
    private List<DetailsGaamTO> listeDetailsGaamTO = null;
    int idTypeCarte = 0;
    /**
     * Set true by afficherPlusBornes and rechercheBornesParCP and not set back to false in this
     * class. After the first search, every later response, including one started by initGeoloc, is
     * handled as search data.
     */
    private boolean isRecherche = false;
    private Circle mLocationCircle;
    /**
     * Geocodes already given a marker during the current genererBornes pass, so that one address
     * gets a single marker.
     */
    private List<String> geocodeFind;
    /**
     * Marker of the open detail panel, or null when none is selected. While it is set,
     * genererBornes leaves the camera where it is.
     */
    private Marker currentMarker;
    /**
     * Handler recevant les réponses des demandes de messages génériques.
     */
    private Handler handlerMessages;


    /***************************************************************************
     *                              Constructors                               *
     ***************************************************************************/

    /**
     * Constructeur par défaut
     */
    public BorneFragment() {
    }

    public OnMapReadyCallback getMCallbackMapReady() {
        return mCallbackMapReady;
    }

    /***************************************************************************
     *                        Overridden Methods (Public)                      *
     ***************************************************************************/

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host is an ActionBarFragmentActivity. Registering this fragment
        // lets permission results come back through methodToCallAfterPermission.
        mParentActivity = (ActionBarFragmentActivity) getActivity();
        mParentActivity.setMPermissionCallback(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // handlerMessages is recreated with each view, so infoClick must not be called before
        // onCreateView. Subclasses supply the actual view.
        this.handlerMessages = UtilsAccueilMobile.createHandlerMessage(this.getActivity());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onConnected(final Bundle bundle) {
        Log.d(TAG, "LocationClient onConnected");
        // Called once the location client connects, which is the first point where getLastLocation
        // on mClient can give a position.
        initGeoloc();
    }

    @Override
    public void onConnectionSuspended(final int i) {
    }

    @Override
    public void onMapReady(final GoogleMap map) {
        Log.i("BorneFragment", "onMapReady");
        // The map must be stored before initMapBorne, because marker, click and my-location setup
        // there only happens when mMap is non-null.
        mMap = map;
        mMap.getUiSettings().setCompassEnabled(false);
        initMapBorne();
    }

    @Override
    public void onLocationChanged(final Location location) {
        Log.d(TAG, "LocationClient onLocationChanged");
        //Position utilisateur
        initGeoloc();
        // initGeoloc draws the circle at the last known location; this call then redraws it at the
        // position just reported, replacing the earlier one.
        drawCircleAround(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    @Override
    public void onConnectionFailed(final ConnectionResult connectionResult) {
    }

    /**
     * Initialisation de la carte
     */
    public void initMapBorne() {
        // Without the services, the location client is not built and the subclass disables the map
        // instead.
        servicesAvailable = UtilsMetier.servicesConnected();
        if (servicesAvailable) {
            //Recuperation Client
            if (mClient == null) {
                // The client is built once and reused, so later calls to initMapBorne (for example
                // after a permission grant) only reconnect or reuse it.
                mClient = new GoogleApiClient.Builder(mParentActivity).
                        addApi(LocationServices.API).
                        addConnectionCallbacks(this).
                        addOnConnectionFailedListener(this).
                        build();
            }
            // A connected client is used at once; otherwise connect() is asynchronous and
            // onConnected calls initGeoloc when it succeeds.
            if (mClient.isConnected()) {
                initGeoloc();
            } else {
                mClient.connect();
            }
            if (mMap != null) {
                // Autorisation de boutton location localization sur la map
                if (ContextCompat.checkSelfPermission(this.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // The request code INIT_MAP lets methodToCallAfterPermission run initMapBorne
                    // again after the user answers, and that second run enables the my-location
                    // layer.
                    if (this.getActivity() instanceof ActionBarFragmentActivity) {
                        ActivityCompat.requestPermissions(this.getActivity(),
                                new String[]{
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION
                                },
                                Constante.METHOD_TO_CALL.INIT_MAP.getRequestCode());
                    }
                } else {
                    // Reached when at least one of fine or coarse location is granted.
                    mMap.setMyLocationEnabled(true);
                }
                mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

                    @Override
                    public boolean onMarkerClick(final Marker marker) {
                        // The selection is stored before the card is filled, so a genererBornes
                        // that runs while the panel is open keeps the camera still.
                        currentMarker = marker;
                        Borne borne = getBorneByMarker(marker);
                        updateCardUI(borne);
                        addDetailPanel();
                        // Returning false lets the map also do its default marker handling, which
                        // centres the camera on the marker and shows its info window.
                        return false;
                    }
                });
                mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(final LatLng latLng) {
                        // Tapping empty map clears the selection and hides the panel, so the next
                        // genererBornes may zoom again.
                        currentMarker = null;
                        removeDetailPanel();
                    }
                });
                // Clears stale search details whenever the map is set up again, so regeneration
                // shows only nearby points until a new search completes.
                listeDetailsGaamTO = null;
                mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {

                    @Override
                    public boolean onMyLocationButtonClick() {
                        currentMarker = null;
                        removeDetailPanel();
                        // false keeps the map's default move to the user's position after the
                        // selection is cleared.
                        return false;
                    }
                });
            }
        } else {
            desactiverMap();
        }
    }

    /**
     * Initialisation des bornes
     */
    public void initGeoloc() {
        // Any exception raised along the way, including a geocode that cannot be parsed while
        // markers are built, ends in the generic GPS error.
        try {
            // Si le GPS est activé
            if (UtilsMetier.isGpsActived(getActivity())) {
                if (UtilsMetier.servicesConnected()) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // Permission is requested only when neither permission needs a rationale.
                        // If the system says a rationale should be shown, no request is made here
                        // and no error is shown.
                        if (!(ActivityCompat.shouldShowRequestPermissionRationale(Utils.scanForActivity(getActivity()), Manifest.permission.ACCESS_FINE_LOCATION))
                                && !(ActivityCompat.shouldShowRequestPermissionRationale(Utils.scanForActivity(getActivity()), Manifest.permission.ACCESS_COARSE_LOCATION))) {
                            if (getActivity() instanceof ActionBarFragmentActivity) {
                                ActivityCompat.requestPermissions(getActivity(),
                                        new String[]{
                                                Manifest.permission.ACCESS_FINE_LOCATION,
                                                Manifest.permission.ACCESS_COARSE_LOCATION
                                        },
                                        Constante.METHOD_TO_CALL.INIT_GEOLOC.getRequestCode());
                            }
                        }
                    } else {
                        // getLastLocation can return null when no fix exists yet, which leads to
                        // the "no GPS data" error below.
                        Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mClient);
                        if (mLastLocation != null) {
                            lat = mLastLocation.getLatitude();
                            lng = mLastLocation.getLongitude();

                            // Cercle autour de la position actuelle
                            drawCircleAround(new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude()));

                            //Gerere les bornes
                            if (listeGaamTO == null || listeGaamTO.isEmpty()) {
                                // The first load sends the user position as both the search centre
                                // and the user position. The response goes to webHandler and then
                                // to parseResponse.
                                mParentActivity.showProgressBar();
                                RechercheGaamRequest request = new RechercheGaamRequest();
                                request.setLatitude(String.valueOf(lat));
                                request.setLongitude(String.valueOf(lng));
                                request.setUtilisateurLatitude(String.valueOf(lat));
                                request.setUtilisateurLongitude(String.valueOf(lng));
                                ServiceCnam.gaam(false, webHandler, request, this);
                            } else { // il n'est pas nécessaire de faire un appel au service
                                // Cached summary data is reused, so markers are rebuilt from
                                // DataManager and the current search details without a network
                                // round trip.
                                genererBornes();
                            }
                        } else {
                            erreurGeoloc(R.string.aucune_donnee_gps);
                        }
                    }
                }
            } else {
                //GPS n'est pas active
                erreurGeoloc(R.string.activation_donnee_gps);
            }
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
            erreurGeoloc(R.string.erreur_donnee_gps);
        }
    }

    /**
     * Genere l'ensemble des bornes
     */
    private void genererBornes() {
        // Lists are created lazily because genererBornes may run before either has been filled.
        if (bornesProche == null) {
            bornesProche = new ArrayList<>();
        }
        if (bornesRecherche == null) {
            bornesRecherche = new ArrayList<>();
        }
        // A fresh duplicate tracker per pass, so geocodes from an earlier pass never block markers
        // in this one.
        geocodeFind = new ArrayList<>();
        // Only search markers are removed here; nearby markers stay on the map and borneProche
        // re-registers their geocodes.
        for (final Borne borneRecherche : bornesRecherche) {
            borneRecherche.getMarker().remove();
        }
        bornesRecherche.clear();
        // Order matters: nearby points claim their geocodes first, so a search result at the same
        // geocode is skipped. For example, if "48.8,2.3" appears in both lists, only the nearby
        // marker is drawn.
        borneProche();
        borneRecherche();

        if (currentMarker == null) {
            // Zooms to fit the new points only while no marker is selected.
            zoomBorne();
        }
    }

    /**
     * Verifie si la position du geocode est definie
     *
     * @param geocode
     * @return boolean
     */
    private boolean isPositionDefinie(final String geocode) {
        // True when the geocode splits into at least two comma-separated parts. A null geocode or
        // a non-numeric part throws instead of returning false.
        return getLatLng(geocode) != null;
    }

    /**
     * Ajouter aux bornes couverts par la recherche
     */
    private void borneRecherche() {
        // Needs both a non-empty summary list and non-empty search details. Otherwise no search
        // markers are added.
        if (isGaamValidRecherche()) {
            for (final DetailsGaamTO gaam : this.listeDetailsGaamTO) {
                // Entries without a usable position, or whose geocode already has a marker, are
                // skipped. Several entries at one address therefore end up together in a single
                // borne's listeDesGaam.
                if (isPositionDefinie(gaam.getGeocode()) && !isAlreadyFind(gaam.getGeocode())) {
                    bornesRecherche.add(addBorne(gaam, this.listeDetailsGaamTO, false));
                    geocodeFind.add(gaam.getGeocode());
                }
            }
        }
    }

    /**
     * Ajouter à la liste des bornes global
     */
    private void borneProche() {
        // With no cached nearby details, bornesProche is left as it is and none of its geocodes
        // are recorded.
        if (DataManager.getInstance().getListeDetailsGaamTO() != null && !DataManager.getInstance().getListeDetailsGaamTO().isEmpty()) {
            // An empty list means parseResponse discarded it for fresh data, or this is the first
            // pass, so markers are created. Otherwise the existing markers are kept and only their
            // geocodes are recorded to block duplicates.
            if (bornesProche.isEmpty()) {
                for (final DetailsGaamTO gaam : DataManager.getInstance().getListeDetailsGaamTO()) {
                    if (isPositionDefinie(gaam.getGeocode()) && !isAlreadyFind(gaam.getGeocode())) {
                        bornesProche.add(addBorne(gaam, DataManager.getInstance().getListeDetailsGaamTO(), true));

                        //On recupere une liste pour eviter les doublons
                        geocodeFind.add(gaam.getGeocode());
                    }
                }
            } else {
                for (final Borne borne : bornesProche) {
                    geocodeFind.add(borne.getGeocode());
                }
            }
        }
    }

    /**
     * Permet d'ajouter une borne à la liste
     *
     * @param gaam
     * @param proche
     * @return
     */
    private Borne addBorne(final DetailsGaamTO gaam, final List<DetailsGaamTO> liste, final boolean proche) {
        // Builds one borne per geocode and places its marker on mMap at once, so the map must
        // already be ready.
        final Borne borne = new Borne();
        final String geocode = gaam.getGeocode();

        borne.setGeocode(geocode);
        // Position string to LatLng
        borne.setPosition(getLatLng(geocode));

        borne.setProche(proche);
        // Collects every entry of the same list with this geocode. For example, entries A and B
        // both at "45.7,4.8" give a list [A, B] and a yellow marker.
        borne.setListeDesGaam(getAllGaamToWithGeocode(geocode, liste));
        // The type comes from the first entry met for this geocode, because later entries with the
        // same geocode are skipped by isAlreadyFind.
        borne.setTypeBorne(gaam.getTypeBorne());
        borne.setAdresse(getAdressByGeocode(geocode, liste));

        final Marker marker = mMap.addMarker(new MarkerOptions()
                .position(borne.getPosition())
                .icon(getIconMarker(borne.getTypeBorne(), borne.getListeDesGaam().size() > 1))
        );
        borne.setMarker(marker);
        return borne;
    }

    /**
     * Recuperer la borne quand on clique dessus
     *
     * @param marker
     * @return
     */
    private Borne getBorneByMarker(final Marker marker) {
        // Searches nearby points first, then search results, by marker id, and returns null when
        // the marker belongs to neither list.
        final List<Borne> bornesGlobal = new ArrayList<>();
        bornesGlobal.addAll(bornesProche);
        bornesGlobal.addAll(bornesRecherche);
        for (final Borne borne : bornesGlobal) {
            if (borne.getMarker().getId().equals(marker.getId())) {
                return borne;
            }
        }
        return null;
    }

    /**
     * Recuperer l'adresse par geocode
     *
     * @param geocode
     * @return
     */
    private String getAdressByGeocode(final String geocode, final List<DetailsGaamTO> liste) {
        // Address of the first entry with this geocode, or "" when none matches.
        for (final DetailsGaamTO gaamTO : liste) {
            if (geocode.equals(gaamTO.getGeocode())) {
                return gaamTO.getAdresse();
            }
        }
        return "";
    }

    /**
     * convert String to LatLng
     *
     * @param geolocalization
     * @return
     */
    protected LatLng getLatLng(final String geolocalization) {
        LatLng latLng = null;
        // Example: "45.75,4.85" splits into two parts and gives LatLng(45.75, 4.85). "45.75,"
        // splits into one part because split drops trailing empty strings, so null is returned.
        // "1,2,3" uses only 1 and 2.
        final String[] split = geolocalization.split(GEOCODE_SEPARATOR);
        if (split.length > LNG) {
            // Double.parseDouble throws NumberFormatException on a non-numeric part; that
            // exception is not caught here.
            latLng = new LatLng(Double.parseDouble(split[LAT]), Double.parseDouble(split[LNG]));
        } else {
            Log.e("BorneFragment", "borne sans geocode");
        }

        return latLng;
    }

    /**
     * Permet de recupere la bonne icone des gaams
     *
     * @param type
     * @param plusieurs
     * @return
     */
    private BitmapDescriptor getIconMarker(final String type, final boolean plusieurs) {
        // More than one entry at a point always gives yellow, whatever the type. Otherwise only
        // the exact text "BORNE 24H/24" gives pink, and any other type, including null, gives
        // blue.
        if (plusieurs) {
            // Marqueur Jaune
            return BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_cnam_yellow);
        } else if ("BORNE 24H/24".equals(type)) {
            // Marqueur ROSE
            return BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_cnam_pink);
        } else {
            // Marqueur BLEU
            return BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_cnam_blue);
        }
    }

    /**
     * Verifie si le geocode a deja ete trouve
     *
     * @param geoCode
     * @return
     */
    private boolean isAlreadyFind(final String geoCode) {
        // Linear scan over the geocodes recorded so far in this pass; the emptiness test only
        // returns early.
        if (geocodeFind.isEmpty()) {
            return false;
        }
        for (final String fCode : geocodeFind) {
            if (geoCode.equals(fCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * verifier si l'objet recherche est valide
     *
     * @return
     */
    private boolean isGaamValidRecherche() {
        // Both the summary list and the search details must be present and non-empty.
        return (listeGaamTO != null && !listeGaamTO.isEmpty()) && (listeDetailsGaamTO != null && !listeDetailsGaamTO.isEmpty());
    }

    /**
     * Permet de recupere la distance par geocode
     *
     * @param geocode
     * @param liste
     * @return
     */
    private String getDistanceByGeocode(final String geocode, final List<GaamTO> liste) {
        // Distance of the first summary entry with this geocode, or "" when none matches. The
        // distance only exists in the summary data, which is why it is copied onto the details.
        for (final GaamTO gaamTO : liste) {
            if (geocode.equals(gaamTO.getGeocode())) {
                return gaamTO.getDistance();
            }
        }
        return "";
    }

    /**
     * permet de recupere tous les Gaam associer au geocode
     *
     * @param geocode
     * @param liste
     * @return
     */
    private List<DetailsGaamTO> getAllGaamToWithGeocode(final String geocode, final List<DetailsGaamTO> liste) {
        // Keeps the order of the source list. updateBorneCard and the list's item click both rely
        // on that order.
        final List<DetailsGaamTO> gaamsTo = new ArrayList<>();
        for (final DetailsGaamTO gaam : liste) {
            if (geocode.equals(gaam.getGeocode())) {
                gaamsTo.add(gaam);
            }
        }
        return gaamsTo;
    }

    /**
     * Recupere les messages à afficher lors du clic sur le bouton "i"
     */
    public void infoClick() {
        ((ActionBarFragmentActivity) this.getActivity()).showProgressBar();
        // The reply goes to handlerMessages rather than webHandler, so it does not pass through
        // parseResponse.
        ServiceCnam.recupererFichierHtmlGenerique(Constante.CATEGORIE_MESSAGE.BORNES, Constante.TYPE_MESSAGE.AIDE, Constante.CODE_MESSAGE.MESSAGE_INFO_RECHERCHE_BORNES, this.handlerMessages, this);
    }


    /**
     * parser la réponse
     *
     * @param jsonTab
     */
    public void parseResponse(final String jsonTab) {
        // Both web responses end up here. The text is first read as a summary list. If that yields
        // no entries, it is read as a details response, so one method drives the two-step
        // exchange.
        ListeGaamEO liste = ParseJson.parseJsonToObject(jsonTab, new ListeGaamEO());
        if (liste != null && liste.getListe() != null && !liste.getListe().isEmpty()) {
            //Recuperation Liste
            if (isRecherche) {
                // A search summary and a nearby summary go to separate DataManager slots, and
                // listeGaamTO holds whichever arrived last.
                DataManager.getInstance().setListeRechercheGaamTO(liste.getListe());
            } else {
                DataManager.getInstance().setListeGaamTO(liste.getListe());
            }
            listeGaamTO = liste.getListe();
            if (liste != null && liste.getListe() != null && !liste.getListe().isEmpty()) {
                // The progress bar stays visible, because the details request goes out now and its
                // reply comes back through webHandler to this method.
                ServiceCnam.detailsGaam(false, webHandler, isRecherche, this);
            } else {
                mParentActivity.hideProgressBar();
            }
        } else {
            final ListeDetailsGaamGlobalEO listeDetailsGaamGlobalEO = ParseJson.parseJsontoListeDetailsGaam(jsonTab);
            if (listeDetailsGaamGlobalEO != null && listeDetailsGaamGlobalEO.getListeGaam() != null && listeDetailsGaamGlobalEO.getListeGaam().getListe() != null && !listeDetailsGaamGlobalEO.getListeGaam().getListe().isEmpty()) {
                // The progress bar is hidden only when the details are usable; the empty branch
                // below hides it as well.
                mParentActivity.hideProgressBar();
                //Recuperation détails Liste
                if (!isRecherche) {
                    // New nearby details replace the cache. The old nearby markers are removed and
                    // the list emptied so that borneProche rebuilds it in genererBornes.
                    DataManager.getInstance().setListeDetailsGaamTO(listeDetailsGaamGlobalEO.getListeGaam().getListe());
                    if (bornesProche != null && !bornesProche.isEmpty()) {
                        for (final Borne borne : bornesProche) {
                            borne.getMarker().remove();
                        }
                        bornesProche.clear();
                    }

                    for (final DetailsGaamTO details : DataManager.getInstance().getListeDetailsGaamTO()) {
                        // Copies each point's distance from the nearby summary list, matched by
                        // geocode.
                        details.setDistance(getDistanceByGeocode(details.getGeocode(), DataManager.getInstance().getListeGaamTO()));
                    }
                } else {
                    //recherche
                    listeDetailsGaamTO = listeDetailsGaamGlobalEO.getListeGaam().getListe();
                    //get Distance Recherche
                    for (final DetailsGaamTO details : listeDetailsGaamTO) {
                        details.setDistance(getDistanceByGeocode(details.getGeocode(), listeGaamTO));
                    }
                }
                //Make Gaams
                genererBornes();
            } else {
                mParentActivity.hideProgressBar();
                if (mParentActivity != null) {
                    // Reached when the text parses as neither a non-empty summary nor non-empty
                    // details. The existing markers are left untouched.
                    UtilsMetier.afficheAlertDialogOK(mParentActivity, null, this.getString(R.string.borne_aucune_borne), null);
                }
            }
        }
    }

    /**
     * Met à jour les infos de la carte
     *
     * @param borne
     */
    protected void updateCardUI(final Borne borne) {
        // Panel views are looked up once and cached in the layout's tag. Later calls reuse them
        // and only replace their contents and listeners.
        ViewHolderPanelDetail viewHolder = (ViewHolderPanelDetail) lDetailPanelLayout.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolderPanelDetail();
            viewHolder.setLAdresse((TextView) lDetailPanelLayout.findViewById(R.id.borne_adresse));
            viewHolder.setLItiniraire((RelativeLayout) lDetailPanelLayout.findViewById(R.id.borne_itineraire_adresse));
            viewHolder.setLListeBornes((ListView) lDetailPanelLayout.findViewById(R.id.card_bornes_listview));
            lDetailPanelLayout.setTag(viewHolder);
        }
        viewHolder.getLAdresse().setText(borne.getAdresse());

        // A new listener is set on every update, so the route button always targets the borne
        // shown last.
        viewHolder.getLItiniraire().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                itineraireGoogleMaps(getLatLng(borne.getGeocode()));
            }
        });

        // The list is hidden before refilling and shown again only when the borne has entries.
        viewHolder.getLListeBornes().setVisibility(View.GONE);
        // Each row's image value is a drawable id written as text; SimpleAdapter reads it as a
        // resource id for the ImageView.
        final ArrayList<HashMap<String, String>> list = updateBorneCard(borne);

        final SimpleAdapter adapter = new SimpleAdapter(mParentActivity.getBaseContext(),
                list,
                R.layout.card_borne_item,
                new String[]{BORNE_IMAGE, BORNE_TITRE},
                new int[]{
                        R.id.borne_image,
                        R.id.borne_titre
                });
        viewHolder.getLListeBornes().setAdapter(adapter);
        viewHolder.getLListeBornes().setOnTouchListener(new View.OnTouchListener() {
            // Setting on Touch Listener for handling the touch
            // inside the parent view
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of
                // child view
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Allow parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    default:
                        break;
                }
                // Handle ListView touch events.
                v.onTouchEvent(event);
                return true;
            }
        });
        // Fiche Detail de la borne selectionnee
        viewHolder.getLListeBornes().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position,
                                    final long id) {
                // The row position maps straight into listeDesGaam, because updateBorneCard built
                // the rows from that list in the same order.
                final DetailsGaamTO details = borne.getListeDesGaam().get(position);
                goToFicheDetail(details);
            }
        });

        if (!borne.getListeDesGaam().isEmpty()) {
            viewHolder.getLListeBornes().setVisibility(View.VISIBLE);
        }
    }

    /**
     * permet de centrer le marqueur
     *
     * @param mapOffsetPercent
     */
    private void centerMarker(final float mapOffsetPercent) {
        if (currentMarker != null) {
            // Works on the marker's on-screen point: its y value is reduced by an offset chosen
            // from mapOffsetPercent, and the camera moves to the map position under the resulting
            // point.
            final Projection proj = mMap.getProjection();
            final Point markerPoint = proj.toScreenLocation(currentMarker.getPosition());

            final int activityHeight = markerPoint.y;
            int offsettedHeight;
            // Example with the marker at y=800: a value of 0 gives offset 400 and centres at
            // y=400; a value of 1 gives offset 0 and centres on the marker; any other value gives
            // offset 200 and centres at y=600.
            if (mapOffsetPercent == 0) {
                offsettedHeight = activityHeight / 2;
            } else if (mapOffsetPercent == 1) {
                offsettedHeight = 0;
            } else {
                offsettedHeight = activityHeight / 4;
            }

            final int mapCenterFromBottom = activityHeight - offsettedHeight;
            final Point mapOffseted = new Point(markerPoint.x, mapCenterFromBottom);

            final LatLng latLngMap = proj.fromScreenLocation(mapOffseted);
            final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(latLngMap);
            mMap.moveCamera(cameraUpdate);
            mMap.animateCamera(cameraUpdate);
        }
    }

    /**
     * mettre à jour le detail de la borne
     *
     * @param borne
     */
    private ArrayList<HashMap<String, String>> updateBorneCard(final Borne borne) {
        // One row per entry, in listeDesGaam order: a pink icon for "BORNE 24H/24", blue for any
        // other type, and the type text as the title.
        final ArrayList<HashMap<String, String>> listItem = new ArrayList<>();
        for (final DetailsGaamTO detail : borne.getListeDesGaam()) {
            final HashMap<String, String> map = new HashMap<>();
            if ("BORNE 24H/24".equals(detail.getTypeBorne())) {
                map.put(BORNE_IMAGE, String.valueOf(R.drawable.icon_map_gaam_pink));
            } else {
                map.put(BORNE_IMAGE, String.valueOf(R.drawable.icon_map_gaam_blue));
            }

            map.put(BORNE_TITRE, detail.getTypeBorne());
            listItem.add(map);
        }
        return listItem;
    }

    /**
     * permet d'afficher l'itineraire
     *
     * @param latLng
     */
    private void itineraireGoogleMaps(final LatLng latLng) {
        final double lat = latLng.latitude;
        final double lng = latLng.longitude;
        // Opens a Google Maps directions address with the point as destination; any app that
        // handles the view intent may open it.
        final Intent intent = new Intent(
                android.content.Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?daddr=" + lat + "," + lng));
        startActivity(intent);
    }

    /**
     * permet de dessiner un cercle autour de la position actuelle
     *
     * @param latLng
     */
    private void drawCircleAround(final LatLng latLng) {
        // Removes the previous circle first, so at most one circle is on the map.
        if (mLocationCircle != null) {
            //Suppresion
            mLocationCircle.remove();
            //Nullifier
            mLocationCircle = null;
        }
        // The radius is in metres, so the circle marks 10 km around the position; the stroke width
        // is in pixels.
        mLocationCircle = mMap.addCircle(new CircleOptions()
                .center(latLng)
                .fillColor(getResources().getColor(R.color.location_circle_background))
                .strokeColor(getResources().getColor(R.color.location_circle_stroke))
                .strokeWidth(3)
                .visible(true)
                .radius(10000)
        );
    }

    /**
     * Zoom automatique
     */
    private void zoomBorne() {
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        final List<Borne> bornes = new ArrayList<>();
        // Search results take priority; the view falls back to nearby points only when the search
        // produced none.
        if (bornesRecherche.isEmpty()) {
            bornes.addAll(bornesProche);
        } else {
            bornes.addAll(bornesRecherche);
        }

        if (!bornes.isEmpty()) {
            if (bornes.size() > 1) {
                for (final Borne borne : bornes) {
                    builder.include(borne.getMarker().getPosition());
                }
                final LatLngBounds bounds = builder.build();
                final DisplayMetrics displayMetrics = new DisplayMetrics();
                final WindowManager windowManager = mParentActivity.getWindowManager();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                // Fits all markers with a 50 dp margin converted to pixels; for example, at a
                // display density of 2.0 the padding is 100 px.
                final CameraUpdate padding = CameraUpdateFactory.newLatLngBounds(bounds, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, displayMetrics));
                mMap.animateCamera(padding);
            } else { // Si une seule borne
                builder.include(bornes.get(0).getMarker().getPosition());
                // A single point has no area to fit, so the camera centres on it at zoom level 15.
                // With no points the camera does not move.
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(builder.build().getCenter(), 15));
            }
        }
    }

    /**
     * Permet d'afficher le panel d'information de la borne cliquer
     */
    protected abstract void addDetailPanel();

    /**
     * permet de masqué le panel d'information
     */
    protected abstract void removeDetailPanel();

    /**
     * permet d'afficher une erreur de géolocalisation
     */
    protected abstract void erreurGeoloc(final int pResId);

    /**
     * permet de desactiver la map
     */
    protected abstract void desactiverMap();

    /**
     * Permet de d'acceder à la fiche detail
     *
     * @param detail
     */
    protected abstract void goToFicheDetail(final DetailsGaamTO detail);

    /**
     * Permet d'afficher les bornes autour de la map
     */
    public void afficherPlusBornes() {
        final DisplayMetrics metrics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Marks the coming response as search data, so parseResponse stores it apart from the
        // nearby cache.
        isRecherche = true;

        final CameraPosition cameraPosition = mMap.getCameraPosition();
        // The camera target becomes the search centre, while lat/lng still report where the user
        // is, so the service receives both positions.
        final LatLng latLng = cameraPosition.target;
        final double lattitudeMap = latLng.latitude;
        final double longitudeMap = latLng.longitude;

        mParentActivity.showProgressBar();
        RechercheGaamRequest request = new RechercheGaamRequest();
        request.setLatitude(String.valueOf(lattitudeMap));
        request.setLongitude(String.valueOf(longitudeMap));
        request.setUtilisateurLatitude(String.valueOf(lat));
        request.setUtilisateurLongitude(String.valueOf(lng));
        ServiceCnam.gaam(false, this.webHandler, request, this);

        // The panel is hidden right away, before the response arrives.
        removeDetailPanel();
    }

    /**
     * Rechercher les bornes par code postal
     *
     * @param pCodePostal : le code postal entré par l'utilisateur.
     */
    public void rechercheBornesParCP(final String pCodePostal) {
        // Clearing the selection lets genererBornes zoom to the results of this search.
        currentMarker = null;
        isRecherche = true;
        mParentActivity.showProgressBar();
        RechercheGaamRequest request = new RechercheGaamRequest();
        request.setUtilisateurLatitude(String.valueOf(lat));
        request.setUtilisateurLongitude(String.valueOf(lng));
        // Only the postal code and user position are sent; no search centre is set, unlike
        // afficherPlusBornes.
        request.setCodePostal(pCodePostal);
        ServiceCnam.gaam(false, this.webHandler, request, this);

        removeDetailPanel();
    }

    @Override
    public void methodToCallAfterPermission(final Constante.METHOD_TO_CALL pMethodToCall) {
        // Runs the step that asked for permission again once the result comes back. Other request
        // kinds are ignored.
        switch (pMethodToCall) {
            case INIT_GEOLOC:
                initGeoloc();
                break;
            case INIT_MAP:
                initMapBorne();
                break;
            default:
                break;
        }
    }

    /***************************************************************************
     *                                Inner Classes                            *
     ***************************************************************************/

    /**
     * Stockage des détails d'une borne géolocalisée de GAAM
     */
    public class Borne {
        /**
         * One point on the map. geocode is the grouping key, and listeDesGaam holds every entry
         * sharing it.
         */
        private String geocode;
        private String adresse;
        private List<DetailsGaamTO> listeDesGaam;
        /**
         * Marker placed by addBorne. genererBornes and parseResponse remove it from the map when
         * the borne is discarded.
         */
        private Marker marker;
        private LatLng position;
        /**
         * True for points from the nearby cache, false for search results.
         */
        private boolean proche;
        private String typeBorne;

        /**
         * Constructeur par défaut
         */
        public Borne() {
            super();
        }


        /**
         * @return the adresse
         */
        public String getAdresse() {
            return adresse;
        }


        /**
         * @param adresse the adresse to set
         */
        public void setAdresse(final String adresse) {
            this.adresse = adresse;
        }


        /**
         * @return the geocode
         */
        public String getGeocode() {
            return geocode;
        }


        /**
         * @param geocode the geocode to set
         */
        public void setGeocode(final String geocode) {
            this.geocode = geocode;
        }


        /**
         * @return the typeBorne
         */
        public String getTypeBorne() {
            return typeBorne;
        }


        /**
         * @param typeBorne the typeBorne to set
         */
        public void setTypeBorne(final String typeBorne) {
            this.typeBorne = typeBorne;
        }


        /**
         * @return the listeDesGaam
         */
        public List<DetailsGaamTO> getListeDesGaam() {
            return listeDesGaam;
        }

        /**
         * @param listeDesGaam les listeDesGaam à affecter à la propriété
         */
        public void setListeDesGaam(final List<DetailsGaamTO> listeDesGaam) {
            this.listeDesGaam = listeDesGaam;
        }

        /**
         * @return the marker
         */
        public Marker getMarker() {
            return marker;
        }


        /**
         * @param marker the marker to set
         */
        public void setMarker(final Marker marker) {
            this.marker = marker;
        }


        /**
         * getter de position
         *
         * @return position
         */
        public LatLng getPosition() {
            return position;
        }


        /**
         * setter de position
         *
         * @param position position à affecter à la propriété
         */
        public void setPosition(final LatLng position) {
            this.position = position;
        }


        /**
         * getter de proche
         *
         * @return proche
         */
        public boolean isProche() {
            return proche;
        }


        /**
         * setter de proche
         *
         * @param proche proche à affecter à la propriété
         */
        public void setProche(final boolean proche) {
            this.proche = proche;
        }

    }

    /**
     * Caches the three panel views that updateCardUI fills, so they are looked up only once per
     * panel layout.
     */
    public class ViewHolderPanelDetail {
        private TextView lAdresse;
        private RelativeLayout lItiniraire;
        private ListView lListeBornes;


        /**
         * getter de lAdresse
         *
         * @return lAdresse
         */
        public TextView getLAdresse() {
            return lAdresse;
        }


        /**
         * setter de lAdresse
         *
         * @param adresse adresse à affecter à la propriété
         */
        public void setLAdresse(final TextView adresse) {
            lAdresse = adresse;
        }


        /**
         * getter de lItiniraire
         *
         * @return lItiniraire
         */
        public RelativeLayout getLItiniraire() {
            return lItiniraire;
        }


        /**
         * setter de lItiniraire
         *
         * @param itiniraire itiniraire à affecter à la propriété
         */
        public void setLItiniraire(final RelativeLayout itiniraire) {
            lItiniraire = itiniraire;
        }


        /**
         * getter de lListeBornes
         *
         * @return lListeBornes
         */
        public ListView getLListeBornes() {
            return lListeBornes;
        }


        /**
         * setter de lListeBornes
         *
         * @param gaams gaams à affecter à la propriété
         */
        public void setLListeBornes(final ListView gaams) {
            lListeBornes = gaams;
        }

    }
}
