/*
 * One Robolectric test: from the signed-in menu, the aids line opens the web page screen, and its
 * title and loaded URL are checked. The page is then fetched from the stub server to check its
 * content. The server is stopped in finally, even when an assertion fails.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.WebPageFragment;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.SignedIn;
import stubs.StubServer;

/** The "Mes aides" line opens the configured aids page in the app's web view, under its title. */
@RunWith(RobolectricTestRunner.class)
public class MesAidesTest {

  @Test
  public void menuLineShowsTheAidsPageOfTheHousehold() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      // Finds the menu line by its label text.
      SignedIn.tapMenuLine(parent, parent.getString(R.string.connexion_label_mes_aides));
      WebPageFragment page = SignedIn.screen(WebPageFragment.class);
      assertEquals("Mes aides", ((TextView) page.requireView().findViewById(R.id.titre_webview)).getText().toString());
      String url = shadowOf(page.webView).getLastLoadedUrl();
      // The page path sits under the stub server's base URL, so the content comes from that
      // server.
      assertEquals(server.url() + "/compteas/public/assure/1/mes-aides/1/", url);
      String html;
      // The shadow web view only records the URL, so the test reads the page itself over HTTP.
      try (InputStream in = new URL(url).openStream()) {
        html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
      // The insured and two children; 408,55 EUR of daily allowances over the year, under the free CSS ceiling.
      assertTrue(html, html.contains("CLAIRE MARTIN - foyer de 3 personnes"));
      assertTrue(html, html.contains("sans participation : ressources jusqu'a 17494,20 EUR"));
      assertTrue(html, html.contains("Indemnites journalieres des 12 derniers mois : 408,55 EUR"));
      assertTrue(html, html.contains("Complementaire sante solidaire : sans participation"));
    } finally {
      server.stop();
    }
  }
}
