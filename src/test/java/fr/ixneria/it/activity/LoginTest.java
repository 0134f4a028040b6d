/*
 * Robolectric tests of the sign-in screens against a stub server. Each test builds a LoginActivity
 * pointed at the server. The helpers open the form, type an identifier and a code, and build the
 * ParentActivity that a successful sign-in starts, so later checks run on the real home. The other
 * tests cover refusals, logout, saved accounts kept in preference files, and the help page.
 * Screens are found through the Navigator's current fragment and count as shown only once resumed.
 */
package fr.ixneria.it.activity;

import static fr.ixneria.it.activity.SignedIn.texts;
import static fr.ixneria.it.activity.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.accounts.AccountsFragment;
import app.accounts.LoginFragment;
import app.base.WebPageFragment;
import app.enummap.Navigator;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.fragment.settings.SettingsFragment;
import fr.ixneria.it.tools.AttachmentUtils;
import fr.ixneria.it.widget.SwitchButton;
import stubs.StubServer;

/** The start and the sign-in: launcher, saved accounts screen, identifier and code form, home. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

  private StubServer server;
  private LoginActivity activity;

  @Before
  public void startApp() throws Exception {
    server = StubServer.start();
    // Set before the activity is built, so the app's calls go to the stub server.
    System.setProperty("ixneria.api_url", server.url());
    // setup() takes the activity through create, start and resume, so its first screen is already
    // on the way when the wait begins.
    activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    waitFor(() -> isShown(AccountsFragment.class));
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void signInOpensTheHomeOfTheUser() {
    ParentActivity parent = signIn();
    // The home screen is under the settings screen, which a first sign-in (no saved profile) opens.
    assertNotNull(parent.getSupportFragmentManager().findFragmentByTag(parent.getString(R.string.id_accueil_content)));
    // The side menu greets the user by the name the server gave.
    assertTrue(texts(parent.findViewById(R.id.fragment_section_main_section_menu_rv)).contains("Claire MARTIN"));
  }

  @Test
  public void logoutAfterConfirmationReturnsToTheLoginScreen() {
    ParentActivity parent = signIn();
    parent.findViewById(R.id.main_header_deconnection_btn).performClick();
    // Idling the main looper lets the confirmation dialog appear before its positive button is
    // pressed.
    ShadowLooper.idleMainLooper();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    Intent login = shadowOf(parent).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    // The login screen is asked to skip its splash screen on return.
    assertTrue(login.getBooleanExtra("noSplashScreen", false));
    assertTrue(parent.isFinishing());
    // Logout clears the session held by DataManager.
    assertNull(DataManager.getSession());
  }

  @Test
  public void wrongPasswordIsRefused() {
    submit(openForm(), "2850275123456", "87654321");
    String refused = activity.getString(R.string.login_erreur_identifiants);
    waitFor(() -> {
      Dialog dialog = ShadowDialog.getLatestDialog();
      return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(refused);
    });
    // No activity was started, so the refusal kept the user on the login screen.
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void illFormedNirIsRefusedBeforeAnyCall() {
    LoginFragment form = openForm();
    // Eleven digits, against the thirteen of the accepted identifier, so the form rejects it
    // locally.
    submit(form, "28502751234", "12345678");
    // Ten 200 ms steps move the clock on two seconds, long enough for any dialog or started
    // activity to show up before the asserts that none did.
    for (int i = 0; i < 10; i++) {
      ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }
    assertEquals(View.VISIBLE, form.champSaisieNir.messageErreur.getVisibility());
    assertEquals(activity.getString(R.string.nir_incorrect), form.champSaisieNir.messageErreur.getText().toString());
    assertNull(ShadowDialog.getLatestDialog());
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void rememberedAccountSignsInWithItsCodeAlone() {
    ParentActivity parent = signIn();
    // signIn waits for the settings screen, so it is the current fragment here.
    SettingsFragment settings = (SettingsFragment) Navigator.getInstance().mCurrentFragment;
    String remember = parent.getString(R.string.settings_remember_user);
    ViewGroup list = settings.getListView();
    for (int i = 0; i < list.getChildCount(); i++) {
      if (texts(list.getChildAt(i)).contains(remember)) {
        // "Oui" on the yes/no switch
        ((SwitchButton) list.getChildAt(i).findViewById(R.id.preference_switch)).binding.leftButton.performClick();
      }
    }
    // The name typed in the settings greets the saved account on the login screen.
    ((android.widget.EditText) list.getChildAt(1).findViewById(R.id.preference_user_name)).setText("Clairette");
    // The choice reaches the user's preference file on a thread.
    waitFor(() -> !AttachmentUtils.listAppPreferenceFiles(parent).isEmpty());

    // A new LoginActivity reads the saved preference files again, so the remembered account is
    // listed.
    activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    waitFor(() -> isShown(AccountsFragment.class));
    RecyclerView accounts = activity.findViewById(R.id.login_recycler_view);
    assertEquals(1, accounts.getAdapter().getItemCount());
    // With a saved account, the guest entry is hidden and the add-account entry is offered.
    assertEquals(View.GONE, activity.findViewById(R.id.view_invitedUser).getVisibility());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.view_addUser).getVisibility());

    // A tap on the saved account opens the form with the NIR kept for it; the code alone signs in.
    accounts.measure(0, 0);
    // The RecyclerView is measured and laid out by hand so that it creates the rows getChildAt
    // returns.
    accounts.layout(0, 0, 1000, 1000);
    assertEquals("Clairette", ((TextView) accounts.getChildAt(0).findViewById(R.id.login_user_name)).getText().toString());
    accounts.getChildAt(0).findViewById(R.id.login_user_picture).performClick();
    waitFor(() -> isShown(LoginFragment.class));
    LoginFragment form = (LoginFragment) Navigator.getInstance().mCurrentFragment;
    // The NIR field is hidden because the saved account supplies the NIR.
    assertEquals(View.GONE, form.champSaisieNir.getVisibility());
    assertEquals(SignedIn.NIR, form.mUserNir);
    assertEquals("Bonjour Clairette !", form.getViewBinding().titleText.getText().toString());
    form.champSaisieMdp.setText(SignedIn.PASSWORD);
    assertTrue(form.getViewBinding().primaryButton.isEnabled());
    form.getViewBinding().primaryButton.performClick();
    // peek leaves the intent in the queue, so the next line can take it with
    // getNextStartedActivity.
    waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    assertEquals(ParentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void twoSavedAccountsAreBothListed() {
    // Two profiles kept with "remember me", as the settings screen stores them.
    for (String name : new String[] {"Clairette", "Paul"}) {
      // Each profile is its own preference file, named with the app prefix followed by the name;
      // commit writes it synchronously, before the activity reads it.
      activity.getSharedPreferences(activity.getString(R.string.app_prefix) + name, Context.MODE_PRIVATE).edit()
          .putBoolean(activity.getString(R.string.pref_nirmdp), true)
          .putString(activity.getString(R.string.pref_nirmdp_name), name)
          .commit();
    }
    activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    waitFor(() -> isShown(AccountsFragment.class));
    RecyclerView accounts = activity.findViewById(R.id.login_recycler_view);
    assertEquals(2, accounts.getAdapter().getItemCount());
    assertEquals(2, AttachmentUtils.listAppPreferenceFiles(activity).size());
  }

  @Test
  public void connectionHelpOpensTheHelpPage() {
    activity.findViewById(R.id.infos_version).performClick();
    waitFor(() -> isShown(WebPageFragment.class));
    WebView page = findWebView(Navigator.getInstance().mCurrentFragment.requireView());
    // The help page is loaded into the WebView as data, so its HTML is checked through the
    // shadow's last loaded data.
    assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("aides renforce"));
  }

  /**
   * Depth-first search of the view tree; it returns the first WebView found, or null when there is
   * none.
   */
  private static WebView findWebView(View view) {
    if (view instanceof WebView) {
      return (WebView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        WebView found = findWebView(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Signs in with the stand-in account from the form and opens the activity the app starts. */
  private ParentActivity signIn() {
    submit(openForm(), "2850275123456", "12345678");
    waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent home = shadowOf(activity).getNextStartedActivity();
    assertEquals(ParentActivity.class.getName(), home.getComponent().getClassName());
    // A successful sign-in finishes the login activity.
    assertTrue(activity.isFinishing());
    // The ParentActivity is built from the started intent itself, so it receives the extras the
    // login passed.
    ParentActivity parent = Robolectric.buildActivity(ParentActivity.class, home).setup().get();
    // A first sign-in opens the settings screen over the home, so the helper waits for it.
    waitFor(() -> isShown(SettingsFragment.class));
    return parent;
  }

  /** The empty saved-accounts screen leads to the identifier and code form. */
  private LoginFragment openForm() {
    // The guest entry of the empty accounts screen opens the form.
    activity.findViewById(R.id.view_invitedUser).performClick();
    waitFor(() -> isShown(LoginFragment.class));
    return (LoginFragment) Navigator.getInstance().mCurrentFragment;
  }

  private void submit(LoginFragment form, String nir, String password) {
    form.champSaisieNir.setText(nir);
    form.champSaisieMdp.setText(password);
    form.getViewBinding().primaryButton.performClick();
  }

  /**
   * Requiring the fragment to be resumed, not only of the right type, ensures its view exists
   * before tests look into it.
   */
  private static boolean isShown(Class<?> screen) {
    return screen.isInstance(Navigator.getInstance().mCurrentFragment)
        && Navigator.getInstance().mCurrentFragment.isResumed();
  }


}
