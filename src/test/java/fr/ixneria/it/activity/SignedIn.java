package fr.ixneria.it.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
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

  /** LoginActivity as the launcher opens it, with the service bouquet loaded from the server. */
  public static LoginActivity login(StubServer server) {
    if (Boolean.getBoolean("start.log")) {
      org.robolectric.shadows.ShadowLog.stream = System.out; // -Dstart.log=true prints the app's log
    }
    System.setProperty("ixneria.api_url", server.url());
    // As in a new app process: no banner left from an earlier test's activities.
    DialogHelper banners = AlertHolder.dialogHelper;
    banners.pendingBandeaux.clear();
    banners.displayedBandeaux.clear();
    banners.currentBandeau = null;
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
        new Intent().putExtra("noSplashScreen", true)).setup().get();
    waitFor(() -> login.bouquetLoaded);
    return login;
  }

  public static ParentActivity start(StubServer server) {
    LoginActivity login = login(server);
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

  /**
   * A finger's tap at (x, y) in the view: a touch down and up, as the screen sends them (a view
   * that is not clickable ignores it). The view must be shown.
   */
  public static void tap(View view, float x, float y) {
    if (!view.isShown()) {
      throw new AssertionError("not shown: " + view);
    }
    long now = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    idle();
  }

  /** A tap at the middle of the view. */
  public static void tap(View view) {
    tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
  }

  /** Runs the main looper until the condition holds (network calls answer on threads), failing with what was awaited. */
  public static void await(String what, BooleanSupplier condition) {
    idle();
    try {
      waitFor(condition);
    } catch (AssertionError e) {
      Dialog dialog = ShadowDialog.getLatestDialog();
      throw new AssertionError("timed out waiting for " + what
          + (dialog != null && dialog.isShowing() ? "; dialog on screen: " + texts(dialog.getWindow().getDecorView()) : ""));
    }
  }

  /** Runs the main looper until the value shows (not null), and gives it. */
  public static <T> T await(Callable<T> value) {
    Object[] found = new Object[1];
    await("a value", () -> {
      try {
        return (found[0] = value.call()) != null;
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    });
    @SuppressWarnings("unchecked")
    T v = (T) found[0];
    return v;
  }

  /** The message of the dialog shown last, if it is showing and has one. */
  public static String dialogMessage() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
    return message == null ? null : message.getText().toString();
  }

  /** Taps the positive button of the dialog on screen and waits until it is gone. */
  public static void clickPositive(String what) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (!(dialog instanceof AlertDialog && dialog.isShowing())) {
      throw new AssertionError(what + ": no question on screen; dialogs " + ShadowDialog.getShownDialogs()
          + (dialog == null ? "" : " last: " + texts(dialog.getWindow().getDecorView())));
    }
    tap(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    await(what, () -> !dialog.isShowing());
  }

  /** The texts of the visible views under view, one a line. */
  public static String texts(View view) {
    return texts(view, new StringBuilder()).toString();
  }

  public static StringBuilder texts(View view, StringBuilder into) {
    if (view.getVisibility() != View.VISIBLE) {
      return into;
    }
    if (view instanceof TextView) {
      into.append(((TextView) view).getText()).append('\n');
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      texts(((ViewGroup) view).getChildAt(i), into);
    }
    return into;
  }

  /** The button under view that reads text, or null. */
  public static Button button(View view, String text) {
    if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
      return (Button) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      Button found = button(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** The button that reads text on the banner of this kind, once the banner area shows it. */
  public static Button bannerButton(Class<?> kind, String text) {
    DialogHelper banners = AlertHolder.dialogHelper;
    await(kind.getSimpleName(), () -> kind.isInstance(banners.currentBandeau) && banners.currentBandeau.getView() != null);
    Button found = button(banners.currentBandeau.requireView(), text);
    if (found == null || !found.isEnabled()) {
      throw new AssertionError("no enabled button " + text + " on " + texts(banners.currentBandeau.requireView()));
    }
    return found;
  }

  /** What the server now holds for the signed-in account: the answer of its operation (infosprofil...), read with the session's token. */
  public static String serverState(StubServer server, String operationId) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/compteas/assure/1/" + operationId + "/1/").openConnection();
    c.setDoOutput(true);
    try (OutputStream out = c.getOutputStream()) {
      out.write(("access_token=" + DataManager.getAccessToken().getAccess_token()).getBytes(StandardCharsets.UTF_8));
    }
    try (java.io.InputStream in = c.getInputStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  public static void idle() {
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
  }

  /** The content of the last request that the stand-in recorded (its account's demandes). */
  public static String lastRequest(StubServer server) throws ReflectiveOperationException {
    Field account = StubServer.class.getDeclaredField("account");
    account.setAccessible(true);
    Object held = account.get(server);
    Field demandes = held.getClass().getDeclaredField("demandes");
    demandes.setAccessible(true);
    List<?> all = (List<?>) demandes.get(held);
    Object last = all.get(all.size() - 1);
    Field contenu = last.getClass().getDeclaredField("contenu");
    contenu.setAccessible(true);
    return (String) contenu.get(last);
  }
}
