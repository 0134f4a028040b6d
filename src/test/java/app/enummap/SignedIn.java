package app.enummap;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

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
 * Test helper: the login screen as the launcher shows it, or signed in to the stand-in server
 * (stubs.Account) with the ParentActivity that the login chain starts.
 */
public final class SignedIn {

    public static final String NIR = "2850275123456";
    public static final String PASSWORD = "12345678";

    private SignedIn() {
    }

    /** LoginActivity with the service bouquet loaded from the server, on its saved accounts screen. */
    public static LoginActivity login(StubServer server) throws Exception {
        System.setProperty("ixneria.api_url", server.url());
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager());
        }
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("noSplashScreen", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        await(() -> login.bouquetLoaded ? Boolean.TRUE : null);
        return login;
    }

    public static ParentActivity start(StubServer server) throws Exception {
        LoginActivity login = login(server);
        DataManager.instance.setBeneficiaire(new SessionTO(NIR, new DateNaissanceTO(), 1));
        // The identifiers give an authorisation code (the redirect's Location); the app's own step
        // then trades the code for the token and opens the session.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + Constante.URL_AOUTH_E1).openConnection();
        c.setInstanceFollowRedirects(false);
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("id=" + NIR + "&pwd=" + PASSWORD + "&rang=1&state=" + UUID.randomUUID())
                    .getBytes(StandardCharsets.UTF_8));
        }
        String redirect = c.getHeaderField("Location");
        DataManager.getSession().setLocation(redirect);
        DataManager.getSession().setInfosConnexionTO(UtilsMetier.parseRedirectURI(redirect));
        Uri location = Uri.parse(redirect);
        new Thread(new DeferredTask(location.getQueryParameter("state"), location.getQueryParameter("code"),
                login.tokenHandler)).start();
        Intent next = await(() -> shadowOf(login).getNextStartedActivity());
        ParentActivity parent = Robolectric.buildActivity(ParentActivity.class, next).setup().get();
        idle();
        return parent;
    }

    /** Idles the main looper, with short sleeps for the network threads, until the value shows (~10 s at most). */
    public static <T> T await(Callable<T> value) throws Exception {
        for (int i = 0; i < 100; i++) {
            idle();
            T v = value.call();
            if (v != null) {
                return v;
            }
            Thread.sleep(100);
        }
        T v = value.call();
        assertNotNull("not reached in time", v);
        return v;
    }

    public static void idle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
