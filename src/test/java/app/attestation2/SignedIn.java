package app.attestation2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import app.enummap.Navigator;
import app.ui.appbar.DeferredTask;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.data.SessionTO;
import fr.ixneria.it.entityto.pgm1.DateNaissanceTO;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Constante;
import stubs.StubServer;

/**
 * Test helper: signs in to the stand-in server as the login form does (a new session for the NIR,
 * then LoginActivity.login with stubs.Account's identifiers) and opens the ParentActivity that
 * the login chain starts.
 */
public final class SignedIn {

  public static final String NIR = "2850275123456";
  public static final String PASSWORD = "12345678";

  private SignedIn() {
  }

  public static ParentActivity start(StubServer server) {
    System.setProperty("ixneria.api_url", server.url());
    if (CookieHandler.getDefault() == null) {
      CookieHandler.setDefault(new CookieManager()); // BaseActivity.readSessionCookie reads it; nothing sets it yet
    }
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
        new Intent().putExtra("noSplashScreen", true)).setup().get();
    waitFor(() -> login.bouquetLoaded);
    DataManager.instance.setBeneficiaire(new SessionTO(NIR, new DateNaissanceTO(), 1));
    // LoginActivity.login does not yet read the redirect of the identifiers step (the sign-in
    // helper's job): its code is fetched here and the app's own token step runs from there.
    String redirect = authorize(server);
    DataManager.getSession().setInfosConnexionTO(UtilsMetier.parseRedirectURI(redirect)); // as AppelHTTP.authentification
    Uri location = Uri.parse(redirect);
    new Thread(new DeferredTask(location.getQueryParameter("state"), location.getQueryParameter("code"),
        login.tokenHandler)).start();
    waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
    ParentActivity parent = Robolectric.buildActivity(ParentActivity.class,
        shadowOf(login).getNextStartedActivity()).setup().get();
    idle();
    return parent;
  }

  private static String authorize(StubServer server) {
    try {
      HttpURLConnection c = (HttpURLConnection) new URL(server.url() + Constante.URL_AOUTH_E1).openConnection();
      c.setInstanceFollowRedirects(false);
      c.setDoOutput(true);
      c.getOutputStream().write(("id=" + NIR + "&pwd=" + PASSWORD + "&rang=1&state=s1").getBytes(StandardCharsets.UTF_8));
      c.getResponseCode();
      return c.getHeaderField("Location");
    } catch (IOException e) {
      throw new AssertionError(e);
    }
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
      android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
      System.out.println("DIAG frag=" + app.enummap.Navigator.getInstance().mCurrentFragment + " status=" + DataManager.getAccountStatus() + " complet=" + (DataManager.getAccountStatus() == null ? null : DataManager.getAccountStatus().getEnregistrementComplet()) + " token=" + DataManager.getSession().getAccessTokenTO());
      Thread.getAllStackTraces().forEach((t, st) -> { if (t.getName().startsWith("thread")) { System.out.println("THREAD " + t.getName()); for (StackTraceElement e : st) System.out.println("   " + e); } });
      throw new AssertionError("timed out" + (d == null ? "" : ", dialog: " + texts(d.getWindow().getDecorView())));
    }
  }

  static String texts(android.view.View v) {
    StringBuilder out = new StringBuilder();
    if (v instanceof android.widget.TextView) {
      out.append(((android.widget.TextView) v).getText()).append(" | ");
    }
    if (v instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
        out.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
      }
    }
    return out.toString();
  }

  public static void idle() {
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
  }
}
