/*
 * Fills in the new-message form against the stub server, signing in before each test.
 * openNewMessage goes through the header icon, the new-message button, the subject list and the
 * FAQ step, checking that the FAQ names the subject and that the form's lastSujet matches it. type
 * and pickDate then fill cells by index. The first test sends a message and finds its subject in
 * the reopened box. The second gives an end date ten days before the start date and expects the
 * date-order error instead of a send.
 */
package messagerie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.enummap.Navigator;
import app.faq.FaqListFragment;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.entityto.CodeLibelleTO;
import stubs.StubServer;
import fr.ixneria.it.activity.SignedIn;

/** Writing a message: subject, FAQ step, text, sending; the date range of subject "04". */
@RunWith(RobolectricTestRunner.class)
public class NouveauMessageTest {
  private StubServer server;
  private ParentActivity activity;

  @Before
  public void setUp() throws Exception {
    server = StubServer.start();
    activity = SignedIn.start(server);
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void sentMessageComesBackInTheSentBox() throws Exception {
    NouveauMessageFragment form = openNewMessage("Autres demandes");
    // The send action starts disabled while the text cell is empty, and typing into cell 2 enables
    // it.
    assertFalse("nothing to send yet", activity.firstActionButton.isEnabled());
    type(form, 2, "Ma question pour la caisse");
    assertTrue("text typed", activity.firstActionButton.isEnabled());
    activity.firstActionButton.performClick();
    // The first positive confirms sending, and the test then waits for the server's answer dialog
    // before closing it.
    SignedIn.clickPositive("confirmation");
    SignedIn.await("sent", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
        && ShadowDialog.getLatestDialog().isShowing());
    SignedIn.clickPositive("sent");

    // The sent box, fetched again from the server, holds the new message.
    Navigator.getInstance().openSentMessages();
    // The test waits for a resumed MessageListFragment whose sentBox flag is false, then looks for
    // the subject among its texts.
    SignedIn.await("sent box", () -> Navigator.getInstance().mCurrentFragment instanceof MessageListFragment
        && !((MessageListFragment) Navigator.getInstance().mCurrentFragment).sentBox
        && Navigator.getInstance().mCurrentFragment.isResumed());
    String shown = SignedIn.texts(Navigator.getInstance().mCurrentFragment.requireView());
    assertTrue(shown, shown.contains("Autres demandes"));
  }

  @Test
  public void sickLeaveDatesMustNotEndBeforeTheyStart() throws Exception {
    NouveauMessageFragment form = openNewMessage("Mon arret de travail");
    type(form, 2, "Mon arret");
    // Cell 4 gets day 20 and cell 5 gets day 10 of the same month and year, so the second date
    // comes ten days before the first.
    pickDate(form, 4, 2026, 10, 20);
    pickDate(form, 5, 2026, 10, 10);
    // The date check runs on the send tap, so a dialog with the compare-date message opens instead
    // of the send confirmation.
    activity.firstActionButton.performClick();
    SignedIn.await("error", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    // All texts in the dialog's window are read, so the message is found wherever the dialog puts
    // it.
    String shown = SignedIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    assertTrue(shown, shown.contains(activity.getString(R.string.ecrire_message_compare_date)));
  }

  /** From the received box, the new-message button, the subject's row and the FAQ step. */
  private NouveauMessageFragment openNewMessage(String subject) throws Exception {
    activity.findViewById(R.id.find_doc_generated_action_message).performClick();
    SignedIn.await("message list", () -> Navigator.getInstance().mCurrentFragment instanceof MessageListFragment
        && Navigator.getInstance().mCurrentFragment.isResumed());
    activity.findViewById(R.id.boutonNouveauMessage).performClick();
    SignedIn.await("subjects", () -> Navigator.getInstance().mCurrentFragment instanceof ContactListFragment
        && Navigator.getInstance().mCurrentFragment.isResumed());
    ListView subjects = Navigator.getInstance().mCurrentFragment.requireView().findViewById(R.id.listViewServices);
    // The position stays -1 if no subject matches, and because the loop does not stop, the last
    // matching row wins.
    int position = -1;
    for (int i = 0; i < subjects.getCount(); i++) {
      if (subject.equals(((CodeLibelleTO) subjects.getItemAtPosition(i)).getLibelle())) {
        position = i;
      }
    }
    // performItemClick takes a null view here, so the item listener is reached with only the
    // position and id.
    subjects.performItemClick(null, position, position);
    Fragment[] faq = new Fragment[1];
    SignedIn.await("FAQ", () -> (faq[0] = activity.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof FaqListFragment && f.isResumed()).findFirst().orElse(null)) != null);
    // The FAQ step must mention the chosen subject before its continue button is used.
    assertTrue(SignedIn.texts(faq[0].requireView()).contains(subject));
    faq[0].requireView().findViewById(R.id.btn_continuer).performClick();
    SignedIn.await("form", () -> Navigator.getInstance().mCurrentFragment instanceof NouveauMessageFragment);
    NouveauMessageFragment form = (NouveauMessageFragment) Navigator.getInstance().mCurrentFragment;
    assertEquals(subject, form.lastSujet.getLibelle());
    return form;
  }

  private static void type(NouveauMessageFragment form, int cell, String text) throws Exception {
    ((EditText) form.cellContainer.getChildAt(cell).findViewById(R.id.saisie)).setText(text);
    // This always-true await gives the main looper a turn, so work posted after setText runs
    // before the next step.
    SignedIn.await("text", () -> true);
  }

  private static void pickDate(NouveauMessageFragment form, int cell, int year, int month, int day) throws Exception {
    // Clicking the cell opens a DatePickerDialog, and updateDate takes a zero-based month as the
    // platform picker does.
    form.cellContainer.getChildAt(cell).performClick();
    SignedIn.await("date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    picker.updateDate(year, month, day);
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Waiting for the picker to close makes sure the positive button's callback has run before the
    // next cell is filled.
    SignedIn.await("date", () -> !picker.isShowing());
  }
}
