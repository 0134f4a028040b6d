/*
 * Signs in against a stub server, sets aside the simulation banner and taps the contact-check
 * banner's check button, then confirms both effects: the profile screen comes up, and the server's
 * delays record for the fund's code comes to contain the profile-added marker. The wait polls that
 * record, since the call to the server can land after the screen has changed.
 */
package app.base;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.coordonnees.ProfileFragment;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.data.DataManager;
import stubs.StubServer;

/**
 * The banner that the home shows for the connection alert VERIFIER_COORDONNEES, which the fund
 * sends at sign-in until the contact details are checked: its check button
 * tells the fund that the contact details are being checked (the profile is added) and opens the
 * profile.
 */
@RunWith(RobolectricTestRunner.class)
public class CoordinatesCheckTest {

  @Test
  public void checkButtonRecordsTheCheckAndOpensTheProfile() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      // At sign-in the fund's alerts put up the banners: the simulation's first, set aside for later,
      // then the contact check's (HomeFragment, case VERIFIER_COORDONNEES).
      SignedIn.tap(SignedIn.bannerButton(SimulationResumeFragment.class, parent.getString(R.string.bouton_plus_tard)));
      SignedIn.tap(SignedIn.bannerButton(CoordinatesCheckFragment.class,
          parent.getString(R.string.bouton_verifier_coordonnees_verifier)));

      SignedIn.screen(ProfileFragment.class);
      // The record is read over plain HTTP from the stub's URL, keyed by the fund code of the
      // insured that DataManager holds after sign-in.
      String url = server.url() + "/delais/" + DataManager.getInfoAssure().getInfosCaisse().getCodeCaisse();
      SignedIn.waitFor(() -> {
        try (InputStream in = new URL(url).openStream()) {
          return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("verifier-coordonnees-ajouter-profil");
        } catch (Exception e) {
          // A read error becomes an AssertionError, so it is never taken as a plain "not yet".
          throw new AssertionError(e);
        }
      });
    } finally {
      // Stopping in finally frees the server even when a wait or an assertion fails.
      server.stop();
    }
  }
}
