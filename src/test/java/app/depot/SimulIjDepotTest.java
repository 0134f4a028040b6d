/*
 * Exercises the two ways into the daily-allowance simulation hub, with one StubServer and one
 * signed-in activity set up before each test. One route goes through AppUtils2.handleCasUsage with
 * use case "3" and a notification id in the session; the other goes through the home's resume
 * banner. Both wait for the hub's SimulationStepsViewModel to hold a non-empty deposit id and for
 * its list to reach three rows. Whether a profile was added is read from the server's delays page
 * for the account's fund code.
 */
package app.depot;

import static org.junit.Assert.assertFalse;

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

import app.base.SimulationResumeFragment;
import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.tools.AppUtils2;
import stubs.StubServer;

/**
 * The daily-allowance simulation with documents (use case 3): the hub asks the fund for a deposit
 * id and lists its steps; opened by the simulation page, it also adds the profile of the
 * notification that brought the member.
 */
@RunWith(RobolectricTestRunner.class)
public class SimulIjDepotTest {

  private StubServer server;
  private ParentActivity parent;

  @Before
  public void start() throws Exception {
    server = StubServer.start();
    // Signing in during setup means each test starts on the signed-in activity.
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
    // Null and empty both mean the deposit id has not arrived yet.
    SignedIn.waitFor(() -> steps.getIdDepot() != null && !steps.getIdDepot().isEmpty());
    // The add-profile request appears on the delays page only once the server has received it, so
    // this waits for it as well.
    SignedIn.waitFor(() -> delais().contains("simulij-ajouter-profil"));
    RecyclerView list = findRecycler(hub.requireView());
    // Three steps are listed; the adapter may be null until the list is bound, hence the null
    // check first.
    SignedIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
  }

  /**
   * The home's banner for the connection alert DEM_SIMUL_IJ ("message|use case") that the fund
   * sends at sign-in while its deposit is open: resuming opens the route of that use case with a
   * deposit id and, coming from the banner, adds no profile.
   */
  @Test
  public void resumeBannerOpensTheRouteOfItsUseCase() {
    SignedIn.tap(SignedIn.bannerButton(SimulationResumeFragment.class, parent.getString(R.string.bouton_simulij_reprise_maintenant)));

    DocumentListState hub = SignedIn.screen(DocumentListState.class);
    SimulationStepsViewModel steps = (SimulationStepsViewModel) hub.requireViewModel();
    SignedIn.waitFor(() -> steps.getIdDepot() != null && !steps.getIdDepot().isEmpty());
    RecyclerView list = findRecycler(hub.requireView());
    SignedIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    // Read after the hub has its deposit id and its steps, the same point at which the other route
    // shows the add-profile request.
    assertFalse(delais().contains("simulij-ajouter-profil"));
  }

  /** As the simulation page does when it exits to use case 3 (CustomWebViewClient). */
  private DocumentListState openHub() {
    // Set first, as the simulation page leaves it, so the route has a notification id in the
    // session.
    DataManager.getSession().setNotificationId("NOTIF-42");
    AppUtils2.handleCasUsage("3", false, Navigator.getInstance().mCurrentFragment);
    return SignedIn.screen(DocumentListState.class);
  }

  private String delais() {
    // The fund code comes from the signed-in insured's info, so the URL addresses this account's
    // fund.
    String url = server.url() + "/delais/" + DataManager.getInfoAssure().getInfosCaisse().getCodeCaisse();
    try (InputStream in = new URL(url).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (Exception e) {
      // Any read failure becomes a test failure instead of a checked exception the tests would
      // have to declare.
      throw new AssertionError(e);
    }
  }

  /**
   * Depth-first search that returns the first RecyclerView, the view itself included, or null when
   * there is none; the ViewGroup check in the loop ends the recursion at leaf views.
   */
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
