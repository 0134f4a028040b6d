/*
 * Signs in against a fresh StubServer, reads the profile's authorisations cell, then clicks that
 * same cell to open the contact consent screen. There it moves the SMS switch from its selected
 * side to its right button and saves. It then polls the server's "infosprofil" state until the SMS
 * flag is false. Last, it waits for the profile to be back in main_content and resumed, and reads
 * the cell again. The server field is the only state kept between steps: each test method starts
 * its own server and stops it afterwards.
 */
package app.melsabex;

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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.binding.ConsentSwitchesBinding;
import app.coordonnees.ProfileFragment;
import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.data.DataManager;
import stubs.StubServer;

/** Contact authorisations: SMS switched to "Non" and saved is what the server holds and the profile shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp") // tall enough for the profile list to lay out every cell
public class AutorisationSmsTest {
  /**
   * Assigned in setUp and stopped in tearDown, so no test method leaves a server running for the
   * next.
   */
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
  public void refusedSmsIsStoredAndShown() throws Exception {
    ParentActivity activity = SignedIn.start(server);
    Navigator.getInstance().openProfile();
    ProfileFragment profile = SignedIn.screen(ProfileFragment.class);
    // Baseline check: if the cell already read "Non autorisé", the final assertion would pass
    // without the save having changed anything.
    assertFalse(authorisations(profile).contains("Non autorisé"));
    ExpandableListView list = profile.expandableListView;
    // The cell is child otpInvalidCount of group 0. performItemClick takes a flat position, so the
    // packed group/child position is converted first, exactly as authorisations() does.
    list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, profile.otpInvalidCount)), 0);
    AutorisationContactFragment screen = SignedIn.screen(AutorisationContactFragment.class);
    // The binding appears only after the screen is built. The null test comes first, so the cast
    // and the isShown call never run on a missing binding.
    SignedIn.waitFor(() -> screen.getBinding() != null && ((ConsentSwitchesBinding) screen.getBinding()).switchFour.isShown());
    ConsentSwitchesBinding binding = (ConsentSwitchesBinding) screen.getBinding();
    assertTrue(binding.switchFour.isItemSelected()); // SMS: "Oui"
    tap(binding.switchFour.binding.rightButton); // "Non"
    // tap fails on a disabled view, so the test waits until the save button is enabled before
    // tapping it.
    SignedIn.waitFor(binding.saveButton::isEnabled);
    tap(binding.saveButton);
    // SignedIn.await keeps polling while the supplier answers null. The ternary turns "flag not
    // yet false in the server's JSON" into null, so saving has to reach the server before the test
    // goes on.
    SignedIn.await(() -> SignedIn.serverState(server, "infosprofil").contains("\"autorisationSMS\":false") ? true : null);

    // Saved: the screen goes back to the profile, which shows the new choice.
    SignedIn.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof ProfileFragment
        && activity.getSupportFragmentManager().findFragmentById(R.id.main_content).isResumed());
    // The fragment is read from main_content again instead of reusing the earlier profile
    // reference, so the check applies to whichever instance is on screen now.
    String shown = authorisations((ProfileFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content));
    assertTrue(shown, shown.contains("Non autorisé"));
  }

  /** The texts of the profile's authorisations cell. */
  private static String authorisations(ProfileFragment profile) {
    // The tall screen qualifier on the class lets this cell be laid out at all. Without it,
    // getChildAt could find no view for a cell below the fold.
    ExpandableListView list = profile.expandableListView;
    int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, profile.otpInvalidCount));
    SignedIn.idle();
    // getChildAt indexes only the views on screen, so the flat position is shifted by the first
    // visible position. For example, flat 7 with first visible 2 gives child 5.
    return SignedIn.texts(list.getChildAt(flat - list.getFirstVisiblePosition()));
  }

  private static void tap(View view) {
    // The assertion message names the view, so a failed tap shows which control was hidden or
    // disabled.
    assertTrue(view + " shown and enabled", view.isShown() && view.isEnabled());
    view.performClick();
    SignedIn.idle();
  }

}
