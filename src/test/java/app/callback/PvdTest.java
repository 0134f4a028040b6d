/*
 * Tests the card loss and theft declaration reached through the signed-in home's listener, each
 * test with its own stub server started before and stopped after. Both tests start by choosing the
 * second person in the cause screen's list. One goes on through the declaration and checks the
 * final banner against the name shown on the cause screen; the other ticks and then unticks the
 * loss, to check that the cause screen undoes everything that depended on it.
 */
package app.callback;

import static fr.ixneria.it.activity.SignedIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.widget.CustomRadioButtonComponent;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PvdTest {

  private StubServer server;

  @Before
  public void startServer() throws Exception {
    server = StubServer.start();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /** Menu entry, second person of the list, loss, confirmation: the banner gives the server's answer for that person's card. */
  @Test
  public void lostCardDeclarationIsRecorded() {
    ParentActivity parent = SignedIn.start(server);
    // The listener is called directly, with a null view.
    parent.getPvdListener().onClick(null);
    CauseChoiceFragment choice = SignedIn.screen(CauseChoiceFragment.class);
    ((LinearLayout) choice.views.choicesLayout).getChildAt(1).performClick();
    SignedIn.idle();
    // The title shows the chosen person's first name, which the server's answer repeats in the
    // banner.
    String prenom = ((TextView) choice.views.titleView).getText().toString();
    ((CheckBox) choice.views.lossCheckBox).setChecked(true);
    ((CheckBox) choice.views.confirmCheckBox).performClick();
    ((View) choice.views.validateButton).performClick();
    DeclarationPvdFragment declaration = SignedIn.screen(DeclarationPvdFragment.class);
    ((CustomRadioButtonComponent) ((app.camera.TypedHolder) declaration.getBinding().tertiary).secondary).performClick();
    ((View) declaration.getBinding().secondary).performClick();
    // The banner is read only after the progress dialog has closed and the main looper has idled.
    SignedIn.waitFor(() -> !parent.progressDialog.isShowing());
    SignedIn.idle();
    String texts = texts(parent.getWindow().getDecorView());
    assertTrue(texts, texts.contains("Carte de " + prenom + " "));
  }

  /** Unticking the cause brings the three causes back and withdraws the confirmation and the validation. */
  @Test
  public void untickingTheCauseUndoesTheConfirmation() {
    ParentActivity parent = SignedIn.start(server);
    parent.getPvdListener().onClick(null);
    CauseChoiceFragment choice = SignedIn.screen(CauseChoiceFragment.class);
    ((LinearLayout) choice.views.choicesLayout).getChildAt(1).performClick();
    SignedIn.idle();
    CheckBox theft = (CheckBox) choice.views.theftCheckBox;
    ((CheckBox) choice.views.lossCheckBox).setChecked(true);
    // Ticking loss hides the theft choice.
    assertEquals(View.GONE, theft.getVisibility());
    ((CheckBox) choice.views.confirmCheckBox).performClick();
    assertTrue(((View) choice.views.validateButton).isEnabled());
    ((CheckBox) choice.views.lossCheckBox).setChecked(false);
    // Unticking restores the theft choice, hides the confirmation layout and disables Validate
    // again.
    assertEquals(View.VISIBLE, theft.getVisibility());
    assertEquals(View.GONE, ((View) choice.views.checkboxLayout).getVisibility());
    assertFalse(((View) choice.views.validateButton).isEnabled());
    // The confirmed flag is reset along with the views.
    assertFalse(choice.confirmed);
  }

}
