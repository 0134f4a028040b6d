/*
 * Robolectric test that walks an address change from the profile screen through to the server,
 * against a stub server started before and stopped after each test. Each screen is reached by
 * waiting until the navigator's current fragment has the expected type and a view, and then
 * clicking through it: profile list, wizard hub, country choice, the hub again, simple address,
 * detailed form, recap. The two checks are the commune list for the typed postcode and the address
 * the server ends up holding.
 */
package address.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RadioButton;

import android.widget.SpinnerAdapter;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.coordonnees.ProfileFragment;
import fr.ixneria.it.activity.SignedIn;
import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.tools.apiadressedatagouv.model.Commune;
import fr.ixneria.it.widget.chgtAdresse.CommuneSpinner;
import stubs.StubServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp") // tall enough for the lists to lay out every row
public class AdresseTest {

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
     * From the profile's address cell through the wizard (France, then the detailed form): the
     * postcode lists the communes the server gives for it, and sending the form changes the address
     * the server holds.
     */
    @Test
    public void postcodeListsCommunesAndSubmitChangesTheAddress() throws Exception {
        SignedIn.start(server);
        Navigator.getInstance().openProfile();
        ProfileFragment profil = SignedIn.await(() -> Navigator.getInstance().mCurrentFragment instanceof ProfileFragment
                ? (ProfileFragment) Navigator.getInstance().mCurrentFragment : null);
        // The address cell of the insured's group, as a tap on it reaches ExpandableChildClickListener.
        ExpandableListView list = profil.expandableListView;
        // ExpandableListView clicks take flat positions, so the packed position of child
        // pendingCount in group 0 is converted first.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, profil.pendingCount));
        list.performItemClick(null, flat, 0);
        ChangeAddressFragment hub = await(ChangeAddressFragment.class);
        // Step 1: the country of residence.
        RecyclerView steps = hub.requireView().findViewById(R.id.rv_new_wizard);
        // Waits until the wizard list has laid out both its rows, then clicks the first.
        SignedIn.await(() -> steps.getChildCount() == 2 ? steps : null).getChildAt(0).performClick();
        CountryChoiceFragment pays = await(CountryChoiceFragment.class);
        ((RadioButton) pays.requireView().findViewById(R.id.radio_pays_france)).performClick();
        pays.requireView().findViewById(R.id.bouton_pays_suivant).performClick();
        hub = await(ChangeAddressFragment.class);
        RecyclerView steps2 = hub.requireView().findViewById(R.id.rv_new_wizard);
        // Back on the hub after the country step, the second row opens the address step.
        SignedIn.await(() -> steps2.getChildCount() == 2 ? steps2 : null).getChildAt(1).performClick();
        SimpleAddressFragment simple = await(SimpleAddressFragment.class);
        simple.requireView().findViewById(R.id.btn_adresse_detaillee).performClick();
        AdresseDetailleFragment detail = await(AdresseDetailleFragment.class);
        detail.getBinding().getCodePostal().getEditText().setText("01400");
        CommuneSpinner spinner = detail.getBinding().getCommuneSpinner();
        // Waits for more than one entry because index 0 is not a commune; the assertion below
        // reads from index 1.
        SpinnerAdapter communes = SignedIn.await(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1
                ? spinner.getAdapter() : null);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < communes.getCount(); i++) {
            names.add(((Commune) communes.getItem(i)).nom);
        }
        assertEquals(Arrays.asList("L'Abergement-Clemenciat", "Chatillon-sur-Chalaronne", "Dompierre-sur-Chalaronne"),
                names.subList(1, names.size()));
        // names follows the adapter's order, so its index is the spinner position.
        spinner.setSelection(names.indexOf("Chatillon-sur-Chalaronne"));
        detail.getBinding().getNumeroRue().getEditText().setText("3");
        detail.getBinding().getRue().getAutoComplete().setText("RUE DE LA POSTE");
        Button suivant = detail.getBinding().getButton();
        // Waits until the filled form enables the button, then clicks it.
        SignedIn.await(() -> suivant.isEnabled() ? suivant : null).performClick();
        ChangeAddressFragment recap = await(ChangeAddressFragment.class);
        Button continuer = recap.requireView().findViewById(R.id.btn_continuer);
        // The recap's continue button must already be enabled once the new address is in place.
        assertTrue(continuer.isEnabled());
        continuer.performClick();
        // Passes once the stub server's infosprofil data holds the address as number, street,
        // postcode and commune, in capitals.
        SignedIn.await(() -> SignedIn.serverState(server, "infosprofil")
                .contains("\"adressePostale\":\"3 RUE DE LA POSTE 01400 CHATILLON-SUR-CHALARONNE\"") ? Boolean.TRUE : null);
    }

    /**
     * Returns the current fragment once it has the given type and its view exists, so callers can
     * use requireView straight away.
     */
    private static <T extends Fragment> T await(Class<T> type) throws Exception {
        return SignedIn.await(() -> type.isInstance(Navigator.getInstance().mCurrentFragment)
                && Navigator.getInstance().mCurrentFragment.getView() != null
                ? type.cast(Navigator.getInstance().mCurrentFragment) : null);
    }
}
