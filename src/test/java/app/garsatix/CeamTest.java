/*
 * Checks the CEAM home opened through the activity's CEAM listener. The first test picks the first
 * household member and checks the expiry date in the status text, the card picture saved in the
 * app's files and the visible order button. The second test picks the first member, reopens the
 * member list, picks the member whose row starts with the searched name, and checks that neither
 * the order button nor the pvd button is left visible. `openCeamHome` waits for a resumed
 * `CeamBeneficiaireFragment` and returns its root view, which both tests search.
 */
package app.garsatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.ixneria.it.activity.SignedIn;
import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import stubs.StubServer;

/**
 * The CEAM home opened from the side menu lists the household; chosen, the insured shows the expiry
 * of the card that the server holds (next month), whose picture is fetched, and a new card may be
 * ordered.
 */
@RunWith(RobolectricTestRunner.class)
public class CeamTest {

  @Test
  public void homeShowsTheCardStateOfTheMemberChosen() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      View home = openCeamHome(parent);
      LinearLayout members = home.findViewById(R.id.section_ceam_beneficiaires_layout);
      // The member rows are counted straight after opening, with no wait.
      assertEquals(3, members.getChildCount());
      members.getChildAt(0).performClick();
      // The status appears only once the chosen member's card has loaded.
      SignedIn.waitFor(() -> home.findViewById(R.id.section_ceam_state_praesentatio).getVisibility() == View.VISIBLE);
      Calendar expiry = Calendar.getInstance();
      // The expected expiry is one month from today, in the same dd/MM/yyyy French format as the
      // status text.
      expiry.add(Calendar.MONTH, 1);
      String status = ((TextView) home.findViewById(R.id.section_ceam_state_praesentatio)).getText().toString();
      assertTrue(status, status.contains(new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(expiry.getTime())));
      // The card's picture is fetched and kept in the app's files.
      SignedIn.waitFor(() -> java.util.Arrays.stream(parent.fileList()).anyMatch(name -> name.startsWith("ceam_")));
      // Running out within two months, the card may be ordered again.
      assertEquals(View.VISIBLE, home.findViewById(R.id.section_ceam_demande_button).getVisibility());
    } finally {
      server.stop();
    }
  }

  /**
   * Chosen after the insured, whose card runs out next month, Emma's card runs for a year: her
   * state offers neither a renewal nor a loss declaration.
   */
  @Test
  public void memberChosenAfterAnExpiringCardIsOfferedNoRenewal() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      View home = openCeamHome(parent);
      LinearLayout members = home.findViewById(R.id.section_ceam_beneficiaires_layout);
      members.getChildAt(0).performClick();
      // Waits for the pvd button so that the first member's state is fully shown before the
      // switch.
      SignedIn.waitFor(() -> home.findViewById(R.id.section_ceam_pvd_button).getVisibility() == View.VISIBLE);

      // Tapping the selector reopens the list of members.
      SignedIn.tap(home.findViewById(R.id.section_ceam_selector_layout));
      View emma = null;
      for (int i = 0; i < members.getChildCount(); i++) {
        // Upper-cases each row's text in the French locale so that the prefix match ignores case;
        // with several matches, the last one is kept.
        if (SignedIn.texts(members.getChildAt(i)).toUpperCase(Locale.FRANCE).startsWith("EMMA")) {
          emma = members.getChildAt(i);
        }
      }
      emma.performClick();
      // The state is shown once her card's picture has been fetched and answered.
      SignedIn.waitFor(() -> java.util.Arrays.stream(parent.fileList()).filter(name -> name.startsWith("ceam_")).count() == 2
          && home.findViewById(R.id.section_ceam_info).getVisibility() == View.VISIBLE
          && home.findViewById(R.id.section_ceam_image_layout).getVisibility() == View.GONE);
      // Idles once more after the wait so that any remaining visibility changes have run before
      // the checks.
      SignedIn.idle();
      assertEquals(View.GONE, home.findViewById(R.id.section_ceam_demande_button).getVisibility());
      assertEquals(View.GONE, home.findViewById(R.id.section_ceam_pvd_button).getVisibility());
    } finally {
      server.stop();
    }
  }

  /** Opens the CEAM home from the side menu's line and returns its view. */
  private static View openCeamHome(ParentActivity parent) {
    // Calls the CEAM menu listener directly, with a new bare `View` as its source.
    parent.getCeamListener().onClick(new View(parent));
    SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof CeamBeneficiaireFragment
        && Navigator.getInstance().mCurrentFragment.isResumed());
    return Navigator.getInstance().mCurrentFragment.requireView();
  }
}
