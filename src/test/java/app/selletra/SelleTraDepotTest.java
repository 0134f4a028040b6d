/*
 * Drives the menu's document deposits against a StubServer. A menu listener opens the type chooser
 * with the matching radio preselected, and its button opens the deposit screen. The test picks a
 * picture by writing a JPEG to the cache dir and answering the ACTION_OPEN_DOCUMENT request with
 * its file URI. It ticks the statement and sends the deposit, then checks the server's "/delais/"
 * answer for the fund. The activity and server are set up before each test and shared by the
 * helpers. One test stops the server before sending to check the error path keeps the deposit.
 */
package app.selletra;

import static fr.ixneria.it.activity.SignedIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.widget.DocumentPicker;
import stubs.StubServer;

/**
 * The document deposits of the menu: the type chooser opened on the menu line's type, the deposit
 * screen whose picker takes a picture from the device's files, the statement ticked, then the
 * sending, which the fund records and confirms.
 */
@RunWith(RobolectricTestRunner.class)
public class SelleTraDepotTest {

  private StubServer server;
  /**
   * Signed in once in start() and used by every helper to find strings, menus, dialogs and
   * results.
   */
  private ParentActivity parent;

  @Before
  public void start() throws Exception {
    server = StubServer.start();
    parent = SignedIn.start(server);
    // Granted on the shadow application before any test reaches the picker.
    shadowOf(parent.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
  }

  @After
  public void stop() {
    server.stop();
  }

  @Test
  public void medicalCertificateFromTheMenuIsRecordedAndConfirmed() throws Exception {
    DepotDocumentFragment depot = open(R.string.connexion_label_depot_certificat, R.id.radio_certif_atmp);
    View valider = depot.requireView().findViewById(R.id.depot_btn_valider);
    // Before any pick, the message asks for the certificate and the send button is disabled.
    assertEquals(parent.getString(R.string.depot_doc_message_no_file_certif_medical), message(depot));
    assertFalse(valider.isEnabled());

    pick(depot);
    // The message switches to the uploaded text once the picture result has been handled.
    assertEquals(parent.getString(R.string.depot_doc_message_uploaded_certif_medical), message(depot));
    // A picked document is not enough: the statement must be ticked.
    assertTrue(valider.isShown());
    assertFalse(valider.isEnabled());
    // Ticking the statement is what enables sending, once a document is picked.
    tap(depot.requireView().findViewById(R.id.depot_checkbox));
    assertTrue(valider.isEnabled());
    tap(valider);

    // Leaving the deposit screen is the sign the send finished; only then are the server's record
    // and the confirmation text checked.
    SignedIn.waitFor(() -> !(Navigator.getInstance().mCurrentFragment instanceof DepotDocumentFragment));
    SignedIn.idle();
    // The fund's deposit list must now hold the medical certificate's entry.
    assertTrue(delais().contains("depot-certificats-medicaux-atmp"));
    assertTrue(texts(parent.getWindow().getDecorView()).contains("transmis a votre caisse"));
  }

  /** The care sheet: a document removed (after its confirmation) must be picked again before sending. */
  @Test
  public void careSheetRemovedThenPickedAgainIsRecorded() throws Exception {
    DepotDocumentFragment depot = open(R.string.connexion_label_depot_feuille_soin, R.id.radio_feuille_soins);
    pick(depot);
    View valider = depot.requireView().findViewById(R.id.depot_btn_valider);
    tap(depot.requireView().findViewById(R.id.depot_checkbox));
    assertTrue(valider.isEnabled());

    DocumentPicker picker = depot.requireView().findViewById(R.id.depot_document_picker);
    tap(picker.binding.deleteButton);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    SignedIn.idle();
    assertEquals(parent.getString(R.string.depot_doc_message_no_file_feuille_soins), message(depot));
    // With no document, the send button is not even shown, and a new pick is needed.
    assertFalse(valider.isShown());

    pick(depot);
    tap(depot.requireView().findViewById(R.id.depot_checkbox));
    tap(valider);
    // Polled, because the record reaches the server after the tap returns.
    SignedIn.waitFor(() -> delais().contains("depot-feuille-soins"));
  }

  /** The fund cannot be reached: the error shows and the deposit stays, ready to be sent again. */
  @Test
  public void unreachableFundShowsTheErrorAndKeepsTheDeposit() throws Exception {
    DepotDocumentFragment depot = open(R.string.connexion_label_depot_certificat, R.id.radio_certif_atmp);
    pick(depot);
    tap(depot.requireView().findViewById(R.id.depot_checkbox));
    // The server is stopped before sending, so the request cannot reach the fund.
    server.stop();
    tap(depot.requireView().findViewById(R.id.depot_btn_valider));

    // Waiting for the progress dialog to close means the failed request has ended.
    SignedIn.waitFor(() -> !parent.progressDialog.isShowing());
    SignedIn.idle();
    // The latest dialog still showing is the error.
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    // The deposit is still the current screen, with its send button enabled for another try.
    assertEquals(depot, Navigator.getInstance().mCurrentFragment);
    assertTrue(depot.requireView().findViewById(R.id.depot_btn_valider).isEnabled());
  }

  /** The menu line's listener opens the chooser on its type; its button opens the deposit screen. */
  private DepotDocumentFragment open(int menuLine, int radio) {
    String titre = parent.getString(menuLine);
    // The menu must list a line with this title before its listener is called, so a missing line
    // fails here.
    assertTrue(titre, parent.getListeMenu().stream().anyMatch(r -> titre.equals(r.titre)));
    (menuLine == R.string.connexion_label_depot_certificat ? parent.getDepotCertificatsListener()
        : parent.getDepotFeuilleSoinsListener()).onClick(new View(parent));
    SelleTraFragment chooser = SignedIn.screen(SelleTraFragment.class);
    // The chooser must open with the radio for that type already checked.
    assertTrue(((RadioButton) chooser.requireView().findViewById(radio)).isChecked());
    tap(chooser.requireView().findViewById(R.id.button));
    return SignedIn.screen(DepotDocumentFragment.class);
  }

  /** The picker's file button, its Photos source, then the device's file chooser answers with a picture. */
  private void pick(DepotDocumentFragment depot) throws Exception {
    File picture = new File(parent.getCacheDir(), "document.jpg");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      // A small 60 by 80 JPEG written to the app's cache dir, so the file URI below points to a
      // real picture.
      Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    DocumentPicker picker = depot.requireView().findViewById(R.id.depot_document_picker);
    tap(picker.binding.fileButton);
    AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
    // Item 0 of the sources dialog, the Photos source, is clicked.
    sources.getListView().performItemClick(null, 0, 0);
    SignedIn.idle();
    // The source must start an ACTION_OPEN_DOCUMENT request for a result; the test answers it as
    // the device's file chooser would.
    Intent asked = shadowOf(parent).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, asked.getAction());
    // RESULT_OK with the picture's file URI as data completes the pick.
    shadowOf(parent).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    SignedIn.idle();
  }

  /** A finger's tap: only on a view that is shown and enabled. */
  private static void tap(View view) {
    // Unlike the taps of other tests, this one does not idle afterwards; callers idle or wait
    // where they need to.
    assertTrue(view.isShown() && view.isEnabled());
    view.performClick();
  }

  private static String message(DepotDocumentFragment depot) {
    return ((TextView) depot.requireView().findViewById(R.id.depot_txt_message)).getText().toString();
  }

  private String delais() {
    // The fund code comes from the signed-in session's DataManager data.
    String url = server.url() + "/delais/" + DataManager.getInfoAssure().getInfosCaisse().getCodeCaisse();
    try (InputStream in = new URL(url).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (Exception e) {
      // Any failure is rethrown as AssertionError, an unchecked error, so waitFor lambdas can call
      // this without handling checked exceptions.
      throw new AssertionError(e);
    }
  }

}
