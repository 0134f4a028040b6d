/*
 * Robolectric tests of the card order flow against a stub server. The first test signs in, opens
 * the third household member, orders a card, and checks the PDF the server returns and the state
 * shown on reopening. The second leaves the order screen and comes back with back, to check that
 * the footer button still answers. Each test starts its own server and stops it in finally, so a
 * failing assertion does not leave the server running.
 */
package app.garsatix;

import static fr.ixneria.it.activity.SignedIn.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.NavigationFragment;
import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.widget.SwitchButton;
import stubs.StubServer;

/**
 * A member without a card orders one: "Commander", the departure within 10 days, the footer's
 * button and the confirmation send the order; the server's provisional certificate is shown. Opened
 * again, the member's ordered card is shown, in progress.
 */
@RunWith(RobolectricTestRunner.class)
public class CeamCommandeTest {

  @Test
  public void memberWithoutCardOrdersOne() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      CeamBeneficiaireFragment home = openLeo(parent);
      View commander = home.requireView().findViewById(R.id.section_ceam_demande_button);
      // Waiting for the order button to become visible, rather than tapping at once, lets the
      // member's screen finish loading first.
      SignedIn.waitFor(() -> commander.getVisibility() == View.VISIBLE);
      tap(commander);
      CeamDateDepartFragment order = SignedIn.screen(CeamDateDepartFragment.class);
      View submit = parent.findViewById(R.id.section_validation_button);
      // The submit button belongs to the activity's footer, not to the fragment, and starts shown
      // but disabled until the departure question is answered.
      assertTrue(submit.isShown() && !submit.isEnabled());
      // Choosing the switch's left button answers the departure question, and that is what enables
      // submit.
      tap(((SwitchButton) order.requireView().findViewById(R.id.section_ceam_remember_me)).binding.leftButton);
      assertTrue(submit.isEnabled());
      tap(submit);
      SignedIn.clickPositive("the order's confirmation");
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof NavigationFragment);
      // The certificate is saved in the app's files under the order screen's label. ISO-8859-1
      // maps each byte to one char, so the binary PDF reads without decoding errors.
      String pdf = new String(Files.readAllBytes(new File(parent.getFilesDir(), order.label).toPath()), StandardCharsets.ISO_8859_1);
      // Parentheses inside PDF strings are escaped with a backslash, hence the doubled backslashes
      // in the expected text.
      assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("LEO MARTIN - NIR 2850275123456 \\(rang 2\\)"));

      // Opened again: LEO's ordered card, valid two years, and no second order offered.
      CeamBeneficiaireFragment again = openLeo(parent);
      TextView status = again.requireView().findViewById(R.id.section_ceam_state_praesentatio);
      SignedIn.waitFor(status::isShown);
      Calendar expiry = Calendar.getInstance();
      // The card is expected to run 24 months from today, in the dd/MM/yyyy form the screen uses.
      expiry.add(Calendar.MONTH, 24);
      String day = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(expiry.getTime());
      assertTrue(status.getText().toString(), status.getText().toString().contains(day));
      assertFalse(again.requireView().findViewById(R.id.section_ceam_demande_button).isShown());
    } finally {
      server.stop();
    }
  }

  /** Left for another screen and come back to with back: the order screen's footer button is there again and answers. */
  @Test
  public void orderScreenKeepsItsButtonWhenComeBackTo() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      View commander = openLeo(parent).requireView().findViewById(R.id.section_ceam_demande_button);
      SignedIn.waitFor(() -> commander.getVisibility() == View.VISIBLE);
      tap(commander);
      CeamDateDepartFragment order = SignedIn.screen(CeamDateDepartFragment.class);
      // The menu line replaces the order screen with the member list and leaves the order screen
      // on the back stack.
      SignedIn.tapMenuLine(parent, parent.getString(R.string.connexion_label_parametres_generaux));
      SignedIn.screen(CeamBeneficiaireFragment.class);
      parent.getOnBackPressedDispatcher().onBackPressed();
      SignedIn.screen(CeamDateDepartFragment.class);
      View submit = parent.findViewById(R.id.section_validation_button);
      // The null check catches a footer button that was not restored when the screen came back.
      assertTrue(submit != null && submit.isShown() && !submit.isEnabled());
      tap(((SwitchButton) order.requireView().findViewById(R.id.section_ceam_remember_me)).binding.leftButton);
      assertTrue(submit.isEnabled());
    } finally {
      server.stop();
    }
  }

  /** The side menu's CEAM line, then LEO (the third member) in the list of the household. */
  private static CeamBeneficiaireFragment openLeo(ParentActivity parent) {
    SignedIn.tapMenuLine(parent, parent.getString(R.string.connexion_label_parametres_generaux));
    CeamBeneficiaireFragment home = SignedIn.screen(CeamBeneficiaireFragment.class);
    LinearLayout members = home.requireView().findViewById(R.id.section_ceam_beneficiaires_layout);
    // The member list fills asynchronously; index 2 is the third row once all three are there.
    SignedIn.waitFor(() -> members.getChildCount() == 3);
    tap(members.getChildAt(2));
    return home;
  }
}
