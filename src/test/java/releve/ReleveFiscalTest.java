/*
 * Checks that the fiscal statement menu entry writes last year's statement as a PDF in the app's
 * files directory and opens it on a NavigationFragment. The test signs in against its own
 * StubServer, which is started before the test and stopped after it.
 */
package releve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.ixneria.it.activity.SignedIn;
import app.base.NavigationFragment;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReleveFiscalTest {

  private StubServer server;

  @Before
  public void startServer() throws Exception {
    server = StubServer.start();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /** Menu entry of the fiscal statement: last year's statement of the account is saved and shown as a PDF. */
  @Test
  public void fiscalStatementOpensTheServersPdf() throws Exception {
    ParentActivity parent = SignedIn.start(server);
    // The listener is called directly with a null view, so this test relies on it not reading the
    // clicked view.
    parent.getReleveFiscalListener().onClick(null);
    NavigationFragment viewer = SignedIn.screen(NavigationFragment.class);
    // The file name is read from the viewer's arguments, under the key held in the string resource
    // bundle_nom_fichier.
    String name = viewer.requireArguments().getString(parent.getString(R.string.bundle_nom_fichier));
    assertEquals("releve_fiscal.pdf", name);
    // ISO-8859-1 maps each byte to exactly one char, so the binary parts of the PDF decode without
    // error and its header and title can be searched as text.
    String pdf = new String(Files.readAllBytes(new File(parent.getFilesDir(), name).toPath()), StandardCharsets.ISO_8859_1);
    int year = Calendar.getInstance().get(Calendar.YEAR) - 1;
    // The whole PDF text is the failure message. The name must match the stub account's holder,
    // CLAIRE MARTIN.
    assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Releve fiscal " + year + " - CLAIRE MARTIN"));
  }
}
