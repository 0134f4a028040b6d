package belnevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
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
import fr.ixneria.it.widget.DocumentPicker;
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

  /**
   * Second parent of the same fund: the request is made online. Both children chosen, the insured
   * to get the mail, a birth certificate for the first child and the family record book for the
   * second, the sworn statement: the fund records the request and the home shows its confirmation.
   */
  @Test
  public void onlineRequestWithEachChildsProofIsRecorded() throws Exception {
    server.secondParentSameFund();
    ParentActivity parent = SignedIn.start(server);
    AttestationFragment statement = file(parent, "CLAIRE MARTIN", "LEO MARTIN", "EMMA MARTIN");
    assertTrue(statement.messageView.getText().toString().contains("PAUL MARTIN"));

    SignedIn.waitFor(() -> texts(parent).contains("Demande de double rattachement enregistree : LEO, EMMA rattache(s) aussi a PAUL, courrier adresse au premier parent."));
    String sent = SignedIn.lastRequest(server);
    assertTrue(sent, sent.contains("\"parent1DestinataireCourrier\":true") && sent.contains("EXTRAIT_ACTE_NAISSANCE")
        && sent.indexOf("EXTRAIT_ACTE_NAISSANCE") < sent.indexOf("COPIE_LIVRET_FAMILLE"));
    assertTrue(SignedIn.serverState(server, "infosprofil").contains("KO_DEMANDE_EN_COURS"));
  }

  /**
   * A request in progress (one child, the mail to the second parent) refuses the next one: the
   * fund's message shows on the sworn statement, which stays and can be sent again; nothing more
   * is recorded.
   */
  @Test
  public void requestWhileOneIsInProgressIsRefusedOnTheStatement() throws Exception {
    server.secondParentSameFund();
    ParentActivity parent = SignedIn.start(server);
    file(parent, "PAUL MARTIN", "EMMA MARTIN");
    SignedIn.waitFor(() -> texts(parent).contains("EMMA rattache(s) aussi a PAUL, courrier adresse au second parent."));

    AttestationFragment statement = file(parent, "CLAIRE MARTIN", "LEO MARTIN");
    SignedIn.waitFor(() -> texts(parent).contains("Une demande de double rattachement est deja en cours."));
    assertEquals(statement, Navigator.getInstance().mCurrentFragment);
    assertFalse(SignedIn.lastRequest(server).contains("LEO"));
    SignedIn.tap(statement.requireView().findViewById(R.id.first_option));
    assertTrue(statement.validateButton.isClickable());
  }

  /**
   * From the menu line to the sworn statement sent: these children chosen (the first with a birth
   * certificate, the others with the family record book), the mail to this parent.
   */
  private static AttestationFragment file(ParentActivity parent, String mailTo, String... children) throws Exception {
    shadowOf(parent.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    typeSecondParent(parent, "183037512345741");
    Button next = parent.findViewById(R.id.validateButton);
    ListView list = SignedIn.screen(BeneficiaryListFragment.class).views.listView;
    assertFalse(next.isEnabled());
    for (String child : children) {
      SignedIn.tap(row(list, child));
    }
    assertTrue(texts(parent), texts(parent).contains(parent.getString(R.string.doublerattachement_enfant_choisi)));
    SignedIn.tap(next);

    ListView parents = SignedIn.screen(BeneficiarySummaryFragment.class).views.listView;
    assertFalse(next.isEnabled());
    SignedIn.tap(row(parents, mailTo).findViewById(R.id.row_radio_button));
    SignedIn.tap(next);

    for (int i = 0; i < children.length; i++) {
      proof(parent, children[i], i == 0 ? R.id.radiobutton_maladie : R.id.radiobutton_eleMaladie);
    }
    AttestationFragment statement = SignedIn.screen(AttestationFragment.class);
    SignedIn.tap(statement.requireView().findViewById(R.id.first_option));
    SignedIn.tap(next);
    return statement;
  }

  /** The row of a list whose texts hold this name, once laid out. */
  private static View row(ListView list, String name) {
    return SignedIn.await(() -> {
      for (int i = 0; i < list.getChildCount(); i++) {
        if (SignedIn.texts(list.getChildAt(i)).contains(name)) {
          return list.getChildAt(i);
        }
      }
      return null;
    });
  }

  /** The proof screen of this child: its kind ticked, a picture from the device's files, then the footer's button. */
  private static void proof(ParentActivity parent, String child, int kind) throws Exception {
    SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof DocumentUploadFragment
        && texts(parent).contains("justificative pour " + child));
    DocumentUploadFragment screen = (DocumentUploadFragment) Navigator.getInstance().mCurrentFragment;
    Button next = parent.findViewById(R.id.validateButton);
    SignedIn.tap(screen.requireView().findViewById(kind));
    // A kind without a document does not open the next step.
    assertFalse(next.isClickable());
    File picture = new File(parent.getCacheDir(), "acte.jpg");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    SignedIn.tap(screen.documentPicker.binding.fileButton);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
    SignedIn.idle();
    Intent asked = shadowOf(parent).getNextStartedActivityForResult().intent;
    shadowOf(parent).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    SignedIn.idle();
    assertTrue(next.isClickable());
    SignedIn.tap(next);
  }
}
