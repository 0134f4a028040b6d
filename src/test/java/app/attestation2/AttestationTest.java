/*
 * Robolectric tests of the rights certificate, against a stub server started and stopped around
 * each test. From home, one button opens the plain certificate form and the other opens the ACS
 * one; a beneficiary row is clicked and the form is validated. The viewer then holds the
 * certificate as Base64 content, which is decoded here to check the PDF text. With the server
 * down, an error dialog shows instead.
 */
package app.attestation2;

import fr.ixneria.it.activity.SignedIn;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AttestationTest {

  private StubServer server;

  @Before
  public void startServer() throws Exception {
    server = StubServer.start();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /** Menu, then the first beneficiary: the certificate that comes back is the stand-in's PDF for that beneficiary. */
  @Test
  public void rightsCertificateShowsTheServersPdf() {
    ParentActivity parent = SignedIn.start(server);
    Navigator navigator = parent.navigator;
    navigator.openHome(false);
    SignedIn.idle();
    navigator.mCurrentFragment.requireView().findViewById(R.id.btn_sans_filtre).performClick();
    SignedIn.idle();
    AttestationFragment form = (AttestationFragment) navigator.mCurrentFragment;
    RecyclerView list = (RecyclerView) form.holder.list;
    ItemListAdapter adapter = (ItemListAdapter) list.getAdapter();
    // The first name is read from the adapter's item before the click, so the PDF can be checked
    // against it.
    String prenom = adapter.items.get(2).title;
    // findViewHolderForAdapterPosition gives null for a row that is not laid out, so row 2 must be
    // on screen.
    list.findViewHolderForAdapterPosition(2).itemView.performClick();
    SignedIn.idle();
    form.requireView().findViewById(R.id.valider).performClick();
    SignedIn.waitFor(() -> navigator.mCurrentFragment instanceof FileViewerFragment);
    FileViewerFragment viewer = (FileViewerFragment) navigator.mCurrentFragment;
    // The attachment is Base64 text, and ISO-8859-1 keeps one character per byte of the decoded
    // PDF.
    String pdf = new String(Base64.decode(viewer.attachment.getContenu(), Base64.DEFAULT), StandardCharsets.ISO_8859_1);
    // Every PDF file starts with the %PDF header.
    assertTrue(pdf.startsWith("%PDF"));
    // Locale.ROOT keeps the upper-casing the same under any device locale; the trailing space ends
    // the first name.
    assertTrue(pdf, pdf.contains("Beneficiaire : " + prenom.toUpperCase(Locale.ROOT) + " "));
  }

  /** Chooses, on the ACS certificate's screen, the beneficiary of the given row and returns its first name. */
  private static String chooseAcsBeneficiary(Navigator navigator, int row) {
    navigator.openHome(false);
    SignedIn.idle();
    navigator.mCurrentFragment.requireView().findViewById(R.id.btn_avec_filtre).performClick();
    SignedIn.idle();
    AttestationFragment form = (AttestationFragment) navigator.mCurrentFragment;
    RecyclerView list = (RecyclerView) form.holder.list;
    String prenom = ((ItemListAdapter) list.getAdapter()).items.get(row).title;
    list.findViewHolderForAdapterPosition(row).itemView.performClick();
    SignedIn.idle();
    return prenom;
  }

  /** The ACS certificate (attestationtpiacs) names the beneficiary and the complementary organisms that pay in full. */
  @Test
  public void acsCertificateNamesTheComplementaryOrganisms() {
    ParentActivity parent = SignedIn.start(server);
    Navigator navigator = parent.navigator;
    String prenom = chooseAcsBeneficiary(navigator, 2);
    navigator.mCurrentFragment.requireView().findViewById(R.id.valider).performClick();
    SignedIn.waitFor(() -> navigator.mCurrentFragment instanceof FileViewerFragment);
    FileViewerFragment viewer = (FileViewerFragment) navigator.mCurrentFragment;
    String pdf = new String(Base64.decode(viewer.attachment.getContenu(), Base64.DEFAULT), StandardCharsets.ISO_8859_1);
    assertTrue(pdf, pdf.contains("Attestation de tiers payant integral"));
    assertTrue(pdf, pdf.contains("Beneficiaire : " + prenom.toUpperCase(Locale.ROOT) + " "));
    assertTrue(pdf, pdf.contains("Organisme complementaire : MUTUELLE DES LILAS"));
  }

  /** Without an answer from the server the ACS certificate's error shows and the screen stays. */
  @Test
  public void acsCertificateWithoutServerShowsTheError() {
    ParentActivity parent = SignedIn.start(server);
    Navigator navigator = parent.navigator;
    chooseAcsBeneficiary(navigator, 1);
    AttestationFragment form = (AttestationFragment) navigator.mCurrentFragment;
    // The server is stopped only after the form has loaded, so the call that fails is the
    // certificate request itself.
    server.stop();
    form.requireView().findViewById(R.id.valider).performClick();
    // Waits for a dialog whose view tree holds the error text; texts gathers every text of that
    // tree into the builder.
    SignedIn.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
        && fr.ixneria.it.activity.SignedIn.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), new StringBuilder())
            .toString().contains(parent.getString(R.string.attestation_droits_erreur)));
    // Still the same instance as before, so the error did not navigate away.
    assertTrue(navigator.mCurrentFragment == form);
  }
}
