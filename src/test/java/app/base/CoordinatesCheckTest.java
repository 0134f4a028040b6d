package app.base;

import static org.junit.Assert.assertTrue;

import android.widget.Button;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.coordonnees.ProfileFragment;
import app.di.factory.AlertHolder;
import app.ui.BaseActivity;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.data.DataManager;
import stubs.StubServer;

/**
 * The banner that the home shows for the connection alert VERIFIER_COORDONNEES: its check button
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
      // The home's answer to the alert (HomeFragment, case VERIFIER_COORDONNEES).
      BaseActivity.showBandeau(CoordinatesCheckFragment.class);
      SignedIn.waitFor(() -> AlertHolder.dialogHelper.currentBandeau instanceof CoordinatesCheckFragment
          && AlertHolder.dialogHelper.currentBandeau.getView() != null);
      Button verifier = SignedIn.button(AlertHolder.dialogHelper.currentBandeau.requireView(),
          parent.getString(R.string.bouton_verifier_coordonnees_verifier));
      assertTrue(verifier.isShown() && verifier.isEnabled());
      verifier.performClick();

      SignedIn.screen(ProfileFragment.class);
      String url = server.url() + "/delais/" + DataManager.getInfoAssure().getInfosCaisse().getCodeCaisse();
      SignedIn.waitFor(() -> {
        try (InputStream in = new URL(url).openStream()) {
          return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("verifier-coordonnees-ajouter-profil");
        } catch (Exception e) {
          throw new AssertionError(e);
        }
      });
    } finally {
      server.stop();
    }
  }
}
