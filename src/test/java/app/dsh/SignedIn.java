package app.dsh;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.data.SessionTO;
import fr.ixneria.it.entityto.pgm1.DateNaissanceTO;
import stubs.StubServer;

/**
 * Signs in to the stand-in server as the login form does (a new session for the NIR, then
 * LoginActivity.login) and opens the ParentActivity that the login chain starts.
 */
public final class SignedIn {

  public static ParentActivity start(StubServer server) {
    System.setProperty("ixneria.api_url", server.url());
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
        new Intent().putExtra("noSplashScreen", true)).setup().get();
    waitFor(() -> login.bouquetLoaded);
    DataManager.instance.setBeneficiaire(new SessionTO("2850275123456", new DateNaissanceTO(), 1));
    login.login("2850275123456", "12345678", null, null);
    Intent[] started = new Intent[1];
    waitFor(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null
        && ParentActivity.class.getName().equals(started[0].getComponent().getClassName()));
    ParentActivity parent = Robolectric.buildActivity(ParentActivity.class, started[0]).setup().get();
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    return parent;
  }

  /** Runs the main looper until the condition holds (network calls answer on threads); 20 s at most. */
  public static void waitFor(BooleanSupplier condition) {
    for (int i = 0; i < 200; i++) {
      if (condition.getAsBoolean()) {
        return;
      }
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    throw new AssertionError("timed out");
  }
}
