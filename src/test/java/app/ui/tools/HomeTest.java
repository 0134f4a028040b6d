/*
 * Robolectric tests that sign in against a StubServer and check the home fragment that
 * ParentActivity shows once the first-launch settings screen is dismissed. Each test reaches the
 * home the same way: SignedIn.start, then a back press, then SignedIn.idle so the fragment change
 * and view binding finish before any view is read. The assertions read the home's views by id: the
 * payments list, the unread badges and each card's first text. One test changes the session's
 * unread message count before the home is built, to reach the overflow mark.
 */
package app.ui.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.data.DataManager;
import stubs.StubServer;

/** ParentActivity's home: cards and badges computed from what the server answered at sign-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

  /**
   * Started in setUp and stopped in tearDown, so each test signs in against its own server and no
   * state carries over between tests.
   */
  private StubServer server;

  @Before
  public void setUp() throws Exception {
    server = StubServer.start();
  }

  @After
  public void tearDown() {
    // Runs even after a failed assertion, so the server is stopped before the next test starts its
    // own.
    server.stop();
  }

  @Test
  public void homeShowsRecentPaymentsAndUnreadBadgesAndItsCardOpensThePayments() {
    ParentActivity activity = SignedIn.start(server);
    // At first launch the settings come first; back shows the home under them.
    activity.getOnBackPressedDispatcher().onBackPressed();
    // Runs pending work so the back navigation has settled before mCurrentFragment is checked.
    SignedIn.idle();
    assertTrue(activity.navigator.mCurrentFragment instanceof HomeFragment2);

    // The stand-in's payments of the last month: one, of 17,50 EUR.
    ViewGroup payments = activity.findViewById(R.id.listPaiements);
    // One child means exactly one payment row is rendered, and each payment is a TextView.
    assertEquals(1, payments.getChildCount());
    // The amount is matched as a substring in French form with a decimal comma, so the date and
    // currency around it in the row do not matter.
    assertTrue(((TextView) payments.getChildAt(0)).getText().toString().contains("17,50"));

    // One unread message and one unread notification.
    TextView messages = activity.findViewById(R.id.messagesNombre);
    // Visibility is checked apart from the text, so a badge that holds the right count but is
    // hidden still fails.
    assertEquals(View.VISIBLE, messages.getVisibility());
    assertEquals("1", messages.getText().toString());
    TextView notifications = activity.findViewById(R.id.notificationsNombre);
    assertEquals(View.VISIBLE, notifications.getVisibility());
    assertEquals("1", notifications.getText().toString());

    // The payments card opens the payments list.
    activity.findViewById(R.id.card_view_top).performClick();
    // The click's navigation may finish later, so the test polls until the payments fragment is
    // current instead of asserting at once.
    SignedIn.waitFor(() -> activity.navigator.mCurrentFragment instanceof fr.ixneria.it.fragment.paiements.PaiementListFragment);
    // The failure message prints the current fragment, so a wrong navigation names the screen that
    // actually opened.
    assertTrue(String.valueOf(activity.navigator.mCurrentFragment),
        activity.navigator.mCurrentFragment instanceof fr.ixneria.it.fragment.paiements.PaiementListFragment);
  }

  /** The cards say what they open; the payments card dates its payments in French; the documents card lists the documents. */
  @Test
  public void cardsAreNamedAndTheDocumentsCardListsTheDocuments() {
    ParentActivity activity = SignedIn.start(server);
    activity.getOnBackPressedDispatcher().onBackPressed();
    SignedIn.idle();
    // firstText returns each card's first text. The ids and titles do not match by name; for
    // example, card_view_message is titled Mes documents.
    assertEquals("Mes démarches", firstText(activity.findViewById(R.id.card_view_alert)));
    assertEquals("Mes documents", firstText(activity.findViewById(R.id.card_view_message)));
    assertEquals("Mon profil", firstText(activity.findViewById(R.id.card_view_profil)));
    assertEquals("Notre blog", firstText(activity.findViewById(R.id.card_view_secondary)));
    // The stand-in's last payment is 5 days old.
    java.util.Calendar paid = java.util.Calendar.getInstance();
    // The expected date is derived from today minus 5 days, so the test holds on any run date; for
    // example, from 3 March, Calendar wraps back to 26 February in a non-leap year.
    paid.add(java.util.Calendar.DATE, -5);
    // Calendar.MONTH counts from 0, which matches the order of the array of French short month
    // names.
    String month = new java.text.DateFormatSymbols(java.util.Locale.FRANCE).getShortMonths()[paid.get(java.util.Calendar.MONTH)];
    String payment = ((TextView) ((ViewGroup) activity.findViewById(R.id.listPaiements)).getChildAt(0)).getText().toString();
    // %02d pads the day, so a payment on the 7th is expected at the very start of the row as 07, a
    // space, then the month abbreviation.
    assertTrue(payment, payment.startsWith(String.format("%02d %s", paid.get(java.util.Calendar.DATE), month)));

    // The card titled Mes documents opens ProcedureListFragment.
    SignedIn.tap(activity.findViewById(R.id.card_view_message));
    SignedIn.waitFor(() -> activity.navigator.mCurrentFragment instanceof app.procedure.ProcedureListFragment);
    // The list is taken first, and its rows are counted only after the following idle has let the
    // adapter bind them.
    androidx.recyclerview.widget.RecyclerView list = ((app.procedure.ProcedureListFragment) activity.navigator.mCurrentFragment).recyclerView;
    SignedIn.idle();
    assertTrue(list.getChildCount() > 0);
    // The text view found in the first row must read the rubrique_rme string.
    assertEquals(activity.getString(R.string.rubrique_rme), ((TextView) list.getChildAt(0).findViewById(2131363805)).getText().toString());
  }

  /**
   * Assumes a card whose first child is a ViewGroup, whose own first child is a TextView; any
   * other layout fails with a ClassCastException rather than an assertion.
   */
  private static String firstText(View card) {
    ViewGroup content = (ViewGroup) ((ViewGroup) card).getChildAt(0);
    return ((TextView) content.getChildAt(0)).getText().toString();
  }

  @Test
  public void moreThanNineUnreadMessagesShowTheOverflowMark() {
    ParentActivity activity = SignedIn.start(server);
    // Twelve is above nine, so the badge must show the numberVeryBigVerticalDots string instead of
    // digits.
    DataManager.getSession().setNbreMessageNonLus(12);
    // The home under the settings of the first launch counts the unread messages as it comes back.
    activity.getOnBackPressedDispatcher().onBackPressed();
    SignedIn.idle();
    TextView messages = activity.findViewById(R.id.messagesNombre);
    // The whole badge text must equal the overflow string, so no digits may appear next to it.
    assertEquals(activity.getString(R.string.numberVeryBigVerticalDots), messages.getText().toString());
  }
}
