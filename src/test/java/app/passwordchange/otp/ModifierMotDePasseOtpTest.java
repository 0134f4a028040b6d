package app.passwordchange.otp;

import android.widget.ExpandableListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.coordonnees.ProfileFragment;
import app.coordonnees.SignedIn;
import app.enummap.Navigator;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp") // tall enough for the list to lay out every cell
public class ModifierMotDePasseOtpTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The profile's password cell asks the server whether the change may start; its answer opens the code screen. */
    @Test
    public void passwordCellOpensTheCodeScreen() throws Exception {
        SignedIn.start(server);
        Navigator.getInstance().openProfile();
        ProfileFragment profil = SignedIn.await(() -> Navigator.getInstance().mCurrentFragment instanceof ProfileFragment
                ? (ProfileFragment) Navigator.getInstance().mCurrentFragment : null);
        ExpandableListView list = profil.expandableListView;
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, profil.otpInvalid)), 0);
        // The eligibility answer names the code screen, which the navigator opens with its bound views.
        SignedIn.await(() -> Navigator.getInstance().mCurrentFragment instanceof ModifierMotDePasseOtpFragment
                && Navigator.getInstance().mCurrentFragment.getView() != null ? Boolean.TRUE : null);
    }
}
