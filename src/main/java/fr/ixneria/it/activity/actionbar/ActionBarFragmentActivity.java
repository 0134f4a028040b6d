package fr.ixneria.it.activity.actionbar;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spanned;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.R;
import app.auth.ScreenOffReceiver;
import fr.ixneria.it.data.BandeauManager;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.request.EnregistrerTraceRequest;
import fr.ixneria.it.entityro.request.PagePromotionRequest;
import fr.ixneria.it.entityro.response.FichierHTMLResponse;
import fr.ixneria.it.entityro.response.PagePromotionResponse;
import fr.ixneria.it.entityto.ParcelableSpannableString;
import fr.ixneria.it.entityto.SujetContenuTO;
import app.base.ButtonPanelFragment;
import app.base.ImageFragment;
import fr.ixneria.it.fragment.GenericFragment;
import app.base.EmailValidationFragment;
import fr.ixneria.it.fragment.dashboard.HomeFragment;
import fr.ixneria.it.fragment.messagerie.MessagerieRedactionFragment;
import fr.ixneria.it.fragment.profil.ModifierEmailDialogFragment;
import fr.ixneria.it.fragment.settings.SettingsFragment;
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher;
import fr.ixneria.it.interfaces.PermissionCallback;
import fr.ixneria.it.metier.CreateObjectRequest;
import fr.ixneria.it.metier.FragmentOrActivity;
import fr.ixneria.it.metier.ParseJson;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.metier.ResponseCallback;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.ConnexionSuffix;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.TagConnexion;
import fr.ixneria.it.tools.UtilsCrashlytics;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe mere de toute activity ayant besoin d'une ActionBar
 */
public abstract class ActionBarFragmentActivity extends AppCompatActivity implements ResponseCallback {
	/**
	 * Tag des logs
	 */
	private static final String TAG = ActionBarFragmentActivity.class.getSimpleName();

	/**
	 * AppBarLayout (nouvelle ActionBar de Material Design)
	 */
	protected AppBarLayout mAppBarLayout;
	/**
	 * Barre d'action Material Design
	 */
	protected Toolbar mToolbar;
	/**
	 * Textview du titre de l'action bar
	 */
	protected TextView mToolBarTitle;
	/**
	 * Textview du titre de l'action bar lorsque la barre d'action est réduite
	 */
	private TextView mCollapseToolbarTitle;
	/**
	 * Image de l'action bar Material Design
	 */
	protected ImageView mActionBarImage;
	/**
	 * ViewGroup de la toolbar
	 */
	protected ViewGroup mGenericToolbar;
	/**
	 * Bouton avec le fond et l'action de quitter la page (Bouton "X")
	 */
	private Button mToolBarButtonCancel;
	/**
	 * Bouton avec le fond et l'action de revenir à la page précédente (Bouton "←")
	 */
	private ImageButton mToolBarBackButton;
	/**
	 * Bouton <b>Valider, Voir le dossier, ...</b> collé à droite de la toolbar
	 */
	private Button mToolBarButtonOption;
	/**
	 * Icône du bouton revenir à la page précédente (Bouton "←") quand la barre d'action est réduite
	 */
	private Integer mBackButtonCollapsedIcon = null;
	/**
	 * Icône du bouton droite <b>Information</b> quand la barre d'action est réduite
	 */
	private Integer mButtonOptionCollapsedIcon = null;
	/**
	 * Icône du bouton revenir à la page précédente (Bouton "←") quand la barre d'action est normalement affichée
	 */
	private Integer mBackButtonIcon = null;
	/**
	 * Icône du bouton droite <b>Information</b> quand la barre d'action est normalement affichée
	 */
	private Integer mButtonOptionIcon = null;
	/**
	 * Flag indiquant si le texte de la barre d'action doit s'afficher également s'il y a une image à côté
	 */
	private boolean mUseToolbarTitleOnly = false;
	/**
	 * CollapsingToolbarlayout (nouvelle ActionBar de Material Design)
	 */
	protected CollapsingToolbarLayout mCollapsingToolbarLayout;
	/**
	 * Vue du fond du modal (bandeau, contenu en plein écran de profil)
	 */
	protected View mFondModalBandeau;
	/**
	 * Permet d'avoir un callback pour pouvoir appeler une méthode après un accord sur une permission
	 */
	private PermissionCallback mPermissionCallback;
	/**
	 * Conteneur des bandeaux
	 */
	protected RelativeLayout mConteneurBandeau;
	/**
	 * Barre de progression affichée lorsqu'un appel de service est lancé
	 */
	private ProgressDialog progressBar;

	/**
	 * Indique si l'appui sur retour a été consommé par un bandeau
	 */
	private boolean isConsumeBack;

	/**
	 * Coordinator layout
	 */
	protected CoordinatorLayout mCoordinatorLayout;
	/**
	 * Permet de savoir si l'activite est affichée
	 */
	private boolean activiteAffichee;
	/**
	 * Receiver de détection de l'écran éteint
	 */
	private BroadcastReceiver mReceiver;

	public CoordinatorLayout getMCoordinatorLayout() {
		return mCoordinatorLayout;
	}

	public CollapsingToolbarLayout getMCollapsingToolbarLayout() {
		return mCollapsingToolbarLayout;
	}

	/**
	 * @return fond modal du bandeau
	 */
	public View getMFondModalBandeau() {
		return mFondModalBandeau;
	}

	public Toolbar getMToolbar() {
		return mToolbar;
	}

	public ViewGroup getMGenericToolbar() {
		return mGenericToolbar;
	}

	public ImageButton getMToolBarBackButton() {
		return mToolBarBackButton;
	}

	/**
	 * @return Le Handler de l'activite (thread UI)
	 * @deprecated utiliser getHandlerFichierHtml
	 */
	@Deprecated
	public Handler getMWebHandlerFichierHtml() {
		return mWebHandlerFichierHtml;
	}

	/**
	 * @return Le Handler de l'activite (thread UI)
	 */
	public Handler getHandlerFichierHtml() {
		return mWebHandlerFichierHtmlSansStringFormat;
	}

	/**
	 * Handler asynchrone de reception du service FICHIER_HTML
	 *
	 * @deprecated utiliser <code>mWebHandlerFichierHtmlSansStringFormat</code>
	 */
	@Deprecated
	private final Handler mWebHandlerFichierHtml = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			hideProgressBar();
			if (msg.what == HttpURLConnection.HTTP_OK) {
				FichierHTMLResponse objectReponse = ParseJson.parseJsonToObject((String) msg.obj, FichierHTMLResponse.class);
				// On recupere les donnees json
				if (objectReponse != null) {
					FactoryFragmentSwitcher.getInstance().afficherFichierHTML(objectReponse.getFichierHtml());
				}
			} else {
				UtilsMetier.afficheAlertDialogOK(ActionBarFragmentActivity.this, null, getResources().getString(R.string.service_indisponible), null);
			}

		}
	};

	/**
	 * Handler asynchrone de reception du service FICHIER_HTML
	 */
	private final Handler mWebHandlerFichierHtmlSansStringFormat = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			hideProgressBar();
			if (msg.what == HttpURLConnection.HTTP_OK) {
				FichierHTMLResponse objectReponse = ParseJson.parseJsonToObject((String) msg.obj, FichierHTMLResponse.class);
				// On recupere les donnees json
				if (objectReponse != null) {
					FactoryFragmentSwitcher.getInstance().afficherFichierHTMLSansStringFormat(objectReponse.getFichierHtml());
				}
			} else {
				UtilsMetier.afficheAlertDialogOK(ActionBarFragmentActivity.this, null, getResources().getString(R.string.service_indisponible), null);
			}

		}
	};

	/**
	 * Barre d'action déployée ?
	 */
	private boolean toolbarExpanded = true;

	private boolean toolbarInitialized = false;

	/**
	 * Lance la recuperation d'une promotion sur le mobile
	 */
	protected void promotionInfos() {
		PagePromotionRequest pagePromotionRequest = CreateObjectRequest.getPagePromotionRequest("promotion",
				Constante.TypePromotion.PROMOTION);
		ServiceCnam.appelService(
				Constante.OperationIdEnum.PROMOTION_INFO.isPostMethod(),
				pagePromotionRequest,
				Constante.OperationIdEnum.PROMOTION_INFO,
				promotionITHandler,
				this,
				ServiceCnam.ENCODAGE.UTF8);
	}

	/**
	 * Handler asynchrone de reception du service PROMOTION_INFO
	 */
	private final Handler promotionITHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == HttpURLConnection.HTTP_OK) {
				PagePromotionResponse objectReponse = ParseJson.parseJsonToObject((String) msg.obj, PagePromotionResponse.class);
				// On recupere les donnees json
				if (objectReponse != null && objectReponse.getImage() != null) {
					ImageFragment affichageImageGenerique = new ImageFragment();
					Bundle args = new Bundle();
					args.putByteArray("ARG_CONTENT_FILE", Base64.decode(objectReponse.getImage(), Base64.DEFAULT));
					args.putString("ARG_REDIRECTION", objectReponse.getRedirection());
					affichageImageGenerique.setArguments(args);
					getSupportFragmentManager()
							.beginTransaction()
							.add(
									affichageImageGenerique
									,
									getString(R.string.affichageImageGenerique_TAG)
							)
							.commitAllowingStateLoss();
				}
			} else {
				hideProgressBar();
			}
		}
	};

	protected void onCreate(Bundle savedInstanceState, int layoutId) {

		super.onCreate(savedInstanceState);
		UtilsCrashlytics.activationCrashlytics(this);
		setContentView(layoutId);

		// On repport les variables mère
		mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.main_content);
		mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);

		mAppBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);

		// Elements servant pour l'accessibilité - réduction ou expension du layout de la toolbar
		if (mAppBarLayout != null) {
			// The listener dereferences mToolbar, mToolBarTitle and mCollapseToolbarTitle, which
			// are assigned further down in onCreate. This is fine only because the posted Runnable
			// runs after onCreate returns. Moving those lookups after any synchronous call that
			// could fire the listener would cause a NullPointerException.
			mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) ->
					new Handler().post(() -> {
						// The bar counts as expanded while the scroll offset has not consumed the
						// full scroll range minus the toolbar height. Example: a range of 600 px
						// and a 150 px toolbar give expanded for |offset| 0..450 and collapsed
						// beyond. The work is posted to a new Handler, so it runs after the
						// current layout pass rather than inside the offset callback.
						if (Math.abs(verticalOffset) <= (appBarLayout.getTotalScrollRange() - mToolbar.getHeight())) {
							// TextView du titre affiché s'il n'y a pas d'image et caché si l'action bar est réduite
							/* On vérifie si nous avons déjà passé dans le if, car il n'y a pas besoin de réitérer le code plusieurs
							   fois */
							if (!toolbarExpanded || !toolbarInitialized) {
								mToolBarTitle.setVisibility(mUseToolbarTitleOnly ? View.VISIBLE : View.INVISIBLE);
								mCollapseToolbarTitle.setVisibility(!mUseToolbarTitleOnly ? View.VISIBLE : View.INVISIBLE);

								mToolBarTitle.setTextColor(getResources().getColor(R.color.white));
								// Bouton de retour blanc si l'action bar s'affiche normalement
								mToolBarBackButton.setImageResource(R.drawable.navigation_back);
								// Icône du bouton retour si défini
								if (mBackButtonIcon != null) {
									mToolBarBackButton.setImageResource(mBackButtonIcon);
								}
								// Icône du bouton option droite si défini
								if (mButtonOptionIcon != null) {
									mToolBarButtonOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, mButtonOptionIcon, 0);
								}
								toolbarExpanded = true;
								toolbarInitialized = true;
							}
						} else {
							// Nous vérifions la même chose que précédemment.
							if (toolbarExpanded || !toolbarInitialized) {
								mToolBarTitle.setVisibility(View.VISIBLE);
								mCollapseToolbarTitle.setVisibility(View.GONE);
								mToolBarTitle.setTextColor(getResources().getColor(R.color.black));
								if (mBackButtonCollapsedIcon != null) {
									mToolBarBackButton.setImageResource(mBackButtonCollapsedIcon);
								}
								if (mButtonOptionCollapsedIcon != null) {
									mToolBarButtonOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, mButtonOptionCollapsedIcon, 0);
								}
								toolbarInitialized = true;
							}
							// This is set outside the guard so the collapsed state is recorded
							// even when the restyling was skipped.
							toolbarExpanded = false;
						}
					}));
		}

		// On repport les variables mère
		mCollapseToolbarTitle = (TextView) findViewById(R.id.collapseToolbarTitle);
		mActionBarImage = (ImageView) findViewById(R.id.actionbar_image);
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayShowCustomEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}

		// The toolbar is pushed down by the status bar height because onResume lays the window out
		// behind the status bar (SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).
		mToolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);

		mToolBarTitle = (TextView) mToolbar.findViewById(R.id.actionBarTitle);
		mToolBarTitle.setTypeface(null, Typeface.BOLD);
		// On recupere la toolbar
		mGenericToolbar = (ViewGroup) findViewById(R.id.generic_toolbar);
		mToolBarBackButton = (ImageButton) findViewById(R.id.generic_back_button);
		// The same listener also backs the cancel button (see showButtonCancel), so both buttons
		// behave exactly like the system back key.
		mToolBarBackButton.setOnClickListener(backAction);
		mToolBarButtonOption = (Button) findViewById(R.id.generic_option_button);
		mToolBarButtonCancel = (Button) findViewById(R.id.generic_cancel_button);
		// This activity registers itself as the current one. Other managers such as BandeauManager
		// and the timeout task compare against or use this reference, so it is set again in
		// onRestart and onResume.
		DataManager.getInstance().setActiviteCourante(this);
		// on s'assure de vider le dernier fragment affiché
		FactoryFragmentSwitcher.getInstance().oublierDernierFragmentAffiche();

		// On selection les icones utilisees
		setBackButtonIcon(R.drawable.ic_back_material);
		// Icône du bouton retour avec du padding - poids réduit de l'icône
		setBackButtonPaddingDp(8);
		setButtonOptionCollapsedIcon(R.drawable.information_black);
		setBackButtonCollapsedIcon(R.drawable.ic_back_material_black);

		getSupportFragmentManager().addOnBackStackChangedListener(
				() -> {
					for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
						Log.d(TAG, String.format("BACKSTACK(%s):%s", i, getSupportFragmentManager().getBackStackEntryAt(i).getName()));
					}
				});
	}

	/**
	 * hlTimeout is created with the implicit looper of the thread that builds the activity, which
	 * is the main thread.
	 */
	protected Handler hlTimeout = new Handler();
	/**
	 * This is a Thread used only as a Runnable posted on hlTimeout; it is never started and always
	 * runs on the UI thread. Its effect only applies if this activity's class is still the current
	 * activity's class, so a stale callback from a backgrounded activity does nothing.
	 */
	Thread DoOnTimeOut = new Thread() {
		@Override
		public void run() {
			// getActiviteCourante() is assumed to be non-null here. The comparison is by class,
			// not by instance, so two instances of the same activity class match each other.
			if (ActionBarFragmentActivity.this.getClass().equals(DataManager.getInstance().getActiviteCourante().getClass())) {
				unregisterReceiver();
				viderCaches();
			}
		}
	};

	@Override
	public void onStart() {
		super.onStart();
		// On cherche si un bandeau est à afficher
		if (mConteneurBandeau != null) {
			Bundle params = getIntent().getExtras();
			if (params != null && params.getBoolean(getString(R.string.afficher_bandeau), false)) {
				// The banner is shown only after the first layout pass, once the container has a
				// size. The listener removes itself so the banner is not shown again on later
				// layouts.
				mConteneurBandeau.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						mConteneurBandeau.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						// TYPE_BANDEAU.valueOf throws if the extra holds no type, or an unknown
						// type, when afficher_bandeau is true. The intent must carry a valid name
						// along with the flag.
						BandeauManager.getInstance().afficherBandeau(
								Constante.TYPE_BANDEAU.valueOf(params.getString(getString(R.string.param_type_bandeau))),
								params.getString(getString(R.string.param_txt_bandeau)),
								null,
								null);
					}
				});

			}
		}
	}

	/**
	 * Gère le clic sur le bouton retour de la toolbar
	 * (Bouton "←")
	 */
	private final View.OnClickListener backAction = v -> onBackPressed();

	@Override
	protected void onRestart() {
		super.onRestart();
		// On remet l'activité courante
		DataManager.getInstance().setActiviteCourante(this);
	}

	@Override
	public void onPostResume() {
		super.onPostResume();
		activiteAffichee = true;
		// On réveille les threads en attente sur appOnPauseLock
		synchronized (DataManager.appOnPauseLock) {
			// Threads waiting on appOnPauseLock are released only here, after the activity is
			// fully resumed. activiteAffichee is set first, so any woken thread already sees the
			// activity as displayed.
			DataManager.appOnPauseLock.notifyAll();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		DataManager.getInstance().setActiviteCourante(this);
		// Si l'utilisateur s'est déconnecté, on ferme l'activité (sauf l'écran de connexion)
		if (DataManager.getInstance().isDeconnectedUser()) {
			// A disconnected session closes every activity except the login screen. The login
			// screen clears the flag, so the logout is consumed exactly once, when the user
			// reaches it.
			if ((Object) getClass() != LoginActivity.class) {
				finish();
			} else {
				DataManager.getInstance().setDeconnectedUser(false);
			}
		}
		// Verifier l'etat des bandeaux. Si pas bloquant l'affichage pourra être déclenché ici
		if (!isFinishing()) {
			BandeauManager.getInstance().verifierAffichageBandeaux();
		}
		// Si on est connecté on active la détection de l'écran du portable éteint/allumé
		if (DataManager.getInstance().isConnected()) {
			// The screen-off receiver is registered at most once per instance. It is unregistered
			// in onDestroy or when the session times out.
			if (mReceiver == null) {
				mReceiver = new ScreenOffReceiver();
				registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
			}
			// Si on est connecté on active la detection du timeout de la session du compte
			if (Constante.TIMEOUT_ACTIVE && (Object) getClass() != LoginActivity.class) {
				try {
					hlTimeout.removeCallbacks(DoOnTimeOut);
					// Removing the callback before posting it keeps a single pending timeout. The
					// 5 * 60 * 1000 ms value is 300000 ms, or 5 minutes, of inactivity.
					hlTimeout.postDelayed(DoOnTimeOut, 5 * 60 * 1000);
				} catch (Exception e) {
					Log.e(TAG, e.getMessage(), e);
					UtilsMetier.afficheAlertDialogErreurTechnique(this);
				}
			}
		}

		// on configure l'affichage de la barre système
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

		// Mettre les icônes de la barre d'état en foncé
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		}

		getWindow().getDecorView().setSystemUiVisibility(uiOptions);
		// The 50% white status bar and the light-status-bar flag (API 23+) together keep dark
		// icons readable over the app bar.
		getWindow().setStatusBarColor(getResources().getColor(R.color.smartphoneWhiteAlpha50));
	}

	/**
	 * Relance le compteur de déconnexion, masque le clavier et le bandeau affiché
	 */
	@Override
	protected void onPause() {
		// si l'activite passe en onPause c'est qu'elle n'est plus affichée
		activiteAffichee = false;
		// The timeout keeps running while the activity is paused, so the session still expires in
		// the background after 5 minutes. The login screen is excluded because it has no session
		// to expire. Unlike onResume and onUserInteraction, this does not check TIMEOUT_ACTIVE or
		// the connection state.
		hlTimeout.removeCallbacks(DoOnTimeOut);
		if ((Object) getClass() != LoginActivity.class) {
			hlTimeout.postDelayed(DoOnTimeOut, 5 * 60 * 1000);
		}
		super.onPause();
		// The input manager is taken from the current activity held by DataManager, not from this
		// one, and it may already point to another activity.
		InputMethodManager imm = (InputMethodManager) DataManager.getInstance().getActiviteCourante().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}

		// On masque le bandeau
		BandeauManager.getInstance().masquerBandeauAffiche();
	}

	/**
	 * Arrête le compteur de déconnexion et désenregistre le receiver
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The pending timeout is dropped so DoOnTimeOut never runs against a destroyed activity.
		// The receiver is unregistered next, and mReceiver is reset so a second unregister cannot
		// happen.
		timeoutActive();
		try {
			if (mReceiver != null) {
				unregisterReceiver(mReceiver);
				mReceiver = null;
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
			UtilsMetier.afficheAlertDialogErreurTechnique(this);
		}
	}

	/**
	 * Relance le compteur de déconnexion à chaque interaction de l'utilisateur
	 */
	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		// On réinitialise le compteur de session ou le compteur de session si utilisateur connecté.
		// On refait tourner le compteur si on déplace dans l'application.
		if (Constante.TIMEOUT_ACTIVE && DataManager.getInstance().isConnected()) {// si le compteur de base est toujours en service
			// The shared session counter is cancelled and replaced by this activity's 5-minute
			// handler timeout, so each touch restarts a full 5 minutes.
			DataManager.getInstance().getCounterSessionTimeOut().cancel();
			try {
				hlTimeout.removeCallbacks(DoOnTimeOut);
				hlTimeout.postDelayed(DoOnTimeOut, 5 * 60 * 1000);
			} catch (Exception e) {
				Log.e(TAG, e.getMessage(), e);
				UtilsMetier.afficheAlertDialogErreurTechnique(this);
			}
		}
	}

	/** A web service call counts as activity: the session timeout starts again, as on a touch. */
	public void onNetworkRequest() {
		if (Constante.TIMEOUT_ACTIVE && DataManager.getInstance().isConnected()) {
			hlTimeout.removeCallbacks(DoOnTimeOut);
			hlTimeout.postDelayed(DoOnTimeOut, 5 * 60 * 1000);
		}
	}

	/**
	 * Gère l'affichage des aides simplifiées génériques
	 */
	public void afficherAideGenerique() {
		// This still uses the deprecated handler, whose display path goes through string
		// formatting. The progress dialog is dismissed by that handler whatever the response code.
		ServiceCnam.appelService(false,
				CreateObjectRequest.getFichierHTMLRequest(Constante.TYPE_FICHIER_HTML.AIDES.name()),
				Constante.OperationIdEnum.FICHIER_HTML,
				mWebHandlerFichierHtml,
				this,
				ServiceCnam.ENCODAGE.UTF8);
		showProgressBar();
	}

	/**
	 * Gère l'affichage des aides renforcées génériques
	 */
	public void afficherAideRenforceGenerique() {
		AppUtils2.trackTag(new TagConnexion(ConnexionSuffix.AIDE_ELEMENTS_DE_CONNEXION), this);
		ServiceCnam.recupererFichierHtml(
				Constante.TYPE_FICHIER_HTML.AIDES_RENFORCE,
				mWebHandlerFichierHtml,
				this
		);
		showProgressBar();
	}

	public void quitActivity() {
		finish();
	}

	/**
	 * Affiche un bandeau personnalisé
	 *
	 * @param typeBandeau
	 * @param message
	 */
	@Deprecated
	public void afficherBandeau(Constante.TYPE_BANDEAU typeBandeau, String message, ArrayList<String> listief, final SujetContenuTO sujetContenu) {
		BandeauManager.getInstance().afficherBandeau(typeBandeau, message, listief, sujetContenu);
	}
	/**
	 * Affiche un bandeau personnalisé
	 * @param typeBandeau
	 * @param message
	 * @param listief
	 */
	public void afficherBandeauSpannable(Constante.TYPE_BANDEAU typeBandeau, ParcelableSpannableString message, ArrayList<String> listief, final SujetContenuTO sujetContenu) {
		BandeauManager.getInstance().afficherBandeauSpannable(typeBandeau, message, listief, sujetContenu);
	}

	/**
	 * Ajout un bandeau spécifique
	 *
	 * @param bandeauClass
	 */
	public void ajouterBandeau(Class<?> bandeauClass, Bundle args) {
		BandeauManager.getInstance().afficherBandeau(bandeauClass, args);
	}

	/**
	 * Ajout un bandeau spécifique
	 *
	 * @param bandeauClass
	 */
	public void ajouterBandeau(Class<?> bandeauClass) {
		BandeauManager.getInstance().afficherBandeau(bandeauClass, null);
	}

	/**
	 * Change le focus du coordinator quand un bandeau est affiché
	 *
	 * @param isBandeauShowed
	 */
	public void setFocusBandeau(boolean isBandeauShowed) {

		if (isBandeauShowed) {
			if (mCoordinatorLayout != null) {
				mCoordinatorLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
				mCoordinatorLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			}
		} else {
			if (mCoordinatorLayout != null) {
				mCoordinatorLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
				mCoordinatorLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
			}
		}

	}

	public String getParametrage(Constante.Parametrage parametre) {
		return DataManager.getInstance().getParametrage(parametre);
	}

	/**
	 * Vide les caches de l'application
	 */
	public void viderCaches() {
		// Setting the disconnected flag makes every non-login activity finish itself on its next
		// onResume.
		DataManager.getInstance().setDeconnectedUser(true);
		DataManager.getInstance().videCache();
		DataManager.getInstance().viderBouquet();
		BandeauManager.getInstance().vider();
	}

	/**
	 * Arrêter le runnable pour le compteur interne de déconnexion.
	 */
	private void timeoutActive() {
		// The login screen never posts the timeout callback, so it has nothing to remove.
		if (Constante.TIMEOUT_ACTIVE && (Object) getClass() != LoginActivity.class) {// si le compteur est toujours en service
			try {
				hlTimeout.removeCallbacks(DoOnTimeOut);
			} catch (Exception e) {
				Log.e(TAG, e.getMessage(), e);
				UtilsMetier.afficheAlertDialogErreurTechnique(this);
			}
		}
	}

	/**
	 * Called when the session is aborting,
	 * Unregister the session Receiver and Disconnect the user,
	 * or switch to login activity.
	 */
	private void unregisterReceiver() {
		// Unregister your receiver here
		try {
			if (mReceiver != null) {
				unregisterReceiver(mReceiver);
				mReceiver = null;
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
			UtilsMetier.afficheAlertDialogErreurTechnique(this);
		}

		if (Constante.TIMEOUT_ACTIVE) { // si le compteur est toujours en service
			// In the foreground, the user is sent to the login screen with CLEAR_TOP, which drops
			// the activities above it if it is already in the stack. In the background (for
			// example with the screen off), only the caches are emptied, and the logout takes
			// effect on the next resume. The caller has already emptied the caches as well.
			if (isAppForground()) { // si on est encore dans l'application (i.e pas en screenStandBy)
				Intent intent = new Intent(this, LoginActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			} else {
				viderCaches();
			}
		}
	}

	/**
	 * Mise à jour de la barre d'action : on cache les boutons "Annuler" et "Option droite"
	 * et on vide le titre de la barre d'action
	 */
	public void updateToolbar() {
		if (mToolBarButtonCancel != null) {
			// Bouton "Annuler" caché
			mToolBarButtonCancel.setVisibility(View.INVISIBLE);
		}
		if (mToolBarButtonOption != null) {
			// Bouton option à droite caché
			mToolBarButtonOption.setVisibility(View.INVISIBLE);
		}
		// Clearing the title also resets its accessibility description to the heading label with
		// an empty name.
		setToolbarTitle("");
		if (mCollapseToolbarTitle != null) {
			mCollapseToolbarTitle.setVisibility(View.GONE);
		}
	}

	/**
	 * Setter du titre de la barre d'action (TextView)
	 *
	 * @param name        Texte de la barre d'action
	 */
	public void setToolbarTitle(String name) {
		if (mToolbar != null) {
			mToolbar.setTitle(name);
			if (mToolBarTitle != null) {
				// The text is read back from the toolbar rather than from name, so the visible
				// title is whatever the Toolbar stored.
				mToolBarTitle.setText(mToolbar.getTitle());
				mToolBarTitle.setContentDescription(getString(R.string.accessibility_heading_label, name));
			}
		}
	}

	/**
	 * Setter du titre de la barre d'action (TextView)
	 *
	 * @param name                Texte de la barre d'action
	 * @param accessibilityName   Texte ajouté à la description accessibilité de la barre d'action
	 */
	public void setToolbarTitle(String name, String accessibilityName) {
		if (mToolbar != null) {
			mToolbar.setTitle(name);
			if (mToolBarTitle != null) {
				mToolBarTitle.setText(mToolbar.getTitle());
				mToolBarTitle.setContentDescription(getString(R.string.accessibility_heading_label, accessibilityName));
			}
		}
	}

	/**
	 * Pour les cas où le titre est sur deux lignes
	 * @param name
	 */
	public void setToolbarTwoLineTitle(Spanned name) {
			// The two-line style (normal weight, up to 2 lines) stays on mToolBarTitle afterwards.
			// Nothing here puts back the bold single-line style set in onCreate.
			if (mToolBarTitle != null) {
				mToolBarTitle.setTypeface(null, Typeface.NORMAL);
				mToolBarTitle.setText(name);
				mToolBarTitle.setSingleLine(false);
				mToolBarTitle.setMaxLines(2);
				mToolBarTitle.setContentDescription(getString(R.string.accessibility_heading_label, name));
			}
	}

	/**
	 * Affichage du bouton "Annuler" collé à droite de la barre d'action
	 */
	public void showButtonCancel() {
		if (mToolBarButtonCancel != null) {
			mToolBarButtonCancel.setVisibility(View.VISIBLE);
			mToolBarButtonCancel.setOnClickListener(backAction); // bouton annuler = bouton retour
		}
	}

	/**
	 * Affichage du bouton option à droite de la toolbar </b>
	 *
	 * @param idText {@link String} texte du bouton option à afficher
	 * @param idIcon résource de l'icone du bouton option droite
	 *               /!\ vérifier dans les ressources drawable qu'une version hdpi existe avec la dénomination [...]_theme.[...] ie [...]_white.[...]
	 * @param listener {@link View.OnClickListener} action au clic sur le bouton option à droite
	 * @param idDescriptionText identifiant de la resource de la description accessibility du bouton
	 */
	public void showButtonOption(String idText, int idIcon, View.OnClickListener listener, @StringRes int idDescriptionText) {
		mButtonOptionIcon = idIcon;
		// On vérifie si la ressource en entrée ne correspond pas à l'icône d'info ou de paramètres qui ont un background (cela n'est pas nécessaire pour les autres ressources comme la flèche)...
		if (idIcon == R.drawable.information_white) {
			mButtonOptionCollapsedIcon = R.drawable.information_black;
		} else {
			mButtonOptionCollapsedIcon = null;
		}

		if (mToolBarButtonOption != null) { // vérifie que la toolbar est présente
			// on définit les différents paramètres du bouton option de droite de la toolbar
			mToolBarButtonOption.setVisibility(View.VISIBLE);
			mToolBarButtonOption.setEnabled(true);
			mToolBarButtonOption.setOnClickListener(listener);
			mToolBarButtonOption.setText(idText);
			mToolBarButtonOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, idIcon, 0);
			// Mise à jour du label du bouton option droite pour l'accessibilité
			mToolBarButtonOption.setContentDescription(getString(idDescriptionText));
		}
	}

	/**
	 * Active/Désactive l'affichage du bouton Annuler (X) collé à droite de la barre d'action
	 * @param visibility {@link View#VISIBLE View.VISIBLE}, {@link View#INVISIBLE View.INVISIBLE} ou {@link View#GONE View.GONE}
	 */
	public void forceButtonCancelVisibility(int visibility) {
		if (mToolBarButtonCancel != null) {
			mToolBarButtonCancel.setVisibility(visibility);
		}
	}

	/**
	 * Active/Désactive l'affichage du bouton d'options collé à droite de la barre d'action
	 * @param visibility {@link View#VISIBLE View.VISIBLE}, {@link View#INVISIBLE View.INVISIBLE} ou {@link View#GONE View.GONE}
	 */
	public void forceButtonOptionVisibility(int visibility) {
		if (mToolBarButtonOption != null) {
			mToolBarButtonOption.setVisibility(visibility);
		}
	}

	/**
	 * Gère la possibilité de cliquer le bouton d'option collé à droite de la barre d'action
	 * @param enable
	 */
	public void setButtonOptionEnable(boolean enable) {
		if (mToolBarButtonOption != null) {
			mToolBarButtonOption.setEnabled(enable);
		}
	}

	/**
	 * Gère l'affichage quand la toolbar a une image body
	 *
	 * @param title          {@link String} titre de la toolbar
	 * @param subTitle       {@link String} sous titre de la toolbar
	 * @param transitionName {@link String} nom de la transition
	 * @param resId          l'id de la resource (drawable ou mipmap ou layout) de l'image à afficher
	 * @param toolbarReady   Etat (préparée ou pas) de la toolbar
	 */
	public void settingCollapsingToolbar(String title, String subTitle, String transitionName, int resId, Boolean toolbarReady) {
		if (mAppBarLayout != null && mCollapseToolbarTitle != null && mActionBarImage != null) {
			// Unless the caller says the toolbar is already prepared, the bar is expanded without
			// animation so the new image is shown at full height.
			if (!toolbarReady) {
				mAppBarLayout.setExpanded(true, false);
			}

			setToolbarTitle(title);

			mCollapseToolbarTitle.setText(subTitle);
			// API 28+ exposes a native heading attribute. Older versions get the heading label in
			// the content description instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				mCollapseToolbarTitle.setAccessibilityHeading(true);
			} else {
				mCollapseToolbarTitle.setContentDescription(getString(R.string.accessibility_heading_label, subTitle));
			}
			mCollapseToolbarTitle.setVisibility(View.VISIBLE);

			ViewCompat.setTransitionName(mAppBarLayout, transitionName);
			mActionBarImage.setImageResource(resId);
		}
	}

	/**
	 * Gère l'affichage quand la toolbar a une image body. Affichage redimensionnable
	 *
	 * @param title          {@link String} titre de la toolbar
	 * @param subTitle       {@link String} sous titre de la toolbar
	 * @param transitionName {@link String} nom de la transition
	 * @param resId          l'id de la resource (drawable ou mipmap ou layout) de l'image à afficher
	 */
	public void settingCollapsingToolbar(String title, String subTitle, String transitionName, int resId) {
		settingCollapsingToolbar(title, subTitle, transitionName, resId, false);
	}

	/**
	 * Réinitialise certaines parties de la toolbar
	 *
	 * @param transitionName {@link String} nom de la transition
	 */
	public void clearCollapsingToolbar(String transitionName) {
		// The image is cleared only when the transition name matches the one set by
		// settingCollapsingToolbar. A screen that did not configure the bar therefore cannot wipe
		// another screen's image.
		if (mActionBarImage != null && transitionName != null && transitionName.equals(ViewCompat.getTransitionName(mAppBarLayout))) {
			mActionBarImage.setImageResource(0);
			if (mCollapseToolbarTitle != null) {
				mCollapseToolbarTitle.setVisibility(View.GONE);
			}
		}
	}

	public void setButtonOptionCollapsedIcon(int id) {
		mButtonOptionCollapsedIcon = id;
	}

	public void setBackButtonCollapsedIcon(int id) {
		mBackButtonCollapsedIcon = id;
	}

	/**
	 * Définition de la ressource de l'image du bouton retour de la toolbar
	 *
	 * @param id {@link Integer} identifiant de la ressource à définir pour
	 *           l'image du bouton de retour
	 */
	public void setBackButtonIcon(int id) {
		mBackButtonIcon = id;
		mToolBarBackButton.setImageResource(mBackButtonIcon);
	}

	/**
	 * Définition d'un padding à l'image du bouton de retour
	 *
	 * @param dp {@link Integer}
	 */
	public void setBackButtonPaddingDp(int dp) {
		// Définition du padding de manière à homogénéiser l'affichage de la barre
		// d'action entre les différents écrans
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// The dp value is converted to pixels for the current density. Example: 8 dp at density
		// 2.0 gives 16 px on each side.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
		mToolBarBackButton.setPadding(padding, padding, padding, padding);
	}

	public void setUseToolbarTitleOnly(boolean useToolbarTitleOnly) {
		this.mUseToolbarTitleOnly = useToolbarTitleOnly;
	}

	public void setMPermissionCallback(PermissionCallback mPermissionCallback) {
		this.mPermissionCallback = mPermissionCallback;
	}

	/**
	 * Intercepte la reponse à la requete de droit android
	 *
	 * @param requestCode  : code de la permission
	 * @param permissions  : les permissions
	 * @param grantResults : accepté ou refusé ?
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The request code is mapped back to its METHOD_TO_CALL, and the switch on it fails if the
		// mapping returns null.
		Constante.METHOD_TO_CALL meth = Constante.METHOD_TO_CALL.getInstanceFromCodeValue(requestCode);
		switch (meth) {
			case LOCATION_GLOBAL:
				// LOCATION_GLOBAL calls the success callback whatever the grant result, and
				// without the null check made in the other branch. The callback must be set before
				// such a request.
				mPermissionCallback.methodToCallAfterPermission(Constante.METHOD_TO_CALL.getInstanceFromCodeValue(requestCode));
				break;
			default:
				// Si la demande est annulé, permissions vide
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// Permission accordée : on appelle la méthode associée
					if (mPermissionCallback != null) {
						mPermissionCallback.methodToCallAfterPermission(Constante.METHOD_TO_CALL.getInstanceFromCodeValue(requestCode));
					}
				} else {
					// Permission refusée : on prévient le callback
					if (mPermissionCallback != null) {
						mPermissionCallback.methodToCallAfterDeniedPermission(Constante.METHOD_TO_CALL.getInstanceFromCodeValue(requestCode));
					}
				}
		}
	}

	/**
	 * Vérifie les permissions Android nécessaires au lancement de la méthode methodToCall.<br />
	 * Si elles ne sont pas validées alors une demande est effectuée à Android
	 *
	 * @param callback     La classe qui implémente les méthodes de validation et d'annulationPermission de l'interface PermissionCallback
	 * @param methodToCall Méthode définissant les permissions et le requestCode associé
	 */
	public void checkPermissions(PermissionCallback callback, Constante.METHOD_TO_CALL methodToCall) {
		// Récupère les permissions associées à la méthode
		String[] permissions = methodToCall.getPermissions();
		// Récupère le requestCode associé à la méthode
		int requestCode = methodToCall.getRequestCode();

		boolean isGranted = true;
		for (String permission : permissions) {
			// Vérifie si la permission est déjà accordée
			isGranted = isGranted && ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
		}
		if (!isGranted) {
			// Permissions non accordées
			boolean shouldShow = true;
			for (String permission : permissions) {
				// The explanation dialog is shown only if the rationale applies to all the
				// permissions. Otherwise the system request is made, and the callback is stored
				// for onRequestPermissionsResult.
				shouldShow = shouldShow && ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
			}
			if (!shouldShow) {
				setMPermissionCallback(callback);
				// Demande à Android les permissions
				ActivityCompat.requestPermissions(this, permissions, requestCode);

			} else { // Le cas où l'utilisateur avait déjà refusé les permissions
				// Construction de la boîte de dialogue avec le message d'explication
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
				// This dialog only explains and closes. It neither requests the permissions nor
				// notifies the callback.
				dialogBuilder.setMessage(getString(R.string.autorisation_systeme_message, methodToCall.getTypePermission().getNomMessage()))
						.setCancelable(false)
						.setNegativeButton(getString(R.string.fermer), (dialog, id) -> dialog.cancel());
				// Création de l'alerte avec l'élément builder
				AlertDialog alerteDialog = dialogBuilder.create();
				alerteDialog.show();
			}
		} else {
			// permissions déjà accordées, la méthode associée est appelée directement
			callback.methodToCallAfterPermission(Constante.METHOD_TO_CALL.getInstanceFromCodeValue(requestCode));
		}
	}

	/**
	 * Gère l'action onBackPressed() sur un bandeau
	 */
	public void bandeauOnBackPressed() {
		// Bandeau
		isConsumeBack = false;
		Fragment fragmentBandeau = this.getSupportFragmentManager().findFragmentById(R.id.conteneur_bandeaux);
		if (fragmentBandeau != null && fragmentBandeau instanceof ButtonPanelFragment) {
			ButtonPanelFragment fragmentBandeauGenerique = (ButtonPanelFragment) fragmentBandeau;
			// The back press is consumed only when the top banner is set to close on back. In that
			// case the banner is consumed and navigation does not happen.
			isConsumeBack = fragmentBandeauGenerique.closeOnBack;
			if (isConsumeBack) {
				BandeauManager.getInstance().consommerBandeau(fragmentBandeauGenerique);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Bandeau
		bandeauOnBackPressed();
		if (!isConsumeBack) {
			Fragment lastFragment = FactoryFragmentSwitcher.getInstance().getMDernierFragmentAffiche();

			// Settings goes back exactly one step through the switcher, without resetting the
			// toolbar.
			if (lastFragment instanceof SettingsFragment) {
				FactoryFragmentSwitcher.getInstance().retourArriere(1);
			} else if (lastFragment instanceof GenericFragment) {
				GenericFragment fragment = (GenericFragment) lastFragment;

				if (!(fragment instanceof MessagerieRedactionFragment)) {
					// The message-writing screen keeps its toolbar during the back navigation.
					// Every other GenericFragment gets the toolbar reset first.
					updateToolbar();
				}
				// Déclenchement du bandeau si l'email n'a pas de validation et n'a pas encore été supprimé
				if (fragment instanceof ModifierEmailDialogFragment) {
					if (HomeFragment.userHasNoMailValid()) {
						ajouterBandeau(EmailValidationFragment.class, null);
					}
				}

				fragment.retourArriere();
			}
		}
	}

	public void showProgressBar() {

		if (!isFinishing()) {
			if (progressBar == null) {
				// A single dialog is reused across calls. Calling show again while it is visible
				// does not stack a second dialog.
				progressBar = new ProgressDialog(this);
			}

			progressBar.setCancelable(false);
			progressBar.show();

			Window window = progressBar.getWindow();
			if (window != null) {
				window.setBackgroundDrawableResource(R.color.transparence);
			}
			// setContentView comes after show because the custom layout is applied to a dialog
			// that has already been created.
			progressBar.setContentView(R.layout.progress_dialog_layout);
		}
	}

	public void hideProgressBar() {
		if (progressBar != null) {
			progressBar.dismiss();
		}
	}

	/**
	 * Envoi au service de trace des scénarii de navigation et des actions effectuées par l'utilisateur.
	 *
	 * @param operation Constante de type d'opération à tracer
	 * @param libelle   Libellé de l'opération de navigation
	 * @param detail    Texte descriptif de l'opération
	 */
	public void enregistrerTrace(Constante.OperationTraceEnum operation, String libelle, String detail) {

		EnregistrerTraceRequest enregistrerTraceRequest = CreateObjectRequest.getEnregistrerTraceRequest(
				operation, libelle, detail);

		// The first argument passes the connection state where other calls pass the HTTP method
		// flag. The anonymous Handler drops the response.
		ServiceCnam.appelService(
				DataManager.getInstance().isConnected(),
				enregistrerTraceRequest,
				Constante.OperationIdEnum.ENREGISTRER_TRACE,
				new Handler(),
				this);
	}


	public boolean isAppForground() {

		final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
		// The app counts as in the foreground if any process with its uid has foreground
		// importance.
		for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
			if (appProcess.uid == getApplicationInfo().uid
					&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	public AppBarLayout getMAppBarLayout() {
		return mAppBarLayout;
	}

	// Fonction servant à corriger les bugs d'accessibilité de la Toolbar (ordre de parcours Talkback)
	public void fixAccessibilityToolbar() {

		View firstToFocus = null;

		if (mToolBarBackButton != null) {
			mToolBarBackButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
			firstToFocus = mToolBarBackButton;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {

			if(mToolBarButtonOption != null && mToolBarButtonOption.getVisibility() == View.VISIBLE) {
				if (firstToFocus != null) {
					// Traversal order is back button, then option button if visible, then
					// collapsed title. Views with no id give View.NO_ID, which does not create an
					// ordering.
					mToolBarButtonOption.setAccessibilityTraversalAfter(firstToFocus.getId());
				}
				firstToFocus = mToolBarButtonOption;
			}
			if (mCollapseToolbarTitle != null && firstToFocus != null) {
				mCollapseToolbarTitle.setAccessibilityTraversalAfter(firstToFocus.getId());
			}
		}
	}

	public boolean isActiviteAffichee() {
		return activiteAffichee;
	}

	public Handler getPromotionITHandler() {
		return promotionITHandler;
	}

	public TextView getMToolBarTitle() {
		return mToolBarTitle;
	}

	public RelativeLayout getMConteneurBandeau() {
		return mConteneurBandeau;
	}

}
