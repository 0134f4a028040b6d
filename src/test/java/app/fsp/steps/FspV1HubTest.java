/*
 * Tests the first version of the paper care sheet flow, whose hub is a `SummaryFragment` opened
 * through the activity's FSP listener. Each test starts its own `StubServer` and stops it in
 * `finally`. The hub test reads the activity-scoped `MedecinViewModel` to check the eligibility
 * amount, the row count and the step states. The deposit test taps hub rows 0 to 3 in order. For
 * each row it waits with `shown` until that step's fragment is current and resumed, fills the step
 * in and validates. It then answers the declaration and polls both the server's `delais` page and
 * the home screen text.
 */
package app.fsp.steps;

import static fr.ixneria.it.activity.SignedIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.ixneria.it.activity.SignedIn;
import app.enummap.Navigator;
import app.fsp.beneficiaire.FspBeneficiaireFragment;
import app.medecin.MedecinFragment;
import depot.screen.DepotDocumentFragment;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.widget.ChampSaisieIdentifiantMedecin;
import fr.ixneria.it.widget.ChampSaisieMontantFacture;
import montant.MontantFragment;
import app.steps.MedecinType;
import app.steps.MedecinViewModel;
import fr.ixneria.it.activity.ParentActivity;
import stubs.StubServer;

/**
 * The first paper care sheet request opened from the side menu: the hub opens on the eligibility
 * answer, with the act's maximum amount that it gives, all its steps listed and only the
 * beneficiary step open.
 */
@RunWith(RobolectricTestRunner.class)
public class FspV1HubTest {

  @Test
  public void hubOpensFromTheMenuWithItsSteps() throws Exception {
    // Uses a server for this test only; the `finally` stops it even when an assertion fails.
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      // A bare new `View` serves as the click's source view.
      parent.getFspListener().onClick(new View(parent));
      // Waits for the hub to be resumed, not only current, so that its binding and adapter are in
      // place.
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof SummaryFragment
          && Navigator.getInstance().mCurrentFragment.isResumed());
      SummaryFragment hub = (SummaryFragment) Navigator.getInstance().mCurrentFragment;
      // `ViewModelProvider` on the activity returns the instance scoped to that activity, so the
      // test reads the state the hub works with.
      MedecinViewModel steps = new ViewModelProvider(parent).get(MedecinViewModel.class);
      // Compares the act's maximum amount with a tolerance of 0.001.
      assertEquals(150.0, steps.getMontantMaxActe(), 0.001);
      // Expects one hub row for each `MedecinType` value.
      assertEquals(MedecinType.values().length, hub.getBinding().fspHub.getAdapter().getItemCount());
      assertTrue(steps.isCompleted(MedecinType.BENEFICIAIRE));
      assertFalse(steps.isCompleted(MedecinType.MEDECIN));
    } finally {
      server.stop();
    }
  }

  /**
   * The first version's steps in order from its hub: a beneficiary, the doctor found by his
   * identifier, the act's amount, the scanned sheet, then the three sworn boxes send the deposit,
   * which the fund then lists among the requests under way.
   */
  @Test
  public void depositGoesThroughTheFirstVersionSteps() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      parent.getFspListener().onClick(new View(parent));
      tap(row(0));
      FspBeneficiaireFragment beneficiaire = shown(FspBeneficiaireFragment.class);
      RecyclerView rows = (RecyclerView) beneficiaire.getBinding().listeDesBeneficiaires;
      // `findViewHolderForAdapterPosition` returns null until the row has been laid out, so the
      // test waits for it before looking for the checkbox.
      SignedIn.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
      // Ticks the first `CheckBox` found inside the first beneficiary row.
      tap(firstOf(CheckBox.class, rows.findViewHolderForAdapterPosition(0).itemView));
      tap((Button) beneficiaire.getBinding().btnValider);

      // `row` looks the hub up again through `shown`, so the test also waits here for the return
      // to the hub after validation.
      tap(row(1));
      MedecinFragment medecin = shown(MedecinFragment.class);
      ((ChampSaisieIdentifiantMedecin) medecin.getBinding().getInputView()).editText.setText("10001234567");
      // Validates the doctor step with the identifier typed into the field's edit text.
      tap((Button) medecin.getBinding().getActionButton());

      tap(row(2));
      MontantFragment montant = shown(MontantFragment.class);
      ((ChampSaisieMontantFacture) montant.getBinding().tertiary).editText.setText("25,50");
      // Validates the amount step with the value typed as "25,50".
      tap((Button) montant.getBinding().secondary);

      tap(row(3));
      DepotDocumentFragment depot = shown(DepotDocumentFragment.class);
      // Builds a blank JPEG in the cache and hands it to the document picker as a file `Uri`, in
      // place of a scan.
      File sheet = new File(parent.getCacheDir(), "feuille.jpg");
      try (FileOutputStream out = new FileOutputStream(sheet)) {
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
      }
      depot.getBinding().documentPicker.onFichierSelectionne(Uri.fromFile(sheet));
      tap(depot.getBinding().btnValider);

      // With the four steps done, the hub's validate button opens the sworn statement.
      tap(shown(SummaryFragment.class).getBinding().btnValider);
      CheckboxFragment declaration = shown(CheckboxFragment.class);
      // Taps the binding's three input getters one at a time, and only then the action button that
      // sends the deposit.
      tap((View) declaration.getBinding().getInputView());
      tap((View) declaration.getBinding().getScrollView());
      tap((View) declaration.getBinding().getContainer());
      tap((Button) declaration.getBinding().getActionButton());

      // Polls the server's `delais` page for the insured's fund code until it lists the deposit as
      // `fsp-depot`.
      String delais = server.url() + "/delais/" + DataManager.getInfoAssure().getInfosCaisse().getCodeCaisse();
      SignedIn.waitFor(() -> page(delais).contains("fsp-depot"));
      // The deposit is confirmed on the home screen.
      SignedIn.waitFor(() -> texts(parent.getWindow().getDecorView()).contains("Votre feuille de soins est deposee."));
      assertTrue(texts(parent.getWindow().getDecorView()).contains("Votre feuille de soins est deposee."));
    } finally {
      server.stop();
    }
  }

  /**
   * Looks up the current hub on every call, so the row is read only once the hub is back and
   * resumed, and waits until the row at that position is bound.
   */
  private static View row(int step) {
    RecyclerView list = (RecyclerView) shown(SummaryFragment.class).getBinding().fspHub;
    SignedIn.waitFor(() -> list.findViewHolderForAdapterPosition(step) != null);
    return list.findViewHolderForAdapterPosition(step).itemView;
  }

  /**
   * Idles around the click and first fails the test unless the view is shown and enabled.
   */
  private static void tap(View view) {
    SignedIn.idle();
    assertTrue("shown and enabled", view.isShown() && view.isEnabled());
    view.performClick();
    SignedIn.idle();
  }

  /**
   * Searches depth first with a view checked before its children and returns the first instance of
   * `type`, or null when the subtree holds none.
   */
  private static <V extends View> V firstOf(Class<V> type, View view) {
    if (type.isInstance(view)) {
      return type.cast(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        V found = firstOf(type, ((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }


  /**
   * Waits until a fragment of the given class is current and resumed, then returns it cast to that
   * class.
   */
  private static <T extends Fragment> T shown(Class<T> screen) {
    SignedIn.waitFor(() -> screen.isInstance(Navigator.getInstance().mCurrentFragment)
        && Navigator.getInstance().mCurrentFragment.isResumed());
    return screen.cast(Navigator.getInstance().mCurrentFragment);
  }

  /**
   * Wraps any failure in an `AssertionError`, so the method declares no checked exception and can
   * be called inside a `waitFor` condition.
   */
  private static String page(String url) {
    try (InputStream in = new URL(url).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }
}
