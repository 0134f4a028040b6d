package belnevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.base.NavigationFragment;
import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.SignedIn;
import rubrique.MenuRubrique;
import stubs.StubServer;

/** Double attachment of the children to their second parent, from the side menu's line. */
@RunWith(RobolectricTestRunner.class)
public class DoubleRattachementTest {

  private StubServer server;

  @Before
  public void startServer() throws Exception {
    server = StubServer.start();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /** Opens the menu line (listed since the server serves its operations) and types the second parent on the form. */
  private static ParentFormFragment typeSecondParent(ParentActivity parent, String nir) {
    MenuRubrique line = null;
    for (MenuRubrique r : parent.getListeMenu()) {
      line = parent.getString(R.string.connexion_label_double_rattach).equals(r.titre) ? r : line;
    }
    line.listener.onClick(null);
    SignedIn.screen(EligibilityFragment.class);
    Button next = parent.findViewById(R.id.validateButton);
    assertTrue(next.isShown() && next.isEnabled());
    next.performClick();
    ParentFormFragment form = SignedIn.screen(ParentFormFragment.class);
    SignedIn.idle();
    ParentFormFragment.spinner.setSelection(2);
    SignedIn.idle();
    form.dateField.setText("15/03/1983");
    form.nirField.setText(nir);
    assertTrue(next.isShown() && next.isEnabled());
    next.performClick();
    return form;
  }

  private static String texts(ParentActivity parent) {
    StringBuilder texts = fr.ixneria.it.activity.SignedIn.texts(parent.getWindow().getDecorView(), new StringBuilder());
    return ShadowDialog.getLatestDialog() == null ? texts.toString()
        : fr.ixneria.it.activity.SignedIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts).toString();
  }

  /**
   * The second parent's NIR gives the form to sign, filled by the server with the children under
   * 16; the request is then in progress, and the menu line says so at the next sign-in.
   */
  @Test
  public void secondParentGetsTheFormThenTheRequestIsInProgress() throws Exception {
    ParentActivity parent = SignedIn.start(server);
    typeSecondParent(parent, "183037512345741");
    NavigationFragment viewer = SignedIn.screen(NavigationFragment.class);
    File file = new File(parent.getFilesDir(), viewer.requireArguments().getString(parent.getString(R.string.bundle_nom_fichier)));
    String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
    assertTrue(pdf, pdf.contains("Second parent : PAUL MARTIN") && pdf.contains("Enfant : LEO MARTIN")
        && pdf.contains("Enfant : EMMA MARTIN"));

    ParentActivity again = SignedIn.start(server);
    for (MenuRubrique r : again.getListeMenu()) {
      if (again.getString(R.string.connexion_label_double_rattach).equals(r.titre)) {
        r.listener.onClick(null);
      }
    }
    SignedIn.waitFor(() -> texts(again).contains(again.getString(R.string.kodprof_alert_message6)));
  }

  /** A NIR that is not the second parent's is refused with the server's message, on the form. */
  @Test
  public void otherNirIsRefused() {
    ParentActivity parent = SignedIn.start(server);
    ParentFormFragment form = typeSecondParent(parent, "183037512345840");
    SignedIn.waitFor(() -> texts(parent).contains("Ce numero n'est pas celui du second parent de vos enfants."));
    assertEquals(form, Navigator.getInstance().mCurrentFragment);
    assertTrue(form.nextButton.getVisibility() == View.VISIBLE);
  }
}
