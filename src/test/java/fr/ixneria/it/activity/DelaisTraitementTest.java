/*
 * Robolectric tests of the processing-times menu entry against a stub server. One checks the URL
 * of the web page it opens. The other checks that a token refresh failing on the server leaves the
 * user signed in and shows an error dialog.
 */
package fr.ixneria.it.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.WebPageFragment;
import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import stubs.StubServer;

/** The processing times entry of the side menu opens the page of the insured's fund that the service names. */
@RunWith(RobolectricTestRunner.class)
public class DelaisTraitementTest {

  @Test
  public void menuOpensThePageOfTheFund() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      parent.getDelaisTraitementListener().onClick(new View(parent));
      // The test waits until the web fragment is resumed, so that its arguments are set and the
      // navigation has finished.
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof WebPageFragment
          && Navigator.getInstance().mCurrentFragment.isResumed());
      Fragment page = Navigator.getInstance().mCurrentFragment;
      // The insured's fund is 751 (CPAM de Paris).
      assertEquals(server.url() + "/delais/751", page.requireArguments().getString("REDIRECT_URL"));
    } finally {
      server.stop();
    }
  }

  @Test
  public void serverErrorOnTokenRefreshKeepsTheSession() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      Calendar expired = Calendar.getInstance();
      expired.add(Calendar.MINUTE, -1);
      // An expiry one minute in the past makes the next call refresh the token first, which is
      // where it meets the stub's failure.
      DataManager.getInstance().getAccessTokenTO().setDateExpiration(expired);
      server.tokenServiceDown();
      parent.getDelaisTraitementListener().onClick(new View(parent));
      String erreur = parent.getString(R.string.delais_traitement_erreur);
      // Waiting for either outcome keeps the test from hanging if the session is dropped; the
      // asserts below then show which outcome happened.
      SignedIn.waitFor(() -> DataManager.instance.session == null || erreur.equals(SignedIn.dialogMessage()));
      assertNotNull("signed out", DataManager.instance.session);
      assertEquals(erreur, SignedIn.dialogMessage());
    } finally {
      server.stop();
    }
  }
}
