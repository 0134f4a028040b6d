package fr.ixneria.it.fragment.demandes.gluten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.ixneria.it.activity.SignedIn;
import app.gluten.listeners.ProduitLigne;
import fr.ixneria.it.activity.GlutenPEC;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GlutenTest {

  private StubServer server;

  @Before
  public void startServer() throws Exception {
    server = StubServer.start();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /** Menu entry of the gluten-free request: the server's catalogue is loaded and the request opens on its presentation. */
  @Test
  public void requestOpensWithTheServersCatalogue() {
    ParentActivity parent = SignedIn.start(server);
    parent.getGlutenDemandeListener().onClick(null);
    SignedIn.waitFor(() -> shadowOf(parent).peekNextStartedActivity() != null);
    Intent started = shadowOf(parent).getNextStartedActivity();
    assertEquals(GlutenPEC.class.getName(), started.getComponent().getClassName());
    List<String> libelles = new ArrayList<>();
    for (ProduitLigne ligne : DataManager.instance.gluten.getProduits()) {
      libelles.add(ligne.produit.getLibelle());
    }
    assertTrue(libelles.toString(), libelles.contains("Farine sans gluten 1 kg"));
    GlutenPEC pec = Robolectric.buildActivity(GlutenPEC.class, started).setup().get();
    SignedIn.idle();
    assertTrue(pec.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager()
        .getPrimaryNavigationFragment() instanceof GlutenFragmentDemo1);
  }
}
