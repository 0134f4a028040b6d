package app.fsp.steps;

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
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      parent.getFspListener().onClick(new View(parent));
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof SummaryFragment
          && Navigator.getInstance().mCurrentFragment.isResumed());
      SummaryFragment hub = (SummaryFragment) Navigator.getInstance().mCurrentFragment;
      MedecinViewModel steps = new ViewModelProvider(parent).get(MedecinViewModel.class);
      assertEquals(150.0, steps.getMontantMaxActe(), 0.001);
      assertEquals(MedecinType.values().length, hub.getBinding().fspHub.getAdapter().getItemCount());
      assertTrue(steps.isCompleted(MedecinType.BENEFICIAIRE));
      assertFalse(steps.isCompleted(MedecinType.MEDECIN));
    } finally {
      server.stop();
    }
  }
}
