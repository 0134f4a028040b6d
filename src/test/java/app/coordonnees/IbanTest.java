/*
 * Checks an IBAN change made from the profile, against a stub server started and stopped for each
 * test, on a tall screen so that every list cell is laid out. enterIban opens the profile, clicks
 * the IBAN cell, fills in the holder and the IBAN, and sends. One test then waits for the refusal
 * message; the other walks the confirmation with the code the server mailed, the Vitale number and
 * the holder certification. Each await is given a supplier that returns null until its condition
 * is met.
 */
package app.coordonnees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
public class IbanTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The profile's IBAN cell opens the new IBAN form, filled with the holder and the given IBAN, then sent. */
    private IbanEntryFragment enterIban(String iban) throws Exception {
        Navigator.getInstance().openProfile();
        ProfileFragment profil = SignedIn.await(() -> Navigator.getInstance().mCurrentFragment instanceof ProfileFragment
                ? (ProfileFragment) Navigator.getInstance().mCurrentFragment : null);
        ExpandableListView list = profil.expandableListView;
        // The IBAN cell is the child of group 0 at index otpRequestCount; its packed position is
        // turned into the flat one that performItemClick expects.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, profil.otpRequestCount)), 0);
        IbanEntryFragment entry = SignedIn.await(() -> Navigator.getInstance().mCurrentFragment instanceof IbanEntryFragment
                && Navigator.getInstance().mCurrentFragment.getView() != null
                ? (IbanEntryFragment) Navigator.getInstance().mCurrentFragment : null);
        entry.civiliteSpinner.setSelection(2);
        entry.titulaireNomField.getEditText().setText("MARTIN");
        entry.titulairePrenomField.getEditText().setText("CLAIRE");
        entry.ibanField.getEditText().setText(iban);
        // Submit is clicked only once the form has enabled it.
        SignedIn.await(() -> entry.submitButton.isEnabled() ? Boolean.TRUE : null);
        entry.submitButton.performClick();
        return entry;
    }

    /** An IBAN whose mod-97 check fails is refused: the server's message shows and the form stays. */
    @Test
    public void ibanWithWrongCheckDigitsIsRefused() throws Exception {
        SignedIn.start(server);
        // Differs from the IBAN in validIbanIsStored only in its last digit (144 against 143),
        // which is enough for the check to fail.
        IbanEntryFragment entry = enterIban("FR7630004000031234567890144");
        // The activity window's texts and, when a dialog is open, the latest dialog's texts are
        // searched together, since the message may show in either.
        SignedIn.await(() -> SignedIn.texts(entry.requireActivity().getWindow().getDecorView(), ShadowDialog.getLatestDialog() == null
                ? new StringBuilder() : SignedIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new StringBuilder()))
                .toString().contains("L'IBAN saisi est invalide.") ? Boolean.TRUE : null);
        // Staying on the entry form means no confirmation screen was opened.
        assertEquals(entry, Navigator.getInstance().mCurrentFragment);
    }

    /** A valid IBAN, confirmed with the mailed code and the Vitale number, is the one the server then holds. */
    @Test
    public void validIbanIsStored() throws Exception {
        SignedIn.start(server);
        enterIban("FR7630004000031234567890143");
        IbanConfirmFragment confirm = SignedIn.await(() -> Navigator.getInstance().mCurrentFragment instanceof IbanConfirmFragment
                && Navigator.getInstance().mCurrentFragment.getView() != null
                ? (IbanConfirmFragment) Navigator.getInstance().mCurrentFragment : null);
        // The six-digit code is taken from the messages the server records as received.
        java.util.regex.Matcher mailed = java.util.regex.Pattern.compile("Code : (\\d{6})")
                .matcher(SignedIn.serverState(server, "messages-recus"));
        assertTrue(mailed.find());
        confirm.otpView.getOtpTextView().otpChildEditText.setText(mailed.group(1));
        confirm.vitale1Field.getEditText().setText("123456789");
        SignedIn.await(() -> confirm.submitButton.isEnabled() ? confirm.submitButton : null).performClick();
        IbanConfirmationFragment last = SignedIn.await(() -> Navigator.getInstance().mCurrentFragment instanceof IbanConfirmationFragment
                && Navigator.getInstance().mCurrentFragment.getView() != null
                ? (IbanConfirmationFragment) Navigator.getInstance().mCurrentFragment : null);
        // Confirm starts disabled until the holder certification is ticked.
        assertTrue(last.compteTypeRadio.isShown() && !last.confirmButton.isEnabled());
        last.compteTypeRadio.performClick(); // a tap on "Je certifie être titulaire de ce compte" ticks it and enables Confirmer
        SignedIn.await(() -> last.confirmButton.isEnabled() ? last.confirmButton : null).performClick();
        // The profile state is polled until its last masked part matches the new IBAN's final
        // three digits; its first part then shows the country and check digits.
        String state = SignedIn.await(() -> {
            String s = SignedIn.serverState(server, "infosprofil");
            return s.contains("\"ibanMasqueChaine7\":\"143\"") ? s : null;
        });
        // The state string is the assertion message, so a failure shows what the server held.
        assertTrue(state, state.contains("\"ibanMasqueChaine1\":\"FR76\""));
    }
}
