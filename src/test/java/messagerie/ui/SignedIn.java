package messagerie.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import androidx.appcompat.app.AlertDialog;

import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.data.SessionTO;
import fr.ixneria.it.entityto.pgm1.DateNaissanceTO;
import stubs.StubServer;

/**
 * Test helper: signs the stand-in's account in through LoginActivity.login and opens the
 * ParentActivity that the login chain starts.
 */
final class SignedIn {
  static final String NIR = "2850275123456";
  static final String PASSWORD = "12345678";

  private SignedIn() {
  }

  /** Starts the stand-in server and points the app at it. */
  static StubServer server() throws Exception {
    if (Boolean.getBoolean("start.log")) {
      org.robolectric.shadows.ShadowLog.stream = System.out; // -Dstart.log=true prints the app's log
    }
    StubServer server = StubServer.start();
    System.setProperty("ixneria.api_url", server.url());
    return server;
  }

  static ParentActivity parentActivity() throws Exception {
    Intent launch = new Intent().putExtra("noSplashScreen", true);
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    await("bouquet", () -> login.bouquetLoaded);
    DataManager.instance.setBeneficiaire(new SessionTO(NIR, new DateNaissanceTO(), 1));
    // As the login form's submit does (LoginCallback): the session of the NIR, then the login call.
    login.login(NIR, PASSWORD, null, null);
    Intent[] started = new Intent[1];
    await("ParentActivity started", () -> (started[0] = shadowOf(login).getNextStartedActivity()) != null
        && ParentActivity.class.getName().equals(started[0].getComponent().getClassName()));
    return Robolectric.buildActivity(ParentActivity.class, started[0]).setup().get();
  }

  /** Runs the main looper (and lets the network threads work) until the condition holds, for at most 10 s. */
  static void await(String what, BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 100; i++) {
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      if (condition.getAsBoolean()) {
        return;
      }
      Thread.sleep(100);
    }
    Dialog dialog = ShadowDialog.getLatestDialog();
    throw new AssertionError("timed out waiting for " + what
        + (dialog != null && dialog.isShowing() ? "; dialog on screen: " + texts(dialog.getWindow().getDecorView()) : ""));
  }

  /** Clicks the positive button of the dialog on screen. */
  static void clickPositive(String what) throws InterruptedException {
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(what, dialog instanceof AlertDialog && dialog.isShowing());
    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    SignedIn.await(what, () -> !dialog.isShowing());
  }

  /** The texts shown under a view, joined by new lines. */
  static String texts(View view) {
    StringBuilder out = new StringBuilder();
    collect(view, out);
    return out.toString();
  }

  private static void collect(View view, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      out.append(((TextView) view).getText()).append('\n');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }
}
