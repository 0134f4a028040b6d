/*
 * Drives the phone-edit flow end to end against a StubServer that is started fresh for each test
 * and stopped after it. A signed-in session opens the profile, a click on the mobile cell of the
 * expandable list makes the Navigator show the phone-edit fragment, and the form is then edited
 * and confirmed. Finally the server's stored profile is polled. Each step goes through
 * SignedIn.await with a lambda that yields null until the wanted fragment, dialog or server state
 * exists, so no check runs before the navigation or request it depends on has happened.
 */
package app.coordonnees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.ExpandableListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.enummap.Navigator;
import stubs.StubServer;
import fr.ixneria.it.activity.SignedIn;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp") // tall enough for the list to lay out every cell
public class PhoneEditTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // A new server per test keeps the number saved by one test out of the next.
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The profile's mobile cell opens the phone screen; a new mobile number, confirmed, is the one
     * the server holds, and the landline (none) stays as it was.
     */
    @Test
    public void newMobileNumberIsSentAndKept() throws Exception {
        SignedIn.start(server);
        Navigator.getInstance().openProfile();
        ProfileFragment profil = SignedIn.await(() -> Navigator.getInstance().mCurrentFragment instanceof ProfileFragment
                ? (ProfileFragment) Navigator.getInstance().mCurrentFragment : null);
        ExpandableListView list = profil.expandableListView;
        // Packs group 0 with the child index held in vitaleOneField, then turns it into a flat
        // list position, so performItemClick hits that cell as a tap would.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, profil.vitaleOneField)), 0);
        // The wait checks for a non-null view as well as the type, so the form fields read below
        // already exist.
        PhoneEditFragment phone = SignedIn.await(() -> Navigator.getInstance().mCurrentFragment instanceof PhoneEditFragment
                && Navigator.getInstance().mCurrentFragment.getView() != null
                ? (PhoneEditFragment) Navigator.getInstance().mCurrentFragment : null);
        assertEquals("0612345678", phone.formViews.portableField.getSaisie()); // starts with the profile's number
        // The button is disabled while the field still holds the loaded number; setting a
        // different number just below enables it.
        assertFalse(phone.formViews.validateButton.isEnabled()); // nothing changed yet
        phone.formViews.portableField.getEditText().setText("0698765432");
        assertTrue(phone.formViews.validateButton.isEnabled());
        phone.formViews.validateButton.performClick();
        // The confirmation is the latest AndroidX AlertDialog shown, which ShadowDialog exposes
        // without a real window.
        androidx.appcompat.app.AlertDialog confirm = SignedIn.await(() ->
                ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                        ? (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog() : null);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls the server's infosprofil state until the mobile entry holds the new number, so the
        // request has been processed before the landline is checked.
        String state = SignedIn.await(() -> {
            String s = SignedIn.serverState(server, "infosprofil");
            return s.contains("\"telephonePortable\":{\"numero\":\"0698765432\"") ? s : null;
        });
        // Passing the state as the message prints the whole stored JSON if the assertion fails.
        assertFalse(state, state.contains("\"telephoneFixe\"")); // still no landline, not even an empty one
    }
}
