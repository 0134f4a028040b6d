package app.depot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.SimulationResumeFragment;
import app.di.factory.AlertHolder;
import app.enummap.Navigator;
import app.ui.BaseActivity;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.pgm1.AlerteConnexionTO;
import fr.ixneria.it.tools.PopupKind;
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

  /**
   * The home's banner for the connection alert DEM_SIMUL_IJ ("message|use case"): resuming opens
   * the same route with its deposit id, and, coming from the banner, adds no profile.
   */
  @Test
  public void resumeBannerOpensTheRouteOfItsUseCase() {
    AlerteConnexionTO alerte = new AlerteConnexionTO();
    alerte.setNom(PopupKind.DEM_SIMUL_IJ);
    alerte.setInfo("Simulation en cours|3");
    DataManager.getSession().setAlertesConnexion(Collections.singletonList(alerte));
    BaseActivity.showBandeau(SimulationResumeFragment.class);
    SignedIn.waitFor(() -> AlertHolder.dialogHelper.currentBandeau instanceof SimulationResumeFragment
        && AlertHolder.dialogHelper.currentBandeau.getView() != null);
    Button reprendre = SignedIn.button(AlertHolder.dialogHelper.currentBandeau.requireView(),
        parent.getString(R.string.bouton_simulij_reprise_maintenant));
    assertTrue(reprendre.isShown() && reprendre.isEnabled());
    reprendre.performClick();

    DocumentListState hub = SignedIn.screen(DocumentListState.class);
    SimulationStepsViewModel steps = (SimulationStepsViewModel) hub.requireViewModel();
    SignedIn.waitFor(() -> steps.getIdDepot() != null && !steps.getIdDepot().isEmpty());
    RecyclerView list = findRecycler(hub.requireView());
    SignedIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    assertFalse(delais().contains("simulij-ajouter-profil"));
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
