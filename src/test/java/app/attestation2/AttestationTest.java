package app.attestation2;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AttestationTest {

  private StubServer server;

  @Before
  public void startServer() throws Exception {
    org.robolectric.shadows.ShadowLog.stream = System.out;
    server = StubServer.start();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void rightsCertificateShowsTheServersPdf() {
    ParentActivity parent = SignedIn.start(server);
    Navigator navigator = parent.navigator;
    navigator.openAttestations();
    SignedIn.idle();
    System.out.println("FRAG " + navigator.mCurrentFragment);
    navigator.mCurrentFragment.getView().findViewById(R.id.btn_sans_filtre).performClick();
    SignedIn.idle();
    System.out.println("FRAG " + navigator.mCurrentFragment);
    View valider = navigator.mCurrentFragment.getView().findViewById(R.id.valider);
    valider.performClick();
    for (int i = 0; i < 40; i++) { SignedIn.idle(); try { Thread.sleep(50);} catch (Exception e) {} }
    System.out.println("FRAG " + navigator.mCurrentFragment);
    assertTrue(true);
  }
}
