/*
 * Covers the CSS hub in two ways. An end-to-end test reaches the hub from the side menu through
 * the tutorial against a StubServer and checks the state it opens in from the eligibility answer.
 * A second test builds CssStepViewModel on the Robolectric application, with no server and no
 * screen, and checks how the RSA flag of the RESSOURCES data and the saving of AUTRESRESSOURCES
 * open or lock the deposit steps.
 */
package app.css;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.TutorialFragment;
import app.beneficiary.AutresRessourcesStepData;
import app.beneficiary.FoyerStepData;
import app.beneficiary.RessourcesStepData;
import app.beneficiary.SituationStepData;
import app.beneficiary.StepData;
import fr.ixneria.it.activity.SignedIn;
import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import stubs.StubServer;

/**
 * The CSS request opened from the side menu: its tutorial's start button asks for the eligibility,
 * and the hub opens on the answer, with its lists, and only the first step open.
 */
@RunWith(RobolectricTestRunner.class)
public class CssHubTest {

  @Test
  public void hubOpensOnTheEligibilityAnswer() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      parent.getCssListener().onClick(new View(parent));
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof TutorialFragment
          && Navigator.getInstance().mCurrentFragment.isResumed());
      Navigator.getInstance().mCurrentFragment.requireView().findViewById(R.id.didacticiel_end).performClick();
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof CssHubFragment
          && Navigator.getInstance().mCurrentFragment.isResumed());
      CssHubFragment hub = (CssHubFragment) Navigator.getInstance().mCurrentFragment;
      // One row per CssStep value, so adding an enum constant changes the expected count.
      assertEquals(CssStep.values().length, hub.getBinding().cssHub.getAdapter().getItemCount());
      assertTrue(hub.getViewModel().isStepAccessible(CssStep.SITUATION));
      assertFalse(hub.getViewModel().isStepAccessible(CssStep.FOYER));
      assertFalse(hub.getBinding().btnValider.isEnabled());
      // The answer's nationalities and the mutual's eligibility (the insured's rights are open).
      assertEquals(3, hub.getViewModel().getFoyerMembers().size());
      assertEquals(Boolean.TRUE, hub.getViewModel().isRessourcesValid());
    } finally {
      server.stop();
    }
  }

  /** The RSA answer closes the deposits; without it they wait for the other resources step. */
  @Test
  public void depositsFollowTheResourcesAnswer() {
    // Each pass builds a fresh view model, so the steps saved in the first pass do not carry into
    // the second.
    for (boolean rsa : new boolean[]{true, false}) {
      CssStepViewModel steps = new CssStepViewModel(RuntimeEnvironment.getApplication());
      steps.saveStepData(CssStep.SITUATION, new SituationStepData());
      steps.saveStepData(CssStep.FOYER, new FoyerStepData(new ArrayList<>()));
      steps.saveStepData(CssStep.CHOIXORGANISME, new StepData());
      // The boolean passed here is the RSA flag that the three assertions below read back.
      steps.saveStepData(CssStep.RESSOURCES, new RessourcesStepData(new ArrayList<>(), rsa));
      assertEquals(rsa, steps.hasRsaInfos());
      // DEPOT_FISCAL is locked exactly when RSA is declared: locked in the true pass, not in the
      // false pass.
      assertEquals(rsa, steps.isDepotLocked(CssStep.DEPOT_FISCAL));
      // Before AUTRESRESSOURCES is saved, DEPOT_IMPOSITION is closed in both passes.
      assertFalse(steps.isStepAccessible(CssStep.DEPOT_IMPOSITION));
      steps.saveStepData(CssStep.AUTRESRESSOURCES, new AutresRessourcesStepData(new ArrayList<>(), true));
      // Once AUTRESRESSOURCES is saved, DEPOT_IMPOSITION opens only without RSA: it stays closed
      // in the true pass and opens in the false pass.
      assertEquals(!rsa, steps.isStepAccessible(CssStep.DEPOT_IMPOSITION));
    }
  }
}
