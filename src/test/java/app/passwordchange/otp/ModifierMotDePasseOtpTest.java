/*
 * Covers the profile's password change with a code check, end to end against a StubServer.
 * Clicking the profile's password cell leads to the code screen. The test reads the four-digit
 * code from the server's "messages-recus" state and types it in, then fills the new-password form.
 * Last, it posts sign-in requests straight to the server's endpoint until the new password is
 * accepted, and checks the old one is refused. The await helpers are what keep the steps in order:
 * each one waits for the next fragment to be current with its view built.
 */
package app.passwordchange.otp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.binding.OtpBindingBase;
import app.binding.PasswordFormHolder;
import app.coordonnees.ProfileFragment;
import fr.ixneria.it.activity.SignedIn;
import app.enummap.Navigator;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp") // tall enough for the list to lay out every cell
public class ModifierMotDePasseOtpTest {

    /**
     * Started fresh before and stopped after each test method.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The profile's password cell: the server's eligibility answer opens the code screen; the code
     * it mailed (the stand-in posts it in the inbox) opens the new-password screen; the new code
     * sent there is the one the server then signs in with.
     */
    @Test
    public void mailedCodeLetsTheNewPasswordReplaceTheOldOne() throws Exception {
        SignedIn.start(server);
        Navigator.getInstance().openProfile();
        // The supplier answers null until the current fragment is a ProfileFragment; await then
        // returns that non-null value, already cast.
        ProfileFragment profil = SignedIn.await(() -> Navigator.getInstance().mCurrentFragment instanceof ProfileFragment
                ? (ProfileFragment) Navigator.getInstance().mCurrentFragment : null);
        ExpandableListView list = profil.expandableListView;
        // The password cell is child otpInvalid of group 0, turned into the flat position that
        // performItemClick expects.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, profil.otpInvalid)), 0);
        ModifierMotDePasseOtpFragment codeScreen = await(ModifierMotDePasseOtpFragment.class);
        // Group 1 captures exactly four digits after "Code : ". If the server's message lacks that
        // text, find() fails on the next line instead of group() throwing.
        Matcher mailed = Pattern.compile("Code : (\\d{4})").matcher(SignedIn.serverState(server, "messages-recus"));
        assertTrue(mailed.find());
        OtpBindingBase otp = (OtpBindingBase) codeScreen.requireBinding();
        // The code goes into the inner child EditText of the code view, which is where typed input
        // would land.
        otp.otpSaisieView.getCustomOtpView().getOtpTextView().otpChildEditText.setText(mailed.group(1));
        // Await returns the confirm button only once it is enabled, so the click never lands on a
        // disabled button.
        SignedIn.await(() -> otp.otpConfirmButton.isEnabled() ? otp.otpConfirmButton : null).performClick();
        ChangePasswordFragment passwordScreen = await(ChangePasswordFragment.class);
        PasswordFormHolder form = (PasswordFormHolder) passwordScreen.requireBinding();
        // The current password is the one the session signed in with; the new one is typed twice,
        // into the new and confirm fields.
        form.passwordField.getEditText().setText(SignedIn.PASSWORD);
        form.newPasswordField.getEditText().setText("Nouveau-Code-2026");
        form.confirmPasswordField.getEditText().setText("Nouveau-Code-2026");
        SignedIn.await(() -> form.submitButton.isEnabled() ? form.submitButton : null).performClick();
        // Submission is asynchronous, so the test polls the server's sign-in until the new
        // password gets through, rather than checking once.
        SignedIn.await(() -> signsIn("Nouveau-Code-2026") ? Boolean.TRUE : null);
        // Checked only after the new password works, so the old one being refused comes from the
        // change and not from timing.
        assertFalse(signsIn(SignedIn.PASSWORD));
    }

    /** Whether the server's sign-in accepts the account's NIR with this code (it redirects with an authorisation code). */
    private boolean signsIn(String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/oauth/assure/getAuthentUtilisateur").openConnection();
        // Redirects are not followed, so the 302 itself is seen; following it would report the
        // target's status instead.
        c.setInstanceFollowRedirects(false);
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // Only the password is URL-encoded; the id and the fixed state "s" go into the form
            // body as they are.
            out.write(("id=" + SignedIn.NIR + "&pwd=" + URLEncoder.encode(password, "UTF-8") + "&state=s")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // A 302 is taken as acceptance; any other status, including errors, gives false.
        return c.getResponseCode() == 302;
    }

    /**
     * Waits until the current fragment is of the given type and has a view, so callers can read
     * its binding straight away.
     */
    private static <T extends Fragment> T await(Class<T> type) throws Exception {
        return SignedIn.await(() -> type.isInstance(Navigator.getInstance().mCurrentFragment)
                && Navigator.getInstance().mCurrentFragment.getView() != null
                ? type.cast(Navigator.getInstance().mCurrentFragment) : null);
    }
}
