/*
 * Robolectric tests of fingerprint sign-in, where setUpFromTheSettings does all the shared work
 * before each test. It signs in and turns on the remember-user and biometric settings. It then
 * walks the tutorial to its last page, authenticates once through the shadow prompt, restarts
 * LoginActivity, and opens the saved account so a biometric prompt is pending. The tests act only
 * on that pending prompt: success must start ParentActivity, while one failure followed by a
 * permanent lockout must switch LoginFragment to its code field and turn biometrics off. The login
 * field carries the restarted activity from setup into each test.
 */
package fr.ixneria.it.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

import app.accounts.AccountsFragment;
import app.accounts.LoginFragment;
import app.enummap.Navigator;
import fr.ixneria.it.fragment.settings.SettingsFragment;
import fr.ixneria.it.widget.SwitchButton;
import stubs.StubServer;

/**
 * Fingerprint sign-in: set up from the settings (tutorial, then the fingerprint in setup mode), then
 * offered at the next start for the saved account. Robolectric's biometric shadows are the sensor.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintSignInTest {

  private StubServer server;
  /**
   * Assigned at the end of setup; each test reads the activities it starts.
   */
  private LoginActivity login;

  @Before
  public void setUpFromTheSettings() throws Exception {
    server = StubServer.start();
    ParentActivity parent = SignedIn.start(server);
    // A fingerprint is enrolled on the phone.
    ((ShadowBiometricManager) Shadow.extract(parent.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
    SettingsFragment settings = SignedIn.screen(SettingsFragment.class);
    // Remember-user is turned on first; the biometric switch then starts the tutorial activity.
    tapYes(settings, parent.getString(R.string.settings_remember_user));
    tapYes(settings, parent.getString(R.string.biometric_title));
    // The tutorial is only recorded as started, so it is built by hand from this intent.
    Intent tutorial = shadowOf(parent).getNextStartedActivity();
    assertEquals(AuthBioDemoPage1.class.getName(), tutorial.getComponent().getClassName());
    AuthBioDemoPage1 demo = Robolectric.buildActivity(AuthBioDemoPage1.class, tutorial).setup().get();
    // The next button must still be shown on each of three taps to reach the last page.
    for (int page = 0; page < 3; page++) {
      assertTrue(demo.binding.didacticielSuivant.isShown());
      demo.binding.didacticielSuivant.performClick();
      SignedIn.idle();
    }
    // The last page's button asks for the fingerprint.
    assertTrue(demo.binding.disabledMaterialButton.isShown());
    demo.binding.disabledMaterialButton.performClick();
    SignedIn.idle();
    // The shadow's success reaches the app's callback, which must then start AuthBioDemoPage3.
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    SignedIn.idle();
    assertEquals(AuthBioDemoPage3.class.getName(), shadowOf(demo).getNextStartedActivity().getComponent().getClassName());

    // Next start: the saved account offers the fingerprint prompt instead of the code.
    login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof AccountsFragment);
    RecyclerView accounts = login.findViewById(R.id.login_recycler_view);
    // Measured and laid out by hand, so the first account row exists to be clicked.
    accounts.measure(0, 0);
    accounts.layout(0, 0, 1000, 1000);
    accounts.getChildAt(0).findViewById(R.id.login_user_picture).performClick();
    LoginFragment form = SignedIn.screen(LoginFragment.class);
    SignedIn.waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
    // Visible form with the code field gone: while the prompt is pending, the code entry is
    // hidden.
    assertEquals(View.VISIBLE, form.getViewBinding().form.getVisibility());
    assertEquals(View.GONE, form.getViewBinding().field.getVisibility());
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void recognisedFingerprintSignsIn() {
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    SignedIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
    assertEquals(ParentActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void failedFingerprintsFallBackToTheCode() {
    // A single failed read starts nothing and leaves the prompt in place.
    ShadowBiometricPrompt.failCurrentSessionOnce();
    SignedIn.idle();
    assertNull(shadowOf(login).getNextStartedActivity());
    // Too many failures lock the sensor: the code form is shown instead.
    ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT, "verrouille");
    // The cast relies on the lockout leaving LoginFragment as the current fragment.
    LoginFragment form = (LoginFragment) Navigator.getInstance().mCurrentFragment;
    SignedIn.waitFor(() -> form.getViewBinding().field.getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, form.getViewBinding().form.getVisibility());
    // Biometrics are turned off on the form, and no activity was started by the lockout.
    assertFalse(form.getBiometricsEnabled());
    assertNull(shadowOf(login).getNextStartedActivity());
  }

  /** "Oui" on the yes/no switch of the settings row with this title. */
  private static void tapYes(SettingsFragment settings, String title) {
    ViewGroup list = settings.getListView();
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      TextView label = row.findViewById(android.R.id.title);
      // contentEquals compares the title with the label's CharSequence without converting it to a
      // String.
      if (label != null && title.contentEquals(label.getText())) {
        View yes = ((SwitchButton) row.findViewById(R.id.preference_switch)).binding.leftButton;
        assertTrue(yes.isShown());
        yes.performClick();
        SignedIn.idle();
        return;
      }
    }
    // Reached only when no laid-out row carries this title, so the failure names the missing
    // setting.
    throw new AssertionError("no setting " + title);
  }
}
