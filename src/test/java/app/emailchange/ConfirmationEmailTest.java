/*
 * The test signs in, opens the e-mail cell of the profile and enters the four-digit code found in
 * the server's received messages. On the new-address screen it types an address and a confirmation
 * that differ only in their ending. It then checks that the mismatch error appears under the
 * confirmation field only and that the server's profile never receives the new address. tap checks
 * that a button can really be pressed, clicks it and lets the main looper run.
 */
package app.emailchange;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.binding.EmailFormHolder;
import app.binding.OtpFormHolder;
import app.coordonnees.ProfileFragment;
import app.enummap.Navigator;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.data.DataManager;
import stubs.StubServer;

/** The new e-mail screen refuses a confirmation that differs from the new address. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp") // tall enough for the profile list to lay out every cell
public class ConfirmationEmailTest {
  private StubServer server;

  @Before
  public void setUp() throws Exception {
    server = StubServer.start();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void differentConfirmationIsRefused() throws Exception {
    SignedIn.start(server);
    Navigator.getInstance().openProfile();
    ProfileFragment profile = SignedIn.screen(ProfileFragment.class);
    ExpandableListView list = profile.expandableListView;
    // The group 0 / child vitaleTwoState position is packed, then converted to the flat row index
    // that performItemClick expects.
    list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, profile.vitaleTwoState)), 0);
    OtpFormHolder otp = (OtpFormHolder) SignedIn.screen(ModifierEmailOtpFragment.class).requireBinding();
    // The code is read from the server's mailbox state as the four digits after "Code : ".
    Matcher mailed = Pattern.compile("Code : (\\d{4})").matcher(SignedIn.serverState(server, "messages-recus"));
    // find must succeed before group(1) can be read.
    assertTrue(mailed.find());
    otp.otpView.getCustomOtpView().getOtpTextView().otpChildEditText.setText(mailed.group(1));
    SignedIn.waitFor(otp.submitButton::isEnabled);
    tap(otp.submitButton);

    EmailFormHolder form = (EmailFormHolder) SignedIn.screen(ModifierEmailFragment.class).requireBinding();
    form.emailField.getEditText().setText("claire@exemple.net");
    // The two addresses differ only in their top-level domain, so only the equality check can
    // refuse them.
    form.confirmEmailField.getEditText().setText("claire@exemple.com");
    SignedIn.waitFor(form.submitButton::isEnabled);
    tap(form.submitButton);
    // Ten idle passes give a request time to reach the server, if one was sent, so the final
    // assertion would catch it.
    for (int i = 0; i < 10; i++) {
      SignedIn.idle(); // time for a request, were one sent
    }
    assertTrue(SignedIn.texts(form.confirmEmailField).contains("Les deux adresses e-mail ne sont pas identiques"));
    // The mismatch error belongs to the confirmation field only, never to the first field.
    assertFalse(SignedIn.texts(form.emailField).contains("Les deux adresses"));
    // Neither address may reach the server's profile data.
    assertFalse(SignedIn.serverState(server, "infosprofil").contains("claire@exemple"));
  }

  private static void tap(View view) {
    // The view's toString is the assertion message, which tells which button failed the check.
    assertTrue(view + " shown and enabled", view.isShown() && view.isEnabled());
    view.performClick();
    SignedIn.idle();
  }

}
