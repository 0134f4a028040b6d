package app.garsatix;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.base.NavigationFragment;
import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.widget.SwitchButton;
import stubs.StubServer;

/**
 * A member without a card orders one: "Commander", the departure within 10 days, the footer's
 * button and the confirmation send the order; the server's provisional certificate is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class CeamCommandeTest {

  @Test
  public void memberWithoutCardOrdersOne() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      parent.getCeamListener().onClick(new View(parent));
      CeamBeneficiaireFragment home = SignedIn.screen(CeamBeneficiaireFragment.class);
      SignedIn.waitFor(() -> ((LinearLayout) home.requireView().findViewById(R.id.section_ceam_beneficiaires_layout)).getChildCount() == 3);
      tap(((LinearLayout) home.requireView().findViewById(R.id.section_ceam_beneficiaires_layout)).getChildAt(2));
      View commander = home.requireView().findViewById(R.id.section_ceam_demande_button);
      SignedIn.waitFor(() -> commander.getVisibility() == View.VISIBLE);
      tap(commander);
      CeamDateDepartFragment order = SignedIn.screen(CeamDateDepartFragment.class);
      View submit = parent.findViewById(R.id.section_validation_button);
      assertTrue(submit.isShown() && !submit.isEnabled());
      tap(((SwitchButton) order.requireView().findViewById(R.id.section_ceam_remember_me)).binding.leftButton);
      tap(submit);
      AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
      tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof NavigationFragment);
      String pdf = new String(Files.readAllBytes(new File(parent.getFilesDir(), order.label).toPath()), StandardCharsets.ISO_8859_1);
      assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("LEO MARTIN - NIR 2850275123456 \\(rang 2\\)"));
    } finally {
      server.stop();
    }
  }

  private static void tap(View view) {
    SignedIn.idle();
    assertTrue("shown and enabled", view.isShown() && view.isEnabled());
    view.performClick();
    SignedIn.idle();
  }
}
