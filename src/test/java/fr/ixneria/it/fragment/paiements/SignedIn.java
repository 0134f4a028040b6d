package fr.ixneria.it.fragment.paiements;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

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
import stubs.StubServer;

/** Signs in to the stand-in server as the login chain does and opens the ParentActivity it starts. */
final class SignedIn {

    private SignedIn() {
    }

    /** Idles the main looper until the condition holds, at most about ten seconds. */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    static ParentActivity parentActivity(StubServer server) throws InterruptedException, IOException {
        if (Boolean.getBoolean("start.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        System.setProperty("ixneria.api_url", server.url());
        if (java.net.CookieHandler.getDefault() == null) {
            // BaseActivity.readSessionCookie reads the default cookie manager, which the start does not set yet.
            java.net.CookieHandler.setDefault(new java.net.CookieManager());
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("noSplashScreen", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, start).setup().get();
        await("bouquet loaded", () -> login.bouquetLoaded);
        // As LoginCallback does before the login call: the session of the NIR typed in.
        DataManager.instance.setBeneficiaire(new SessionTO("2850275123456", new DateNaissanceTO(), 1));
        // LoginActivity.login does not read the redirect of the first step yet (sign-in is another
        // helper's issue): the identifiers are posted here, then the app's own chain runs from the
        // code-for-token exchange (DeferredTask, as login does) to ParentActivity.
        HttpURLConnection post = (HttpURLConnection) new URL(server.url() + "/oauth/assure/getAuthentUtilisateur").openConnection();
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.getOutputStream().write(("client_id=" + DataManager.instance.bucClientId + "&id=2850275123456&pwd=12345678&rang=1&state=t3")
                .getBytes(StandardCharsets.UTF_8));
        String redirect = post.getHeaderField("Location");
        DataManager.getSession().setInfosConnexionTO(UtilsMetier.parseRedirectURI(redirect)); // as AppelHTTP.authentification does
        Uri location = Uri.parse(redirect);
        new DeferredTask(location.getQueryParameter("state"), location.getQueryParameter("code"), login.tokenHandler).run();
        await("ParentActivity started", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        ParentActivity parent = Robolectric.buildActivity(ParentActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return parent;
    }
}
