package app.css;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.TutorialFragment;
import app.dsh.SignedIn;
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
}
