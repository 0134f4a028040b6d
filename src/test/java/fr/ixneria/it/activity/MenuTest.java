/*
 * Checks the side menu and header of ParentActivity after a sign-in made by SignedIn.start against
 * a fresh StubServer. Tests pick a menu line by its title string and tap it through
 * SignedIn.tapMenuLine, which sends a real touch sequence so the menu's item touch listener runs.
 * Each test then checks what the tap led to: the Navigator's current fragment, the next started
 * intent, or the dialog on screen. Screens that appear only after a network call are awaited with
 * SignedIn.screen.
 */
package fr.ixneria.it.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.tools.AttachmentUtils;
import stubs.StubServer;

/** The side menu: a tap on a rubrique runs its listener, which opens the rubrique's screen through the Navigator. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

  private StubServer server;
  private ParentActivity activity;

  @Before
  public void setUp() throws Exception {
    server = StubServer.start();
    // Signs in and returns the ParentActivity built from the intent LoginActivity started; a test
    // that needs a different server setup signs in again.
    activity = SignedIn.start(server);
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void attestationDroitsRubriqueOpensTheCertificateChoice() {
    tap(activity.getString(R.string.connexion_label_attest_droit));
    // main_content holds the fragment the menu action placed; it must also be the Navigator's
    // current fragment, so both views of the screen agree.
    Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    // String.valueOf(shown) as the message names the fragment actually found when the check fails.
    assertTrue(String.valueOf(shown), shown instanceof app.attestation2.AttestationMenuFragment);
    assertEquals(shown, activity.navigator.mCurrentFragment);
  }

  @Test
  public void homeRubriqueShowsTheHomeInThisActivity() {
    // A user who has settings already (else the home forces them again, as at the first launch).
    activity.getSharedPreferences(AttachmentUtils.computeSha1Label(activity), Context.MODE_PRIVATE)
        .edit().putBoolean(activity.getString(R.string.pref_nirmdp), false).commit();
    // The home line is found by the app title string.
    tap(activity.getString(R.string.app_title));
    assertTrue(String.valueOf(activity.navigator.mCurrentFragment),
        activity.navigator.mCurrentFragment instanceof app.ui.tools.HomeFragment2);
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void headerLogoutButtonAsksThenReturnsToLogin() {
    activity.findViewById(R.id.main_header_deconnection_btn).performClick();
    SignedIn.idle();
    AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(question.isShowing());
    // The question alone does not end the session; only the positive answer below does.
    assertNotNull(DataManager.instance.session);

    question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    SignedIn.idle();
    assertNull(DataManager.instance.session);
    assertEquals(LoginActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void statementsAndMessageHistoryLinesOpenTheirLists() {
    tap(activity.getString(R.string.connexion_label_rel_mens_intro));
    // SignedIn.screen waits for each list to become the current fragment with a view and fails if
    // it never does, so the second tap starts from the first list's state.
    SignedIn.screen(fr.ixneria.it.fragment.paiements.RelevesMensuelsFragment.class);
    tap(activity.getString(R.string.menu_historique_messages));
    SignedIn.screen(messagerie.ui.MessageListFragment.class);
  }

  @Test
  public void blogAndDirectoryLinesOpenTheirPagesFromTheSettings() {
    tap(activity.getString(R.string.menu_notre_blogue));
    // Each line starts an intent whose data URL is built from the server address the app was
    // given; getNextStartedActivity consumes each intent, so the second check reads the second
    // tap's.
    assertEquals(server.url() + "/site", shadowOf(activity).getNextStartedActivity().getDataString());
    tap(activity.getString(R.string.menu_annuaire));
    assertEquals(server.url() + "/annuaire", shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void homeProfileCardOpensTheProfile() {
    // Going back from the screen shown after sign-in uncovers the home with its profile card.
    activity.getOnBackPressedDispatcher().onBackPressed();
    SignedIn.idle();
    View card = activity.findViewById(R.id.card_view_profil);
    // performClick would fire on a hidden or disabled view too, so visibility and enabled state
    // are checked first.
    assertTrue(card.isShown() && card.isEnabled());
    card.performClick();
    SignedIn.screen(app.coordonnees.ProfileFragment.class);
  }

  @Test
  public void chatbotButtonOpensTheAssistantPage() {
    // The offer is set before signing in again, so the activity built in setUp is replaced by one
    // started after it.
    server.offerChatbot();
    activity = SignedIn.start(server);
    View button = activity.findViewById(R.id.chatbot_button);
    assertTrue(button.isShown() && button.isEnabled());
    button.performClick();
    // ChatbotManager.dialog is read through its static field to check that it opened and the URL
    // it was given.
    assertTrue(affichage.ChatbotManager.dialog.isShowing());
    assertEquals(server.url() + "/chatbot", affichage.ChatbotManager.dialog.getUrl());
  }

  /**
   * Taps a line of this test's current menu by its title.
   */
  private void tap(String titre) {
    SignedIn.tapMenuLine(activity, titre);
  }
}
