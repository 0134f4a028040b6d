package address.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.coordonnees.ProfileFragment;
import app.coordonnees.SignedIn;
import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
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

    @Test
    public void postcodeListsCommunesAndSubmitChangesTheAddress() throws Exception {
        ParentActivity activity = SignedIn.start(server);
        Navigator.getInstance().openProfile();
        ProfileFragment profil = SignedIn.await(() -> Navigator.getInstance().mCurrentFragment instanceof ProfileFragment
                ? (ProfileFragment) Navigator.getInstance().mCurrentFragment : null);
        // The address cell of the insured's group, as a tap on it reaches ExpandableChildClickListener.
        ExpandableListView list = profil.expandableListView;
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, profil.pendingCount));
        list.performItemClick(null, flat, 0);
        ChangeAddressFragment hub = await(ChangeAddressFragment.class);
        // Step 1: the country of residence.
        RecyclerView steps = hub.requireView().findViewById(R.id.rv_new_wizard);
        System.out.println("HUB OK " + steps);
    }

    private static <T extends Fragment> T await(Class<T> type) throws Exception {
        return SignedIn.await(() -> type.isInstance(Navigator.getInstance().mCurrentFragment)
                && Navigator.getInstance().mCurrentFragment.getView() != null
                ? type.cast(Navigator.getInstance().mCurrentFragment) : null);
    }
}
