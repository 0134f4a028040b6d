/*
 * Drives the vital-card order end to end in Robolectric against a stub server. Each test gets its
 * own `StubServer`, signs in through `SignedIn.start`, fires the activity's CCV listener and
 * follows `Navigator.getInstance().mCurrentFragment` from the reassurance screen to
 * `IdentityDocumentFragment`. The second test goes through the order's steps: it feeds the
 * document pickers generated JPEG files, taps the footer button between steps and then polls the
 * server's `delais` page until the order appears there. `tap` wraps every click in idling, `texts`
 * flattens a view tree into text, `picture` writes image files and `page` reads a server page.
 */
package app.evvovex;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.enummap.Navigator;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.widget.DocumentPicker;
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
        // Calls the menu entry's listener directly rather than opening the side menu.
        parent.getCcvListener().onClick(parent.findViewById(R.id.main_content));
        // The supplier yields null while another fragment is current, so the cast only runs once
        // the reassurance screen is in place, and that fragment is what `await` hands back.
        ReassuranceFragment reassurance = SignedIn.await(() -> Navigator.getInstance().mCurrentFragment instanceof ReassuranceFragment
                ? (ReassuranceFragment) Navigator.getInstance().mCurrentFragment : null);
        // Its back/next pair lives in the activity's floating footer.
        View next = SignedIn.await(() -> reassurance.getView() == null ? null : parent.findViewById(R.id.next));
        next.performClick();
        IdentityDocumentFragment order = SignedIn.await(() -> Navigator.getInstance().mCurrentFragment instanceof IdentityDocumentFragment
                ? (IdentityDocumentFragment) Navigator.getInstance().mCurrentFragment : null);
        // Waits for the order's view first, because `requireView` would throw while it is still
        // null.
        View list = SignedIn.await(() -> order.getView() == null ? null : order.requireView().findViewById(R.id.beneficiaryList));
        // The insured heads the list of the people a card can be ordered for.
        String texts = texts(list, new StringBuilder()).toString();
        // Passes the whole text dump as the failure message, so a miss shows what the list held.
        assertTrue(texts, texts.contains("CLAIRE"));
    }

    /** The insured orders her card: photo and identity document (picture files for the camera), sworn statement, order on the server. */
    @Test
    public void orderWithPhotoAndIdentityDocumentReachesTheServer() throws Exception {
        ParentActivity parent = SignedIn.start(server);
        parent.getCcvListener().onClick(parent.findViewById(R.id.main_content));
        ReassuranceFragment reassurance = SignedIn.await(() -> Navigator.getInstance().mCurrentFragment instanceof ReassuranceFragment
                ? (ReassuranceFragment) Navigator.getInstance().mCurrentFragment : null);
        tap(SignedIn.await(() -> reassurance.getView() == null ? null : parent.findViewById(R.id.next)));
        // Also requires the fragment's view to exist, because the next line calls `requireView`
        // without waiting.
        IdentityDocumentFragment order = SignedIn.await(() -> Navigator.getInstance().mCurrentFragment instanceof IdentityDocumentFragment
                && Navigator.getInstance().mCurrentFragment.getView() != null ? (IdentityDocumentFragment) Navigator.getInstance().mCurrentFragment : null);
        // Picks the first row of the beneficiary list before the first footer tap.
        tap(((ViewGroup) order.requireView().findViewById(R.id.beneficiaryList)).getChildAt(0));
        tap(order.footerButton);
        ((DocumentPicker) order.views.passwordField).onFichierSelectionne(Uri.fromFile(picture(parent, "photo.jpg")));
        // Each footer tap moves on one step, and each picker is fed a file `Uri` through
        // `onFichierSelectionne` just before the tap that leaves its step.
        tap(order.footerButton);
        ((DocumentPicker) order.views.submitButton).onFichierSelectionne(Uri.fromFile(picture(parent, "piece.jpg")));
        tap(order.footerButton);
        // After the identity document, the footer button stays disabled until the address detail
        // title is tapped.
        assertTrue(!order.footerButton.isEnabled());
        tap(order.requireView().findViewById(R.id.addressDetailTitle));
        tap(order.footerButton);
        // Builds the server's `delais` page for the insured's fund code and polls it until it
        // mentions the order.
        String delais = server.url() + "/delais/" + DataManager.getInfoAssure().getInfosCaisse().getCodeCaisse();
        SignedIn.await(() -> page(delais).contains("commande-carte-vitale") ? Boolean.TRUE : null);
    }

    /**
     * Writes a blank 40×40 ARGB bitmap as a JPEG at quality 90 into the cache directory and
     * overwrites any earlier file of the same name; the stream is closed before the file is
     * returned.
     */
    private static File picture(ParentActivity parent, String name) throws Exception {
        File file = new File(parent.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Reads the whole response body as UTF-8; any I/O failure propagates to the caller.
     */
    private static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Idles before the click so pending work settles and the visibility check sees the current
     * state, and idles after it so the click's effects have run before the test goes on.
     */
    private static void tap(View view) {
        SignedIn.idle();
        assertTrue("shown and enabled", view.isShown() && view.isEnabled());
        view.performClick();
        SignedIn.idle();
    }

    /**
     * Walks the tree depth first with a parent before its children, appends each `TextView`'s text
     * followed by a newline, and returns the same builder it was given.
     */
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
