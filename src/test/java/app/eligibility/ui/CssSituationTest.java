/*
 * The test walks the complementary health flow from the side menu, through the tutorial and the
 * hub, to the situation step. It picks the second nationality in the dialog list and submits, then
 * checks the saved step data in the hub's view model. Each wait requires the expected fragment to
 * be resumed before its view is touched.
 */
package app.eligibility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.base.TutorialFragment;
import app.beneficiary.SituationStepData;
import app.css.CssHubFragment;
import app.css.CssStep;
import app.css.CssStepViewModel;
import fr.ixneria.it.activity.SignedIn;
import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import stubs.StubServer;

/**
 * The situation step: the nationality is picked from the eligibility answer's list, and submitting
 * saves the step and opens the household step on the hub.
 */
@RunWith(RobolectricTestRunner.class)
public class CssSituationTest {

  @Test
  public void pickedNationalityIsSaved() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      parent.getCssListener().onClick(new View(parent));
      // The tutorial comes first, and waiting until it is resumed ensures its end button exists
      // before it is clicked.
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof TutorialFragment
          && Navigator.getInstance().mCurrentFragment.isResumed());
      Navigator.getInstance().mCurrentFragment.requireView().findViewById(R.id.didacticiel_end).performClick();
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof CssHubFragment
          && Navigator.getInstance().mCurrentFragment.isResumed());
      CssHubFragment hub = (CssHubFragment) Navigator.getInstance().mCurrentFragment;
      // The hub's view model is taken before leaving the hub because the saved step data is read
      // back from this same instance after submitting.
      CssStepViewModel steps = hub.getViewModel();
      // The situation step is opened directly through the hub's action callback, using the step's
      // own tag.
      hub.onAction(CssStep.SITUATION, CssStep.SITUATION.getTag());
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof SituationFragment
          && Navigator.getInstance().mCurrentFragment.isResumed());
      View screen = Navigator.getInstance().mCurrentFragment.requireView();
      View submit = screen.findViewById(R.id.button_css_situation_submit);
      // Submit stays disabled until a nationality has been picked.
      assertTrue(!submit.isEnabled());
      // Clicking the field opens the nationality list as an AlertDialog, which ShadowDialog then
      // exposes.
      screen.findViewById(R.id.edittext_css_foyer).performClick();
      SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
      AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
      // Position 1 with id 1 selects the second entry of the dialog's list.
      picker.getListView().performItemClick(null, 1, 1);
      SignedIn.waitFor(() -> !picker.isShowing());
      assertTrue(submit.isEnabled());
      submit.performClick();
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof CssHubFragment
          && Navigator.getInstance().mCurrentFragment.isResumed());
      // The stand-in's second nationality.
      assertEquals("UE", ((SituationStepData) steps.getStepData(CssStep.SITUATION)).getSituation().getNationalite().getCode());
      // Saving the situation is what unlocks the household step.
      assertTrue(steps.isStepAccessible(CssStep.FOYER));
    } finally {
      server.stop();
    }
  }
}
