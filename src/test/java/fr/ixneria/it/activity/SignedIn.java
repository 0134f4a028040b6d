package fr.ixneria.it.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import app.capture.DialogHelper;
import app.di.factory.AlertHolder;
import app.enummap.Navigator;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.data.SessionTO;
import fr.ixneria.it.entityto.pgm1.DateNaissanceTO;
import stubs.StubServer;

/**
 * Signs in to the stand-in server as the login form does (LoginCallback's submit: a new session
 * for the NIR, then LoginActivity.login) and opens the ParentActivity that the login chain starts.
 */
public final class SignedIn {

  public static final String NIR = "2850275123456";
  public static final String PASSWORD = "12345678";

  public static ParentActivity start(StubServer server) {
    System.setProperty("ixneria.api_url", server.url());
    // As in a new app process: no banner left from an earlier test's activities.
    DialogHelper banners = AlertHolder.dialogHelper;
    banners.pendingBandeaux.clear();
    banners.displayedBandeaux.clear();
    banners.currentBandeau = null;
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
        new Intent().putExtra("noSplashScreen", true)).setup().get();
    waitFor(() -> login.bouquetLoaded);
    DataManager.instance.setBeneficiaire(new SessionTO(NIR, new DateNaissanceTO(), 1));
    login.login(NIR, PASSWORD, null, null);
    Intent[] started = new Intent[1];
    waitFor(() -> {
      Intent next = shadowOf(login).getNextStartedActivity();
      if (next != null && ParentActivity.class.getName().equals(next.getComponent().getClassName())) {
        started[0] = next;
      }
      return started[0] != null;
    });
    ParentActivity parent = Robolectric.buildActivity(ParentActivity.class, started[0]).setup().get();
    idle();
    return parent;
  }

  /** Taps the side menu's line of this title, as a finger does (MenuItemTouchListener). */
  public static void tapMenuLine(ParentActivity activity, String titre) {
    int position = -1;
    for (int i = 0; i < activity.getListeMenu().size(); i++) {
      if (titre.equals(activity.getListeMenu().get(i).titre)) {
        position = i + 1; // the user's header comes first
      }
    }
    if (position < 0) {
      throw new AssertionError("no menu line " + titre);
    }
    RecyclerView menu = activity.findViewById(R.id.fragment_section_main_section_menu_rv);
    menu.scrollToPosition(position);
    menu.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
    menu.layout(0, 0, 800, 1600);
    View line = menu.getLayoutManager().findViewByPosition(position);
    float x = line.getLeft() + line.getWidth() / 2f;
    float y = line.getTop() + line.getHeight() / 2f;
    long now = SystemClock.uptimeMillis();
    menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    menu.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    idle();
  }

  /** The message of the dialog shown last, if it is showing and has one. */
  public static String dialogMessage() {
    android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    android.widget.TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
    return message == null ? null : message.getText().toString();
  }

  /** Waits until the navigator shows a screen of the given class with its view, and returns it. */
  public static <T> T screen(Class<T> type) {
    Navigator navigator = Navigator.getInstance();
    waitFor(() -> type.isInstance(navigator.mCurrentFragment) && navigator.mCurrentFragment.getView() != null);
    return type.cast(navigator.mCurrentFragment);
  }

  /** Runs the main looper until the condition holds (network calls answer on threads); 20 s at most. */
  public static void waitFor(BooleanSupplier condition) {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      idle();
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    if (!condition.getAsBoolean()) {
      throw new AssertionError("timed out");
    }
  }

  public static void idle() {
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
  }
}
