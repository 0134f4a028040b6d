/*
 * Starts a `StubServer`, signs in, fires the FSP v2 menu listener and waits for a resumed
 * `RecapStepFragment`. It then reads the activity-scoped `StepViewModel` and checks the hub's row
 * count and which step's dependencies are met.
 */
package app.fsp.steps2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.ixneria.it.activity.SignedIn;
import app.enummap.Navigator;
import app.wizard.EventType;
import app.wizard.StepViewModel;
import fr.ixneria.it.activity.ParentActivity;
import stubs.StubServer;

/**
 * The paper care sheet request opened from the side menu: the hub opens on the eligibility answer,
 * with the act's maximum amount that it gives, and only the beneficiary step open.
 */
@RunWith(RobolectricTestRunner.class)
public class FspHubTest {

  @Test
  public void hubOpensOnTheEligibilityAnswer() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      parent.getFspV2Listener().onClick(new View(parent));
      // Waits for the hub to be resumed, so that its binding and adapter exist before the row
      // count is read.
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof RecapStepFragment
          && Navigator.getInstance().mCurrentFragment.isResumed());
      RecapStepFragment hub = (RecapStepFragment) Navigator.getInstance().mCurrentFragment;
      StepViewModel steps = new ViewModelProvider(parent).get(StepViewModel.class);
      // `getElapsed` must give the eligibility amount, within a tolerance of 0.001.
      assertEquals(150.0, steps.getElapsed(), 0.001);
      // Expects one hub row for each `EventType` value.
      assertEquals(EventType.values().length, hub.getBinding().fspHub.getAdapter().getItemCount());
      // The beneficiary step has its dependencies met from the start, while the doctor step does
      // not.
      assertTrue(steps.areDependenciesMet(EventType.BENEFICIAIRE));
      assertFalse(steps.areDependenciesMet(EventType.MEDECIN));
    } finally {
      server.stop();
    }
  }
}
