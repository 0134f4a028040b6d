/*
 * A single test signs in against a StubServer, opens the DSH history through the side-menu
 * listener, and then checks two things on the RecyclerView: the adapter's item count and the
 * period text of its first row. The try/finally stops the server even when an assertion fails.
 */
package app.dsh;

import fr.ixneria.it.activity.SignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.enummap.Navigator;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.R;
import stubs.StubServer;

/** The DSH history opened from the side menu lists the declarations that the server holds. */
@RunWith(RobolectricTestRunner.class)
public class HistoriqueDshTest {

  @Test
  public void historyListsTheDeclarationsMade() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      parent.getHistoriqueDshListener().onClick(new View(parent));
      // Both conditions are needed because findViewById returns null until the history fragment's
      // layout is attached to the activity.
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof HistoriqueDshFragment
          && parent.findViewById(R.id.list_view_historique_DSH) != null);
      RecyclerView list = parent.findViewById(R.id.list_view_historique_DSH);
      // The server holds two quarters declared; the one due is not listed.
      assertEquals(2, list.getAdapter().getItemCount());
      // The adapter count is known before layout, but child rows exist only after the RecyclerView
      // has laid them out, hence this second wait.
      SignedIn.waitFor(() -> list.getChildCount() > 0);
      String dates = ((TextView) list.getChildAt(0).findViewById(R.id.textView_dates_DSH)).getText().toString();
      // Each row shows the period of its declaration.
      assertTrue(dates, dates.matches(".*\\d{2}/\\d{2}/\\d{4}.*\\d{2}/\\d{2}/\\d{4}.*"));
    } finally {
      server.stop();
    }
  }
}
