/*
 * Signs in, dismisses the first-launch settings and opens the notifications screen by clicking the
 * header's profile block. It lays out the list by hand, checks the first row is unread, and taps
 * it. The test then checks the change in three places: the adapter item, the session data in
 * DataManager, and the absence of an "indisponible" banner once the background threads have ended.
 * Finally it goes home, where the count badge must be gone, signs in again on the same server, and
 * expects both badges hidden. That last step shows the read state came back from the server and
 * not from memory.
 */
package app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.form.ParcelableInfo;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.metier.ServiceCache;
import stubs.StubServer;

/** The notifications screen, opened from the header's profile block; a tap marks a notification read, on the server too. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

  /**
   * Started before and stopped after each test method; the second sign-in in the test reuses this
   * same server.
   */
  private StubServer server;

  @Before
  public void setUp() throws Exception {
    server = StubServer.start();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void profileBlockOpensNotificationsAndTapMarksRead() {
    ParentActivity activity = SignedIn.start(server);
    activity.getOnBackPressedDispatcher().onBackPressed(); // the settings of the first launch
    SignedIn.idle();
    activity.findViewById(R.id.profile_layout_main_header).performClick();
    SignedIn.idle();
    // The failure message prints whatever fragment is current, so a wrong navigation is visible at
    // once.
    assertTrue(String.valueOf(activity.navigator.mCurrentFragment),
        activity.navigator.mCurrentFragment instanceof NotificationsFragment);
    NotificationsFragment fragment = (NotificationsFragment) activity.navigator.mCurrentFragment;
    RecyclerView list = fragment.listHolder.recyclerView;
    // Under Robolectric the RecyclerView has no size until it is measured. An exact 800 by 1600
    // measure and layout makes it bind rows, so getChildCount and getChildAt see real items.
    list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 800, 1600);
    // The stand-in's one unread message, then its (read) offer of phone appointments.
    assertEquals(2, list.getChildCount());
    View line = list.getChildAt(0);
    TextView message = line.findViewById(R.id.notification_message);
    assertEquals("Votre attestation de droits", message.getText().toString());
    // The first adapter item backs the first row. Its active flag is false before the tap and must
    // turn true after it.
    ParcelableInfo item = (ParcelableInfo) ((List<?>) fragment.adapter.getItems()).get(0);
    assertFalse(item.active);

    // A tap marks it read, on screen and in the session; the server takes it without an error.
    SignedIn.tap(list, line.getLeft() + line.getWidth() / 2f, line.getTop() + line.getHeight() / 2f);
    assertTrue(item.active);
    // Index 0 of the session's notification list is assumed to be the same message as the first
    // adapter item.
    assertTrue(DataManager.getNotificationData().getListeNotifications().get(0).isLu());
    // The screen's background calls are the threads kept under "NotificationsFragment" in
    // ServiceCache. The test waits until none is alive, so the server's answer is in before any
    // banner is checked.
    SignedIn.waitFor(() -> ServiceCache.cache.get("NotificationsFragment").stream().noneMatch(Thread::isAlive));
    SignedIn.idle();
    app.base.ButtonPanelFragment banner = app.di.factory.AlertHolder.dialogHelper.currentBandeau;
    // Passes when there is no banner, when the banner has no view, or when its texts do not
    // mention "indisponible"; only a failure banner makes it fail.
    assertTrue(banner == null || banner.getView() == null || !SignedIn.texts(banner.getView()).contains("indisponible"));
    // Back on the home, no badge counts it any more.
    activity.navigator.goHome();
    SignedIn.idle();
    assertEquals(View.GONE, activity.findViewById(R.id.notificationsNombre).getVisibility());

    // The server was told: at the next sign-in nothing is unread, and the home hides both badges.
    activity.finish();
    ParentActivity again = SignedIn.start(server);
    // The new activity opens the first-launch settings again, so back is pressed once more before
    // the home badges are read.
    again.getOnBackPressedDispatcher().onBackPressed();
    SignedIn.idle();
    assertEquals(View.GONE, again.findViewById(R.id.notificationsNombre).getVisibility());
    assertEquals(View.GONE, again.findViewById(R.id.messagesNombre).getVisibility());
  }
}
