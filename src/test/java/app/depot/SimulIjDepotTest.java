package app.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.enummap.Navigator;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.tools.AppUtils2;
import stubs.StubServer;

/**
 * The daily-allowance simulation with documents (use case 3), opened when the simulation page
 * exits to it: the hub asks the fund for a deposit id, adds the profile of the notification that
 * brought the member, and lists its steps.
 */
@RunWith(RobolectricTestRunner.class)
public class SimulIjDepotTest {

  private StubServer server;
  private ParentActivity parent;

  @Before
  public void start() throws Exception {
    server = StubServer.start();
    parent = SignedIn.start(server);
  }

  @After
  public void stop() {
    server.stop();
  }

  @Test
  public void documentRouteGetsADepositIdAndAddsTheProfile() {
    DocumentListState hub = openHub();
    SimulationStepsViewModel steps = (SimulationStepsViewModel) hub.requireViewModel();
    SignedIn.waitFor(() -> steps.getIdDepot() != null && !steps.getIdDepot().isEmpty());
    SignedIn.waitFor(() -> delais().contains("simulij-ajouter-profil"));
    RecyclerView list = findRecycler(hub.requireView());
    SignedIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
  }

  /** As the simulation page does when it exits to use case 3 (CustomWebViewClient). */
  private DocumentListState openHub() {
    DataManager.getSession().setNotificationId("NOTIF-42");
    AppUtils2.handleCasUsage("3", false, Navigator.getInstance().mCurrentFragment);
    return SignedIn.screen(DocumentListState.class);
  }

  private String delais() {
    String url = server.url() + "/delais/" + DataManager.getInfoAssure().getInfosCaisse().getCodeCaisse();
    try (InputStream in = new URL(url).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  private static RecyclerView findRecycler(View view) {
    if (view instanceof RecyclerView) {
      return (RecyclerView) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
