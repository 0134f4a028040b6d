package app.depot;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.enummap.Navigator;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.tools.AppUtils2;
import stubs.StubServer;

/** The IJ simulation hub that a use case opens (AppUtils2.handleCasUsage), then its sworn statement. */
@RunWith(RobolectricTestRunner.class)
public class DocumentListStateTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void informationUseCaseOpensHubWithItsStepsThenTheSwornStatement() throws Exception {
        ParentActivity parent = SignedIn.start(server);
        // Use case 2 is one of the "information expected" codes that the server's settings list.
        AppUtils2.handleCasUsage("2", true, Navigator.getInstance().mCurrentFragment);
        DocumentListState hub = SignedIn.await(() -> Navigator.getInstance().mCurrentFragment instanceof DocumentListState
                ? (DocumentListState) Navigator.getInstance().mCurrentFragment : null);
        RecyclerView steps = SignedIn.await(() -> hub.getView() == null ? null
                : findRecycler(hub.requireView()));
        // The information route asks for the stop date and the last day worked, no pay slips.
        SignedIn.await(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() > 0 ? steps : null);
        assertEquals(2, steps.getAdapter().getItemCount());

        hub.requireView().findViewById(R.id.hub_bulletin_continuer).performClick();
        SignedIn.await(() -> Navigator.getInstance().mCurrentFragment instanceof DocumentPickerFragment2 ? Boolean.TRUE : null);
    }

    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
