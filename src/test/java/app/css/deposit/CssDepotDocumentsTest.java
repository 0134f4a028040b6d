/*
 * Goes through the three document steps of a CSS request and then its sending, against a
 * StubServer, reusing the hub setup and the tap, step and row helpers of CssAutresRessourcesTest.
 * A small JPEG written to the cache directory is the file each deposit receives: deposit() gives
 * its Uri straight to the document picker and validates. Each deposit screen is checked before and
 * after: its action is disabled until a document is attached, and the attached document then
 * appears in the screen's tmpStepData. The run ends when the session's MNPR profiles grow after
 * validation.
 */
package app.css.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ressources.CssAutresRessourcesTest.row;
import static ressources.CssAutresRessourcesTest.step;
import static ressources.CssAutresRessourcesTest.tap;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;


import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.beneficiary.AutresRessourcesStepData;
import app.css.CssHubFragment;
import app.css.CssStep;
import app.css.CssStepViewModel;
import app.enummap.Navigator;
import eligibility2.CssEligibilityFragment;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS;
import fr.ixneria.it.widget.SwitchButton;
import stubs.StubServer;

/**
 * From the hub once the resources are known: the three deposits (a tax notice, no real-estate
 * document, a tax return), then the validation, which the stand-in records with the documents.
 */
@RunWith(RobolectricTestRunner.class)
public class CssDepotDocumentsTest {

  @Test
  public void documentsReachTheDeposit() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      List<BeneficiaireCSS> foyer = new ArrayList<>();
      // The same list is passed on to AUTRESRESSOURCES below, so both steps refer to one
      // household.
      CssHubFragment first = ressources.CssAutresRessourcesTest.hubAfterTheOrganismChoice(parent, foyer);
      CssStepViewModel steps = first.getViewModel();
      // Other resources (walked in CssAutresRessourcesTest): none.
      steps.saveStepData(CssStep.AUTRESRESSOURCES, new AutresRessourcesStepData(foyer, true));
      // The hub is shown again with the deposits open, as after the other resources.
      steps.nextStep(first);
      // Any resumed fragment other than the first hub will do, since nextStep replaces it.
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment != first && Navigator.getInstance().mCurrentFragment.isResumed());

      // The tax notice of the member.
      File photo = new File(parent.getCacheDir(), "avis.jpg");
      // A 40×40 bitmap compressed to JPEG at quality 90 gives a real image file;
      // try-with-resources closes the stream before the file is read.
      try (FileOutputStream out = new FileOutputStream(photo)) {
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
      }
      tap(step(CssStep.DEPOT_IMPOSITION));
      DepotImpositionFragment imposition = SignedIn.screen(DepotImpositionFragment.class);
      // Validation stays off until the member's notice is attached.
      assertFalse(imposition.requireView().findViewById(R.id.action_button).isEnabled());
      // Row 0 is the only member; its item layout opens the document screen.
      tap(row(imposition.requireView().findViewById(R.id.item_list), 0).findViewById(R.id.item_layout));
      deposit(photo);
      // Fetched again after the document screen instead of reusing the earlier reference.
      imposition = SignedIn.screen(DepotImpositionFragment.class);
      // The notice is stored on the first beneficiary of the step's data.
      assertTrue(imposition.tmpStepData.getBeneficiaires().get(0).getAvisImposition() != null);
      tap(imposition.requireView().findViewById(R.id.action_button));

      // No real-estate document.
      tap(step(CssStep.DEPOT_IMMOBILIER));
      DepotImmobilierFragment immobilier = SignedIn.screen(DepotImmobilierFragment.class);
      // The right half of the switch, then second_button, saves the step without a document.
      tap(((SwitchButton) immobilier.requireView().findViewById(R.id.toggle)).binding.rightButton);
      tap(immobilier.requireView().findViewById(R.id.second_button));

      // A tax return.
      tap(step(CssStep.DEPOT_FISCAL));
      DepotFiscalFragment fiscal = SignedIn.screen(DepotFiscalFragment.class);
      // The left half answers yes, so second_button stays disabled until a document is deposited
      // through first_button.
      tap(((SwitchButton) fiscal.requireView().findViewById(R.id.toggle)).binding.leftButton);
      assertFalse(fiscal.requireView().findViewById(R.id.second_button).isEnabled());
      tap(fiscal.requireView().findViewById(R.id.first_button));
      deposit(photo);
      fiscal = SignedIn.screen(DepotFiscalFragment.class);
      // Exactly one document, the one just deposited.
      assertEquals(1, fiscal.tmpStepData.getDocuments().size());
      tap(fiscal.requireView().findViewById(R.id.second_button));

      CssHubFragment hub = SignedIn.screen(CssHubFragment.class);
      // All three deposit steps must hold data before the hub's validate button is tapped.
      assertTrue(steps.hasStepData(CssStep.DEPOT_IMPOSITION) && steps.hasStepData(CssStep.DEPOT_IMMOBILIER)
          && steps.hasStepData(CssStep.DEPOT_FISCAL));
      tap(hub.getBinding().btnValider);
      View validation = SignedIn.screen(CssEligibilityFragment.class).requireView();
      tap(validation.findViewById(R.id.validationDeclarationCheckbox));
      // Counted before sending, so the wait below sees only the new profile.
      int profils = DataManager.getSession().getProfilsMNPR().size();
      tap(validation.findViewById(R.id.validation_button));
      SignedIn.waitFor(() -> DataManager.getSession().getProfilsMNPR().size() > profils);
    } finally {
      server.stop();
    }
  }

  /** The document screen: a picture stands for the camera, and the document goes back to its step. */
  private static void deposit(File photo) {
    // Reads the document screen that the preceding tap opened.
    DepotDocumentFragment document = SignedIn.screen(DepotDocumentFragment.class);
    // Calls the picker's selection handler directly with a file Uri, the way a chosen picture
    // would arrive.
    document.getBinding().documentPicker.onFichierSelectionne(Uri.fromFile(photo));
    tap(document.getBinding().btnValider);
  }
}
