package fr.ixneria.it.fragment.paiements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.NavigationFragment;
import app.enummap.Navigator;
import app.form.PaymentTransmissionData;
import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import stubs.StubServer;

/** Payments: the list of the stand-in's payments with their amounts, the detail of one, and no list without them. */
@RunWith(RobolectricTestRunner.class)
public class PaiementsTest {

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
    public void listThenDetail() throws Exception {
        SignedIn.parentActivity(server);
        Navigator.getInstance().openDemarches();
        SignedIn.await("payments list", () -> Navigator.getInstance().mCurrentFragment instanceof PaiementListFragment
                && ((PaiementListFragment) Navigator.getInstance().mCurrentFragment).displayedItems != null);
        PaiementListFragment list = (PaiementListFragment) Navigator.getInstance().mCurrentFragment;
        // The stand-in pays every 27 days from 5 days ago; the list covers the last six months,
        // newest first, one header row per month.
        List<String> payments = new ArrayList<>();
        for (PaymentTransmissionData item : list.displayedItems) {
            if (!item.sent) {
                payments.add(item.iban + " " + item.reference);
            }
        }
        assertEquals(List.of("Remboursement de soins 17,50 €", "Remboursement de soins 42,30 €",
                "Indemnités journalières 320,15 €", "Remboursement de soins 12,80 €", "Paiement à un tiers 56,00 €",
                "Remboursement de soins 25,00 €", "Remboursement de soins 7,90 €"), payments);
        assertEquals(list.getString(R.string.paiement_nombre, 7), list.countText.getText().toString());

        // Row 0 of the list view is the filters header, then the month and payment rows.
        int row = 1;
        while (!"42,30 €".equals(list.displayedItems.get(row - 1).reference)) {
            row++;
        }
        list.listView.performItemClick(null, row, 0);
        SignedIn.await("detail shown", () -> Navigator.getInstance().mCurrentFragment instanceof PaiementDetailPagerFragment
                && detail() != null && detail().detailPaiement != null);
        PaiementDetailFragment detail = detail();
        assertEquals("P1001", detail.idPaiement);
        String intro = ((TextView) detail.headerView.findViewById(R.id.text_heading)).getText().toString();
        assertTrue(intro, intro.startsWith("Paiement de 42,30 EUR"));

        // Its statement in PDF.
        detail.button.performClick();
        SignedIn.await("payment PDF shown", () -> Navigator.getInstance().mCurrentFragment instanceof NavigationFragment);
    }

    private static PaiementDetailFragment detail() {
        PaiementDetailPagerFragment pager = (PaiementDetailPagerFragment) Navigator.getInstance().mCurrentFragment;
        int position = pager.initialPosition;
        return pager.fragments == null ? null : (PaiementDetailFragment) pager.fragments.get(position);
    }

    @Test
    public void listNotOpenedWhenThePaymentsDoNotCome() throws Exception {
        SignedIn.parentActivity(server);
        Object home = Navigator.getInstance().mCurrentFragment;
        server.stop();
        Navigator.getInstance().openDemarches();
        String error = DataManager.instance.currentActivity.getString(2131951792);
        SignedIn.await("error shown", () -> error.equals(SignedIn.dialogMessage()));
        assertSame(home, Navigator.getInstance().mCurrentFragment);
        assertFalse(DataManager.getSession().isPaiementsCharges());
    }
}
