/*
 * Walks the CSS request from the signed-in home to the household step and back to the hub, against
 * a stub server. The hub's view model is seeded with situation data and moved on so that the
 * household step opens. Each existing non-requester member then gets list choices, and a new
 * member is added twice: once with a birth month the form rejects, once with the accepted one.
 * Results are checked at three levels: the form's error, the household list's row count, and the
 * beneficiaries the view model holds for FOYER.
 */
package app.beneficiary.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.base.TutorialFragment;
import app.beneficiary.SituationStepData;
import app.css.CssHubFragment;
import app.css.CssStep;
import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS;
import stubs.StubServer;

/**
 * The household step walked from the hub: each member of the account gets a relationship and a
 * nationality from the form's lists, a new member is typed in (a birth date that the NIR does not
 * carry is refused on the form), and going on saves the household with the new member.
 */
@RunWith(RobolectricTestRunner.class)
public class CssAjoutMembreTest {

  @Test
  public void addedMemberJoinsTheHousehold() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      parent.getCssListener().onClick(new View(parent));
      // The tutorial is walked in CssHubTest; its start button leads to the hub.
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof TutorialFragment
          && Navigator.getInstance().mCurrentFragment.isResumed());
      Navigator.getInstance().mCurrentFragment.requireView().findViewById(R.id.didacticiel_end).performClick();
      CssHubFragment hub = SignedIn.screen(CssHubFragment.class);
      // The situation step is given empty data rather than walked through its screen.
      hub.getViewModel().saveStepData(CssStep.SITUATION, new SituationStepData());
      // The hub is shown again with the household step open, as after the situation screen.
      hub.getViewModel().nextStep(hub);
      // Copied to an effectively final local so that the lambda can use it; the wait ends on a
      // different, resumed fragment.
      CssHubFragment first = hub;
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment != first && Navigator.getInstance().mCurrentFragment.isResumed());
      tap(row(SignedIn.screen(CssHubFragment.class).getBinding().cssHub, CssStep.FOYER.ordinal()));
      FoyerCompositionFragment foyer = SignedIn.screen(FoyerCompositionFragment.class);
      // The number of members the household opens with; the requester is at index 0, so the loop
      // below starts at 1.
      int known = foyer.tmpStepData.getBeneficiaires().size();
      // The account's members other than the requester: relationship and nationality.
      for (int i = 1; i < known; i++) {
        tap(row(SignedIn.screen(FoyerCompositionFragment.class).requireView().findViewById(R.id.css_composition_foyer_liste), i).findViewById(R.id.item_layout));
        BeneficiaryFormFragment form = SignedIn.screen(BeneficiaryFormFragment.class);
        // For each member, the first item of the second list and the second item of the first list
        // are picked; the new member gets the same picks.
        choose(form.getBinding().secondListField.getEditText(), 0);
        choose(form.getBinding().firstListField.getEditText(), 1);
        tap(form.getBinding().submitButton);
      }
      foyer = SignedIn.screen(FoyerCompositionFragment.class);
      tap(foyer.requireView().findViewById(R.id.css_add_member));
      BeneficiaryFormFragment form = SignedIn.screen(BeneficiaryFormFragment.class);
      form.getBinding().lastNameField.getEditText().setText("Martin");
      form.getBinding().firstNameField.getEditText().setText("Lea");
      form.getBinding().nirField.getEditText().setText("290017500000142");
      choose(form.getBinding().secondListField.getEditText(), 0);
      choose(form.getBinding().firstListField.getEditText(), 1);
      // DatePicker months count from 0, so month 1 is February.
      pickDate(form, 1990, 1, 15);
      tap(form.getBinding().submitButton);
      // February is not the NIR's month: the form stays, the date is marked.
      assertTrue(Navigator.getInstance().mCurrentFragment == form);
      assertTrue(form.getBinding().dateField.messageErreur.isShown());
      assertEquals(form.getString(R.string.css_erreur_date_nir), form.getBinding().dateField.messageErreur.getText().toString());
      // Month 0 is January; this is the date later saved as 19900115.
      pickDate(form, 1990, 0, 15);
      tap(form.getBinding().submitButton);
      foyer = SignedIn.screen(FoyerCompositionFragment.class);
      RecyclerView list = foyer.requireView().findViewById(R.id.css_composition_foyer_liste);
      // One row more than at the start: the new member.
      assertEquals(known + 1, list.getAdapter().getItemCount());
      View next = foyer.requireView().findViewById(R.id.btn_valider);
      tap(next);
      hub = SignedIn.screen(CssHubFragment.class);
      List<BeneficiaireCSS> saved = hub.getViewModel().getBeneficiaires(CssStep.FOYER);
      assertEquals(known + 1, saved.size());
      BeneficiaireCSS added = null;
      for (BeneficiaireCSS b : saved) {
        if ("290017500000142".equals(b.getNir())) {
          added = b;
        }
        // No saved non-requester may lack a relationship or a nationality.
        assertFalse(!b.getEstDemandeur() && (b.getLienParente() == null || b.getNationalite() == null));
      }
      assertEquals("19900115", added.getDateNaissance());
      assertEquals("ENF", added.getLienParente().getCode());
      // Saving the household opens the organism choice step.
      assertTrue(hub.getViewModel().isStepAccessible(CssStep.CHOIXORGANISME));
    } finally {
      server.stop();
    }
  }

  /**
   * Waits for the view to be shown, fails if it is disabled, clicks, then idles, so the click's
   * effects are in place before the next step.
   */
  static void tap(View view) {
    SignedIn.waitFor(view::isShown);
    assertTrue(view.isEnabled());
    view.performClick();
    SignedIn.idle();
  }

  /** The row at a position of a list, scrolled into view. */
  static View row(RecyclerView list, int position) {
    // Scrolling lets the RecyclerView bind a holder for the position; until then
    // findViewHolderForAdapterPosition returns null.
    list.scrollToPosition(position);
    SignedIn.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static void choose(View field, int position) {
    tap(field);
    // A list field opens an AlertDialog; the pick is a click on its list view at the given
    // position, and waiting for the dialog to close confirms that the pick was taken.
    SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
    list.getListView().performItemClick(null, position, position);
    SignedIn.waitFor(() -> !list.isShowing());
  }

  private static void pickDate(BeneficiaryFormFragment form, int year, int month, int day) {
    tap(form.getBinding().dateField.getEditText());
    // The field keeps its own dialog, so the test can set the date on it directly.
    DatePickerDialog picker = form.getBinding().dateField.datePickerDialog;
    assertTrue(picker.isShowing());
    // updateDate sets the picker without any wheel gestures; the positive button then hands the
    // date to the field.
    picker.updateDate(year, month, day);
    tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    SignedIn.waitFor(() -> !picker.isShowing());
  }
}
