package fr.ixneria.it.fragment.demandes.cmuc;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.enummap.Navigator;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.tools.Screen;
import stubs.StubServer;

/** The CMU-C request: the form, then the choice of the organism that manages it, sent to the server (cmuc). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp") // tall enough for the forms to lay out
public class CmucTest {

  private StubServer server;

  @Before
  public void startServer() throws Exception {
    server = StubServer.start();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  private static void tap(View view) {
    assertTrue(view.isShown() && view.isEnabled());
    view.performClick();
    SignedIn.idle();
  }

  /** Fills the form opened as a page link or a server redirection does (ECR_DEMANDE_CMUC), then asks for the health insurance fund to manage it. */
  private static void requestWithAllowanceNumber(String numero) {
    requestWithAllowanceNumber(numero, "Nationalité française");
  }

  /** The same, with the nationality that the user picks by its label. */
  private static void requestWithAllowanceNumber(String numero, String nationalite) {
    // Opened as a page link to the CMU-C request (PageRoute P1_DEMANDE_CMUC) or a server redirection does.
    Navigator.getInstance().navigateTo(Screen.ECR_DEMANDE_CMUC);
    CmucDemandeFragment form = SignedIn.screen(CmucDemandeFragment.class);
    tap(form.rootLayout.findViewById(R.id.ppl_pgm1_cmucSection1_Demande_Button_Oui));
    form.numeroAllocataire.setText(numero);
    tap(SignedIn.button(form.radioGroup, nationalite));
    tap(form.confirmButton);

    View choix = SignedIn.screen(DemandeCMUCChoixOrganismeFragment.class).requireView();
    tap(choix.findViewById(R.id.demande_cmuc_choix_organisme_choix_cmuc_cam_radioButton));
    tap(choix.findViewById(R.id.btSuivant));
    tap(choix.findViewById(R.id.demande_cmuc_choix_organisme_confirmation_checkbox));
    tap(choix.findViewById(R.id.btValider));
  }

  private static String texts(ParentActivity parent) {
    return fr.ixneria.it.activity.SignedIn.texts(parent.getWindow().getDecorView(), new StringBuilder()).toString();
  }

  /** The request managed by the health insurance fund is recorded: the server's answer names who manages it. */
  @Test
  public void requestManagedByTheFundIsRecorded() {
    ParentActivity parent = SignedIn.start(server);
    requestWithAllowanceNumber("1234567");
    SignedIn.waitFor(() -> texts(parent).contains("Demande de CMU-C enregistree. CLAIRE : CPAM de Paris."));
  }

  /** An allowance number the server does not take is refused with its message, on the choice screen. */
  @Test
  public void wrongAllowanceNumberIsRefused() {
    ParentActivity parent = SignedIn.start(server);
    requestWithAllowanceNumber("12345");
    SignedIn.waitFor(() -> texts(parent).contains("Le numero d'allocataire doit compter 7 chiffres."));
    assertTrue(Navigator.getInstance().mCurrentFragment instanceof DemandeCMUCChoixOrganismeFragment);
  }

  /** The nationality outside the EU, picked by its label, is the one that the recorded request carries. */
  @Test
  public void nationalityPickedIsTheOneSent() throws Exception {
    ParentActivity parent = SignedIn.start(server);
    requestWithAllowanceNumber("1234567", "Nationalité hors UE");
    SignedIn.waitFor(() -> texts(parent).contains("Demande de CMU-C enregistree."));
    assertTrue(SignedIn.lastRequest(server), SignedIn.lastRequest(server).contains("\"nationalite\":\"Hors UE\""));
  }
}
