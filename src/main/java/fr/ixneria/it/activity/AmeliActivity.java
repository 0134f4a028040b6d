/*
 * Drives the signed-in home screen, which offers four actions (payments, profile, editing details,
 * terminal search) either as a rotating wheel or as a four-tile dashboard. onResume reads the
 * saved menu type and the tutorial flag. onWindowFocusChanged builds both layouts and shows the
 * saved one. Each action uses the data cached in static fields of LoginActivity when present;
 * otherwise it calls ServiceCnam with webHandler, and the handler's message codes either chain the
 * next call or open the matching screen. Location listeners registered for the terminal search are
 * removed in onDestroy.
 */
package fr.ixneria.it.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.digitalaria.gama.wheel.Wheel;
import com.digitalaria.gama.wheel.WheelAdapter;

import fr.ixneria.it.TO.PaiementTO;
import fr.ixneria.it.activity.actionbar.ActionBarActivity;
import fr.ixneria.it.fragment.ListePaiementsActivity;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Utils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Activity de gestion du dashboard ameli.
 */
@SuppressLint("HandlerLeak")
public class AmeliActivity extends ActionBarActivity {

	// Lien vers le layout de la roulette
	private static Wheel wheelView;
	// Layout menu & container
	private RelativeLayout menuLayout,wheelLayout,dashboardLayout;
	/**
	 * Application resources assigned in initWhellLayout; getDrawableFromData reads this field, so
	 * it must not run before that assignment.
	 */
	private Resources res;

	// Gestion du didacticiel
	private RelativeLayout backgroundView;
	/**
	 * Tutorial arrows: all hidden by initDidac and shown one by one by ajoutFleche as the
	 * countdown runs.
	 */
	private ImageView fleche1,fleche2,fleche3,fleche4,fleche5;
	private CountDownTimer deroulement;
	/**
	 * Saved menu type, 0 for the wheel and 1 for the dashboard, matching WHEELBOARD and DASHBOARD;
	 * any other value shows neither layout in onWindowFocusChanged.
	 */
	private int typeMenu;
	private SharedPreferences preferences;
	/**
	 * Set by sizeOfDidac from the screen density and used in ajoutFleche to choose how the second
	 * arrow is placed.
	 */
	private Boolean isSmallScreen;

	// Texte bienvenue
	private TextView bonjour;

	// Texte sous-menu roue selectionne
	private TextView iText;

	// Listeners de localisation utilises pour la recherche de bornes
	private LocationListener borneGpsListener, dashboardGpsListener, dashboardNetworkListener;

	// Var static
	public static final int WHEELBOARD = 0;
	public static final int DASHBOARD = 1;

	// Dimensions logo
	public static final int SMALL_SIZE = 40;
	/**
	 * Logo heights in raw pixels that getBottomSize returns for the low, medium and high density
	 * buckets.
	 */
	public static final int MEDUIM_SIZE = 60;
	public static final int LARGE_SIZE = 160;

	// Items du dashboard
	private int []idItem = new int[]{R.id.dashboard_item1,
			R.id.dashboard_item2,R.id.dashboard_item3,
			R.id.dashboard_item4};

	/**
	 * Static, so it is shared by every instance and kept when the activity is recreated. It
	 * records the last wheel item selected, so that a second tap on the same item opens it.
	 */
	private static int lastWheelItemClick = 0;

	/**
	 * Wheel and dashboard icons, in the same order as textes and idItem; index i of each array
	 * describes the same action.
	 */
	private int [] icones = {R.drawable.icon_paiements,
		R.drawable.icon_profil,
		R.drawable.icon_modification,
		R.drawable.icon_bornes};
	private final int [] textes = {R.string.icPaiementsTxt,
		R.string.icProfilTxt,
		R.string.icModifierTxt,
		R.string.icRechTxt};
	// Indice des differents types d icones
	public static final int CLIC_PAIEMENTS = 0;
	/**
	 * Values of wheelView.getSelectedItem() that updateWheelLabel and clickItem react to; any
	 * other value changes neither the label nor the screen.
	 */
	public static final int CLIC_PROFIL = 2;
	public static final int CLIC_MODIFIER = 4;
	public static final int CLIC_RECHERCHER_BORNE = 6;
	/**
	 * Selectors for getPositionMiddleScreen; any other value makes it return 0.
	 */
	public static final int WIDTH_PIXEL = 2;
	public static final int HEIGHT_PIXEL = 3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ameli);

		hideActionBarButton(0);

		// Init didac
		fleche1 = (ImageView) findViewById(R.id.didac01);
		fleche2 = (ImageView) findViewById(R.id.didac02);
		fleche3 = (ImageView) findViewById(R.id.didac03);
		fleche4 = (ImageView) findViewById(R.id.didac04);
		fleche5 = (ImageView) findViewById(R.id.didac05);

		menuLayout = (RelativeLayout) findViewById(R.id.menu);
		dashboardLayout = (RelativeLayout) findViewById(R.id.menuDashboard);
		wheelLayout = (RelativeLayout) findViewById(R.id.menuWheel);
		backgroundView = (RelativeLayout) findViewById(R.id.didac_layout);

		bonjour = (TextView) findViewById(R.id.bonjourText);

		// On cree le texte de bienvenue
		StringBuffer sb = new StringBuffer(getString(R.string.bonjour));
		// etatCivilTO may be empty when the activity is restored, and the first name is then
		// omitted.
		if (LoginActivity.etatCivilTO != null) {
			// The first name is framed by spaces so the greeting reads as the greeting word, the
			// first name, then the user name.
			sb.append(" ").append(LoginActivity.etatCivilTO.getPrenom()).append(" ");
		}
		sb.append(Utils.getNomUtilisateur());
		bonjour.setText(sb.toString());
		bonjour.setSelected(true);

		preferences = getSharedPreferences(getString(R.string.name_preferences), MODE_PRIVATE);

		// Runs after the arrow views are found, because it may swap their images for the
		// small-screen set.
		sizeOfDidac();
	}

	@Override
	protected void onResume() {
		super.onResume();
		initDidac();
		// The replay flag defaults to false, so the tutorial plays only after something has stored
		// true under this key.
		boolean jouerAideRoulette = preferences.getBoolean(getString(R.string.param_key_rejoueraide), false);
		// The menu type is stored as a string and parsed here; a value that is not an integer
		// makes parseInt throw NumberFormatException.
		typeMenu = Integer.parseInt(preferences.getString(getResources().getString(R.string.param_key_typemenu), "0"));

		// The tutorial arrows point at the wheel, so they play only in wheel mode; in every other
		// case the overlay is hidden at once.
		if (jouerAideRoulette && typeMenu == 0) {
			lancerAnimation();
		}else {
			backgroundView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		// Unregisters each listener that clickItem or the dashboard's fourth tile may have
		// registered; a null field means that search never ran.
		LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		if (borneGpsListener != null) {
			lm.removeUpdates(borneGpsListener);
		}
		if (dashboardGpsListener != null) {
			lm.removeUpdates(dashboardGpsListener);
		}
		if (dashboardNetworkListener != null) {
			lm.removeUpdates(dashboardNetworkListener);
		}
		super.onDestroy();
	}

	/**
	 * Gestion de la taille des didacticiels Screens
	 */
	public void sizeOfDidac () {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		isSmallScreen = false;
		// The threshold of 200 dpi splits screens. For example, 160 dpi counts as small and loads
		// the _ss arrow images, while 240 dpi keeps the default images.
		if (dm.densityDpi < 200) {
			isSmallScreen = true;
			fleche1.setImageResource(R.drawable.didact_0_ss);
			fleche2.setImageResource(R.drawable.didact_1_ss);
			fleche3.setImageResource(R.drawable.didact_2_ss);
			fleche4.setImageResource(R.drawable.didact_3_ss);
			fleche5.setImageResource(R.drawable.didact_4_ss);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus){

		// Runs on every focus change, gain or loss, because hasFocus is not checked. Each run
		// rebuilds both layouts and sets fresh listeners. getWidth and getHeight of wheelLayout
		// return 0 before layout, and focus is gained after the window is laid out.
		if(LoginActivity.etatCivilTO!=null){
			// Construction des layout
			initDashBoardLayout();
			initWhellLayout();

			// typeMenu comes from onResume, which the activity lifecycle runs before the window
			// gains focus.
			switch(typeMenu){
			case 0:
				showLayout(WHEELBOARD);
				break;
			case 1:
				showLayout(DASHBOARD);
				break;
			}
		}
	}

	/**
	 * Calcul la taille de la marge (le padding) qui est appliqué dans le layout.
	 *
	 * @return
	 */
	private int genererMargin(){
		int ret = 0;
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Known density buckets map to a fixed size in dp, and anything else falls back to 50 dp.
		// At DENSITY_HIGH the scale is 1.5, so 50 dp becomes 75 px; at DENSITY_LOW the scale is
		// 0.75, so 33 dp becomes 24.75 and truncates to 24 px.
		switch (metrics.densityDpi) {

		case DisplayMetrics.DENSITY_MEDIUM:
			ret = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 41, metrics);
			break;

		case DisplayMetrics.DENSITY_HIGH:
			ret = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, metrics);
			break;

		case DisplayMetrics.DENSITY_LOW:
			ret = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 33, metrics);
			break;

		default:
			ret = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, metrics);
			break;
		}

		return ret;
	}

	/**
	 * @return dimension du logo du bas
	 */
	private int getBottomSize(){
		int ret = 0;
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// The three known buckets return raw pixel constants with no scaling. Only the default
		// branch converts 50 dp through the density; at 320 dpi, with a scale of 2.0, it returns
		// 100 px.
		switch (metrics.densityDpi) {

		case DisplayMetrics.DENSITY_MEDIUM:
			ret = MEDUIM_SIZE;
			break;

		case DisplayMetrics.DENSITY_HIGH:
			ret = LARGE_SIZE;
			break;

		case DisplayMetrics.DENSITY_LOW:
			ret = SMALL_SIZE;
			break;

		default:
			ret = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, metrics);
		break;
		}
		return ret;
	}

	/**
	 * Calcule la position du milieu de la largeur ou de la hauteur en fonction du
	 * parametre saisi.
	 *
	 * @param cote
	 *            : WIDTH_PIXEL = 2 ou HEIGHT_PIXEL = 3
	 * @return
	 */
	private int getPositionMiddleScreen(int cote){
		int ret = 0;
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Integer division truncates: a width of 1081 px gives 540.
		switch (cote){

		case WIDTH_PIXEL:
			ret = metrics.widthPixels/2;
			break;

		case HEIGHT_PIXEL:
			ret = metrics.heightPixels/2;
			break;
		}
		return ret;
	}

	/**
	 * Permet d'afficher la page schématisant la roue et le sous-menu avec l'image
	 * de fond.
	 */
	private void initWhellLayout() {
		// Assigned here because getDrawableFromData, called further down, reads this field.
		res = this.getApplicationContext().getResources();
		wheelView = (Wheel) this.findViewById(R.id.wheelView);

		iText = (TextView) this.findViewById(R.id.iconeText);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);


		int pxMargin = genererMargin();
		int marginWheel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
				res.getDisplayMetrics());

		// Reads the laid-out size of the container. Width 720 and height 900 give a sizeMax of
		// 720.
		int width = wheelLayout.getWidth();
		int height = wheelLayout.getHeight();
		int sizeMax = Math.min(width, height);

		//Calcul du diamètre de la roulette par rapport à son img sans margin
		sizeMax-= marginWheel*2;
		//Taille physique (width/height) de la roulette
		wheelView.getLayoutParams().width = sizeMax;
		// Continuing the example at a density of 2.0: 10 dp gives 20 px per side, so the view
		// becomes 680 px square. The 50 dp default margin is 100 px, so the wheel diameter becomes
		// 580.
		wheelView.getLayoutParams().height = sizeMax;
		int diametre = sizeMax - pxMargin;

		// This background is temporary: showLayout may replace it with a variant chosen from the
		// user's regime.
		wheelView.setWheelDiameter(diametre);
		wheelView.setBackgroundResource(R.drawable.roulette);
		// The wheel items come from icones in array order.
		wheelView.setItems(getDrawableFromData(icones));

		// Tapping the wheel view itself acts on the current selection at once, with no second-tap
		// check.
		wheelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				int item = wheelView.getSelectedItem();
				updateWheelLabel(item);
				clickItem(item);
			}
		});

		// init
		updateWheelLabel(wheelView.getSelectedItem());

		iText.setVisibility(View.VISIBLE);
		wheelView.setVisibility(View.VISIBLE);
		// When a rotation ends, the selection is also recorded as the last click. The item brought
		// under the selector then opens on the next single tap.
		wheelView.setOnWheelRotationListener(new WheelAdapter.OnWheelRotationListener() {
			@Override
			public void onWheelRotationStart() {

			}

			@Override
			public void onWheelRotationEnd() {
				updateWheelLabel(wheelView.getSelectedItem());
				lastWheelItemClick = wheelView.getSelectedItem();
			}
		});

		wheelView.setOnItemClickListener(new WheelAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(final WheelAdapter<?> parent
					, final View view, final int position, final long id) {
				int item = wheelView.getSelectedItem();

				// An item opens only when it is already the recorded one. For example, with
				// lastWheelItemClick at 0, a tap that leaves 2 selected only records 2, and the
				// next tap opens item 2.
				if (lastWheelItemClick == item) {
					clickItem(item);
				} else {
					lastWheelItemClick = item;
				}
			}
		});
	}

	/**
	 * Active le bon texte en fonction de la selection de l'utilisateur.
	 *
	 * @param item
	 *            : l'item selctionne
	 */
	private void updateWheelLabel(final int item) {
		// Only the four CLIC_ values set a label; any other selection leaves the previous text in
		// place.
		switch (item) {
		case CLIC_PAIEMENTS:
			iText.setText(R.string.icPaiementsTxt);
			break;
		case CLIC_PROFIL:
			iText.setText(R.string.icProfilTxt);
			break;
		case CLIC_MODIFIER:
			iText.setText(R.string.icModifierTxt);
			break;
		case CLIC_RECHERCHER_BORNE:
			iText.setText(R.string.icRechTxt);
			break;
		}
	}

	/**
	 * Methode appelee pour rediriger vers la bonne activite apres le clic.
	 *
	 * @param item
	 */
	private void clickItem(final int item) {
		switch (item) {
		// Payments are fetched when the list or the detail is missing; webHandler's code 15 then
		// sorts the list and requests details. When both are cached, the pager opens directly. The
		// second test calls getListePaiementTO().getListePaiements(), so it runs only when the
		// first test fails.
		case CLIC_PAIEMENTS:
			// Si paiement vides opn redemande
			if(LoginActivity.listePaiementTO == null && LoginActivity.detailPaiementTO == null){
				showProgressBar();
				ServiceCnam.paiement(AmeliActivity.this,webHandler);
			}else if(LoginActivity.listePaiementTO.getListePaiements() == null || LoginActivity.detailPaiementTO == null){
				showProgressBar();
				ServiceCnam.paiement(AmeliActivity.this,webHandler);
			}else{
				Intent intent = new Intent(AmeliActivity.this,
						PaimentViewPagerIndicatorActivity.class);
				startActivity(intent);
			}
			break;

		case CLIC_PROFIL:
			// With no civil status, that is fetched first, and handler code 23 chains the doctor
			// request. With civil status cached, only the doctor data is requested. When the
			// doctor data is cached, the profile opens.
			if (LoginActivity.infosMedecinTraitantTO == null && LoginActivity.etatCivilTO==null) {
				ServiceCnam.etatCivil(this, webHandler);
			} else if (LoginActivity.infosMedecinTraitantTO == null && LoginActivity.etatCivilTO!=null) {
				ServiceCnam.infosMedecinTraitant(this, webHandler);
			} else {
				Intent intent = new Intent(this, MonProfilViewPagerIndicatorActivity.class);
				startActivity(intent);
			}
			break;

		case CLIC_MODIFIER:
			// The direct path opens on PAGE_MAIL. The path after a fetch, handler code 12, starts
			// the same activity without that extra.
			if(LoginActivity.infoParametrageTO == null){
				ServiceCnam.infoParametrage(true, webHandler);
			}else{
				Intent intent = new Intent(
						AmeliActivity.this.getApplicationContext(),
						ModifierInfosViewPagerIndicatorActivity.class);
				intent.putExtra(ModifierInfosViewPagerIndicatorActivity.CURRENT_PAGE, ModifierInfosViewPagerIndicatorActivity.PAGE_MAIL);
				startActivity(intent);
			}
			break;

		case CLIC_RECHERCHER_BORNE:
			LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
				if (borneGpsListener != null) {
					lm.removeUpdates(borneGpsListener);
				}
				// The only effect of this listener is the no-GPS alert in onProviderDisabled. Any
				// previous instance is unregistered first, so repeated taps keep only one
				// registration.
				borneGpsListener = new LocationListener() {
							@Override
							public void onStatusChanged(final String provider, final int status,
							                            final Bundle extras) {
							}

							@Override
							public void onProviderEnabled(final String provider) {
							}

							@Override
							public void onProviderDisabled(final String provider) {
								UtilsMetier.buildAlertMessageNoGps(AmeliActivity.this);

							}

							@Override
							public void onLocationChanged(final Location location) {
							}
						};
				// Asks for GPS fixes every 10 s at most, with no minimum distance. The request is
				// removed in onDestroy or on the next tap.
				lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 0, borneGpsListener);

			// When GPS is disabled, nothing further happens here beyond the listener registration
			// above.
			if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				Criteria criteria=new Criteria();

				// An empty Criteria with enabledOnly false lets the manager pick from all
				// providers, including disabled ones.
				String bestProvider = lm.getBestProvider(criteria, false);
				Location loc = lm.getLastKnownLocation(bestProvider);
				long millis = System.currentTimeMillis();

				// Attente d'une position pendant 10 secondes au plus
				while (loc == null) {
					// Polls the last known fix in a loop until one appears or 10 000 ms pass. The
					// loop does not yield while it waits.
					long nowTime = System.currentTimeMillis();

					if (nowTime - millis > 10000L) {
						UtilsMetier.afficheAlertDialogOK(this
								, getString(R.string.titre_alert_erreur),
								getString(R.string.activation_donnee_gps), null);
						// On timeout, loc is still null, so the block below is skipped and only
						// the alert remains.
						break;
					}

					loc = lm.getLastKnownLocation(bestProvider);
				}

				if (loc != null) {
					double lat = loc.getLatitude();
					double lng = loc.getLongitude();
					// Positions are compared as strings with at most four decimals. For example,
					// 48.85661 and 48.85664 both format to 48.8566 and count as equal.
					DecimalFormat form = new DecimalFormat();
					form.setMaximumFractionDigits(4);
					// A stored position of (0, 0) means no earlier search, so the result is
					// fetched. Otherwise a new search runs only when both the latitude and the
					// longitude strings differ; if only one of them changed, the cached result is
					// used.
					if (LoginActivity.last_lat == 0 && LoginActivity.last_lng == 0) {
						LoginActivity.last_lat = lat;
						LoginActivity.last_lng = lng;

						showProgressBar();
						ServiceCnam.gaam(false, webHandler, lat, lng, false);
					} else if (!form.format(LoginActivity.last_lat).equals(form.format(lat)) &&
							!form.format(LoginActivity.last_lng).equals(form.format(lng))) {
						LoginActivity.last_lat = lat;
						LoginActivity.last_lng = lng;

						showProgressBar();
						ServiceCnam.gaam(false, webHandler, lat, lng, false);
					} else {
						// The cached path needs both the list and its details; otherwise it shows
						// the no-terminal alert.
						if (LoginActivity.listeGaamTO != null && LoginActivity.
								listeDetailsGaamTO != null) {
							Intent intentBorne = new Intent(this, BorneActivity.class);
							startActivity(intentBorne);
						} else {
							UtilsMetier.afficheAlertDialogOK(this, getString(R.string.titre_alert_erreur),
									getString(R.string.borne_aucune_borne), null);
						}
					}
				}
			}
			break;
		}
	}

	/**
	 * Methode permettant la recuperation des differentes images de la roulette
	 * a partir de leur lien de ressource.
	 *
	 * @param data
	 *            : les ressources
	 * @return
	 */
	private Drawable[] getDrawableFromData(int [] data) {
		// The result has one Drawable per resource id, in the same order; an empty array gives an
		// empty result.
		Drawable[] ret = new Drawable[data.length];
		for (int i = 0; i < data.length; i++) {
			ret[i] = res.getDrawable(data[i]);
		}
		return ret;
	}

	/**
	 * Permet de créer/générer le layout du dashboard en lisant le tableau
	 * du sous-menu dashboard et en renseignant ses parametres.
	 *
	 */
	private void initDashBoardLayout(){
		final Resources res = getResources();

		dashboardLayout.setVisibility(View.VISIBLE);

		// Binds tile i to icones[i] and textes[i]; the three arrays all hold four entries.
		for(int i=0;i<idItem.length;i++){
			final RelativeLayout dashboardItem = (RelativeLayout) findViewById(idItem[i]);
			// Récuperer image et texte du dashboard
			ImageView image = (ImageView) dashboardItem.findViewById(R.id.dashboard_image);
			TextView texte = (TextView) dashboardItem.findViewById(R.id.dashboard_texte);
			image.setImageDrawable(res.getDrawable(icones[i]));
			texte.setText(res.getString(textes[i]));
			dashboardItem.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {
					// Each listener is attached to one tile, so v.getId() is that tile's id. The
					// branches repeat clickItem's logic for the matching action.
					switch(v.getId()){
					case R.id.dashboard_item1:
						// Si paiement vides opn redemande
						if(LoginActivity.listePaiementTO == null && LoginActivity.detailPaiementTO == null){
							showProgressBar();
							ServiceCnam.paiement(AmeliActivity.this,webHandler);
						}else if(LoginActivity.listePaiementTO.getListePaiements() == null || LoginActivity.detailPaiementTO == null){
							showProgressBar();
							ServiceCnam.paiement(AmeliActivity.this,webHandler);
						}else{
							Intent intent = new Intent(AmeliActivity.this,
									PaimentViewPagerIndicatorActivity.class);
							startActivity(intent);
						}
						break;

					case R.id.dashboard_item2:
						if (LoginActivity.infosMedecinTraitantTO == null && LoginActivity.etatCivilTO==null) {
							ServiceCnam.etatCivil(AmeliActivity.this, webHandler);
						} else if (LoginActivity.infosMedecinTraitantTO == null && LoginActivity.etatCivilTO!=null) {
							ServiceCnam.infosMedecinTraitant(AmeliActivity.this, webHandler);
						} else {
							Intent intent = new Intent(AmeliActivity.this, MonProfilViewPagerIndicatorActivity.class);
							startActivity(intent);
						}
						break;

					case R.id.dashboard_item3:
						if(LoginActivity.infoParametrageTO == null){
							ServiceCnam.infoParametrage(true, webHandler);
						}else{
							Intent intent = new Intent(
									AmeliActivity.this.getApplicationContext(),
									ModifierInfosViewPagerIndicatorActivity.class);
							intent.putExtra(ModifierInfosViewPagerIndicatorActivity.CURRENT_PAGE, ModifierInfosViewPagerIndicatorActivity.PAGE_MAIL);
							startActivity(intent);
						}
						break;

					case R.id.dashboard_item4:
						// Unlike the wheel path, this path registers a network listener as well as
						// a GPS one. Each listener replaces the previous instance of its own
						// field.
						LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

							if (dashboardGpsListener != null) {
								lm.removeUpdates(dashboardGpsListener);
							}
							dashboardGpsListener = new LocationListener() {
										@Override
										public void onStatusChanged(final String provider, final int status,
										                            final Bundle extras) {
										}

										@Override
										public void onProviderEnabled(final String provider) {
										}

										@Override
										public void onProviderDisabled(final String provider) {
										}

										@Override
										public void onLocationChanged(final Location location) {
										}
									};
							// The same 10 s interval with zero distance applies to both providers.
							// Both requests are removed in onDestroy.
							lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 0, dashboardGpsListener);

								if (dashboardNetworkListener != null) {
									lm.removeUpdates(dashboardNetworkListener);
								}
								dashboardNetworkListener = new LocationListener() {
											@Override
											public void onStatusChanged(final String provider, final int status,
											                            final Bundle extras) {
											}

											@Override
											public void onProviderEnabled(final String provider) {
											}

											@Override
											public void onProviderDisabled(final String provider) {
											}

											@Override
											public void onLocationChanged(final Location location) {
											}
										};
								lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10000, 0, dashboardNetworkListener);

							// Unlike the wheel path, a disabled GPS here shows the no-GPS alert
							// directly, without the search.
							if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
								UtilsMetier.buildAlertMessageNoGps(AmeliActivity.this);
							} else {
								Criteria criteria = new Criteria();

								String bestProvider = lm.getBestProvider(criteria, false);
								Location loc = lm.getLastKnownLocation(bestProvider);
								long millis = System.currentTimeMillis();

								// Attente d'une position pendant 10 secondes au plus
								while (loc == null){
									long nowTime = System.currentTimeMillis();

									if(nowTime - millis > 10000L) {
										UtilsMetier.afficheAlertDialogOK(AmeliActivity.this
												, getString(R.string.titre_alert_erreur),
												getString(R.string.activation_donnee_gps), null);
										// Returns from onClick after the timeout alert, so no
										// search or screen follows.
										return;
									}

									loc = lm.getLastKnownLocation(bestProvider);
								}

								final double lat = loc.getLatitude();
								final double lng = loc.getLongitude();
								DecimalFormat form = new DecimalFormat();
								form.setMaximumFractionDigits(4);
								// The same rules as the wheel path apply: (0, 0) means no earlier
								// position, and a refetch needs both four-decimal coordinates to
								// differ.
								if (LoginActivity.last_lat == 0 && LoginActivity.last_lng == 0) {
									LoginActivity.last_lat = lat;
									LoginActivity.last_lng = lng;

									showProgressBar();
									ServiceCnam.gaam(false, webHandler, lat, lng, false);
								} else if (!form.format(LoginActivity.last_lat).equals(form.format(lat)) &&
										!form.format(LoginActivity.last_lng).equals(form.format(lng))) {
									LoginActivity.last_lat = lat;
									LoginActivity.last_lng = lng;

									showProgressBar();
									ServiceCnam.gaam(false, webHandler, lat, lng, false);
								} else {
									if (LoginActivity.listeGaamTO != null && LoginActivity.
											listeDetailsGaamTO != null) {
										Intent intentBorne = new Intent(AmeliActivity.this, BorneActivity.class);
										startActivity(intentBorne);
									} else {
										UtilsMetier.afficheAlertDialogOK(AmeliActivity.this, getString(R.string.titre_alert_erreur),
												getString(R.string.borne_aucune_borne), null);
									}
								}
							}

						break;
					}
				}
			});
		}
	}

	/**
	 * Permet de cacher ou d'afficher un layout en fonction de son type.
	 *
	 * @param board
	 */
	private void showLayout(int board){
		// Does nothing until civil status is loaded, because the regime code is read from it.
		if(LoginActivity.etatCivilTO!=null){
			ImageView logo = (ImageView) findViewById(R.id.logo_ameli);
			// The regime code is compared as a string against the listed codes. The wheel branch
			// falls back to the default background; the dashboard branch leaves the logo image
			// unchanged for an unlisted code.
			String regime = LoginActivity.etatCivilTO.getCaisse().getRegimeAttache();

			switch(board){
			case WHEELBOARD:
				wheelView.setVisibility(View.VISIBLE);
				if (String.valueOf("93").equals(regime)) {
					wheelView.setBackgroundResource(R.drawable.roulette_mgp);
				} else if(String.valueOf("06").equals(regime)) {
					wheelView.setBackgroundResource(R.drawable.roulette_enim);
				} else if(String.valueOf("99").equals(regime)) {
					wheelView.setBackgroundResource(R.drawable.roulette_camineg);
				} else if(String.valueOf("08").equals(regime)) {
					wheelView.setBackgroundResource(R.drawable.roulette_cnmss);
				} else if(String.valueOf("90").equals(regime)) {
					wheelView.setBackgroundResource(R.drawable.roulette_cavimac);
				} else if(String.valueOf("10").equals(regime)) {
					wheelView.setBackgroundResource(R.drawable.roulette_crpcen);
				} else if(String.valueOf("95").equals(regime)) {
					wheelView.setBackgroundResource(R.drawable.roulette_mnh);
				} else {
					wheelView.setBackgroundResource(R.drawable.roulette);
				}
				// The logo is hidden and the dashboard is set to INVISIBLE, not GONE, so the
				// dashboard keeps its space in the layout.
				iText.setVisibility(View.VISIBLE);
				logo.setVisibility(View.GONE);
				dashboardLayout.setVisibility(View.INVISIBLE);
				break;

			case DASHBOARD:
				dashboardLayout.setVisibility(View.VISIBLE);

				// Reglage logo
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) logo
						.getLayoutParams();
				// The logo height comes from getBottomSize: raw pixels for the three known
				// densities, 50 dp converted for any other.
				layoutParams.height = getBottomSize();
				logo.setLayoutParams(layoutParams);
				logo.setVisibility(View.VISIBLE);
				if (String.valueOf("93").equals(regime)) {
					logo.setImageResource(R.drawable.logo_mgp_blanc);
				} else if(String.valueOf("06").equals(regime)) {
					logo.setImageResource(R.drawable.logo_enim_couleur);
				} else if(String.valueOf("99").equals(regime)) {
					logo.setImageResource(R.drawable.logo_camieg_blanc);
				} else if(String.valueOf("08").equals(regime)) {
					logo.setImageResource(R.drawable.logo_cnmss_blanc);
				} else if(String.valueOf("90").equals(regime)) {
					logo.setImageResource(R.drawable.logo_cavimac_blanc);
				} else if(String.valueOf("10").equals(regime)) {
					logo.setImageResource(R.drawable.logo_crcpen_blanc);
				} else if(String.valueOf("95").equals(regime)) {
					logo.setImageResource(R.drawable.logo_mnh_blanc);
				}
				// The wheel and its label are set to INVISIBLE, so they keep their measured size
				// while the dashboard is shown.
				wheelView.setVisibility(View.INVISIBLE);
				iText.setVisibility(View.INVISIBLE);
				break;
			}
		}
	}

	/**
	 * Methode associee au bouton du menu affichant le layout contenant le
	 * schema de la roulette et le sous-menu associe.
	 * Si appuie alors le layout du dashboard est automatiquement cache.
	 *
	 * @param v
	 *            : le bouton appuye
	 */
	public void clicMenuWheel(final View v){
		// Relies on wheelView and iText being set, which happens in initWhellLayout when the
		// window gains focus.
		showLayout(WHEELBOARD);
	}

	/**
	 * Methode associee au bouton du menu affichant le layout contenant le
	 * dashboard.
	 * Si appuie alors le layout de la roulette est automatiquement cache.
	 *
	 * @param v
	 *            : bouton appuye
	 */
	public void clicMenuGrid(final View v){
		showLayout(DASHBOARD);
	}


	public void btnInfosLegales(final View v){
		Intent intent = new Intent(getApplicationContext(),InfosLegalesActivity.class);
		startActivity(intent);
	}

	public void btnParametres(final View v){
		Intent intent = new Intent(getApplicationContext(), ParametresActivity.class);
		startActivity(intent);
	}

	/**
	 * <b>void onBackPressed()<b>
	 * <p>Handle onBackPressed event</p>
	 */
	@Override
	public void onBackPressed() {
		// The dialog cannot be dismissed by back or by an outside tap; only its two buttons close
		// it.
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		Resources res = getResources();
		builder.setTitle(res.getString(R.string.question_deconnexion_titre));
		builder.setMessage(res.getString(R.string.question_deconnexion_message))
		.setCancelable(false)
		.setPositiveButton(res.getString(R.string.oui), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int id) {
                // Yes empties the objects held by LoginActivity, then returns to LoginActivity
                // with noSplashScreen set. FLAG_ACTIVITY_CLEAR_TOP removes activities above an
                // existing LoginActivity instance in the task.
                LoginActivity.viderToutLesObjets();
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.putExtra("noSplashScreen", Boolean.TRUE);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
				finish();
			}
		})
		.setNegativeButton(res.getString(R.string.non), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int id) {
				dialog.cancel();
			}
		});
		android.app.AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Permet d'afficher un didacticiel s'autodétruisant pour aider l'utilisateur
	 * a se servir de l'application.
	 */
	public void lancerAnimation () {

		// The countdown lasts 10 500 ms with a tick about every 1 500 ms. ajoutFleche receives the
		// remaining whole seconds.
		int ticks = 1500;
		int finish = 10500;

		// Clears any dismiss listener left from a previous run, so taps do nothing until the
		// countdown finishes.
		backgroundView.setOnClickListener(null);

		// Sets the overlay background's alpha to 99 out of 255.
		backgroundView.getBackground().setAlpha(99);
		deroulement = new CountDownTimer(finish, ticks) {

			public void onTick(long millisUntilFinished) {
				// Converts the remaining time to whole seconds as an int. For example, 7 400 ms
				// left gives 7, which places and shows the second arrow.
				ajoutFleche(Integer.valueOf(new StringBuilder(String.valueOf(millisUntilFinished / 1000)).toString()));
			}

			public void onFinish() {
				// Only after the countdown can a tap close the overlay. The tap hides the arrows
				// and stores false under the replay key, so onResume skips the tutorial
				// afterwards.
				backgroundView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						backgroundView.setVisibility(View.GONE);
						initDidac();
						preferences.edit().putBoolean(getResources().getString(R.string.param_key_rejoueraide), false).commit();
					}
				});
			}
		};

		//lance le décompte
		deroulement.start();
	}

	/**
	 * Permet d'afficher les fleches en fonction du temps.
	 *
	 * @param time
	 *            : delai d'attente
	 */
	public void ajoutFleche(int time) {
		// Each arrow appears when its second value is reached, and the arrows stay visible.
		// Seconds with no case, such as 10 or 3, show nothing new.
		switch(time){
		case 8:
			fleche1.setVisibility(View.VISIBLE);
			break;
		case 7:
			// The width is twice the half width, which equals the screen width rounded down to an
			// even number. The height set here is overridden to 200 below.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
				(getPositionMiddleScreen(WIDTH_PIXEL)*2, getPositionMiddleScreen(HEIGHT_PIXEL)*2);
			int heightLayoutMenu = menuLayout.getHeight();
			// Starts the arrow 10 px right of the centre; on a 1080 px wide screen that is 550.
			int left = getPositionMiddleScreen(WIDTH_PIXEL) + 10;
			int top = 0;
			int bottom = 0;
			layoutParams.height = 200;
			// On small screens, the top margin is half the menu height minus half the wheel
			// container height. Otherwise it is half the menu minus a fifth of the wheel height
			// plus 100: menu 1600 and wheel 1000 give 800 − 220 = 580.
			if(isSmallScreen){
				top = heightLayoutMenu/2 - wheelLayout.getHeight()/2;
				layoutParams.setMargins(left, top, 0, 20);
				fleche2.setLayoutParams(layoutParams);
			}else{
				bottom = heightLayoutMenu/2 - (wheelLayout.getHeight() + 100)/5;
				layoutParams.setMargins(left, bottom, 0, 20);
				fleche2.setLayoutParams(layoutParams);
			}
			fleche2.setVisibility(View.VISIBLE);
			break;
		case 5:
			fleche3.setVisibility(View.VISIBLE);
			break;
		case 4:
			fleche4.setVisibility(View.VISIBLE);
			break;
		case 2:
			fleche5.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * Desactivation de tous les ImageView etant des fleches animees,
	 * utilisees dans le didacticiel de l'ecran.
	 */
	public void initDidac () {
		// INVISIBLE keeps each arrow's space in the layout, so the parent layout is not rearranged
		// when ajoutFleche shows an arrow.
		fleche1.setVisibility(View.INVISIBLE);
		fleche2.setVisibility(View.INVISIBLE);
		fleche3.setVisibility(View.INVISIBLE);
		fleche4.setVisibility(View.INVISIBLE);
		fleche5.setVisibility(View.INVISIBLE);
	}

	/**
	 * Handler web service cnam.
	 */
	private Handler webHandler = new Handler() {

		// Shared by the branches that open a screen. Each such branch assigns a new Intent before
		// starting it.
		Intent intent;

		@Override
		public void handleMessage(final Message msg) {
			// Codes de retour des appels ServiceCnam
			switch (msg.what) {
			// Codes are the return values of the ServiceCnam calls made from this activity.
			// Unlisted codes reach only super.handleMessage.
			case 16:
				hideProgressBar();
				intent = new Intent(AmeliActivity.this,
						PaimentViewPagerIndicatorActivity.class);
				startActivity(intent);
				break;

			case 28:
				hideProgressBar();
				UtilsMetier.afficheAlertDialogOK(AmeliActivity.this, getString(R.string.titre_alert_erreur),
						getString(R.string.erreur_paiement_ko), null);
				break;

			case 15:
				// A non-empty payment list is replaced by its sorted copy, and the details request
				// starts at index 0 of that copy. The progress bar stays visible until code 16 or
				// 28 arrives.
				if ((LoginActivity.listePaiementTO.getListePaiements() != null) && (LoginActivity.listePaiementTO.getListePaiements().size() != 0)) {
					List<PaiementTO> listPaiementTmp = ListePaiementsActivity.getListePaiementTriee();
					LoginActivity.listePaiementTO.setListePaiements(listPaiementTmp);
					ServiceCnam.detailsPaiement(AmeliActivity.this,webHandler,listPaiementTmp,0);
				}else{
					hideProgressBar();
					UtilsMetier.afficheAlertDialogOK(AmeliActivity.this, getString(R.string.titre_alert_paiement),
							getString(R.string.aucun_paiement), null);
				}
				break;

			case 100:
				hideProgressBar();
				UtilsMetier.afficheAlertDialogOK(AmeliActivity.this, getString(R.string.titre_alert_erreur),
						getString(R.string.service_indisponible), null);
				break;

			// Chains the second profile request after the first one. Code 11 then opens the
			// profile.
			case 23:
				ServiceCnam.infosMedecinTraitant(AmeliActivity.this,webHandler);
				break;

			case 110:
				hideProgressBar();
				UtilsMetier.afficheAlertDialogOK(AmeliActivity.this, getString(R.string.titre_alert_erreur),
						getString(R.string.service_indisponible), null);
				break;

			case 11:
				intent = new Intent(AmeliActivity.this,
						MonProfilViewPagerIndicatorActivity.class);
				startActivity(intent);
				break;

			case 120:
				hideProgressBar();
				UtilsMetier.afficheAlertDialogOK(AmeliActivity.this, getString(R.string.titre_alert_erreur),
						getString(R.string.service_indisponible), null);
				break;

			// This path opens the edit screen without the CURRENT_PAGE extra used by the cached
			// path.
			case 12:
				intent = new Intent(AmeliActivity.this,
						ModifierInfosViewPagerIndicatorActivity.class);
				startActivity(intent);
				break;

			case 130:
				hideProgressBar();
				UtilsMetier.afficheAlertDialogOK(AmeliActivity.this, getString(R.string.titre_alert_erreur),
						getString(R.string.service_indisponible), null);
				break;

			case 13:
				hideProgressBar();
				intent = new Intent(AmeliActivity.this, BorneActivity.class);
				startActivity(intent);
				break;

			// The list result alone is not shown: when it is non-empty, details are requested, and
			// code 31 decides whether BorneActivity opens.
			case 30:
				if (LoginActivity.listeGaamTO != null && LoginActivity.listeGaamTO.size() > 0) {
					ServiceCnam.detailsGaam(false, webHandler, false);
				} else {
					hideProgressBar();
					UtilsMetier.afficheAlertDialogOK(AmeliActivity.this, getString(R.string.titre_alert_erreur),
							getString(R.string.borne_aucune_borne), null);
				}
				break;

			// BorneActivity opens only when the details list is non-empty; a null or empty list
			// shows the no-terminal alert.
			case 31:
				hideProgressBar();
				if (LoginActivity.listeDetailsGaamTO != null && LoginActivity.listeDetailsGaamTO.size() > 0) {
					intent = new Intent(AmeliActivity.this, BorneActivity.class);
					startActivity(intent);
				} else {
					UtilsMetier.afficheAlertDialogOK(AmeliActivity.this, getString(R.string.titre_alert_erreur),
							getString(R.string.borne_aucune_borne), null);
				}
				break;
			}
			// Called after every branch, including codes with no case above.
			super.handleMessage(msg);
		}
	};

}
