/*
 * Exercises the gluten-free request across two activities. ParentActivity only records the intent
 * that starts GlutenPEC, so the test builds GlutenPEC itself with Robolectric. openProductList
 * walks the presentation pages, taps a beneficiary, steps the month back twice, keeps the month
 * text in monthShown and validates to reach the product list. scan builds BarcodeScannerActivity
 * and hands its result consumer a detected code; addScanned follows the found dialog into the
 * price dialog. The cart is a static list that openProductList clears, and shown reads the
 * fragment on screen through two nested primary navigation fragments.
 */
package fr.ixneria.it.fragment.demandes.gluten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import fr.ixneria.it.activity.BarcodeScannerActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.SignedIn;
import app.barcode.DetectedCode;
import app.sdk.PendingBroadcast;
import cart.GlutenProductCart;
import java.util.Collections;
import java.util.Map;
import app.gluten.listeners.ProduitLigne;
import fr.ixneria.it.activity.GlutenPEC;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GlutenTest {

  private StubServer server;
  /** The month of the claim, as the selection screen shows it. */
  private String monthShown;

  @Before
  public void startServer() throws Exception {
    server = StubServer.start();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /** Menu entry of the gluten-free request: the server's catalogue is loaded and the request opens on its presentation. */
  @Test
  public void requestOpensWithTheServersCatalogue() {
    ParentActivity parent = SignedIn.start(server);
    // The listener is called with a null view, which skips the menu's layout; the catalogue in
    // DataManager is read only after the start is seen, so it must be loaded by then.
    parent.getGlutenDemandeListener().onClick(null);
    // peek leaves the intent in place so the next line can take it, and waitFor covers the start
    // coming after the server's answer.
    SignedIn.waitFor(() -> shadowOf(parent).peekNextStartedActivity() != null);
    Intent started = shadowOf(parent).getNextStartedActivity();
    assertEquals(GlutenPEC.class.getName(), started.getComponent().getClassName());
    List<String> libelles = new ArrayList<>();
    for (ProduitLigne ligne : DataManager.instance.gluten.getProduits()) {
      libelles.add(ligne.produit.getLibelle());
    }
    assertTrue(libelles.toString(), libelles.contains("Farine sans gluten 1 kg"));
    // setup drives the activity through create, start, resume and visible, which is what puts the
    // first fragment on screen.
    GlutenPEC pec = Robolectric.buildActivity(GlutenPEC.class, started).setup().get();
    SignedIn.idle();
    assertTrue(pec.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager()
        .getPrimaryNavigationFragment() instanceof GlutenFragmentDemo1);
  }

  /**
   * The claim for a beneficiary tapped on the list (not the insured), two months back: each
   * registered product scanned shows its category, its button brings the code back to the list,
   * which asks the price and adds the product; the claim sent is the one that the previous-claims
   * screen then lists, for that beneficiary and month, and whose PDF holds the amount paid.
   */
  @Test
  public void claimForTheTappedBeneficiaryIsListedAmongThePreviousClaims() throws Exception {
    ParentActivity parent = SignedIn.start(server);
    ActivityController<GlutenPEC> pec = openProductList(parent);
    // The found dialog's label is the category followed by the product name in brackets.
    assertEquals("P\u00e2tes ( Pates sans gluten 500 g )", addScanned(pec, "3760000000031", "3,45"));
    addScanned(pec, "3760000000048", "2.99");
    // One price is typed with a comma and one with a dot, yet both products are added and the
    // total below is their sum, so both separators are read.
    assertEquals(2, GlutenProductCart.items().size());
    assertEquals("Biscuits sans gluten 200 g", GlutenProductCart.items().get(1).produit.getLibelle());

    DemandeGlutenListeProduit list = (DemandeGlutenListeProduit) shown(pec.get());
    // The expected text uses the default locale's formatting: 3.45 + 2.99 = 6.44, then the euro
    // sign.
    assertEquals(String.format("%.2f \u20ac", 6.44), list.binding.prixPaye.getText().toString());
    click(list.binding.btValiderMaterialGlutenFinScan);
    DemandeGlutenAttestationSurLHonneurFragment statement = (DemandeGlutenAttestationSurLHonneurFragment) shown(pec.get());
    click(statement.binding.choixEnfants);
    click(statement.binding.btValiderMaterial);
    // Sending is asynchronous; the activity starting to finish marks the claim as sent.
    SignedIn.waitFor(() -> pec.get().isFinishing());
    // The request's screens close: the menu activity comes back to the front.
    pec.pause().stop().destroy();
    androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(parent);
    parent.onPostResume();

    parent.getGlutenDemandesPrecedentesListener().onClick(null);
    View previous = SignedIn.screen(app.gluten.listeners.DemandesPrecedentesFragment.class).getView();
    SignedIn.idle();
    // The month chosen, as the selection screen showed it, is listed under its year, in French.
    Date month = new SimpleDateFormat("MMMM yyyy", Locale.FRANCE).parse(monthShown);
    String name = new SimpleDateFormat("MMMM", Locale.FRENCH).format(month);
    String texts = SignedIn.texts(previous);
    // The expected text needs the year, a newline, the capitalised month and another newline, in
    // that order; the year uses the default locale.
    assertTrue(texts, texts.contains(new SimpleDateFormat("yyyy").format(month) + "\n" + name.substring(0, 1).toUpperCase() + name.substring(1) + "\n"));
    assertTrue(texts, texts.contains("pour Emma"));
    SignedIn.tap(previous.findViewById(R.id.demande_gluten_pdf_button));
    // The PDF button opens a NavigationFragment whose arguments carry the file name under the
    // bundle key, and the file lies in the app's files directory.
    String file = SignedIn.screen(app.base.NavigationFragment.class).requireArguments().getString(parent.getString(R.string.bundle_nom_fichier));
    // ISO-8859-1 maps every byte to exactly one char, so the PDF's raw bytes can be searched as
    // text without decoding errors.
    String pdf = new String(java.nio.file.Files.readAllBytes(new java.io.File(parent.getFilesDir(), file).toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
    assertTrue(pdf, pdf.contains("Beneficiaire : EMMA") && pdf.contains("Montant paye : 6,44 EUR"));
  }

  /** A code that no product of the catalogue carries shows the not-registered dialog, whose button scans again. */
  @Test
  public void unknownBarcodeShowsTheNotRegisteredDialog() {
    ParentActivity parent = SignedIn.start(server);
    // A code that no catalogue product carries.
    scan(openProductList(parent).get(), "4000000000006");
    Dialog notFound = ShadowDialog.getLatestDialog();
    assertTrue(notFound.isShowing());
    // The registered-product label is absent, so the not-registered layout was the one shown.
    assertTrue(notFound.findViewById(R.id.barcode_dialog_registered_label) == null);
    click(notFound.findViewById(R.id.barcode_dialog_no_registered_rescan_btn));
    assertTrue(!notFound.isShowing());
  }

  /** A price typed as a lone decimal comma is refused: the price dialog stays open on its error and nothing is added. */
  @Test
  public void priceWithoutDigitsIsRefusedInTheDialog() {
    ParentActivity parent = SignedIn.start(server);
    ActivityController<GlutenPEC> pec = openProductList(parent);
    scan(pec.get(), "3760000000031");
    click(ShadowDialog.getLatestDialog().findViewById(R.id.barcode_dialog_registered_product_btn));
    // The price dialog only appears once GlutenPEC is paused and resumed, as the scanner closing
    // over it would do.
    pec.pause().resume();
    Dialog price = ShadowDialog.getLatestDialog();
    TextView field = price.findViewById(R.id.edit_text_gluten_dialog_prix);
    // A lone comma has no digits to read as a price.
    field.setText(",");
    click(price.findViewById(R.id.button_gluten_dialog_valider));
    assertTrue(price.isShowing());
    assertEquals(parent.getString(R.string.GRP_warning_message), String.valueOf(field.getError()));
    // The cart was emptied when the list opened, so zero means the refused price added nothing.
    assertEquals(0, GlutenProductCart.items().size());
  }

  /** From the menu line to the product list: presentation pages, beneficiary EMMA tapped, two months back, Valider. */
  private ActivityController<GlutenPEC> openProductList(ParentActivity parent) {
    // The cart is static and outlives each test, so it is emptied here before any count is
    // asserted.
    GlutenProductCart.items().clear();
    parent.getGlutenDemandeListener().onClick(null);
    SignedIn.waitFor(() -> shadowOf(parent).peekNextStartedActivity() != null);
    // The menu activity pauses as the request's activity comes to the front (its banner closes).
    androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(parent);
    ActivityController<GlutenPEC> pec = Robolectric.buildActivity(GlutenPEC.class, shadowOf(parent).getNextStartedActivity()).setup();
    SignedIn.idle();
    GlutenFragmentDemo1 demo = (GlutenFragmentDemo1) shown(pec.get());
    // Three taps step through the presentation pages to the selection screen.
    for (int page = 0; page < 3; page++) {
      click(demo.binding.disabledMaterialButton);
    }
    DemandeGlutenSelectionFragment selection = (DemandeGlutenSelectionFragment) shown(pec.get());
    ListView beneficiaires = selection.binding.checkboxesAssuresGluten;
    View emma = null;
    // Only rows that are laid out are children of the ListView, so the wanted beneficiary must be
    // visible; if no row matches, emma stays null and the tap below throws.
    for (int i = 0; i < beneficiaires.getChildCount(); i++) {
      if (SignedIn.texts(beneficiaires.getChildAt(i)).startsWith("Emma")) {
        emma = beneficiaires.getChildAt(i);
      }
    }
    // The tap lands at the row's centre in the list's coordinates, so it goes through the list's
    // own item handling, as a finger's tap would.
    SignedIn.tap(beneficiaires, emma.getLeft() + emma.getWidth() / 2f, emma.getTop() + emma.getHeight() / 2f);
    // Each left arrow moves the month one back, so two taps give the month two back.
    click(selection.binding.gluteLeftArrow);
    click(selection.binding.gluteLeftArrow);
    // The text is kept exactly as shown, because it is parsed again when the previous claims are
    // checked.
    monthShown = selection.monthTextView.getText().toString();
    click(selection.binding.btValiderMaterial);
    return pec;
  }

  /** Scans a registered product's code, takes the found dialog's button and gives the price asked; the dialog's label. */
  private String addScanned(ActivityController<GlutenPEC> pec, String code, String prix) {
    BarcodeScannerActivity scanner = scan(pec.get(), code);
    Dialog found = ShadowDialog.getLatestDialog();
    // The label is read before the button closes the dialog.
    String label = ((TextView) found.findViewById(R.id.barcode_dialog_registered_label)).getText().toString();
    click(found.findViewById(R.id.barcode_dialog_registered_product_btn));
    // The found dialog's button finishes the scanner, which carries the code back to the product
    // list.
    assertTrue(scanner.isFinishing());
    // Pausing and resuming GlutenPEC stands for the scanner closing over it, and the price dialog
    // appears after that.
    pec.pause().resume();
    Dialog price = ShadowDialog.getLatestDialog();
    ((TextView) price.findViewById(R.id.edit_text_gluten_dialog_prix)).setText(prix);
    click(price.findViewById(R.id.button_gluten_dialog_valider));
    return label;
  }

  /** The camera button, with the camera allowed, opens the scanner, whose analysis finds this code in a frame. */
  private BarcodeScannerActivity scan(GlutenPEC pec, String code) {
    Application app = pec.getApplication();
    // The camera permission and the camera feature are both set before the tap, so that the tap
    // ends in a started scanner, which the next lines assert.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
    click(((DemandeGlutenListeProduit) shown(pec)).binding.fabAddGluten);
    Intent started = shadowOf(pec).getNextStartedActivity();
    assertEquals(BarcodeScannerActivity.class.getName(), started.getComponent().getClassName());
    BarcodeScannerActivity scanner = Robolectric.buildActivity(BarcodeScannerActivity.class, started).setup().get();
    // No frames come from Robolectric's camera: the analysis result is handed on as a frame with this barcode gives it.
    Map<Object, Object> found = Collections.singletonMap(scanner.barcodeScanner,
        List.of(new DetectedCode(new DetectedCode.Source(code, code, 32))));
    // The consumer receives the found map and an empty second map, then idling lets the scanner
    // show its dialog.
    scanner.resultConsumer.accept(new PendingBroadcast(found, Collections.emptyMap()));
    SignedIn.idle();
    return scanner;
  }

  private static Fragment shown(GlutenPEC pec) {
    SignedIn.idle();
    // GlutenPEC's primary navigation fragment hosts the request's screens, and its child manager's
    // primary fragment is the one currently shown.
    return pec.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** A finger's tap on a view that is shown and enabled. */
  private static void click(View view) {
    // Only enabled is asserted here; SignedIn.tap then delivers the touch to the view.
    assertTrue(view.isEnabled());
    SignedIn.tap(view);
  }
}
