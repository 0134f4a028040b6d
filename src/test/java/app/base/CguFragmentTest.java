/*
 * Robolectric test that opens the legal screen from the login screen and then its licences page,
 * against a stub server started and stopped around the test. Each step waits until the navigator's
 * current fragment has the expected type.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.enummap.Navigator;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.LoginActivity;
import stubs.StubServer;

/** The login screen's conditions button opens the legal-information screen (CONDITION_TAG). */
@RunWith(RobolectricTestRunner.class)
public class CguFragmentTest {

    private StubServer server;

    @org.junit.Before
    public void start() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void conditionsButtonOpensLegalScreenAndItsLicencesPage() throws Exception {
        LoginActivity login = SignedIn.login(server);
        // Waits until the button is found among the login screen's views.
        SignedIn.await(() -> login.findViewById(R.id.btn_conditions_confidentialite));
        login.findViewById(R.id.btn_conditions_confidentialite).performClick();
        CguFragment cgu = SignedIn.await(() -> Navigator.getInstance().mCurrentFragment instanceof CguFragment
                ? (CguFragment) Navigator.getInstance().mCurrentFragment : null);
        // The fragment may be current before its view is created.
        SignedIn.await(() -> cgu.getView());
        String version = ((TextView) cgu.requireView().findViewById(R.id.tv_version)).getText().toString();
        // The version label must not be empty.
        assertTrue(version, version.length() > 0);

        // The licences page is asked of the server and shown in the HTML screen.
        cgu.requireView().findViewById(R.id.button_confidentialite).performClick();
        WebPageFragment page = SignedIn.await(() -> Navigator.getInstance().mCurrentFragment instanceof WebPageFragment
                ? (WebPageFragment) Navigator.getInstance().mCurrentFragment : null);
        // The HTML itself travels in the arguments under ARG_CONTENT_FILE, since its text is
        // searched directly.
        String html = page.requireArguments().getString("ARG_CONTENT_FILE");
        assertTrue(html, html.contains("licences android"));
        // The banner title argument must be the cgu string.
        assertEquals(login.getString(R.string.cgu), page.requireArguments().getString("titre_bandeau"));
    }
}
