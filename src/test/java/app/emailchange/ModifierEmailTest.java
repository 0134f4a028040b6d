/*
 * The test runs the whole e-mail change from the profile's e-mail cell: code screen, mailed
 * four-digit code, new-address screen, then submit. It ends only once the server's profile state
 * contains the new address. Every step waits through SignedIn.await, which polls a supplier until
 * it returns a non-null value and then returns that value; the await helper applies this to the
 * current fragment.
 */
package app.emailchange;

import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.binding.EmailFormHolder;
import app.binding.OtpFormHolder;
import app.coordonnees.ProfileFragment;
import fr.ixneria.it.activity.SignedIn;
import app.enummap.Navigator;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp") // tall enough for the list to lay out every cell
public class ModifierEmailTest {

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
     * The profile's e-mail cell: the server's eligibility answer opens the code screen; the code it
     * mailed opens the new e-mail screen; the address entered there is the one the server then holds.
     */
    @Test
    public void mailedCodeLetsTheNewEmailReplaceTheOldOne() throws Exception {
        SignedIn.start(server);
        Navigator.getInstance().openProfile();
        // The supplier returns null until the profile is the current fragment, and then returns
        // the fragment already cast.
        ProfileFragment profil = SignedIn.await(() -> Navigator.getInstance().mCurrentFragment instanceof ProfileFragment
                ? (ProfileFragment) Navigator.getInstance().mCurrentFragment : null);
        ExpandableListView list = profil.expandableListView;
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, profil.vitaleTwoState)), 0);
        ModifierEmailOtpFragment codeScreen = await(ModifierEmailOtpFragment.class);
        Matcher mailed = Pattern.compile("Code : (\\d{4})").matcher(SignedIn.serverState(server, "messages-recus"));
        assertTrue(mailed.find());
        OtpFormHolder otp = (OtpFormHolder) codeScreen.requireBinding();
        otp.otpView.getCustomOtpView().getOtpTextView().otpChildEditText.setText(mailed.group(1));
        // The button is returned only once enabled, so the click follows the wait in one
        // expression.
        SignedIn.await(() -> otp.submitButton.isEnabled() ? otp.submitButton : null).performClick();
        ModifierEmailFragment emailScreen = await(ModifierEmailFragment.class);
        EmailFormHolder form = (EmailFormHolder) emailScreen.requireBinding();
        form.emailField.getEditText().setText("claire.dupont@exemple.org");
        form.confirmEmailField.getEditText().setText("claire.dupont@exemple.org");
        SignedIn.await(() -> form.submitButton.isEnabled() ? form.submitButton : null).performClick();
        // Boolean.TRUE serves only as a non-null value to end the wait once the server holds the
        // new address.
        SignedIn.await(() -> SignedIn.serverState(server, "infosprofil").contains("claire.dupont@exemple.org") ? Boolean.TRUE : null);
    }

    private static <T extends Fragment> T await(Class<T> type) throws Exception {
        // A fragment counts only once its view exists, so bindings read right after this are
        // already inflated.
        return SignedIn.await(() -> type.isInstance(Navigator.getInstance().mCurrentFragment)
                && Navigator.getInstance().mCurrentFragment.getView() != null
                ? type.cast(Navigator.getInstance().mCurrentFragment) : null);
    }
}
