/*
 * Opens the third-party recourse screen from its side-menu line. Each test starts its own
 * StubServer and stops it in finally, so even a failed assertion releases it. The first test reads
 * the HTML last loaded into the introduction's web view, then taps the next button and fetches the
 * URL of the view intent itself. It checks that the form lists the household and a stoppage
 * computed with day. The second test stops the server before the tap and expects the
 * technical-error dialog, with nothing loaded into the web view.
 */
package fr.ixneria.it.fragment.demandes.recours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.SignedIn;
import stubs.StubServer;

/** The third-party recourse line shows the request's introduction; its next button opens the declaration form. */
@RunWith(RobolectricTestRunner.class)
public class RecoursContreTiersTest {

  @Test
  public void menuLineShowsTheIntroductionThenTheForm() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      SignedIn.tapMenuLine(parent, parent.getString(R.string.connexion_label_referent_cat));
      RecoursContreTiersFragment screen = SignedIn.screen(RecoursContreTiersFragment.class);
      // The introduction arrives asynchronously; polling the web view's shadow waits until
      // loadDataWithBaseURL has been called.
      SignedIn.waitFor(() -> shadowOf(screen.binding.textRecoursContreTiers).getLastLoadDataWithBaseURL() != null);
      String intro = shadowOf(screen.binding.textRecoursContreTiers).getLastLoadDataWithBaseURL().data;
      assertTrue(intro, intro.contains("<h1>demandes</h1><p>INTRODUCTION : RECOURS_CONTRE_TIERS</p>"));

      Button next = screen.binding.btnSuivantRct;
      assertTrue(next.isEnabled() && next.isShown());
      assertEquals("Déclarer l'accident", next.getText().toString());
      next.performClick();
      // Robolectric records the started intent instead of opening a browser, so the test opens the
      // URL itself, which needs the server still running.
      Intent browser = shadowOf(parent).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, browser.getAction());
      String form;
      // try-with-resources closes the stream even when reading fails.
      try (InputStream in = new URL(browser.getDataString()).openStream()) {
        form = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
      // The victim among the household, and the stand-in's two stoppages to link the accident to.
      assertTrue(form, form.contains("<option>CLAIRE MARTIN</option><option>LEO MARTIN</option><option>EMMA MARTIN</option>"));
      // The stoppage that started four days ago and ends ten days ahead, in the same dd/MM/yyyy
      // form as day.
      assertTrue(form, form.contains("<option>" + day(-4) + " au " + day(10) + "</option>"));
    } finally {
      server.stop();
    }
  }

  @Test
  public void introductionNotComingShowsTheServiceMessage() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      // The server is stopped after sign-in, so only the introduction's request fails; finally
      // stops it a second time.
      server.stop();
      SignedIn.tapMenuLine(parent, parent.getString(R.string.connexion_label_referent_cat));
      RecoursContreTiersFragment screen = SignedIn.screen(RecoursContreTiersFragment.class);
      String message = parent.getString(R.string.erreur_technique_ws);
      SignedIn.waitFor(() -> message.equals(SignedIn.dialogMessage()));
      // A null result means no HTML was ever loaded into the web view.
      assertNull(shadowOf(screen.binding.textRecoursContreTiers).getLastLoadDataWithBaseURL());
    } finally {
      server.stop();
    }
  }

  /**
   * Today shifted by fromToday days, with Calendar rolling across month and year ends, formatted
   * as dd/MM/yyyy.
   */
  private static String day(int fromToday) {
    Calendar c = Calendar.getInstance();
    c.add(Calendar.DAY_OF_MONTH, fromToday);
    return new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(c.getTime());
  }
}
