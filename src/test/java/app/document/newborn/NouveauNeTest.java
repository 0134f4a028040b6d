/*
 * These Robolectric tests drive the newborn declaration flow against a StubServer that is started
 * before each test and stopped after it. Each test signs in with SignedIn.start, opens the child
 * form through the parent activity's newborn listener, fills it in, and moves through the summary
 * and confirmation screens by clicking their buttons. Results are checked in one of three places:
 * on the screens, in DataManager after a second sign-in, or in the answer text the server puts
 * into the window. fillForm holds the shared form steps and checks the labels and button state
 * before sending. Each screen is looked up with SignedIn.screen only after the click that opens
 * it.
 */
package app.document.newborn;

import static fr.ixneria.it.activity.SignedIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.enummap.Navigator;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.databinding.FragmentNouveauneInfosFormulaireLayoutBinding;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NouveauNeTest {

  /**
   * A new server is assigned for every test and stopped in stopServer, so no declaration carries
   * over from one test to the next.
   */
  private StubServer server;

  @Before
  public void startServer() throws Exception {
    server = StubServer.start();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /** Menu entry, child form, summary, second parent's confirmation: the next sign-in lists the child among the beneficiaries. */
  @Test
  public void declaredNewbornJoinsTheBeneficiaries() {
    ParentActivity parent = SignedIn.start(server);
    // The listener ignores its argument here, so null is enough to open the child form.
    parent.getNouveauNeListener().onClick(null);
    FragmentNouveauneInfosFormulaireLayoutBinding form = SignedIn.screen(NewbornDeclarationFragment2.class).getBinding();
    Calendar birth = Calendar.getInstance();
    // One month before today keeps the birth date in the past whatever day the test runs.
    birth.add(Calendar.MONTH, -1);
    form.nouveauneFormulaireNom.setText("MARTIN");
    form.nouveauneFormulairePrenom.setText("JULES");
    // The typed text uses the same dd/MM/yyyy pattern with Locale.FRANCE, and it is kept so the
    // summary can be compared with exactly what was entered.
    String typed = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(birth.getTime());
    form.nouveauneFormulaireDatenaissance.setText(typed);
    form.nouveauneFormulaireDepartementnaissance.setText("75");
    form.btnValider.performClick();
    // The summary shows the date as typed.
    assertEquals(typed, SignedIn.screen(NewbornDeclarationFragment.class).getBinding().dateNaissance.getText().toString());
    SignedIn.screen(NewbornDeclarationFragment.class).getBinding().btnValider.performClick();
    // The confirmation screen has no binding accessor in use here, so its validate button is found
    // by id.
    SignedIn.screen(NewbornConfirmationFragment.class).requireView().findViewById(R.id.btn_valider).performClick();
    // Waiting for the progress dialog to close makes sure the declaration request has finished
    // before the second sign-in reads the data back.
    SignedIn.waitFor(() -> !parent.progressDialog.isShowing());

    // A second sign-in reloads the insured's data into DataManager; the returned activity is not
    // needed.
    SignedIn.start(server);
    boolean listed = false;
    for (InfosBeneficiaireTO b : DataManager.getInfoAssure().getBeneficiaires()) {
      // The |= keeps listed true once any beneficiary matches, so duplicates do no harm, and an
      // empty list leaves it false and fails the assertion.
      listed |= "JULES".equals(b.getPrenom());
    }
    assertTrue(listed);
  }

  /** Fills the child form opened from the menu line (its labels shown), as the user types it, and sends it. */
  private static NewbornDeclarationFragment2 fillForm(ParentActivity parent, String nom) {
    parent.getNouveauNeListener().onClick(null);
    NewbornDeclarationFragment2 screen = SignedIn.screen(NewbornDeclarationFragment2.class);
    // The collected screen text is passed as the assertion message, so a failure shows what the
    // form actually displayed.
    String labels = texts(screen.requireView());
    assertTrue(labels, labels.contains("Nom de famille *") && labels.contains("Prénom *") && labels.contains("Valider"));
    FragmentNouveauneInfosFormulaireLayoutBinding form = screen.getBinding();
    Calendar birth = Calendar.getInstance();
    birth.add(Calendar.MONTH, -1);
    // Only the last name varies, which lets nameWithDigitStaysOnTheForm pass an invalid one while
    // every other field stays valid.
    form.nouveauneFormulaireNom.setText(nom);
    form.nouveauneFormulairePrenom.setText("LOUISE");
    form.nouveauneFormulaireDatenaissance.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(birth.getTime()));
    form.nouveauneFormulaireDepartementnaissance.setText("75");
    // Checking visibility and enabled state first keeps the click limited to what a user could
    // really press.
    assertTrue(form.btnValider.isShown() && form.btnValider.isEnabled());
    form.btnValider.performClick();
    // The fragment is returned so a caller can check whether it is still the current screen after
    // sending.
    return screen;
  }


  /**
   * After the declaration the server asks for the birth certificate; with the second parent found
   * the child is attached to both parents and the mail goes to the one chosen: the server's answer
   * says so.
   */
  @Test
  public void birthCertificateAttachesTheChildToBothParents() throws Exception {
    ParentActivity parent = SignedIn.start(server);
    fillForm(parent, "MARTIN");
    SignedIn.screen(NewbornDeclarationFragment.class).getBinding().btnValider.performClick();
    SignedIn.screen(NewbornConfirmationFragment.class).requireView().findViewById(R.id.btn_valider).performClick();

    NewbornDocumentFragment document = SignedIn.screen(NewbornDocumentFragment.class);
    // This test follows the path where getWithoutBelneVo is false.
    assertFalse(document.getWithoutBelneVo());
    // A blank 40x40 JPEG at quality 90 is written into the cache dir so the picker receives a real
    // file; try-with-resources closes the stream before the picker reads it.
    File acte = new File(parent.getCacheDir(), "acte.jpg");
    try (FileOutputStream out = new FileOutputStream(acte)) {
      Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    // The file's Uri goes straight to the picker callback, as if the user had chosen it.
    document.mDocumentPicker.onFichierSelectionne(Uri.fromFile(acte));
    // The certificate must be ticked before the document can be sent.
    assertFalse(document.getBinding().btnValider.isEnabled());
    assertTrue(document.getBinding().attestation.isShown());
    document.getBinding().attestation.performClick();
    assertTrue(document.getBinding().btnValider.isShown() && document.getBinding().btnValider.isEnabled());
    document.getBinding().btnValider.performClick();

    NewbornDoubleAttachmentFragment choice = SignedIn.screen(NewbornDoubleAttachmentFragment.class);
    // The choice screen must show the second parent the server found.
    assertTrue(texts(choice.requireView()).contains("PAUL"));
    // The switch's left button picks attachment to both parents, which makes the app ask for the
    // mail recipient.
    choice.getBinding().choixInscriptionSwitch.binding.leftButton.performClick();
    // Attached to both: the parent who receives the mail is asked first.
    assertFalse(choice.getBinding().suivantButton.isEnabled());
    assertTrue(choice.getBinding().radioSecondParent.isShown());
    choice.getBinding().radioSecondParent.performClick();
    assertTrue(choice.getBinding().suivantButton.isShown() && choice.getBinding().suivantButton.isEnabled());
    choice.getBinding().suivantButton.performClick();

    // The answer text can appear anywhere in the window, so the whole decor view is searched until
    // it shows up.
    SignedIn.waitFor(() -> texts(parent.getWindow().getDecorView())
        .contains("LOUISE est rattache(e) a ses deux parents, courrier adresse au second parent."));
  }

  /** A last name with a digit is refused on the form: the name error shows and the summary does not open. */
  @Test
  public void nameWithDigitStaysOnTheForm() {
    ParentActivity parent = SignedIn.start(server);
    NewbornDeclarationFragment2 form = fillForm(parent, "MARTIN2");
    // Idling runs any pending main-thread work, so a navigation caused by the click would already
    // have happened.
    SignedIn.idle();
    // Expecting the same fragment instance proves that no other screen replaced the form.
    assertEquals(form, Navigator.getInstance().mCurrentFragment);
    // The error is resolved from resources, so the check follows the app's own wording.
    assertTrue(texts(form.requireView()).contains(parent.getString(R.string.champ_nom_erreur)));
  }
}
