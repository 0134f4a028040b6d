/*
 * Signs in against a stub server, opens the profile through `Navigator.openProfile` and taps the
 * authorisation row in its expandable list. It waits for `AutorisationContactFragment` to show a
 * loaded selection, refuses e-mails with the first switch and saves. The test then polls the
 * server's `infosprofil` state until e-mail consent reads false and checks that SMS consent is
 * still true. The server is started before and stopped after each test.
 */
package app.melsabex;

import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.binding.ConsentSwitchesBinding;
import app.coordonnees.ProfileFragment;
import fr.ixneria.it.activity.SignedIn;
import app.enummap.Navigator;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp") // tall enough for the list to lay out every cell
public class AutorisationContactTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The profile's "autorisations" cell opens the screen; refusing e-mails and saving is what the server then holds. */
    @Test
    public void refusedEmailAuthorisationIsStored() throws Exception {
        SignedIn.start(server);
        Navigator.getInstance().openProfile();
        ProfileFragment profil = SignedIn.await(() -> Navigator.getInstance().mCurrentFragment instanceof ProfileFragment
                ? (ProfileFragment) Navigator.getInstance().mCurrentFragment : null);
        ExpandableListView list = profil.expandableListView;
        // Packs group 0 with the child index held in `otpInvalidCount`, converts that to a flat
        // list position and clicks the item there, passing a null view and an id of 0.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, profil.otpInvalidCount)), 0);
        // Waits until the first switch has a selection, so that the "Non" click below changes a
        // value that has already loaded.
        ConsentSwitchesBinding binding = SignedIn.await(() -> {
            Object f = Navigator.getInstance().mCurrentFragment;
            return f instanceof AutorisationContactFragment && ((AutorisationContactFragment) f).getBinding() != null
                    && ((ConsentSwitchesBinding) ((AutorisationContactFragment) f).getBinding()).switchOne.isItemSelected()
                    ? (ConsentSwitchesBinding) ((AutorisationContactFragment) f).getBinding() : null;
        });
        binding.switchOne.binding.rightButton.performClick(); // "Non"
        // Waits for the save button to become enabled before clicking it.
        SignedIn.await(() -> binding.saveButton.isEnabled() ? Boolean.TRUE : null);
        binding.saveButton.performClick();
        // Polls the server's stored profile until e-mail consent reads false, then returns that
        // state for the next check.
        String state = SignedIn.await(() -> {
            String s = SignedIn.serverState(server, "infosprofil");
            return s.contains("\"autorisationEnvoiCourriel\":false") ? s : null;
        });
        // SMS consent must still be true, so saving has changed only the e-mail choice.
        assertTrue(state, state.contains("\"autorisationSMS\":true"));
    }
}
