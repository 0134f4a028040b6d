/*
 * Exercises the received-message box against the stub server, with a fresh sign-in before each
 * test. openNewestMessage opens the list from the header icon, checks that both server messages
 * are listed, and taps the first row to reach the pager. The tests then read the message's text
 * and read status, open its attachment and check the saved file's header, or delete it through the
 * plus button and its confirm dialog. The last test has the server offer the chatbot and signs in
 * again. It then expects the new-message button to show a web page dialog loading the chatbot URL
 * while the list stays the current screen.
 */
package messagerie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.NavigationFragment;
import app.base.WebPageFragment;
import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import stubs.StubServer;
import fr.ixneria.it.activity.SignedIn;

/** Messaging: the received box comes from the server, a message opens on its text, its attachment opens, it can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class MessagerieTest {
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
  public void receivedListShowsTheServersMessagesAndOpensOne() throws Exception {
    MessagePagerFragment pager = openNewestMessage();
    String detail = SignedIn.texts(pager.requireView());
    // The pager's view texts must contain the body of the newest message.
    assertTrue(detail, detail.contains("Votre attestation est disponible dans Mes documents."));
    // Opening the unread message consults it: the server marks it read, and so does the app.
    SignedIn.await("message read", () -> "LU".equals(DataManager.getReceivedList().getMessages().get(0).getStatut()));
  }

  @Test
  public void attachmentOfAMessageOpensAsPdf() throws Exception {
    MessagePagerFragment pager = openNewestMessage();
    MessageDetailFragment detail = (MessageDetailFragment) pager.fragments.get(0);
    // attachmentStart is the index in contentLayout of the first attachment row, and that row's
    // text view holds the attachment label.
    assertEquals("Pièce jointe", ((android.widget.TextView) detail.contentLayout.getChildAt(detail.attachmentStart).findViewById(R.id.text)).getText().toString());
    // The attachment rows come after the content rows.
    detail.contentLayout.getChildAt(detail.attachmentStart).performClick();
    // The PDF screen is recognised only as a NavigationFragment that has become the navigator's
    // current fragment.
    SignedIn.await("PDF screen", () -> Navigator.getInstance().mCurrentFragment instanceof NavigationFragment);
    // The saved file's name comes from the screen's arguments under the bundle_nom_fichier key and
    // is looked for in the app's files directory.
    String name = Navigator.getInstance().mCurrentFragment.requireArguments().getString(activity.getString(R.string.bundle_nom_fichier));
    byte[] saved = Files.readAllBytes(new File(activity.getFilesDir(), name).toPath());
    // Only the first four bytes are compared, which form the ASCII header that starts a PDF file;
    // a file shorter than four bytes makes the String constructor throw.
    assertEquals("%PDF", new String(saved, 0, 4, StandardCharsets.US_ASCII));
  }

  @Test
  public void deletedMessageLeavesTheList() throws Exception {
    MessagePagerFragment pager = openNewestMessage();
    ((Fragment) pager.fragments.get(0)).requireView().findViewById(R.id.plusBtn).performClick();
    SignedIn.clickPositive("delete");
    SignedIn.await("list again", () -> Navigator.getInstance().mCurrentFragment instanceof MessageListFragment
        && Navigator.getInstance().mCurrentFragment.isResumed());
    String shown = SignedIn.texts(Navigator.getInstance().mCurrentFragment.requireView());
    // After the deletion only the welcome message remains in the reloaded list.
    assertTrue(shown, shown.contains("Bienvenue"));
    assertFalse(shown, shown.contains("Votre attestation de droits"));
  }

  /** With the chat assistant offered, the list's new-message button opens the assistant's page instead of the form. */
  @Test
  public void newMessageButtonOpensTheAssistantWhenOffered() {
    server.offerChatbot();
    // Signing in again after offerChatbot lets the new session see the offer, and this replaces
    // the activity started in setUp.
    activity = SignedIn.start(server);
    SignedIn.tap(activity.findViewById(R.id.find_doc_generated_action_message));
    MessageListFragment list = SignedIn.screen(MessageListFragment.class);
    SignedIn.tap(activity.findViewById(R.id.boutonNouveauMessage));
    // The page is a fragment found by the tag_page_web_question string, and await hands it back
    // once the supplier finds it.
    WebPageFragment page = SignedIn.await(() -> (WebPageFragment) activity.getSupportFragmentManager()
        .findFragmentByTag(activity.getString(R.string.tag_page_web_question)));
    SignedIn.await("the page shown", () -> page.getDialog() != null && page.getDialog().isShowing());
    // The expected URL is the server's base plus the chatbot path and query, read through the
    // WebView's shadow.
    assertEquals(server.url() + "/chatbot?jaiunequestion=true", shadowOf(page.webView).getLastLoadedUrl());
    // The list stays the navigator's current fragment, so the assistant opens over it instead of
    // replacing the screen.
    assertEquals(list, Navigator.getInstance().mCurrentFragment);
  }

  /** The messaging icon of the header opens the received box; its first row, the newest message. */
  private MessagePagerFragment openNewestMessage() throws Exception {
    activity.findViewById(R.id.find_doc_generated_action_message).performClick();
    SignedIn.await("message list", () -> Navigator.getInstance().mCurrentFragment instanceof MessageListFragment
        && Navigator.getInstance().mCurrentFragment.isResumed());
    MessageListFragment list = (MessageListFragment) Navigator.getInstance().mCurrentFragment;
    String shown = SignedIn.texts(list.requireView());
    assertTrue(shown, shown.contains("Votre attestation de droits") && shown.contains("Bienvenue"));

    ListView rows = (ListView) list.viewHolder.listView;
    // Row 0 is the newest message, and its item id is taken from the list's adapter.
    rows.performItemClick(rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));
    SignedIn.await("message detail", () -> Navigator.getInstance().mCurrentFragment instanceof MessagePagerFragment
        && Navigator.getInstance().mCurrentFragment.isResumed());
    return (MessagePagerFragment) Navigator.getInstance().mCurrentFragment;
  }
}
