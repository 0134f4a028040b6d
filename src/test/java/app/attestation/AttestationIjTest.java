/*
 * Robolectric tests of the daily-allowance certificate screen, opened from the signed-in parent
 * activity against a stub server started and stopped around each test. Two tests pick a period and
 * read back the PDF the viewer screen was given. Its file name comes from the viewer's arguments,
 * and the file is read from the app's files directory. The third test sets an inverted date range
 * and checks that the form refuses it.
 */
package app.attestation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.ixneria.it.activity.SignedIn;
import app.base.NavigationFragment;
import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.widget.ChampSaisieDate;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AttestationIjTest {

  private StubServer server;

  @Before
  public void startServer() throws Exception {
    server = StubServer.start();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /** Daily-allowance certificate for the current year: the PDF shown is the stand-in's for that period. */
  @Test
  public void currentYearCertificateShowsTheServersPdf() throws Exception {
    ParentActivity parent = SignedIn.start(server);
    // Calls the parent's listener directly, with no view, instead of tapping a menu entry.
    parent.getAttestationIjListener().onClick(null);
    AttestationIjFragment form = SignedIn.screen(AttestationIjFragment.class);
    ((View) form.views.firstRadio).performClick();
    ((View) form.views.confirmButton).performClick();
    NavigationFragment viewer = SignedIn.screen(NavigationFragment.class);
    String name = viewer.requireArguments().getString(parent.getString(R.string.bundle_nom_fichier));
    // ISO-8859-1 maps each byte to one character, so the binary parts of the PDF decode without
    // failing and the text can still be searched.
    String pdf = new String(Files.readAllBytes(new File(parent.getFilesDir(), name).toPath()), StandardCharsets.ISO_8859_1);
    // Read from the clock, so the expected period follows the year the test runs in.
    int year = Calendar.getInstance().get(Calendar.YEAR);
    assertTrue(pdf, pdf.contains("Periode du 01/01/" + year + " au ") && pdf.contains(" - CLAIRE MARTIN"));
  }

  /** Last year's certificate by taps: the year's radio makes the confirm button clickable, and the PDF covers that whole year. */
  @Test
  public void previousYearCertificateByTaps() throws Exception {
    ParentActivity parent = SignedIn.start(server);
    parent.getAttestationIjListener().onClick(null);
    AttestationIjFragment form = SignedIn.screen(AttestationIjFragment.class);
    android.widget.Button confirm = (android.widget.Button) form.views.confirmButton;
    assertEquals("Valider", confirm.getText().toString());
    assertEquals("Période personnalisée", ((android.widget.RadioButton) form.views.thirdRadio).getText().toString());
    // Nothing is selected yet, so confirm is not clickable.
    assertTrue(!confirm.isClickable());
    SignedIn.tap((View) form.views.secondRadio);
    assertTrue(confirm.isClickable());
    SignedIn.tap(confirm);
    NavigationFragment viewer = SignedIn.screen(NavigationFragment.class);
    String name = viewer.requireArguments().getString(parent.getString(R.string.bundle_nom_fichier));
    String pdf = new String(Files.readAllBytes(new File(parent.getFilesDir(), name).toPath()), StandardCharsets.ISO_8859_1);
    // The second radio covers the whole previous year: year Y gives 01/01/Y to 31/12/Y.
    int year = Calendar.getInstance().get(Calendar.YEAR) - 1;
    assertTrue(pdf, pdf.contains("Periode du 01/01/" + year + " au 31/12/" + year));
  }

  /** A start picked after the end is refused on the form: the start field says why and no certificate is asked for. */
  @Test
  public void startAfterEndIsRefused() {
    ParentActivity parent = SignedIn.start(server);
    parent.getAttestationIjListener().onClick(null);
    AttestationIjFragment form = SignedIn.screen(AttestationIjFragment.class);
    int year = Calendar.getInstance().get(Calendar.YEAR) - 1;
    // Start month 5 and end month 2 of the same year put the start after the end, whatever base
    // the months count from.
    form.getStartDateListener().onDateSet(null, year, 5, 1);
    form.getEndDateListener().onDateSet(null, year, 2, 1);
    ((View) form.views.confirmButton).performClick();
    // Lets the validation's work finish before the error field is read.
    SignedIn.idle();
    ChampSaisieDate start = (ChampSaisieDate) form.views.startField;
    assertEquals(View.VISIBLE, start.messageErreur.getVisibility());
    assertEquals(parent.getString(R.string.attestation_ij_erreur_ordre_dates), start.messageErreur.getText().toString());
    // No viewer has opened, so the form is still current.
    assertTrue(Navigator.getInstance().mCurrentFragment instanceof AttestationIjFragment);
  }
}
