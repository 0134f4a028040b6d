/*
 * Opens the work-stoppage follow-up from its side-menu line, on an activity signed in against a
 * StubServer. The first test runs with the server answering. It builds each group row through the
 * adapter and compares title and info with dates computed from today by day, so the expectations
 * move with the clock. The second test stops the server first. It expects the technical-error
 * dialog, with navigation left on the fragment that was shown before the tap.
 */
package fr.ixneria.it.fragment.demandes.aat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.SignedIn;
import stubs.StubServer;

/** The work-stoppage line of the side menu asks for the stoppages and shows them, or the service's failure. */
@RunWith(RobolectricTestRunner.class)
public class SuiviAatTest {

  private StubServer server;
  private ParentActivity parent;

  @Before
  public void signIn() throws Exception {
    server = StubServer.start();
    // Signing in needs the server, so the server starts first; every test then begins on a
    // signed-in ParentActivity.
    parent = SignedIn.start(server);
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void menuLineShowsTheStoppagesNewestFirst() {
    SignedIn.tapMenuLine(parent, parent.getString(R.string.connexion_label_demande_aat));
    SuiviAatFragment screen = SignedIn.screen(SuiviAatFragment.class);
    TextView presentation = screen.requireView().findViewById(R.id.suivi_aat_txt_presentation);
    assertEquals("Vos arrêts de travail : 2", presentation.getText().toString());
    ExpandableListView list = screen.requireView().findViewById(R.id.listeCellulesSuiviAAT);
    ExpandableListAdapter adapter = list.getExpandableListAdapter();
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < adapter.getGroupCount(); i++) {
      // getGroupView is called with no convertView, so each row is built fresh even if the list
      // never laid it out; only group rows are read, never children.
      View row = adapter.getGroupView(i, false, null, list);
      rows.add(((TextView) row.findViewById(R.id.suiviaat_cell_titre)).getText() + " | "
          + ((TextView) row.findViewById(R.id.suiviaat_cell_info)).getText());
    }
    // The stand-in's account: a stoppage from 4 days ago to 10 days ahead, one from 62 to 48 days ago.
    assertEquals(List.of("Du " + day(-4) + " au " + day(10) + " | En cours - Accident du travail",
        "Du " + day(-62) + " au " + day(-48) + " | Termine - Maladie"), rows);
  }

  @Test
  public void serverErrorShowsTheServiceMessage() {
    // The fragment that is current before the tap is kept, so the test can show that the failed
    // request left navigation where it was.
    Object home = Navigator.getInstance().mCurrentFragment;
    // Stopping the server before the tap makes the stoppage request fail; @After then calls stop a
    // second time.
    server.stop();
    SignedIn.tapMenuLine(parent, parent.getString(R.string.connexion_label_demande_aat));
    String message = parent.getString(R.string.erreur_technique_ws);
    // The progress shown while the request runs is a dialog too: wait for the one with the message.
    SignedIn.waitFor(() -> message.equals(SignedIn.dialogMessage()));
    assertEquals(home, Navigator.getInstance().mCurrentFragment);
    assertFalse(Navigator.getInstance().mCurrentFragment instanceof SuiviAatFragment);
  }

  /**
   * Formats today shifted by fromToday days as dd/MM/yyyy; Calendar.add rolls across month ends,
   * so -4 on the 2nd of a month that follows a 31-day month gives the 29th of that earlier month.
   */
  private static String day(int fromToday) {
    Calendar c = Calendar.getInstance();
    c.add(Calendar.DAY_OF_MONTH, fromToday);
    return new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(c.getTime());
  }
}
