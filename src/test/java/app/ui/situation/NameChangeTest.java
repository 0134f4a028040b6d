package app.ui.situation;

import static fr.ixneria.it.activity.SignedIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.fragment.app.FragmentManager;

import fr.ixneria.it.activity.SignedIn;
import app.ui.tools.HomeFragment2;
import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.tools.ScreenTag;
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

  /** Menu rubrique, divorce with a new name, validation: home, the server's banner, and the next sign-in carries the usage name. */
  @Test
  public void divorcedUserChangesHerUsageName() {
    ParentActivity parent = SignedIn.start(server);
    tap(divorceUpToLastStep(parent).footerButton);
    backHome(parent, "changement de nom d'usage (DUPONT)");

    SignedIn.start(server);
    assertEquals("DUPONT", DataManager.getInfoAssure().getNomUsage());
  }

  /** Marriage: Next waits for a new name, then the marriage certificate (a picture file for the camera) goes with the request. */
  @Test
  public void marriedUserSendsHerCertificate() throws Exception {
    ParentActivity parent = SignedIn.start(server);
    parent.getChangementNomUsageListener().onClick(null);
    NameEntryFragment entry = SignedIn.screen(NameEntryFragment.class);
    tap(entry.rootView.findViewById(R.id.choix_motif_mariage));
    assertTrue(!entry.footerButton.isEnabled());
    assertSame(entry, Navigator.getInstance().mCurrentFragment);

    entry.nameField.getEditText().setText("DURAND");
    tap(entry.footerButton);
    MarriageDocumentFragment document = SignedIn.screen(MarriageDocumentFragment.class);
    assertEquals("DURAND", document.newName);
    tap(document.rootView.findViewById(R.id.choix_acte));
    File photo = new File(parent.getCacheDir(), "acte.jpg");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    document.documentPicker.onFichierSelectionne(Uri.fromFile(photo));
    tap(document.footerButton);
    tap(SignedIn.screen(NomUsageFragment.class).footerButton);
    backHome(parent, "changement de nom d'usage (DURAND)");
  }

  /** An answer that comes after the last step is left (back to the entry step) is dropped, and the entry step stays. */
  @Test
  public void answerAfterTheStepIsLeftIsDropped() {
    ParentActivity parent = SignedIn.start(server);
    NomUsageFragment last = divorceUpToLastStep(parent);
    parent.onBackPressed();
    SignedIn.idle();
    last.responseHandler.obtainMessage(500).sendToTarget();
    SignedIn.idle();
    assertSame(NameEntryFragment.class, Navigator.getInstance().mCurrentFragment.getClass());
  }

  /** From the menu rubrique, divorce with the new name DUPONT, up to the last step. */
  private static NomUsageFragment divorceUpToLastStep(ParentActivity parent) {
    parent.getChangementNomUsageListener().onClick(null);
    NameEntryFragment entry = SignedIn.screen(NameEntryFragment.class);
    tap(entry.rootView.findViewById(R.id.choix_motif_divorce));
    entry.nameField.getEditText().setText("DUPONT");
    tap(entry.footerButton);
    return SignedIn.screen(NomUsageFragment.class);
  }

  /** The answer's banner shows on the home screen (which opens the settings at an app's first launch). */
  private static void backHome(ParentActivity parent, String banner) {
    SignedIn.waitFor(() -> texts(parent.getWindow().getDecorView()).contains(banner));
    String home = parent.getString(ScreenTag.HOME_TAG.getTagId());
    FragmentManager screens = parent.getSupportFragmentManager();
    assertTrue(screens.getBackStackEntryCount() <= 2 && home.equals(screens.getBackStackEntryAt(0).getName()));
    assertTrue(screens.findFragmentById(R.id.main_content) instanceof HomeFragment2
        || screens.findFragmentById(R.id.main_content) instanceof fr.ixneria.it.fragment.settings.SettingsFragment);
  }

  private static void tap(View view) {
    SignedIn.idle();
    assertTrue("shown and enabled", view.isShown() && view.isEnabled());
    view.performClick();
    SignedIn.idle();
  }

}
