/*
 * Drives the monthly statements screen against a local stub server. Each test signs in, opens the
 * list, and then reads the fragment's adapter, counter text and next-page button directly. The
 * first test pages forward until every month is loaded and opens the newest enabled statement. It
 * expects the statement to be flagged as already shown and its row made primary. The second test
 * stops the server before the tap, so the PDF request fails and neither flag may change.
 */
package fr.ixneria.it.fragment.paiements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.NavigationFragment;
import app.enummap.Navigator;
import app.form.ButtonOptions;
import app.list.CompactHolder;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.ReleveMensuelTO;
import fr.ixneria.it.tools.ScreenTag;
import stubs.StubServer;
import fr.ixneria.it.activity.SignedIn;

/** Monthly statements: first page, next page, and a statement marked seen once its PDF is back, not before. */
@RunWith(RobolectricTestRunner.class)
public class RelevesMensuelsTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets a fresh server, which firstPage hands to SignedIn.start so the app talks
        // to it.
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void pagesOfStatementsAndOneOpened() throws Exception {
        RelevesMensuelsFragment fragment = firstPage();
        // The stand-in covers 12 months (releves_mensuels.nb_mois), 6 a page.
        assertEquals(6, fragment.adapter.getItemCount());
        // The counter comes from one format resource filled with the loaded count and the total,
        // so the first page gives 6 and 12.
        assertEquals(fragment.getString(2131954108, 6, 12), fragment.compteurText.getText().toString());
        assertEquals(View.VISIBLE, fragment.pageSuivanteButton.getVisibility());

        fragment.pageSuivanteButton.performClick();
        // Clicking loads the next six rows asynchronously, so the test waits for the adapter count
        // to reach 12 before asserting on the counter.
        SignedIn.await("next page appended", () -> fragment.adapter.getItemCount() == 12);
        assertEquals(fragment.getString(2131954108, 12, 12), fragment.compteurText.getText().toString());
        // With 12 of 12 loaded there is nothing left to fetch, so the button is hidden.
        assertEquals(View.GONE, fragment.pageSuivanteButton.getVisibility());

        int index = tapNewestStatement(fragment);
        ButtonOptions options = (ButtonOptions) fragment.adapter.items.get(index);
        // The session's statement list is in the same order as the adapter items, so the same
        // index reaches the statement's transfer object.
        ReleveMensuelTO releve = DataManager.getSession().getRelevesMensuelsResponse().getRelevesMensuels().get(index);
        // This waits rather than asserts, because the flag may only turn true after the PDF call
        // has answered.
        SignedIn.await("statement marked seen", releve::isDejaAffiche);
        assertTrue(options.primary);
        // The statement's PDF is shown.
        SignedIn.await("PDF screen", () -> Navigator.getInstance().mCurrentFragment instanceof NavigationFragment);
    }

    @Test
    public void statementNotMarkedSeenWhenItsPdfFails() throws Exception {
        RelevesMensuelsFragment fragment = firstPage();
        // Stopping the server before the tap makes the PDF request fail, so the error dialog is
        // expected instead of the PDF screen.
        server.stop();
        int index = tapNewestStatement(fragment);
        String error = fragment.getString(2131953570);
        SignedIn.await("error shown", () -> error.equals(SignedIn.dialogMessage()));
        // The row must still not be primary and the statement still not seen, because the failed
        // fetch leaves both untouched.
        assertFalse(((ButtonOptions) fragment.adapter.items.get(index)).primary);
        assertFalse(DataManager.getSession().getRelevesMensuelsResponse().getRelevesMensuels().get(index).isDejaAffiche());
    }

    private RelevesMensuelsFragment firstPage() throws Exception {
        SignedIn.start(server);
        Navigator.getInstance().showScreen(ScreenTag.LISTE_RELEVES_MENSUELS_TAG, null);
        // Both conditions are needed: the fragment becomes current before its adapter exists, and
        // the test reads the adapter right away.
        SignedIn.await("first page shown", () -> Navigator.getInstance().mCurrentFragment instanceof RelevesMensuelsFragment
                && ((RelevesMensuelsFragment) Navigator.getInstance().mCurrentFragment).adapter != null);
        return (RelevesMensuelsFragment) Navigator.getInstance().mCurrentFragment;
    }

    /**
     * Taps the newest statement that exists, a month with payments (the stand-in's latest payment
     * is 5 days old, so this month has one only after the 5th), and gives its position.
     */
    private static int tapNewestStatement(RelevesMensuelsFragment fragment) {
        int index = 0;
        // Disabled rows are months without a statement, and the loop walks from the top to the
        // first enabled one.
        while (!((ButtonOptions) fragment.adapter.items.get(index)).enabled) {
            index++;
        }
        // The chosen statement must start out non-primary, or the later primary check would prove
        // nothing.
        assertFalse(((ButtonOptions) fragment.adapter.items.get(index)).primary);
        // The RecyclerView has no window size under Robolectric, so it is measured and laid out at
        // 1080 by 4000 pixels. This creates view holders for the rows;
        // findViewHolderForAdapterPosition only finds rows that have been laid out.
        fragment.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        fragment.recyclerView.layout(0, 0, 1080, 4000);
        ((CompactHolder) fragment.recyclerView.findViewHolderForAdapterPosition(index)).value.performClick();
        return index;
    }
}
