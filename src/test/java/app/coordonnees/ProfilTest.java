/*
 * Checks what the profile screen shows for the account held by a fresh StubServer. Each test signs
 * in, opens the profile through the Navigator, gathers every text in the activity's view tree into
 * one string with SignedIn.texts, and asserts on that string. The address substring serves as the
 * readiness marker: polling stops only once the address cell is rendered, so the other checks run
 * after the profile data has arrived. One test first clears the e-mail held in DataManager's
 * insured info, to reach the error text instead of an address.
 */
package app.coordonnees;

import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.activity.ParentActivity;
import stubs.StubServer;
import fr.ixneria.it.activity.SignedIn;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp") // tall enough for the list to lay out every cell
public class ProfilTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Navigator.openProfile lists the signed-in account's name, NIR, caisse, address, e-mail and mobile as the server holds them. */
    @Test
    public void profileShowsTheAccountsContactDetails() throws Exception {
        ParentActivity activity = SignedIn.start(server);
        Navigator.getInstance().openProfile();
        String texts = SignedIn.await(() -> {
            // A fresh StringBuilder on each poll keeps texts from an earlier, partly loaded layout
            // out of the result.
            String t = SignedIn.texts(activity.getWindow().getDecorView(), new StringBuilder()).toString();
            return t.contains("RUE DES LILAS") ? t : null;
        });
        // The collected texts are the failure message, so a failing check shows everything that
        // was displayed.
        assertTrue(texts, texts.contains("CLAIRE MARTIN"));
        assertTrue(texts, texts.contains("2 85 02 75 123 456"));
        assertTrue(texts, texts.contains("CPAM de Paris"));
        assertTrue(texts, texts.contains("12 RUE DES LILAS 75019 PARIS"));
        // The e-mail is expected masked, not in full.
        assertTrue(texts, texts.contains("c***@exemple.fr"));
        // The mobile number is expected grouped in pairs, not as the raw digits the server holds.
        assertTrue(texts, texts.contains("06 12 34 56 78"));
    }

    /** An account with no e-mail on file still opens the profile, its e-mail cell showing the error. */
    @Test
    public void profileOpensWithoutAnEmailOnFile() throws Exception {
        ParentActivity activity = SignedIn.start(server);
        // Runs after sign-in, so the insured info exists to change, and before openProfile, so the
        // screen is built without an e-mail.
        DataManager.getInfoAssure().setCourriel(null);
        Navigator.getInstance().openProfile();
        String texts = SignedIn.await(() -> {
            String t = SignedIn.texts(activity.getWindow().getDecorView(), new StringBuilder()).toString();
            return t.contains("RUE DES LILAS") ? t : null;
        });
        // Compares against the app's own string resource, so the check follows its wording in any
        // locale.
        assertTrue(texts, texts.contains(activity.getString(R.string.module_profil_erreur_courriel_depasse)));
    }

    /** The profile asks for the rights situation (affichage-droits) and the European card (ceamsituation): both show as the server computed them. */
    @Test
    public void profileShowsRightsAndEuropeanCard() throws Exception {
        ParentActivity activity = SignedIn.start(server);
        Navigator.getInstance().openProfile();
        String texts = SignedIn.await(() -> {
            String t = SignedIn.texts(activity.getWindow().getDecorView(), new StringBuilder()).toString();
            return t.contains("RUE DES LILAS") ? t : null;
        });
        assertTrue(texts, texts.contains("Situation de vos droits") && texts.contains("Vos droits à l'Assurance Maladie sont ouverts."));
        // (?s) lets .* span lines; the pattern requires a line of its own with a card word,
        // "valide jusqu'au" and a dd/mm/yyyy date, so the check holds whatever date the server
        // computed.
        assertTrue(texts, texts.matches("(?s).*\\nCarte \\S+ valide jusqu'au \\d\\d/\\d\\d/\\d{4}\\.\\n.*"));
    }
}
