/*
 * Runs the login flow on the main looper through message handlers: six LoginMessageHandler
 * instances, told apart by a number from 0 to 5, and two plain Handlers for the BririTra sign-in.
 * Network work runs on worker threads and reports back only by messages or runOnUiThread, so views
 * are touched only on the main thread. Static fields hold the signed-in user's data for later
 * screens until viderToutLesObjets clears them. The BririTra path runs bririTraCallback,
 * BririTraActivity, onActivityResult, bririTraLogin, then a DeferredTask that ends at
 * tokenHandler, like the password login.
 */
package fr.ixneria.it.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.accounts.AccountsFragment;
import app.accounts.OtpCodeFragment;
import app.actions.ActivityClickListener;
import app.auth.AbstractBiometricActivity;
import app.auth.CreateAccountClickListener;
import app.auth.LoginMessageHandler;
import app.content.ContentViewModel;
import app.enummap.Navigator;
import app.ui.appbar.DeferredTask;

import fr.ixneria.it.R;
import fr.ixneria.it.TO.DemandeCodeResultTO;
import fr.ixneria.it.TO.DetailPaiementTO;
import fr.ixneria.it.TO.DetailsGaamTO;
import fr.ixneria.it.TO.EtatCivilTO;
import fr.ixneria.it.TO.GaamTO;
import fr.ixneria.it.TO.IdentificationTO;
import fr.ixneria.it.TO.InfoParametrageTO;
import fr.ixneria.it.TO.InfoStatutConnexionTO;
import fr.ixneria.it.TO.InfosMedecinTraitantTO;
import fr.ixneria.it.TO.ListePaiementsTO;
import fr.ixneria.it.TO.ValiditeQuestionTO;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.metier.FragmentOrActivity;
import fr.ixneria.it.metier.Ressources;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.data.SessionTO;
import fr.ixneria.it.entityto.pgm1.DateNaissanceTO;
import app.ui.BaseActivity;
import android.content.Intent;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.entityto.CodeLibelleTO;
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher;
import fr.ixneria.it.interfaces.IAuthentification;
import fr.ixneria.it.interfaces.LoginCallback;
import fr.ixneria.it.tools.AccessRight;
import fr.ixneria.it.tools.ConfigKey;
import fr.ixneria.it.tools.ScreenTag;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Launcher: a splash screen, then the service bouquet is loaded, then the saved accounts or the
 * identifier and personal code form. A login runs in three steps, each answered on its own
 * handler: the identifiers give an authorisation code, the code gives a token, the token opens the
 * session and ParentActivity.
 */
public class LoginActivity extends AbstractBiometricActivity implements LoginCallback, FragmentOrActivity {

    /** Request code of the BririTra sign-in page (BririTraActivity). */
    public static final int REQUEST_BRIRITRA = 23;

    /** The BririTra authorize address opens the provider's page; no address: the service is unavailable. */
    public static final Handler bririTraCallback = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // Read for each message, since this static handler holds no activity of its own; with
            // no current activity the message is dropped.
            BaseActivity activity = DataManager.instance.currentActivity;
            // Only what 200 with a non-empty address string opens the page. Any other message,
            // including one with no obj, shows the unavailable-service error when an activity is
            // current.
            if (activity != null && message.what == 200 && !TextUtils.isEmpty((String) message.obj)) {
                // The result returns to the activity that was current, and only LoginActivity's
                // onActivityResult handles REQUEST_BRIRITRA.
                activity.startActivityForResult(new Intent(activity, BririTraActivity.class).putExtra("url", (String) message.obj), REQUEST_BRIRITRA);
            } else if (activity != null) {
                ServiceUtils.showServiceDebrayeError(activity);
            }
        }
    };

    /** The BririTra code was traded for a sign-in redirect (19): its code and state go on as a sign-in. */
    public final Handler bririTraLogin = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // Any reply other than 19 closes the progress opened in onActivityResult and shows the
            // identifiers error.
            if (message.what != 19) {
                dismissProgress();
                onLoginError(LoginActivity.this);
                return;
            }
            Uri location = Uri.parse(DataManager.getSession().getLocation());
            // A new thread is needed because this handler runs on the main looper, whereas login()
            // runs its DeferredTask on its existing worker thread. Both paths end at tokenHandler.
            new Thread(new DeferredTask(location.getQueryParameter("state"), location.getQueryParameter("code"), tokenHandler)).start();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Another request code, a cancelled page or a missing intent leaves the screen as it is,
        // with no progress shown.
        if (requestCode == REQUEST_BRIRITRA && resultCode == RESULT_OK && data != null) {
            // The redirect's account fills the session that this one stands for until then.
            DataManager.instance.setBeneficiaire(new SessionTO("", new DateNaissanceTO(), 1));
            // Closed by bririTraLogin when the reply is not 19.
            showProgress();
            ServiceCnam.authentificationBririTra(bririTraLogin, data.getStringExtra("fcCode"), data.getStringExtra("fcState"),
                    data.getStringExtra("fcNonce"), data.getStringExtra("redirectUri"), this);
        }
    }

    // Data of the signed-in user that the earlier screens (AmeliActivity and its pages) share.
    public static EtatCivilTO etatCivilTO;
    public static IdentificationTO identificationTO;
    public static InfoStatutConnexionTO infoStatutConnexionTO;
    public static CodeLibelleTO codeLibelleTO;
    public static DemandeCodeResultTO demandeCodeResultTO;
    public static ValiditeQuestionTO validiteQuestionTO;
    public static ListePaiementsTO listePaiementTO;
    public static ListePaiementsTO recherchePaiementTO;
    public static DetailPaiementTO[] detailPaiementTO;
    public static DetailPaiementTO[] rechercheDetailPaiementTO;
    public static InfoParametrageTO[] infoParametrageTO;
    public static InfosMedecinTraitantTO infosMedecinTraitantTO;
    public static List<GaamTO> listeGaamTO;
    public static List<DetailsGaamTO> listeDetailsGaamTO;
    /** Last position used for the search of nearby offices. */
    public static double last_lat;
    /**
     * Paired with last_lat; both go back to 0 in viderToutLesObjets.
     */
    public static double last_lng;

    /**
     * All six share LoginMessageHandler and this activity and are told apart only by the number
     * given here. Because they are fields, worker threads can post to them.
     */
    public final LoginMessageHandler splashHandler = new LoginMessageHandler(this, 0);
    public final LoginMessageHandler tmpStepData = new LoginMessageHandler(this, 1);
    public final LoginMessageHandler bouquetHandler = new LoginMessageHandler(this, 2);
    public final LoginMessageHandler geoApiService = new LoginMessageHandler(this, 3);
    public final LoginMessageHandler connexionHandler = new LoginMessageHandler(this, 4);
    /**
     * Every login path ends here: login's replies (24 on success, an HTTP status, 110 or 120), the
     * BririTra DeferredTask and the fingerprint request set in onCreate.
     */
    public final LoginMessageHandler tokenHandler = new LoginMessageHandler(this, 5);
    /**
     * Navigator's shared instance, read once when the activity is built.
     */
    public final Navigator navigator = Navigator.getInstance();
    public ContentViewModel viewModel;
    /**
     * The three launcher views are found in onCreate. startLoading and showLoginScreen use them,
     * so neither may run before it.
     */
    public View splashView;
    public TextView statusText;
    public View stepState;
    public Boolean bouquetLoading = Boolean.FALSE;
    public boolean bouquetLoaded;
    public boolean navigationDone;
    /** Personal code of the login in progress. */
    public String password;

    /** Forgets the data of the signed-in user, at logout. */
    public static void viderToutLesObjets() {
        // Every reference goes back to null and the two doubles to 0; the handlers and instance
        // fields of any LoginActivity are left as they are.
        etatCivilTO = null;
        identificationTO = null;
        infoStatutConnexionTO = null;
        codeLibelleTO = null;
        demandeCodeResultTO = null;
        validiteQuestionTO = null;
        listePaiementTO = null;
        recherchePaiementTO = null;
        detailPaiementTO = null;
        rechercheDetailPaiementTO = null;
        infoParametrageTO = null;
        infosMedecinTraitantTO = null;
        listeGaamTO = null;
        listeDetailsGaamTO = null;
        last_lat = 0;
        last_lng = 0;
    }

    /** Asks for the address of the external identity provider; its stand-in answers bririTraCallback. */
    public static void bririTraGetURLAthorize() {
        // The message carries what 0 and no address, so bririTraCallback takes its else branch.
        bririTraCallback.sendEmptyMessage(0);
    }

    /**
     * Static and handed the activity, so handlers and worker callbacks can call it; a finishing
     * activity gets no dialog.
     */
    public static void onLoginError(LoginActivity activity) {
        if (!activity.isFinishing()) {
            ServiceUtils.showConfirmDialog(activity, null, activity.getString(R.string.login_erreur_identifiants));
        }
    }

    /**
     * The same guard as onLoginError, with the unreachable-service text.
     */
    public static void onNetworkError(LoginActivity activity) {
        if (!activity.isFinishing()) {
            ServiceUtils.showConfirmDialog(activity, null, activity.getString(R.string.error_service_unreachable));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Comes before the lookups below, which find the splash views in this layout.
        setUpLayout(R.layout.demo_page_get_certificat, savedInstanceState);
        // The HTTP calls share the session cookie through the default cookie manager (readSessionCookie).
        CookieHandler.setDefault(new CookieManager());
        // Scoped to this activity, so it outlives configuration changes, and fragments asking the
        // activity's provider get this same instance.
        viewModel = new ViewModelProvider(this).get(ContentViewModel.class);
        // A recognised fingerprint refreshes the saved token; the answer goes on as a sign-in.
        setPendingRequest(tokenHandler);
        splashView = findViewById(R.id.splashScreen);
        statusText = findViewById(R.id.splash_text);
        stepState = findViewById(R.id.progress_loader_splash);
        // Without the splash, the bouquet loads at once; otherwise message 1 reaches splashHandler
        // 1000 ms later.
        if (getIntent().getBooleanExtra("noSplashScreen", false)) {
            splashView.setVisibility(View.GONE);
            startLoading();
        } else {
            splashHandler.sendEmptyMessageDelayed(1, 1000L);
        }
    }

    public FactoryFragmentSwitcher getMFragmentSwitcher() {
        // Returns the shared switcher, not one owned by this activity.
        return FactoryFragmentSwitcher.getInstance();
    }

    /** Information on the external identity provider, which is not rebuilt. */
    public void afficherBririTraInfo() {
        ServiceUtils.showServiceDebrayeError(this);
    }

    /** Loads the service bouquet; its handler shows the login screen once it is there. */
    public void startLoading() {
        // Flagged before the call, so a reply arriving on bouquetHandler already sees the flag
        // set.
        bouquetLoading = Boolean.TRUE;
        statusText.setVisibility(View.VISIBLE);
        stepState.setVisibility(View.VISIBLE);
        ServiceCalls.fetchBouquet(bouquetHandler, this);
    }

    /** Hides the loading status and shows the saved accounts, the first login screen. */
    public void showLoginScreen() {
        statusText.setVisibility(View.GONE);
        stepState.setVisibility(View.GONE);
        // When navigationDone is already true, the loading status is still hidden but the screen
        // is left as it is.
        if (!navigationDone) {
            navigator.showScreen(ScreenTag.LOGIN_TAG, null);
        }
    }

    public void refreshAccounts() {
        // Does nothing unless the accounts list is the screen on top; in that case it reloads the
        // saved accounts and then updates what is shown.
        if (navigator.mCurrentFragment instanceof AccountsFragment) {
            AccountsFragment accounts = (AccountsFragment) navigator.mCurrentFragment;
            accounts.loadAccounts();
            accounts.updateVisibility();
        }
    }

    /** The connection popups and the promotion page are fetched once per start of the app. */
    public boolean skipPopups() {
        // Reuses the noSplashScreen extra, so a start without the splash also skips the popups and
        // the promotion page.
        return getIntent().getBooleanExtra("noSplashScreen", false);
    }

    /** The authentication service refused the identifiers. */
    public void onAuthentificationFailed() {
        onLoginError(this);
    }

    /** The password-required dialog was confirmed: the identifier and code form is shown. */
    public void onDialogConfirmed() {
        showDemoFragment();
    }

    /**
     * First login step: the identifiers are posted; the reply redirects to a url whose code and
     * state are exchanged for a token, which tokenHandler receives (24 on success).
     */
    public void login(String nir, String password, String otp, Fragment fragment) {
        // Form fields of the first OAuth step: rang is always 1, and state is a fresh random UUID
        // for each attempt.
        final HashMap<String, String> params = new HashMap<>();
        params.put("client_id", DataManager.instance.bucClientId);
        params.put("id", nir);
        params.put("pwd", password);
        params.put("rang", "1");
        params.put("state", UUID.randomUUID().toString());
        // Sent only when a code was typed. callAuthentification passes null, so its attempts never
        // carry one.
        if (!TextUtils.isEmpty(otp)) {
            params.put("otp", otp);
        }
        // The request runs on a worker thread because Android forbids network I/O on the main
        // thread. Results reach the screen only through tokenHandler or runOnUiThread.
        Thread thread = new Thread(() -> {
            try {
                // The reply redirects: its Location header comes in place of a body.
                Ressources.postOauth(Constante.URL_AOUTH_E1, params, new Ressources.ResourceHandler<String>() {
                    @Override
                    public String onResult(int code, String response) {
                        // Integer division gives the status class, for example 401 / 100 = 4 and
                        // 503 / 100 = 5.
                        int category = code / 100;
                        // Tested before the plain 4xx branch, so a 403 never reaches tokenHandler.
                        // onOtpAnswer touches views, so it goes through runOnUiThread from this
                        // worker thread. For example, a 401 off the code screen goes on to
                        // tokenHandler as 401.
                        if (code == 403 || (category == 4 && fragment instanceof OtpCodeFragment)) {
                            // 403: the account asks for a one-time code; on the code screen a refusal is the code's error.
                            runOnUiThread(() -> onOtpAnswer(code == 403, fragment));
                        } else if (category == 4) {
                            // The identifiers were refused: a status other than 100/110 is a login error.
                            tokenHandler.sendEmptyMessage(code);
                        } else if (category == 5 || TextUtils.isEmpty(response)) {
                            // Server errors and an empty reply both send 110, so a 2xx or 3xx
                            // answer whose response is empty also lands here.
                            tokenHandler.sendEmptyMessage(110);
                        } else {
                            // The account state that the redirect carries, read by the connection step.
                            DataManager.getSession().setLocation(response);
                            DataManager.getSession().setInfosConnexionTO(UtilsMetier.parseRedirectURI(response));
                            // DeferredTask runs here through run(), on this same worker thread,
                            // and posts its outcome to tokenHandler.
                            Uri location = Uri.parse(response);
                            new DeferredTask(location.getQueryParameter("state"),
                                    location.getQueryParameter("code"), tokenHandler).run();
                        }
                        return response;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request that fails through the handler is reported as 110, like a
                        // server error.
                        tokenHandler.sendEmptyMessage(110);
                    }
                }, Constante.ServeurEnum.BI_J);
            } catch (IOException | RuntimeException e) {
                // An exception thrown out of postOauth itself sends 120, a code distinct from
                // onError's 110.
                tokenHandler.sendEmptyMessage(120);
            }
        });
        // The name makes this thread easy to spot in thread dumps and logs.
        thread.setName("thread-authentification");
        thread.start();
    }

    /** Strong authentication at sign-in: the code screen opens, or shows that the code typed was refused. */
    private void onOtpAnswer(boolean codeRequired, Fragment fragment) {
        // Runs on the main thread, posted by login's worker; the progress closes in both cases.
        dismissProgress();
        // codeRequired is false only after a 4xx other than 403 on an OtpCodeFragment, so the cast
        // in the else branch always holds.
        if (codeRequired) {
            navigator.showScreen(ScreenTag.CODE_OTP_TAG, null);
        } else {
            ((OtpCodeFragment) fragment).getViewModel().getError().setValue(getString(R.string.error_saisie_otp));
        }
    }

    @Override
    public void savePassword(String password) {
        this.password = password;
    }

    /** The birth date is already in the session that the login screen opened. */
    @Override
    public void callAuthentification(String nir, String password, String dateNaissance, IAuthentification fragment) {
        // dateNaissance is not used and no one-time code goes with this attempt. fragment must
        // also be a Fragment, since it is cast to one.
        login(nir, password, null, (Fragment) fragment);
    }

    /** Greyed out when no valid forgotten-code address is set; then the link does nothing. */
    @Override
    public void updateStateMdpOublie(TextView view) {
        // Read on every call, so a changed setting shows the next time the link is set up; a
        // missing or empty address counts as invalid.
        boolean urlValid = URLUtil.isValidUrl(DataManager.instance.getConfigValue(ConfigKey.url_code_oublie_web));
        view.setTextColor(getResources().getColor(urlValid ? 2131099864 : 2131099863));
        if (urlValid) {
            view.setOnClickListener(new ActivityClickListener(26, this));
        }
    }

    /** Greyed out when account creation is closed; the click then says why. */
    @Override
    public void updateStateCreerCompte(TextView view) {
        boolean creationDisabled = !AccessRight.accesOK(AccessRight.CREATION_COMPTE);
        view.setTextColor(getResources().getColor(creationDisabled ? 2131099863 : 2131099864));
        // Unlike the forgotten-code link, a listener is set in both states, and it receives
        // creationDisabled along with the activity.
        view.setOnClickListener(new CreateAccountClickListener(this, creationDisabled));
    }
}
