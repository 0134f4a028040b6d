package fr.ixneria.it.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.WebPageFragment;
import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import stubs.StubServer;

/** The processing times entry of the side menu opens the page of the insured's fund that the service names. */
@RunWith(RobolectricTestRunner.class)
public class DelaisTraitementTest {

  @Test
  public void menuOpensThePageOfTheFund() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      parent.getDelaisTraitementListener().onClick(new View(parent));
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof WebPageFragment
          && Navigator.getInstance().mCurrentFragment.isResumed());
      Fragment page = Navigator.getInstance().mCurrentFragment;
      // The insured's fund is 751 (CPAM de Paris).
      assertEquals(server.url() + "/delais/751", page.requireArguments().getString("REDIRECT_URL"));
    } finally {
      server.stop();
    }
  }

  @Test
  public void serverErrorOnTokenRefreshKeepsTheSession() throws Exception {
    StubServer server = StubServer.start();
    // A server that answers every call with a 503, as a fund's server does while it is down.
    ServerSocket down = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    Thread answers = new Thread(() -> {
      byte[] body = "{\"code\":\"503\",\"description\":{\"message\":\"indisponible\"}}".getBytes(StandardCharsets.UTF_8);
      while (!down.isClosed()) {
        try (Socket c = down.accept(); OutputStream out = c.getOutputStream()) {
          BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
          int length = 0;
          for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
            if (line.toLowerCase().startsWith("content-length:")) {
              length = Integer.parseInt(line.substring(15).trim());
            }
          }
          in.read(new char[length]);
          out.write(("HTTP/1.1 503 Error\r\nContent-Type: application/json\r\nContent-Length: " + body.length
              + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
          out.write(body);
        } catch (Exception closed) {
          // stopped
        }
      }
    });
    answers.setDaemon(true);
    answers.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      Calendar expired = Calendar.getInstance();
      expired.add(Calendar.MINUTE, -1);
      DataManager.getInstance().getAccessTokenTO().setDateExpiration(expired);
      System.setProperty("ixneria.api_url", "http://127.0.0.1:" + down.getLocalPort());
      parent.getDelaisTraitementListener().onClick(new View(parent));
      String erreur = parent.getString(R.string.delais_traitement_erreur);
      SignedIn.waitFor(() -> DataManager.instance.session == null || erreur.equals(SignedIn.dialogMessage()));
      assertNotNull("signed out", DataManager.instance.session);
      assertEquals(erreur, SignedIn.dialogMessage());
    } finally {
      System.setProperty("ixneria.api_url", server.url());
      down.close();
      server.stop();
    }
  }
}
