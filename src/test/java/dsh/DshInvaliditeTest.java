package dsh;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dsh.HistoriqueDshFragment;
import fr.ixneria.it.activity.SignedIn;
import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import stubs.StubServer;

/**
 * The situation declaration due (sent with the notifications at sign-in), opened from the side menu
 * and answered yes, is declared: the history lists it next to the two made before.
 */
@RunWith(RobolectricTestRunner.class)
public class DshInvaliditeTest {

  @Test
  public void declarationMadeIsListedInTheHistory() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      parent.getDshListener().onClick(new View(parent));
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof DshInvaliditeFragment
          && Navigator.getInstance().mCurrentFragment.isResumed());
      DshInvaliditeFragment declaration = (DshInvaliditeFragment) Navigator.getInstance().mCurrentFragment;
      declaration.requireView().findViewById(R.id.dsh_invalidite_oui).performClick();
      declaration.footerButton.performClick();
      // The progress shown while the declaration is sent closes on the answer.
      SignedIn.waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
      parent.getHistoriqueDshListener().onClick(new View(parent));
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof HistoriqueDshFragment
          && parent.findViewById(R.id.list_view_historique_DSH) != null);
      RecyclerView list = parent.findViewById(R.id.list_view_historique_DSH);
      assertEquals(3, list.getAdapter().getItemCount());
    } finally {
      server.stop();
    }
  }
}
