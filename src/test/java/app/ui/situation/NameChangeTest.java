package app.ui.situation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.ixneria.it.activity.SignedIn;
import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NameChangeTest {

  private StubServer server;

  @Before
  public void startServer() throws Exception {
    server = StubServer.start();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /** Menu rubrique, divorce with a new name, validation: the next sign-in carries the usage name. */
  @Test
  public void divorcedUserChangesHerUsageName() {
    ParentActivity parent = SignedIn.start(server);
    parent.getChangementNomUsageListener().onClick(null);
    NameEntryFragment entry = SignedIn.screen(NameEntryFragment.class);
    entry.rootView.<android.widget.RadioButton>findViewById(R.id.choix_motif_divorce).performClick();
    entry.nameField.getEditText().setText("DUPONT");
    entry.footerButton.performClick();
    SignedIn.screen(NomUsageFragment.class).footerButton.performClick();
    SignedIn.waitFor(() -> !parent.progressDialog.isShowing());

    SignedIn.start(server);
    assertEquals("DUPONT", DataManager.getInfoAssure().getNomUsage());
  }

  /** Marriage: Next does nothing until a new name is typed, then asks for the marriage document with that name. */
  @Test
  public void marriedUserGoesOnToTheDocumentOnlyWithAName() {
    ParentActivity parent = SignedIn.start(server);
    parent.getChangementNomUsageListener().onClick(null);
    NameEntryFragment entry = SignedIn.screen(NameEntryFragment.class);
    entry.rootView.<android.widget.RadioButton>findViewById(R.id.choix_motif_mariage).performClick();
    entry.footerButton.performClick();
    SignedIn.idle();
    assertSame(entry, Navigator.getInstance().mCurrentFragment);

    entry.nameField.getEditText().setText("DURAND");
    entry.footerButton.performClick();
    assertEquals("DURAND", SignedIn.screen(MarriageDocumentFragment.class).newName);
  }
}
