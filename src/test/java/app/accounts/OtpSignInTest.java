/*
 * Robolectric tests of signing in with a one-time code, against a stub server. Setup tells the
 * server to ask for a code and points the app's API URL property at it. It then goes from the
 * accounts screen to the login form and submits the credentials, which leads to the code screen.
 * requestCode has the code sent, and type enters a code and validates it; the two tests differ
 * only in the code they type.
 */
package app.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.enummap.Navigator;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.widget.codeOtpView.CustomOtpView;
import stubs.Connexion;
import stubs.StubServer;

/** Strong authentication at sign-in: the account asks for a one-time code, sent on request and typed on the code screen. */
@RunWith(RobolectricTestRunner.class)
public class OtpSignInTest {

  private StubServer server;
  private LoginActivity activity;

  @Before
  public void signInAsksForTheCode() throws Exception {
    server = StubServer.start();
    Connexion.askOneTimeCode(server);
    System.setProperty("ixneria.api_url", server.url());
    activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof AccountsFragment);
    activity.findViewById(R.id.view_invitedUser).performClick();
    LoginFragment form = SignedIn.screen(LoginFragment.class);
    form.champSaisieNir.setText(SignedIn.NIR);
    form.champSaisieMdp.setText(SignedIn.PASSWORD);
    form.getViewBinding().primaryButton.performClick();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void codeSentSignsIn() {
    OtpCodeFragment screen = requestCode();
    type(screen, Connexion.codeSent(server));
    // Sign-in succeeds when the activity starts another one; peek waits without consuming it, and
    // the assertion then takes it.
    SignedIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    assertEquals(ParentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void wrongCodeShowsTheCodeError() {
    OtpCodeFragment screen = requestCode();
    String sent = Connexion.codeSent(server);
    // Types any code other than the one sent: 111111 if the server sent 000000, and 000000
    // otherwise.
    type(screen, sent.equals("000000") ? "111111" : "000000");
    CustomOtpView otp = (CustomOtpView) screen.getBinding().otpCustomView;
    // Waits on the view model's error value first; idle then lets the screen show that error in
    // the code view.
    SignedIn.waitFor(() -> activity.getString(R.string.error_saisie_otp).equals(screen.getViewModel().getError().getValue()));
    SignedIn.idle();
    assertEquals(activity.getString(R.string.error_saisie_otp), otp.binding.errorOtpMessage.getText().toString());
    // No next activity means the wrong code kept the user on this screen.
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  /** The code screen opens instead of the home; its button has the code sent. */
  private OtpCodeFragment requestCode() {
    OtpCodeFragment screen = SignedIn.screen(OtpCodeFragment.class);
    // No code exists before the send button is pressed.
    assertNull(Connexion.codeSent(server));
    Button send = (Button) screen.getBinding().btnEnvoyerCodeOtp;
    assertTrue(send.isShown() && send.isEnabled());
    send.performClick();
    // The code entry is shown after the click, and the check below confirms that the server then
    // holds a code.
    SignedIn.waitFor(() -> ((View) screen.getBinding().otpCustomView).getVisibility() == View.VISIBLE);
    assertNotNull(Connexion.codeSent(server));
    return screen;
  }

  private static void type(OtpCodeFragment screen, String code) {
    ((CustomOtpView) screen.getBinding().otpCustomView).getOtpTextView().setOTP(code);
    Button validate = (Button) screen.getBinding().btnValiderCodeOtp;
    // The validate button must be shown and enabled once the full code is set.
    assertTrue(validate.isShown() && validate.isEnabled());
    validate.performClick();
  }
}
