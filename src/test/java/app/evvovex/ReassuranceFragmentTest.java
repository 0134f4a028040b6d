package app.evvovex;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.enummap.Navigator;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import stubs.StubServer;

/** The Vitale card order: the menu entry opens the reassurance screen, whose next button opens the order. */
@RunWith(RobolectricTestRunner.class)
public class ReassuranceFragmentTest {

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
    public void menuEntryOpensReassuranceThenTheOrderForTheFamily() throws Exception {
        ParentActivity parent = SignedIn.start(server);
        parent.getCcvListener().onClick(parent.findViewById(R.id.main_content));
        ReassuranceFragment reassurance = SignedIn.await(() -> Navigator.getInstance().mCurrentFragment instanceof ReassuranceFragment
                ? (ReassuranceFragment) Navigator.getInstance().mCurrentFragment : null);
        // Its back/next pair lives in the activity's floating footer.
        View next = SignedIn.await(() -> reassurance.getView() == null ? null : parent.findViewById(R.id.next));
        next.performClick();
        IdentityDocumentFragment order = SignedIn.await(() -> Navigator.getInstance().mCurrentFragment instanceof IdentityDocumentFragment
                ? (IdentityDocumentFragment) Navigator.getInstance().mCurrentFragment : null);
        View list = SignedIn.await(() -> order.getView() == null ? null : order.requireView().findViewById(R.id.beneficiaryList));
        // The insured heads the list of the people a card can be ordered for.
        String texts = texts(list, new StringBuilder()).toString();
        assertTrue(texts, texts.contains("CLAIRE"));
    }

    private static StringBuilder texts(View view, StringBuilder into) {
        if (view instanceof TextView) {
            into.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
