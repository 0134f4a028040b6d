/*
 * Robolectric test that signs in, opens the profile, and clicks one child cell of its expandable
 * list to reach the ClickCallback screen. It then confirms deletion in the dialog and checks that
 * the login activity is started while ParentActivity finishes. Finally it calls the StubServer's
 * sign-in endpoint directly over HTTP to show the same credentials are refused. The tall screen
 * configuration keeps every profile cell laid out so that the item click reaches its target.
 */
package callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.coordonnees.ProfileFragment;
import app.enummap.Navigator;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.SignedIn;
import stubs.StubServer;

/** Account deletion from the profile: confirmed, the server forgets the account and the login screen opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp") // tall enough for the profile list to lay out every cell
public class AccountDeletionTest {

  private StubServer server;

  @Before
  public void startServer() throws Exception {
    server = StubServer.start();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void confirmedDeletionForgetsTheAccount() throws Exception {
    ParentActivity parent = SignedIn.start(server);
    Navigator.getInstance().openProfile();
    ProfileFragment profil = SignedIn.screen(ProfileFragment.class);
    ExpandableListView list = profil.expandableListView;
    // The cell is addressed by group 0 and the child index held in profil.otpResendState, then
    // converted to a flat position, because performItemClick takes flat positions.
    list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, profil.otpResendState)), 0);
    ClickCallback screen = SignedIn.screen(ClickCallback.class);
    View delete = button(screen.requireView());
    // The click listener may be attached after the screen appears, so the wait keeps the click
    // from landing on a button that does nothing yet.
    SignedIn.waitFor(() -> delete.hasOnClickListeners());
    assertTrue(delete.isShown() && delete.isEnabled());
    delete.performClick();
    // Lets the confirmation dialog appear before its positive button is pressed.
    SignedIn.idle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    // peek leaves the intent queued, so getNextStartedActivity can take it just after.
    SignedIn.waitFor(() -> shadowOf(parent).peekNextStartedActivity() != null);
    Intent login = shadowOf(parent).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    // ParentActivity must finish as well, leaving only the login screen.
    assertTrue(parent.isFinishing());
    // The server no longer signs the account in.
    assertEquals(401, signIn());
  }

  /** The screen's one button (its data binding clears the layout's tags). */
  private static View button(View view) {
    // Depth-first: returns the first MaterialButton found in child order, or null when the tree
    // has none.
    if (view instanceof MaterialButton) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = button(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private int signIn() throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/oauth/assure/getAuthentUtilisateur").openConnection();
    // Redirects are not followed, so the status code is the endpoint's own answer; 401 is expected
    // after deletion.
    c.setInstanceFollowRedirects(false);
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    // The form-encoded body uses the same SignedIn credentials that signed the account in before.
    c.getOutputStream().write(("id=" + SignedIn.NIR + "&pwd=" + SignedIn.PASSWORD + "&state=s").getBytes(StandardCharsets.UTF_8));
    return c.getResponseCode();
  }
}
