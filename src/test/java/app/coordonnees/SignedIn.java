package app.coordonnees;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.data.SessionTO;
import fr.ixneria.it.entityto.pgm1.DateNaissanceTO;

import stubs.StubServer;

/**
 * Test helper: signs in as the login screen does (the bouquet loaded by LoginActivity, then its
 * login call with the stand-in's account, stubs.Account) and starts the ParentActivity that the
 * login chain asks for.
 */
public final class SignedIn {

    /** The stand-in's signed-up account (stubs.Account.NIR / PASSWORD). */
    public static final String NIR = "2850275123456";
    public static final String PASSWORD = "12345678";

    private SignedIn() {
    }

    public static ParentActivity start(StubServer server) throws Exception {
        if (Boolean.getBoolean("start.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out; // -Dstart.log=true prints the app's log
        }
        System.setProperty("ixneria.api_url", server.url());
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("noSplashScreen", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        await(() -> login.bouquetLoaded ? Boolean.TRUE : null);
        DataManager.instance.setBeneficiaire(new SessionTO(NIR, new DateNaissanceTO(), 1));
        login.login(NIR, PASSWORD, null, null);
        Intent next = await(() -> shadowOf(login).getNextStartedActivity());
        return Robolectric.buildActivity(ParentActivity.class, next).setup().get();
    }

    /** Idles the main looper, with short sleeps for the network threads, until the value shows (at most ~10 s). */
    public static <T> T await(Callable<T> value) throws Exception {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            T v = value.call();
            if (v != null) {
                return v;
            }
            Thread.sleep(100);
        }
        T v = value.call();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("not reached in time; last dialog: " + (dialog == null ? null
                : texts(dialog.getWindow().getDecorView(), new StringBuilder())), v);
        return v;
    }

    /** What the server now holds for the signed-in account: the answer of its operation (infosprofil...), read with the session's token. */
    public static String serverState(StubServer server, String operationId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/compteas/assure/1/" + operationId + "/1/")
                .openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("access_token=" + DataManager.getAccessToken().getAccess_token()).getBytes(StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The texts of the visible views under view, one a line. */
    public static StringBuilder texts(View view, StringBuilder into) {
        if (view.getVisibility() != View.VISIBLE) {
            return into;
        }
        if (view instanceof TextView) {
            into.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
