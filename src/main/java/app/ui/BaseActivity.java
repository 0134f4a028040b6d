/*
 * Base activity for the app's screens. It builds a shared collapsing header from the layout given
 * to setUpLayout: toolbar, title, subtitle, header image, a back button and action buttons.
 * Helpers then set the titles, header content, action buttons, accessibility order and a progress
 * dialog. It keeps the process-wide state in DataManager.instance current: the current activity
 * and context, the connection flag, the logout request and the session timer. Inactivity is
 * tracked by posting inactivityTimer on handler with a five-minute delay, reposted on resume,
 * pause and user interaction. Back presses first close a closable banner, and otherwise go to the
 * Navigator's current fragment.
 */
package app.ui;

import app.capture.DialogHelper;

import app.coordonnees.ButtonClickListener2;

import app.base.EmailValidationFragment;
import app.base.ButtonPanelFragment;
import app.base.LayoutListener;

import app.message.base.Refreshable;

import app.download.DownloadListener;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.SpannedString;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import fr.ixneria.it.R;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.request.EnregistrerTraceRequest;
import fr.ixneria.it.entityro.request.FichierHTMLRequest;
import fr.ixneria.it.entityto.BandeauTO;
import fr.ixneria.it.metier.Encoding;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.metier.ResponseCallback;
import fr.ixneria.it.tools.TagConnexion;
import fr.ixneria.it.tools.InfoPage;
import fr.ixneria.it.tools.ConnexionSuffix;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.PermissionRequest;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.AccessRight;
import fr.ixneria.it.tools.AppUtils2;

import app.host.AlertParams;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.util.LinkedList;
import java.util.List;

import app.auth.ScreenOffReceiver;

import androidx.fragment.app.Fragment;
import messagerie.ui.NouveauMessageFragment;
import app.coordonnees.CourrielFragment;
import app.ui.tools.HomeFragment;
import app.di.factory.SessionTimeoutTimer;
import app.enummap.Navigator;
import app.clicks2.ClickDispatcher;
import app.di.factory.AlertHolder;
import app.bridge.ActivityBridge;
import dialog.AlertDialogBuilder;

public abstract class BaseActivity extends AppCompatActivity implements ResponseCallback {

    /**
     * Response handlers for service calls. The first two run on the main looper; the third uses
     * the constructor without a looper. mainCallback receives the help page requested by
     * loadHelpPage and openConnectionHelp.
     */
    public final ResponseHandler mainCallback = new ResponseHandler(this, Looper.getMainLooper(), 0);
    public final ResponseHandler errorCallback = new ResponseHandler(this, Looper.getMainLooper(), 1);
    public final ResponseHandler resultCallback = new ResponseHandler(this);
    /**
     * Name of the cookie that readSessionCookie looks for in the default cookie store.
     */
    public final String sessionCookieName = "AS_Mobile_Persist";
    public CoordinatorLayout coordinatorLayout;
    public RelativeLayout rootLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    public AppBarLayout appBarLayout;
    public TextView subtitleView;
    public TextView titleView;
    public ImageView headerImage;
    public Toolbar toolbar;
    public ViewGroup actionContainer;
    public ImageButton backButton;
    public Button firstActionButton;
    public Button secondActionButton;
    /** Listener of the header's second action button, for the screens that show it. */
    public View.OnClickListener secondActionListener;
    public View placeholderView;
    public ProgressDialog progressDialog;
    public ScreenOffReceiver screenOffReceiver;
    public DownloadListener permissionListener;
    /**
     * Header icon resources, where null means none is set. setUpLayout fills homeIconRes,
     * backIconRes and menuIconRes. setFirstAction sets actionIconRes and may reset backIconRes to
     * null.
     */
    public Integer backIconRes = null;
    public Integer menuIconRes = null;
    public Integer actionIconRes = null;
    public Integer homeIconRes = null;
    public boolean hideTitle = false;
    public boolean canNavigate = true;
    public boolean inTransition = false;
    /**
     * Set false in onPause and true in onPostResume, just before threads waiting on
     * DataManager.resumeLock are woken.
     */
    public boolean resumed;
    /**
     * Click listener that setUpLayout attaches to the back button.
     */
    public final ClickDispatcher clickListener = new ClickDispatcher(27, this);
    /**
     * Created without a looper, so it uses the looper of the thread that builds the activity.
     * Every post and removal of inactivityTimer goes through this one handler, so removeCallbacks
     * cancels the earlier post.
     */
    public final Handler handler = new Handler();
    /**
     * Runnable posted with a 5 * 60000 = 300000 ms delay. Each repost is preceded by
     * removeCallbacks, so at most one run is pending.
     */
    public final RestartThread inactivityTimer = new RestartThread(this);

    /**
     * Queues a banner for the given fragment class, with a null second argument, on the shared
     * dialog helper.
     */
    public static void showBandeau(Class<?> fragmentClass) {
        AlertHolder.dialogHelper.addBandeau(new BandeauTO(fragmentClass, null));
    }

    /**
     * Sets logoutRequested first, so every activity other than LoginActivity finishes itself in
     * its next onResume. It then clears the session, the cached data, the session reference and
     * both banner queues. The casts require both queues to be LinkedList instances; otherwise a
     * ClassCastException is thrown.
     */
    public static void resetSession() {
        DataManager.instance.logoutRequested = true;
        DataManager.instance.clearSession();
        DataManager.instance.cachedData.clear();
        DataManager.instance.session = null;
        DialogHelper dialogHelper = AlertHolder.dialogHelper;
        ((LinkedList) dialogHelper.pendingBandeaux).clear();
        ((LinkedList) dialogHelper.displayedBandeaux).clear();
    }

    /**
     * Builds a FichierHTMLRequest whose type is the name of InfoPage.AIDES_RENFORCE and sends it
     * with the default encoding. The response goes to mainCallback. The progress dialog shown here
     * stays until dismissProgress or showFragment closes it.
     */
    public final void loadHelpPage() {
        String infoPageType = InfoPage.AIDES_RENFORCE.name();
        FichierHTMLRequest fichierHTMLRequest = new FichierHTMLRequest();
        fichierHTMLRequest.setTypeFichierHtml(infoPageType);
        ServiceCalls.sendRequestWithEncoding(false, fichierHTMLRequest, ApiOperation.FICHIER_HTML, mainCallback, this,
                Encoding.DEFAULT);
        showProgress();
    }

    /**
     * Records a connection-help tracking tag, then fetches the same help page type through
     * fetchHtmlFile. The response goes to mainCallback and a progress dialog is shown meanwhile.
     */
    public final void openConnectionHelp() {
        AppUtils2.trackTag(new TagConnexion(ConnexionSuffix.AIDE_ELEMENTS_DE_CONNEXION), this);
        ServiceCalls.fetchHtmlFile(InfoPage.AIDES_RENFORCE, mainCallback, this);
        showProgress();
    }

    /**
     * If every permission is already granted, the listener is told at once; an empty permission
     * array also counts as granted. Otherwise the system request is made, unless the rationale
     * flag is true for every permission, in which case only a non-cancelable alert with a cancel
     * button appears. Example: two permissions, one granted and one not, with rationale true for
     * only one of them: permissionOK is false and denied is false, so the request is sent.
     */
    public final void requestPermissions(final DownloadListener permissionViewModel,
                                         final PermissionRequest permissionRequest) {
        final String[] permissions = permissionRequest.getPermissions();
        final int codePermission = permissionRequest.getRequestCode();
        boolean permissionOK = true;
        for (String permission : permissions) {
            // Once permissionOK is false, && short-circuits and the remaining permissions are not
            // checked.
            permissionOK = permissionOK
                    && ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (permissionOK) {
            permissionViewModel.onPermissionGranted(PermissionRequest.getInstanceFromCodeValue(codePermission));
        } else {
            boolean denied = true;
            for (String permission : permissions) {
                denied = denied && ActivityCompat.shouldShowRequestPermissionRationale(this,
                        permission);
            }
            if (denied) {
                final AlertDialogBuilder builder = new AlertDialogBuilder(this);
                String message = getString(R.string.messageDenied,
                        permissionRequest.getTypePermission().getNomMessage());
                // Assumes the builder's params object is an AlertParams; any other type throws a
                // ClassCastException.
                AlertParams params = (AlertParams) builder.params;
                params.message = message;
                params.cancelable = false;
                builder.negative(getString(R.string.alert_cancel), new ButtonClickListener2(11));
                builder.create().show();
            } else {
                // Stored before the request so onRequestPermissionsResult can report back. Each
                // later request overwrites it.
                permissionListener = permissionViewModel;
                ActivityCompat.requestPermissions(this, permissions, codePermission);
            }
        }
    }

    /**
     * Acts only when screenName equals the transition name that showHeaderWithIcon stored on the
     * app bar, so a screen clears only a header it set itself. Resource 0 removes the image.
     */
    public final void clearHeader(String screenName) {
        if (headerImage != null && screenName != null
                && screenName.equals(ViewCompat.getTransitionName(appBarLayout))) {
            headerImage.setImageResource(0);
            if (subtitleView != null) {
                subtitleView.setVisibility(View.GONE);
            }
        }
    }

    public final void saveTrace(AccessRight accessRight, String typeAction, String codeRetour) {
        EnregistrerTraceRequest enregistrerTraceRequest = new EnregistrerTraceRequest();
        enregistrerTraceRequest.setOperation(accessRight);
        enregistrerTraceRequest.setTypeAction(typeAction);
        enregistrerTraceRequest.setCodeRetour(codeRetour);
        // A new Handler bound to the calling thread's looper receives the result, so this must be
        // called from a thread that has a looper.
        ServiceCalls.sendRequest(DataManager.instance.connected, enregistrerTraceRequest,
                ApiOperation.ENREGISTRER_TRACE, new Handler(), this);
    }

    /**
     * Sends a focus event to the back button, then chains traversal: the first action (if visible)
     * after the back button, and the subtitle after whichever of the two came last. Example: back
     * button present and first action hidden, so the subtitle follows the back button. Traversal
     * uses view ids, so these views need ids.
     */
    public final void updateAccessibilityOrder() {
        View previousNode = null;
        if (backButton != null) {
            backButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            previousNode = backButton;
        }
        // setAccessibilityTraversalAfter is available from API 22
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (firstActionButton != null && firstActionButton.getVisibility() == View.VISIBLE) {
                if (previousNode != null) {
                    firstActionButton.setAccessibilityTraversalAfter(previousNode.getId());
                }
                previousNode = firstActionButton;
            }
            if (subtitleView != null && previousNode != null) {
                subtitleView.setAccessibilityTraversalAfter(previousNode.getId());
            }
        }
    }

    public final void readSessionCookie() {
        // Recherche du cookie de session
        final CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();

        CookieStore cookieJar = cookieManager.getCookieStore();
        for (HttpCookie cookie : cookieJar.getCookies()) {
            if (cookie.getName().equals(sessionCookieName)) {
                @SuppressWarnings("unused") String sessionId = cookie.getValue();
                break;
            }
        }
    }

    /**
     * Clears the shared session, then opens LoginActivity with noSplashScreen set.
     * FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing LoginActivity in the task.
     * Any others finish on resume because of the logoutRequested flag, which LoginActivity clears.
     */
    public void logout() {
        BaseActivity.resetSession();
        Intent loginIntent = new Intent(this, LoginActivity.class);
        loginIntent.putExtra("noSplashScreen", Boolean.TRUE);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginIntent);
    }

    /**
     * Keeps the dialog instance so that showProgress reuses it.
     */
    public final void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns true only if a running process has this app's uid and foreground importance.
     */
    public final boolean isAppInForeground() {

        final List<ActivityManager.RunningAppProcessInfo> appProcesses =
                ((ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.uid == this.getApplicationInfo().uid
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls super.onCreate itself, so a subclass calls this from onCreate in place of
     * super.onCreate. The layout must contain the toolbar, toolbar_title and back-button ids,
     * because those views are used without null checks; the other views are optional. It registers
     * this activity globally and creates the session timer only once per process.
     */
    public void setUpLayout(@LayoutRes int layoutResource, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResource);
        coordinatorLayout = findViewById(R.id.app_bar_layout);
        collapsingToolbar = findViewById(R.id.toolbar_collapsing);
        appBarLayout = findViewById(R.id.ongletsdesktopappbar);
        if (appBarLayout != null) {
            // Adds an offset listener to the app bar on every call.
            appBarLayout.addOnOffsetChangedListener(new EventType(0, this));
        }
        subtitleView = findViewById(R.id.subtitle);
        headerImage = findViewById(R.id.header_image);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        // Décale la toolbar de la hauteur de la barre de statut.
        int heightStatusBar = AppUtils.getStatusBarHeight(this);
        // onResume lays the window out under the status bar (SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN), so
        // this top padding keeps the toolbar content below it.
        toolbar.setPadding(0, heightStatusBar, 0, 0);

        titleView = toolbar.findViewById(R.id.toolbar_title);
        titleView.setTypeface(null, Typeface.BOLD);
        actionContainer = findViewById(R.id.action_button_container);
        backButton = findViewById(R.id.toolbar_back_button);
        backButton.setOnClickListener(clickListener);
        firstActionButton = findViewById(R.id.action_button);
        secondActionButton = findViewById(R.id.action_button2);
        // onPause later uses currentActivity to get the input method service.
        DataManager.instance.currentActivity = this;
        DataManager.instance.context = this;
        // One inactivity countdown of 5 minutes, started when the screen goes off.
        if (DataManager.instance.sessionTimer == null) {
            // Shared across activities because it is created only when null: 5 * 60000 = 300000 ms
            // in total, ticking every 1000 ms. onUserInteraction cancels it.
            DataManager.instance.sessionTimer = new SessionTimeoutTimer(5 * 60000, 1000);
        }
        // Cleared so that onBackPressed finds no current fragment until one is set again.
        Navigator.getInstance().mCurrentFragment = null;

        homeIconRes = R.drawable.ic_home_white_24dp;
        // The button starts with the home icon. The arrow resource is kept in backIconRes for
        // later use.
        backButton.setImageResource(R.drawable.ic_home_white_24dp);
        // 8dp padding around the back button icon.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        backButton.setPadding(padding, padding, padding, padding);
        backIconRes = R.drawable.ic_arrow_back_white_24dp;
        menuIconRes = R.drawable.ic_baseline_menu_24px;
        // With false, the callbacks cover only fragments of this manager, not fragments nested
        // inside them.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentCallbacks(this), false);
    }

    /** Shows a new screen of the given class in the main content, on top of the back stack. */
    public final void showFragment(Class<? extends Fragment> fragmentClass) {
        // Closes any progress dialog first. The class name serves as both the fragment tag and the
        // back-stack entry name, so either can be used to find or pop this screen. The commit is
        // allowed after the state is saved, and the transaction can then be lost on restore.
        dismissProgress();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content, fragmentClass, null, fragmentClass.getName())
                .addToBackStack(fragmentClass.getName())
                .commitAllowingStateLoss();
    }

    public final void setContentAccessibility(boolean block) {
        // When block is true, the coordinator and all its descendants are hidden from
        // accessibility services and cannot take focus. False restores automatic importance and
        // normal focus order. Nothing happens when the coordinator is missing.
        if (block) {
            // The container and all of its children can not be accessed while in an accessibility service
            if (coordinatorLayout != null) {
                coordinatorLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                coordinatorLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
        } else {
            // The container and all of its children can be accessed while in an accessibility service
            if (coordinatorLayout != null) {
                coordinatorLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                coordinatorLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            }
        }
    }

    /**
     * The displayed text is copied from the toolbar's title. From Android P the title is marked as
     * a heading; below P, a content description formatted with R.string.header stands in for the
     * heading role. It keeps whatever typeface and line mode setSpannedTitle or setStyledTitle
     * left behind.
     */
    public final void setToolbarTitle(String title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
            if (titleView != null) {
                titleView.setText(toolbar.getTitle());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ViewCompat.setAccessibilityHeading(titleView, true);
                } else {
                    titleView.setContentDescription(getString(R.string.header, title));
                }
            }
        }
    }

    /**
     * Unlike setToolbarTitle, the given description is set on every Android version; the heading
     * flag is added only from P.
     */
    public final void setToolbarTitleAndDescription(String title, String description) {
        if (toolbar != null) {
            toolbar.setTitle(title);
            if (titleView != null) {
                titleView.setText(toolbar.getTitle());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ViewCompat.setAccessibilityHeading(titleView, true);
                }
                titleView.setContentDescription(description);
            }
        }
    }

    /**
     * Set title in Toolbar that accepts spanned.
     *
     * @param spanned     title
     * @param description content description of the title
     */
    public final void setSpannedTitle(final Spanned spanned, final String description) {
        // Switches from the bold face set in setUpLayout to normal weight with up to two lines.
        // setToolbarTitle does not restore either setting. Below P, or with an empty description,
        // no content description is set.
        if (titleView != null) {
            titleView.setTypeface(null, Typeface.NORMAL);
            titleView.setText(spanned);
            titleView.setSingleLine(false);
            titleView.setMaxLines(2);
            // Update description if set and has sufficient android version P is need.
            if (description != null && !description.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ViewCompat.setAccessibilityHeading(titleView, true);
                titleView.setContentDescription(description);
            }
        }
    }

    /**
     * Same layout change as setSpannedTitle, with no content description.
     */
    public final void setStyledTitle(SpannedString message) {
        if (titleView != null) {
            titleView.setTypeface(null, Typeface.NORMAL);
            titleView.setText(message);
            titleView.setSingleLine(false);
            titleView.setMaxLines(2);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ViewCompat.setAccessibilityHeading(titleView, true);
            }
        }
    }

    public final void showHeader(int header_image, String title, String subtitle, String header_page) {
        // keepExpanded is FALSE here, so showHeaderWithIcon always expands the app bar without
        // animation.
        showHeaderWithIcon(title, subtitle, header_page, header_image, Boolean.FALSE);
    }

    /**
     * Does nothing, not even the title, unless the app bar, subtitle and header image all exist.
     * header_page is stored as the app bar's transition name for clearHeader to match.
     * keepExpanded must not be null, since it is unboxed.
     */
    public final void showHeaderWithIcon(String title, String subtitle, String header_page,
                                         @DrawableRes int imageRes, Boolean keepExpanded) {
        if (appBarLayout != null && subtitleView != null && headerImage != null) {
            if (!keepExpanded) {
                appBarLayout.setExpanded(true, false);
            }
            setToolbarTitle(title);
            subtitleView.setText(subtitle);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ViewCompat.setAccessibilityHeading(subtitleView, true);
            } else {
                subtitleView.setContentDescription(getString(R.string.header, subtitle));
            }
            subtitleView.setVisibility(View.VISIBLE);
            ViewCompat.setTransitionName(appBarLayout, header_page);
            headerImage.setImageResource(imageRes);
        }
    }

    public final void setFirstAction(String text, @DrawableRes final int iconDrawable,
                                     View.OnClickListener clickListener, @StringRes int descriptionID) {
        // Only the not_rtl back arrow icon sets backIconRes to the regular arrow; any other icon
        // sets it to null. Example: passing ic_arrow_back_white_24dp_not_rtl gives backIconRes =
        // ic_arrow_back_white_24dp.
        actionIconRes = iconDrawable;
        if (iconDrawable == R.drawable.ic_arrow_back_white_24dp_not_rtl) {
            backIconRes = R.drawable.ic_arrow_back_white_24dp;
        } else {
            backIconRes = null;
        }
        if (firstActionButton != null) {
            firstActionButton.setVisibility(View.VISIBLE);
            firstActionButton.setEnabled(true);
            firstActionButton.setOnClickListener(clickListener);
            firstActionButton.setText(text);
            firstActionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconDrawable, 0);
            // descriptionID must name an existing string resource, or getString throws.
            firstActionButton.setContentDescription(getString(descriptionID));
        }
    }

    public final void showProgress() {
        // Nothing is shown once the activity is finishing. The dialog is created once and reused.
        if (!isFinishing()) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }

            progressDialog.setCancelable(false);
            progressDialog.show();

            final Window window = progressDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.color.white_60_alpha);
            }
            // Set after show(), so the custom progress layout replaces the view the dialog builds
            // when first shown.
            progressDialog.setContentView(R.layout.common_progress);
        }
    }

    /**
     * Action buttons become INVISIBLE and keep their space; the subtitle becomes GONE and
     * collapses. The title is emptied through setToolbarTitle.
     */
    public final void hideActions() {
        if (secondActionButton != null) {
            secondActionButton.setVisibility(View.INVISIBLE);
        }
        if (firstActionButton != null) {
            firstActionButton.setVisibility(View.INVISIBLE);
        }
        setToolbarTitle("");
        if (subtitleView != null) {
            subtitleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back handling is entirely the logic below. When
        // the current fragment is neither an ActivityBridge nor a Refreshable, back does nothing.
        boolean bandeauClosed = false;
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.banner_layout);
        if (fragment != null && fragment instanceof ButtonPanelFragment) {
            final ButtonPanelFragment fragmentBandeau = (ButtonPanelFragment) fragment;
            // A banner with closeOnBack false does not consume the press, so navigation proceeds.
            if (fragmentBandeau.closeOnBack) {
                bandeauClosed = true;
                AlertHolder.dialogHelper.removeBandeau(fragmentBandeau);
            }
        }
        if (!bandeauClosed) {
            Navigator navigator = Navigator.getInstance();
            if (navigator.mCurrentFragment instanceof ActivityBridge) {
                Navigator.getInstance().navigateBack(1);
            } else if (navigator.mCurrentFragment instanceof Refreshable) {
                // NouveauMessageFragment keeps its header actions; every other refreshable screen
                // has them hidden before refresh.
                if (!(navigator.mCurrentFragment instanceof NouveauMessageFragment)) {
                    hideActions();
                }
                Refreshable refreshable = (Refreshable) navigator.mCurrentFragment;
                // Queues the email validation banner again when returning to the email screen
                // while HomeFragment reports the email as missing.
                if (refreshable instanceof CourrielFragment && HomeFragment.isEmailMissing()) {
                    AlertHolder.dialogHelper.addBandeau(new BandeauTO(EmailValidationFragment.class, null));
                }
                refreshable.refresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // LoginActivity never posts the timer, so only other activities remove it.
        if (getClass() != LoginActivity.class) {
            try {
                handler.removeCallbacks(inactivityTimer);
            } catch (Exception e) {
                Log.e("f", e.getMessage(), e);
                ServiceUtils.showErrorMessage(this);
            }
        }
        // Any exception while unregistering, such as a receiver that was never registered, is
        // logged and a generic error message is shown.
        try {
            if (screenOffReceiver != null) {
                unregisterReceiver(screenOffReceiver);
                screenOffReceiver = null;
            }
        } catch (Exception e) {
            Log.e("f", e.getMessage(), e);
            ServiceUtils.showErrorMessage(this);
        }
    }

    @Override
    public void onPause() {
        resumed = false;
        // stop inactivity detection
        handler.removeCallbacks(inactivityTimer);
        if (getClass() != LoginActivity.class) {
            handler.postDelayed(inactivityTimer, 5 * 60000);
        }
        super.onPause();
        // hide keyboard
        final InputMethodManager inputMethodManager =
                (InputMethodManager) DataManager.instance.currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when a view has focus, since its window token is needed.
        if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        // close the current bandeau
        DialogHelper dialogHelper = AlertHolder.dialogHelper;
        // Closes the banner currently displayed and clears the reference so it is not closed
        // twice.
        ButtonPanelFragment tooltipView = dialogHelper.currentBandeau;
        if (tooltipView != null) {
            dialogHelper.closeBandeau(false, tooltipView, true, null);
            dialogHelper.currentBandeau = null;
        }
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // resumed is set before notifyAll, so a woken thread that checks it sees true. Waiting
        // threads must hold the same lock.
        resumed = true;
        synchronized (DataManager.resumeLock) {
            DataManager.resumeLock.notifyAll();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A null result from getInstanceFromCodeValue would throw in the switch.
        final PermissionRequest permissionRequest = PermissionRequest.getInstanceFromCodeValue(requestCode);

        switch (permissionRequest) {
            // For LOCATION_GLOBAL the listener is told the permission is granted without checking
            // grantResults.
            case LOCATION_GLOBAL:
                if (permissionListener != null) {
                    permissionListener.onPermissionGranted(PermissionRequest.getInstanceFromCodeValue(requestCode));
                }
                break;
            default:
                // Only the first result decides. An empty array, which happens when the request is
                // interrupted, counts as revoked. Example: first result granted and second denied
                // gives onPermissionGranted.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    if (permissionListener != null) {
                        permissionListener.onPermissionGranted(PermissionRequest.getInstanceFromCodeValue(requestCode));
                    }
                } else if (permissionListener != null) {
                    permissionListener.onPermissionRevoked(PermissionRequest.getInstanceFromCodeValue(requestCode));
                }
                break;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Makes this activity the global current one again when it returns from being stopped.
        DataManager.instance.currentActivity = this;
        DataManager.instance.context = this;
    }

    @Override
    public void onResume() {
        super.onResume();
        DataManager.instance.currentActivity = this;
        DataManager.instance.context = this;

        // When logout was requested, every activity except LoginActivity finishes; LoginActivity
        // clears the flag so later resumes are unaffected.
        if (DataManager.instance.logoutRequested) {
            if (getClass() != LoginActivity.class) {
                finish();
            } else {
                DataManager.instance.logoutRequested = false;
            }
        }
        // Pending banners are shown only if this activity is not finishing.
        if (!isFinishing()) {
            AlertHolder.dialogHelper.showPendingBandeaux();
        }

        if (DataManager.instance.connected) {
            // Récepteur de l'extinction de l'écran
            if (screenOffReceiver == null) {
                screenOffReceiver = new ScreenOffReceiver();
                registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
            }
            // start inactivity detection
            if (getClass() != LoginActivity.class) {
                try {
                    handler.removeCallbacks(inactivityTimer);
                    handler.postDelayed(inactivityTimer, 5 * 60000);
                } catch (Exception e) {
                    Log.e("f", e.getMessage(), e);
                    ServiceUtils.showErrorMessage(this);
                }
            }
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw under the status bar. From M, the
        // light flag switches the status bar icons to dark for the light status bar color.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        getWindow().setStatusBarColor(getResources().getColor(R.color.statusBarLight));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // rootLayout is assigned outside this class. A layout listener is added on every start
        // whose intent carries true under the changeDefaultFragment key.
        if (rootLayout != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null && extras.getBoolean(getString(R.string.changeDefaultFragment), false)) {
                rootLayout.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new LayoutListener(4, this, extras));
            }
        }
    }

    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();
        // While connected, each touch or key press cancels the shared session timer and restarts
        // the five-minute countdown. setUpLayout must have run first, or sessionTimer may be null.
        if (DataManager.instance.connected) {
            // reset inactivity counter
            DataManager.instance.sessionTimer.cancel();
            // restart inactivity detection
            try {
                handler.removeCallbacks(inactivityTimer);
                handler.postDelayed(inactivityTimer, 5 * 60000);
            } catch (Exception e) {
                Log.e("f", e.getMessage(), e);
                ServiceUtils.showErrorMessage(this);
            }
        }
    }

}
