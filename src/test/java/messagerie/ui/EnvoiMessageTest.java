/*
 * Walks the messaging screens as a user would, on a tall screen so whole lists lay out, against a
 * stub server that is started and signed into before each test. openNewMessage goes from the
 * header icon through the received box, the new-message button, the subject list and the FAQ step
 * to the form. choose and send fill the form's cells and answer both dialogs, and
 * openFirstSentMessage returns the texts of the first row's detail. The swipe test sends raw touch
 * events to reveal a row's delete button, confirms, and then reopens the box to see that the
 * server dropped the message.
 */
package messagerie.ui;

import static fr.ixneria.it.activity.SignedIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.enummap.Navigator;
import app.faq.FaqListFragment;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.entityto.CodeLibelleTO;
import stubs.StubServer;

/** A message written with each subject's own fields, sent, then found in the sent box; swipe-to-delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class EnvoiMessageTest {
  private StubServer server;
  private ParentActivity activity;

  @Before
  public void setUp() throws Exception {
    server = StubServer.start();
    // Every test starts signed in, and the activity is kept for finding header buttons and the
    // send action.
    activity = SignedIn.start(server);
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /** Subject 02: the beneficiary chosen in its dropdown is written into the message. */
  @Test
  public void reimbursementMessageCarriesTheChosenBeneficiary() {
    NouveauMessageFragment form = openNewMessage("Mes remboursements");
    // Cell 3 holds this subject's dropdown; the text at position 1 is kept to look for in the sent
    // message's detail.
    String beneficiary = choose(form, 3, 1);
    send(form, "Un soin non rembourse");
    String detail = openFirstSentMessage("Mes remboursements");
    // The detail text is the failure message, so a mismatch prints what was actually shown.
    assertTrue(detail, detail.contains("Un soin non rembourse") && detail.contains(beneficiary));
  }

  /** Subject 01 opens with the choices that the server lists for it, and the type chosen is sent. */
  @Test
  public void vitaleCardMessageCarriesTheChosenType() {
    NouveauMessageFragment form = openNewMessage("Ma carte Vitale");
    String type = choose(form, 3, 1);
    send(form, "Ma carte est perdue");
    String detail = openFirstSentMessage("Ma carte Vitale");
    assertTrue(detail, detail.contains("Ma carte est perdue") && detail.contains(type));
  }

  /** A read message swiped off its row and confirmed is gone from the list and from the server. */
  @Test
  public void swipedMessageIsDeletedOnTheServer() {
    tap(activity.findViewById(R.id.find_doc_generated_action_message));
    MessageListFragment list = SignedIn.screen(MessageListFragment.class);
    ListView rows = (ListView) list.viewHolder.listView;
    // The server's received box has two rows, and row 1 is the welcome message that gets swiped.
    SignedIn.waitFor(() -> rows.getChildCount() == 2);
    View row = rows.getChildAt(1);
    assertTrue(texts(row).contains("Bienvenue"));
    // Swiping left reveals the row's delete button, which then has to be shown before it can be
    // tapped.
    swipeLeft(rows, row);
    TextView delete = row.findViewById(R.id.btn_supprimer);
    SignedIn.waitFor(delete::isShown);
    assertEquals("Supprimer", delete.getText().toString());
    tap(delete);
    positive();
    // Polls until no text in the list still mentions the deleted message.
    SignedIn.waitFor(() -> !texts(rows).contains("Bienvenue"));

    Navigator.getInstance().openReceivedMessages(); // fetched again from the server
    // Requiring a fragment other than the old list makes sure the rows come from a new fetch, not
    // from the view left on screen.
    SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment != list
        && Navigator.getInstance().mCurrentFragment instanceof MessageListFragment
        && Navigator.getInstance().mCurrentFragment.isResumed());
    String shown = texts(Navigator.getInstance().mCurrentFragment.requireView());
    assertTrue(shown, shown.contains("Votre attestation de droits"));
    assertFalse(shown, shown.contains("Bienvenue"));
  }

  /** From the received box: the new-message button, the subject's row, the FAQ step's continue button. */
  private NouveauMessageFragment openNewMessage(String subject) {
    tap(activity.findViewById(R.id.find_doc_generated_action_message));
    SignedIn.screen(MessageListFragment.class);
    tap(activity.findViewById(R.id.boutonNouveauMessage));
    ListView subjects = SignedIn.screen(ContactListFragment.class).requireView().findViewById(R.id.listViewServices);
    for (int i = 0; i < subjects.getCount(); i++) {
      if (subject.equals(((CodeLibelleTO) subjects.getItemAtPosition(i)).getLibelle())) {
        // getChildAt(i) needs the row to be laid out, which the tall screen qualifier on the class
        // provides; the loop does not stop at the first match.
        subjects.performItemClick(subjects.getChildAt(i), i, i);
      }
    }
    // A one-element array lets the lambda store the fragment it finds, since a lambda can only
    // capture effectively final locals.
    Fragment[] faq = new Fragment[1];
    // The FAQ step is found by type among the fragment manager's resumed fragments rather than
    // through the navigator.
    SignedIn.waitFor(() -> (faq[0] = activity.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof FaqListFragment && f.isResumed()).findFirst().orElse(null)) != null);
    tap(faq[0].requireView().findViewById(R.id.btn_continuer));
    NouveauMessageFragment form = SignedIn.screen(NouveauMessageFragment.class);
    // lastSujet confirms that the form was opened for the subject that was tapped.
    assertEquals(subject, form.lastSujet.getLibelle());
    return form;
  }

  /** Picks the choice at the given position in the dropdown of a cell; returns its text. */
  private static String choose(NouveauMessageFragment form, int cell, int choice) {
    // cellContainer children are indexed by cell position, and the spinner must be shown and
    // enabled, as it would have to be for a user.
    Spinner spinner = form.cellContainer.getChildAt(cell).findViewById(R.id.spinner);
    assertTrue(spinner.isShown() && spinner.isEnabled());
    // Idling lets the selection listener run before the chosen text is read back.
    spinner.setSelection(choice);
    SignedIn.idle();
    return spinner.getItemAtPosition(choice).toString();
  }

  /** Types the text, taps send, confirms, and closes the confirmation of the server's answer. */
  private void send(NouveauMessageFragment form, String text) {
    ((EditText) form.cellContainer.getChildAt(2).findViewById(R.id.saisie)).setText(text);
    // Idling after setText lets the form react to the text before the send action is tapped.
    SignedIn.idle();
    // firstActionButton is the activity's send action; the first positive confirms sending and the
    // second closes the dialog with the server's answer.
    tap(activity.firstActionButton);
    positive();
    // The answer dialog appears only after the request returns, so the test waits for it between
    // the two positives.
    SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    positive();
  }

  /** After sending, the sent box is on screen with the new message first; its detail's texts. */
  private String openFirstSentMessage(String subject) {
    // The test waits for a resumed MessageListFragment whose sentBox flag is false, which it
    // treats as the box that now holds the new message.
    SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof MessageListFragment
        && !((MessageListFragment) Navigator.getInstance().mCurrentFragment).sentBox
        && Navigator.getInstance().mCurrentFragment.isResumed());
    MessageListFragment list = (MessageListFragment) Navigator.getInstance().mCurrentFragment;
    ListView rows = (ListView) list.viewHolder.listView;
    SignedIn.waitFor(() -> rows.getChildCount() > 0);
    assertTrue(texts(rows.getChildAt(0)).contains(subject));
    // The item id is taken from the list's adapter, so the click matches what the list itself
    // would send for row 0.
    rows.performItemClick(rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));
    MessagePagerFragment pager = SignedIn.screen(MessagePagerFragment.class);
    SignedIn.idle();
    // The pager's first page is the opened message, and its view's texts come back as one string.
    return texts(((Fragment) pager.fragments.get(0)).requireView());
  }

  /**
   * The swipe goes down at 90% of the row's width and moves left by 8% of the width every 20 ms
   * for ten steps. It lifts at 220 ms at 10% of the width. For a 1000-pixel row, it starts at x
   * 900, each move goes 80 further left, and the last move and the lift are both at x 100.
   */
  private static void swipeLeft(ListView rows, View row) {
    int[] at = new int[2];
    rows.getLocationOnScreen(at);
    float x = at[0] + row.getLeft() + row.getWidth() * 0.9f;
    float y = at[1] + row.getTop() + row.getHeight() / 2f;
    // MotionEvent times use the uptimeMillis clock, and every event shares the same down time so
    // they form one gesture.
    long down = SystemClock.uptimeMillis();
    rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
    for (int i = 1; i <= 10; i++) {
      rows.dispatchTouchEvent(MotionEvent.obtain(down, down + 20L * i, MotionEvent.ACTION_MOVE, x - row.getWidth() * 0.08f * i, y, 0));
    }
    rows.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x - row.getWidth() * 0.8f, y, 0));
    SignedIn.idle();
  }

  /** A finger's tap: only on a view that is shown and enabled. */
  private static void tap(View view) {
    // The view itself is put in the message, so a failure names which view was hidden or disabled.
    assertTrue(view + " shown and enabled", view.isShown() && view.isEnabled());
    view.performClick();
    SignedIn.idle();
  }

  private static void positive() {
    // This takes the latest dialog Robolectric tracked; it must be an AlertDialog that is still
    // showing, so a closed or different dialog fails here.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
    tap(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    // The dialog is captured before the tap, so the wait checks that dialog and not whichever one
    // opens next.
    SignedIn.waitFor(() -> !dialog.isShowing());
  }

}
