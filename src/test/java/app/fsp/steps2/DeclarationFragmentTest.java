/*
 * Tests the second version of the paper care sheet flow, whose hub is a `RecapStepFragment` opened
 * through the FSP v2 listener. Each step is opened by calling the hub's `onAction` with an
 * `EventType` and its tag rather than by tapping a row. `shown` waits until the expected fragment
 * is current and resumed before its binding is used. The first test fills every step, answers the
 * declaration and polls the server and the home screen. The second test types an identifier the
 * server does not know and checks that a message appears and the doctor screen stays current.
 */
package app.fsp.steps2;

import static fr.ixneria.it.activity.SignedIn.texts;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.ixneria.it.activity.SignedIn;
import app.enummap.Navigator;
import app.fspv2.beneficiaire.FspV2BeneficiaireFragment;
import app.fspv2.depot.FspV2DepotDocumentFragment;
import app.montant.MontantFragment;
import app.wizard.EventType;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.widget.ChampSaisieIdentifiantMedecin;
import fr.ixneria.it.widget.ChampSaisieMontantFacture;
import fr.ixneria.it.widget.CustomRadioButtonComponent;
import medecin.PractitionerViewModel;
import stubs.StubServer;

/**
 * The second paper care sheet request, step by step from its hub: a beneficiary, the doctor found
 * by his identifier, the act's amount and the scanned sheet, then the sworn statement sends the
 * final deposit, which the fund then lists among the requests under way.
 */
@RunWith(RobolectricTestRunner.class)
public class DeclarationFragmentTest {

  @Test
  public void depositGoesThroughAllSteps() throws Exception {
    // Starts a server for this test alone and stops it in `finally`.
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      parent.getFspV2Listener().onClick(new View(parent));
      // Waits for the hub to be resumed before its first `onAction` call.
      RecapStepFragment hub = hub();

      // Opens the beneficiary step directly through the hub's action entry point, passing the
      // event and its own tag.
      hub.onAction(EventType.BENEFICIAIRE, EventType.BENEFICIAIRE.getTag());
      FspV2BeneficiaireFragment beneficiaire = shown(FspV2BeneficiaireFragment.class);
      // The list shows a row a beneficiary; the first one's box is ticked.
      RecyclerView rows = beneficiaire.getBinding().listeDesBeneficiaires;
      SignedIn.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
      // Ticks the first `CheckBox` found in the first bound row.
      tap(firstCheckBox(rows.findViewHolderForAdapterPosition(0).itemView));
      tap((Button) beneficiaire.getBinding().btnValider);

      // `hub()` looks the hub up again and waits for it, since validating the previous step brings
      // it back as a newly resumed fragment.
      hub().onAction(EventType.MEDECIN, EventType.MEDECIN.getTag());
      // The doctor step is looked up under `PractitionerViewModel` and used through its binding.
      PractitionerViewModel medecin = shown(PractitionerViewModel.class);
      ((ChampSaisieIdentifiantMedecin) medecin.getBinding().getSecondChild()).editText.setText("10001234567");
      ((Button) medecin.getBinding().getFirstChild()).performClick();

      // The doctor's button above was clicked with `performClick`, skipping `tap`'s idling, so
      // this `hub()` wait is what lets that step finish first.
      hub().onAction(EventType.ACTE_EFFECTUE, EventType.ACTE_EFFECTUE.getTag());
      MontantFragment montant = shown(MontantFragment.class);
      ((ChampSaisieMontantFacture) montant.getBinding().tertiary).editText.setText("25,50");
      ((Button) montant.getBinding().secondary).performClick();

      hub().onAction(EventType.DEPOT_DOC, EventType.DEPOT_DOC.getTag());
      FspV2DepotDocumentFragment depot = shown(FspV2DepotDocumentFragment.class);
      // Writes a blank 40×40 JPEG into the cache for the document picker to receive as a file
      // `Uri`.
      File sheet = new File(parent.getCacheDir(), "feuille.jpg");
      try (FileOutputStream out = new FileOutputStream(sheet)) {
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
      }
      depot.getBinding().documentPicker.onFichierSelectionne(Uri.fromFile(sheet));
      // Clicks validate directly, without `tap`'s shown-and-enabled check.
      depot.getBinding().btnValider.performClick();

      // All four steps are done, so the hub's validate button opens the sworn statement.
      hub().getBinding().btnValider.performClick();
      // The three statement components are checked in code through `setChecked`, not by clicks,
      // before the action button sends the deposit.
      DeclarationFragment declaration = shown(DeclarationFragment.class);
      ((CustomRadioButtonComponent) declaration.getBinding().getInputView()).setChecked(true);
      ((CustomRadioButtonComponent) declaration.getBinding().getScrollView()).setChecked(true);
      ((CustomRadioButtonComponent) declaration.getBinding().getContainer()).setChecked(true);
      ((Button) declaration.getBinding().getActionButton()).performClick();

      // Polls the server's `delais` page for the insured's fund code until it lists `fsp-depot`.
      String delais = server.url() + "/delais/" + DataManager.getInfoAssure().getInfosCaisse().getCodeCaisse();
      SignedIn.waitFor(() -> page(delais).contains("fsp-depot"));
      // The deposit is confirmed on the home screen.
      SignedIn.waitFor(() -> texts(parent.getWindow().getDecorView()).contains("Votre feuille de soins est deposee."));
    } finally {
      server.stop();
    }
  }

  /** An unknown doctor's number is refused with a message, and the step stays open. */
  @Test
  public void unknownDoctorIsRefusedWithAMessage() throws Exception {
    // Runs on its own server, so no state is shared with the deposit test.
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      parent.getFspV2Listener().onClick(new View(parent));
      hub().onAction(EventType.BENEFICIAIRE, EventType.BENEFICIAIRE.getTag());
      FspV2BeneficiaireFragment beneficiaire = shown(FspV2BeneficiaireFragment.class);
      RecyclerView rows = beneficiaire.getBinding().listeDesBeneficiaires;
      SignedIn.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
      tap(firstCheckBox(rows.findViewHolderForAdapterPosition(0).itemView));
      tap((Button) beneficiaire.getBinding().btnValider);
      hub().onAction(EventType.MEDECIN, EventType.MEDECIN.getTag());
      PractitionerViewModel medecin = shown(PractitionerViewModel.class);
      ((ChampSaisieIdentifiantMedecin) medecin.getBinding().getSecondChild()).editText.setText("99999999999");
      // Uses `tap` here, so the click happens only if the button is shown and enabled.
      tap((Button) medecin.getBinding().getFirstChild());
      // The expected message repeats the identifier typed above.
      SignedIn.waitFor(() -> texts(parent.getWindow().getDecorView()).contains("Aucun medecin ne correspond au numero 99999999999."));
      // Once the message is shown, the doctor screen must still be current, meaning no navigation
      // back to the hub took place.
      assertTrue(Navigator.getInstance().mCurrentFragment instanceof PractitionerViewModel);
    } finally {
      server.stop();
    }
  }

  /**
   * Idles around the click and fails the test unless the view is shown and enabled.
   */
  private static void tap(View view) {
    SignedIn.idle();
    assertTrue("shown and enabled", view.isShown() && view.isEnabled());
    view.performClick();
    SignedIn.idle();
  }

  /**
   * Searches depth first with a view checked before its children and returns the first `CheckBox`,
   * or null when there is none.
   */
  private static View firstCheckBox(View view) {
    if (view instanceof CheckBox) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = firstCheckBox(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }


  /**
   * Waits for the hub every time it is needed, so a caller always gets the resumed instance.
   */
  private static RecapStepFragment hub() {
    return shown(RecapStepFragment.class);
  }

  /**
   * Polls until a fragment of the given class is current and resumed, then returns it cast to that
   * class.
   */
  private static <T extends Fragment> T shown(Class<T> screen) {
    SignedIn.waitFor(() -> screen.isInstance(Navigator.getInstance().mCurrentFragment)
        && Navigator.getInstance().mCurrentFragment.isResumed());
    return screen.cast(Navigator.getInstance().mCurrentFragment);
  }

  /**
   * Turns any failure into an `AssertionError`, so the method can be called inside `waitFor`
   * without declaring checked exceptions.
   */
  private static String page(String url) {
    try (InputStream in = new URL(url).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }
}
