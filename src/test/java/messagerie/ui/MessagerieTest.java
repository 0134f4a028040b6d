package messagerie.ui;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import stubs.StubServer;

/** Messaging: the received box comes from the server, and a message opens on its text. */
@RunWith(RobolectricTestRunner.class)
public class MessagerieTest {
  private StubServer server;

  @Before
  public void setUp() throws Exception {
    server = SignedIn.server();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void receivedListShowsTheServersMessagesAndOpensOne() throws Exception {
    ParentActivity activity = SignedIn.parentActivity(server);
    activity.findViewById(R.id.find_doc_generated_action_message).performClick();
    SignedIn.await("message list", () -> Navigator.getInstance().mCurrentFragment instanceof MessageListFragment
        && Navigator.getInstance().mCurrentFragment.isResumed());
    MessageListFragment list = (MessageListFragment) Navigator.getInstance().mCurrentFragment;
    String shown = SignedIn.texts(list.requireView());
    assertTrue(shown, shown.contains("Votre attestation de droits") && shown.contains("Bienvenue"));

    // The newest message comes first.
    ListView rows = (ListView) list.viewHolder.listView;
    rows.performItemClick(rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));
    SignedIn.await("message detail", () -> Navigator.getInstance().mCurrentFragment instanceof MessagePagerFragment
        && Navigator.getInstance().mCurrentFragment.isResumed());
    String detail = SignedIn.texts(Navigator.getInstance().mCurrentFragment.requireView());
    assertTrue(detail, detail.contains("Votre attestation est disponible dans Mes documents."));
  }
}
