/*
 * Reaches the payments list from the home's top card after sign-in against a StubServer. It checks
 * the list's rows, one payment's detail and PDF, the statements opened from the list's link or
 * from the first-visit banner, and the failures once the server is stopped. openList returns when
 * the current fragment is the list and its displayedItems are set. openDetail maps an amount to a
 * list-view row and waits until the pager's fragment, read through detail, holds its data.
 * tapWords turns words of a linked text into a tap at their laid-out position.
 */
package fr.ixneria.it.fragment.paiements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.rajat.pdfviewer.PdfRendererView;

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
import app.list.CompactHolder;
import app.ui.BaseActivity;
import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import stubs.StubServer;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.SignedIn;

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

    /** Signed in, the home's payments card tapped: the payments list. */
    private PaiementListFragment openList() {
        ParentActivity parent = SignedIn.start(server);
        parent.getOnBackPressedDispatcher().onBackPressed(); // the settings of the first launch
        SignedIn.idle();
        SignedIn.tap(parent.findViewById(R.id.card_view_top));
        // The list loads asynchronously, and a non-null displayedItems marks the load as done.
        SignedIn.await("payments list", () -> Navigator.getInstance().mCurrentFragment instanceof PaiementListFragment
                && ((PaiementListFragment) Navigator.getInstance().mCurrentFragment).displayedItems != null);
        return (PaiementListFragment) Navigator.getInstance().mCurrentFragment;
    }

    @Test
    public void listThenDetail() throws Exception {
        PaiementListFragment list = openList();
        // The stand-in pays every 27 days from 5 days ago; the list covers the last six months,
        // newest first, one header row per month.
        List<String> payments = new ArrayList<>();
        for (PaymentTransmissionData item : list.displayedItems) {
            // Only items whose sent is false are kept, which leaves the seven payment rows.
            if (!item.sent) {
                // In these items iban holds the kind and reference holds the amount, matching what
                // the rows show.
                payments.add(item.iban + " " + item.reference);
            }
        }
        assertEquals(List.of("Remboursement de soins 17,50 €", "Remboursement de soins 42,30 €",
                "Indemnités journalières 320,15 €", "Remboursement de soins 12,80 €", "Paiement à un tiers 56,00 €",
                "Remboursement de soins 25,00 €", "Remboursement de soins 7,90 €"), payments);
        // The count line is the paiement_nombre string formatted with 7, the number of payments
        // listed above.
        assertEquals(list.getString(R.string.paiement_nombre, 7), list.countText.getText().toString());

        // A payment row says its kind in words, not the nature code.
        int ij = list.displayedItems.indexOf(list.displayedItems.stream().filter(i -> "320,15 €".equals(i.reference)).findFirst().get());
        View ijRow = list.listView.getAdapter().getView(ij + 1, null, list.listView);
        assertEquals("Indemnités journalières", ((TextView) ijRow.findViewById(R.id.pay_subtitle_text)).getText().toString());

        PaiementDetailFragment detail = openDetail(list, "42,30 €");
        assertEquals("P1001", detail.idPaiement);
        String intro = ((TextView) detail.headerView.findViewById(R.id.text_heading)).getText().toString();
        assertTrue(intro, intro.startsWith("Paiement de 42,30 EUR"));
        assertEquals("Remboursement de soins", String.valueOf(((BaseActivity) detail.requireActivity()).toolbar.getTitle()));
        assertEquals("Document du paiement", detail.button.getText().toString());

        // Its statement in PDF, shown page by page.
        SignedIn.tap(detail.button);
        SignedIn.await("payment PDF shown", () -> Navigator.getInstance().mCurrentFragment instanceof NavigationFragment);
        PdfRendererView pdf = ((NavigationFragment) Navigator.getInstance().mCurrentFragment).rootLayout.findViewById(R.id.pdfViewNavigation);
        SignedIn.await("PDF pages", () -> pdf.getTotalPageCount() > 0);
        // A null dialog message means no error was shown while the PDF loaded.
        assertEquals(null, SignedIn.dialogMessage());
    }

    /** Row 0 of the list view is the filters header, then the month and payment rows: the row of the amount is tapped. */
    private static PaiementDetailFragment openDetail(PaiementListFragment list, String amount) throws Exception {
        // row starts at 1 because list-view row 0 is the header, so the item on a row is at row -
        // 1; an amount found at index 1 gives row 2.
        int row = 1;
        while (!amount.equals(list.displayedItems.get(row - 1).reference)) {
            row++;
        }
        list.listView.performItemClick(null, row, 0);
        // The pager builds its fragments after the click and the detail's data comes after that,
        // so the wait covers both steps.
        SignedIn.await("detail shown", () -> Navigator.getInstance().mCurrentFragment instanceof PaiementDetailPagerFragment
                && detail() != null && detail().detailPaiement != null);
        return detail();
    }

    @Test
    public void paymentDocumentUnavailableWhenTheServerIsDown() throws Exception {
        PaiementDetailFragment detail = openDetail(openList(), "56,00 €");
        assertEquals("Paiement à un tiers", String.valueOf(((BaseActivity) detail.requireActivity()).toolbar.getTitle()));
        server.stop();
        SignedIn.tap(detail.button);
        // The error is the dialog's message, and the detail stays current afterwards.
        SignedIn.await("error shown", () -> "Le document de ce paiement est indisponible.".equals(SignedIn.dialogMessage()));
        assertSame(detail, detail());
    }

    /** The list's link "consultez vos relevés mensuels." opens the statements, whose available months say they can be read. */
    @Test
    public void statementsLinkOpensTheStatements() throws Exception {
        PaiementListFragment list = openList();
        // The list view is measured and laid out by hand at 1080 by 4000 pixels, so its header's
        // text gets a layout that tapWords can use.
        list.listView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.listView.layout(0, 0, 1080, 4000);
        tapWords(list.statusText, "relevés mensuels");
        SignedIn.await("statements shown", () -> Navigator.getInstance().mCurrentFragment instanceof RelevesMensuelsFragment
                && ((RelevesMensuelsFragment) Navigator.getInstance().mCurrentFragment).adapter != null);
        RelevesMensuelsFragment releves = (RelevesMensuelsFragment) Navigator.getInstance().mCurrentFragment;
        // The recycler is laid out the same way, so view holders exist for the positions read
        // below.
        releves.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        releves.recyclerView.layout(0, 0, 1080, 4000);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < releves.adapter.getItemCount(); i++) {
            labels.add(((CompactHolder) releves.recyclerView.findViewHolderForAdapterPosition(i)).value.getText().toString());
        }
        // The stand-in has a statement for each month with payments; none has been read yet.
        assertTrue(labels.toString(), labels.contains("Consulter") && !labels.contains("Ajouter"));
    }

    /** The banner of the first visit to the payments: its "Accéder à mes relevés" opens the statements and closes the banner. */
    @Test
    public void bannerLinkOpensTheStatements() throws Exception {
        openList();
        // The list's banner, put over those of sign-in.
        SignedIn.await("banner shown", () -> app.di.factory.AlertHolder.dialogHelper.currentBandeau != null
                && app.di.factory.AlertHolder.dialogHelper.currentBandeau.getView() != null
                && SignedIn.texts(app.di.factory.AlertHolder.dialogHelper.currentBandeau.getView()).contains("Accéder à mes relevés"));
        app.base.ButtonPanelFragment banner = app.di.factory.AlertHolder.dialogHelper.currentBandeau;
        TextView text = textEndingWith(banner.getView(), "Accéder à mes relevés");
        tapWords(text, "Accéder à mes relevés");
        SignedIn.await("statements shown", () -> Navigator.getInstance().mCurrentFragment instanceof RelevesMensuelsFragment);
        // After the tap the current banner is no longer the one tapped.
        assertTrue(app.di.factory.AlertHolder.dialogHelper.currentBandeau != banner);
    }

    /**
     * A depth-first search that returns the first TextView whose text ends with end, or null when
     * none does.
     */
    private static TextView textEndingWith(View view, String end) {
        if (view instanceof TextView && ((TextView) view).getText().toString().endsWith(end)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            TextView found = textEndingWith(((android.view.ViewGroup) view).getChildAt(i), end);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A tap on the given words of a text view with links, where its layout puts them. */
    static void tapWords(TextView text, String words) {
        // offset falls in the middle of the words; for example, 16 characters starting at index 40
        // give 48.
        int offset = text.getText().toString().indexOf(words) + words.length() / 2;
        if (text.getLayout() == null) {
            // A header of a list that the host has not laid out yet: laid out as the phone would.
            text.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            text.layout(0, 0, 1080, text.getMeasuredHeight());
        }
        android.text.Layout layout = text.getLayout();
        int line = layout.getLineForOffset(offset);
        // x adds the left padding to the offset's horizontal position and y is the middle of its
        // line, both relative to the view, so a link span there receives the tap.
        SignedIn.tap(text, text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset),
                text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f);
    }

    private static PaiementDetailFragment detail() {
        // The pager's initialPosition is the page opened from the list, and its fragment is the
        // detail shown; the method returns null until fragments is built.
        PaiementDetailPagerFragment pager = (PaiementDetailPagerFragment) Navigator.getInstance().mCurrentFragment;
        int position = pager.initialPosition;
        return pager.fragments == null ? null : (PaiementDetailFragment) pager.fragments.get(position);
    }

    @Test
    public void listNotOpenedWhenThePaymentsDoNotCome() throws Exception {
        SignedIn.start(server);
        // The fragment that is current before the navigation is kept, so the test can show that
        // the failed load left it in place.
        Object home = Navigator.getInstance().mCurrentFragment;
        server.stop();
        // With the server stopped, the navigation started by openDemarches cannot load the
        // payments.
        Navigator.getInstance().openDemarches();
        // The expected text is resolved through the activity that DataManager currently holds.
        String error = DataManager.instance.currentActivity.getString(2131951792);
        SignedIn.await("error shown", () -> error.equals(SignedIn.dialogMessage()));
        assertSame(home, Navigator.getInstance().mCurrentFragment);
        // The session's flag stays false because the payments never arrived.
        assertFalse(DataManager.getSession().isPaiementsCharges());
    }
}
