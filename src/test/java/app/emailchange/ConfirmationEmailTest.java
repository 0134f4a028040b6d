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
  public void differentConfirmationIsRefused() {
    SignedIn.start(server);
    Navigator.getInstance().openProfile();
    ProfileFragment profile = SignedIn.screen(ProfileFragment.class);
    ExpandableListView list = profile.expandableListView;
    list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, profile.vitaleTwoState)), 0);
    OtpFormHolder otp = (OtpFormHolder) SignedIn.screen(ModifierEmailOtpFragment.class).requireBinding();
    Matcher mailed = Pattern.compile("Code : (\\d{4})").matcher(serverState("messages-recus"));
    assertTrue(mailed.find());
    otp.otpView.getCustomOtpView().getOtpTextView().otpChildEditText.setText(mailed.group(1));
    SignedIn.waitFor(otp.submitButton::isEnabled);
    tap(otp.submitButton);

    EmailFormHolder form = (EmailFormHolder) SignedIn.screen(ModifierEmailFragment.class).requireBinding();
    form.emailField.getEditText().setText("claire@exemple.net");
    form.confirmEmailField.getEditText().setText("claire@exemple.com");
    SignedIn.waitFor(form.submitButton::isEnabled);
    tap(form.submitButton);
    for (int i = 0; i < 10; i++) {
      SignedIn.idle(); // time for a request, were one sent
    }
    assertTrue(texts(form.confirmEmailField).contains("Les deux adresses e-mail ne sont pas identiques"));
    assertFalse(texts(form.emailField).contains("Les deux adresses"));
    assertFalse(serverState("infosprofil").contains("claire@exemple"));
  }

  private static void tap(View view) {
    assertTrue(view + " shown and enabled", view.isShown() && view.isEnabled());
    view.performClick();
    SignedIn.idle();
  }

  private static String texts(View view) {
    StringBuilder out = new StringBuilder();
    if (view.getVisibility() == View.VISIBLE) {
      if (view instanceof TextView) {
        out.append(((TextView) view).getText()).append('\n');
      }
      if (view instanceof ViewGroup) {
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
          out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
      }
    }
    return out.toString();
  }

  /** What the server holds for the signed-in account: its answer to the operation, asked with the session's token. */
  private String serverState(String operation) {
    try {
      HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/compteas/assure/1/" + operation + "/1/").openConnection();
      c.setDoOutput(true);
      try (OutputStream out = c.getOutputStream()) {
        out.write(("access_token=" + DataManager.getAccessToken().getAccess_token()).getBytes(StandardCharsets.UTF_8));
      }
      try (InputStream in = c.getInputStream()) {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
    } catch (java.io.IOException e) {
      throw new AssertionError(e);
    }
  }
}
