package app.rdv.detail;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import accessibility.RdvHubFragment;
import app.attestation2.SignedIn;
import app.enummap.Navigator;
import app.ui.rendezvous.RdvHubViewModel;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.entityto.MotifP1RVTO;
import fr.ixneria.it.tools.ScreenTag;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RendezVousTest {

  private StubServer server;

  @Before
  public void startServer() throws Exception {
    server = StubServer.start();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /** "Nouveau rendez-vous" on the list: the hub opens with the caisse's reasons that the server sends. */
  @Test
  public void newAppointmentOpensTheHubWithTheServersReasons() {
    ParentActivity parent = SignedIn.start(server);
    Bundle args = new Bundle();
    args.putBoolean("fromNotifications", true);
    Navigator.getInstance().openScreen(ScreenTag.RDV_LISTE_TAG, args);
    RendezVousListFragment list = SignedIn.screen(RendezVousListFragment.class);
    list.requireView().findViewById(R.id.btnNouveauRdv).performClick();
    SignedIn.screen(RdvHubFragment.class);
    List<String> libelles = new ArrayList<>();
    for (MotifP1RVTO motif : new ViewModelProvider(parent).get(RdvHubViewModel.class).getMotifs()) {
      libelles.add(motif.getLibelleMotif());
    }
    assertEquals(Arrays.asList("Mes remboursements", "Mes droits", "Un arret de travail"), libelles);
  }
}
