/*
 * Two Robolectric tests of the declaration opened through ParentActivity's Dsh listener; each test
 * starts and stops its own StubServer inside try/finally. open waits until DshInvaliditeFragment
 * is current and resumed. tap settles pending work before and after each click and asserts the
 * view is shown and enabled, so a hidden or disabled control fails at once. The yes path goes
 * through the summary's consent box to a NavigationFragment and then counts the history rows; the
 * no path waits for the service-unavailable message.
 */
package dsh;

import static fr.ixneria.it.activity.SignedIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.base.NavigationFragment;
import app.dsh.HistoriqueDshFragment;
import app.ui.tools.HomeFragment2;
import fr.ixneria.it.activity.SignedIn;
import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import stubs.StubServer;

/**
 * The situation declaration due (sent with the notifications at sign-in), opened from the side menu
 * and answered yes, is declared, validated on its summary and its receipt shown: the history lists
 * it next to the two made before. Answered no, the app says the service is not available here.
 */
@RunWith(RobolectricTestRunner.class)
public class DshInvaliditeTest {

  @Test
  public void declarationMadeIsListedInTheHistory() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      DshInvaliditeFragment declaration = open(parent);
      tap(declaration.requireView().findViewById(R.id.dsh_invalidite_oui));
      tap(declaration.footerButton);
      DshDocumentFragment summary = SignedIn.screen(DshDocumentFragment.class);
      // The summary's footer starts disabled; only ticking the consent box enables it.
      assertTrue(!summary.footerButton.isEnabled());
      tap(summary.consentBox);
      tap(summary.footerButton);
      // The receipt of the declaration is shown.
      SignedIn.screen(NavigationFragment.class);
      // Listeners are called directly with a fresh View, with no real menu click behind them.
      parent.getHistoriqueDshListener().onClick(new View(parent));
      // Both the fragment and its list are awaited, because the list view exists only once the
      // fragment's view has been created.
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof HistoriqueDshFragment
          && parent.findViewById(R.id.list_view_historique_DSH) != null);
      RecyclerView list = parent.findViewById(R.id.list_view_historique_DSH);
      // Three items: the two earlier declarations plus the one just made.
      assertEquals(3, list.getAdapter().getItemCount());
    } finally {
      server.stop();
    }
  }

  @Test
  public void answerNoSaysTheServiceIsNotAvailableHere() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      DshInvaliditeFragment declaration = open(parent);
      tap(declaration.requireView().findViewById(R.id.dsh_invalidite_non));
      tap(declaration.footerButton);
      String message = parent.getString(R.string.ONDox_service_non_disponible);
      // texts covers the whole decor view, so the message is found in whichever view shows it.
      SignedIn.waitFor(() -> texts(parent.getWindow().getDecorView()).contains(message));
      // Either fragment is accepted, since after the first launch the settings screen may still
      // cover the home.
      assertTrue(parent.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof HomeFragment2
          || parent.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof fr.ixneria.it.fragment.settings.SettingsFragment);
    } finally {
      server.stop();
    }
  }

  private static DshInvaliditeFragment open(ParentActivity parent) {
    parent.getDshListener().onClick(new View(parent));
    // Waiting for resumed as well makes requireView and footerButton usable before the first tap.
    SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof DshInvaliditeFragment
        && Navigator.getInstance().mCurrentFragment.isResumed());
    return (DshInvaliditeFragment) Navigator.getInstance().mCurrentFragment;
  }

  private static void tap(View view) {
    // The idle before the click lets layout finish, so isShown reflects the current screen.
    SignedIn.idle();
    assertTrue("shown and enabled", view.isShown() && view.isEnabled());
    view.performClick();
    SignedIn.idle();
  }

}
