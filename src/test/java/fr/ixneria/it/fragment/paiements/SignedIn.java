package fr.ixneria.it.fragment.paiements;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.data.SessionTO;
import fr.ixneria.it.entityto.pgm1.DateNaissanceTO;
import stubs.StubServer;

/** Signs in to the stand-in server through LoginActivity.login and opens the ParentActivity it starts. */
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

    static ParentActivity parentActivity(StubServer server) throws InterruptedException {
        if (Boolean.getBoolean("start.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        System.setProperty("ixneria.api_url", server.url());
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("noSplashScreen", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, start).setup().get();
        await("bouquet loaded", () -> login.bouquetLoaded);
        // As LoginCallback does before the login call: the session of the NIR typed in.
        DataManager.instance.setBeneficiaire(new SessionTO("2850275123456", new DateNaissanceTO(), 1));
        login.login("2850275123456", "12345678", null, null);
        await("ParentActivity started", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        ParentActivity parent = Robolectric.buildActivity(ParentActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return parent;
    }

    /** The message of the dialog shown last, if it is showing and has one. */
    static String dialogMessage() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
