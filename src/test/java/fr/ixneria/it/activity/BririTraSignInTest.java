/*
 * Robolectric test of sign-in through an external identity provider. From LoginActivity's account
 * list, the invited-user view opens LoginFragment, whose photo view starts the provider activity
 * for result. The test plays the browser itself: it fetches the URL the WebView loaded, reads the
 * 302 redirect, and passes its Location to the WebView's client, which must finish the provider
 * activity with RESULT_OK. That result is fed back to LoginActivity, which must turn it into a
 * session and start ParentActivity.
 */
package fr.ixneria.it.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.accounts.AccountsFragment;
import app.accounts.LoginFragment;
import app.enummap.Navigator;
import stubs.StubServer;

/** Sign-in through the BririTra identity provider: its page (in the app's WebView) hands a code back, traded for a session. */
@RunWith(RobolectricTestRunner.class)
public class BririTraSignInTest {

  private StubServer server;

  @Before
  public void startServer() throws Exception {
    server = StubServer.start();
    // Set before any activity is built, so the app's API calls go to this server.
    System.setProperty("ixneria.api_url", server.url());
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void providerSignInOpensTheHome() throws Exception {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof AccountsFragment);
    login.findViewById(R.id.view_invitedUser).performClick();
    LoginFragment form = SignedIn.screen(LoginFragment.class);
    View bririTra = (View) form.getViewBinding().photo;
    assertTrue(bririTra.isShown());
    bririTra.performClick();
    SignedIn.waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
    Intent page = shadowOf(login).getNextStartedActivityForResult().intent;
    // Also drains the plain started-activity queue, so the later peek sees only what the result
    // triggers.
    shadowOf(login).getNextStartedActivity();
    assertEquals(BririTraActivity.class.getName(), page.getComponent().getClassName());

    // The provider's page, as the WebView loads it: it redirects to the app's address, which the app's client catches.
    BririTraActivity provider = Robolectric.buildActivity(BririTraActivity.class, page).setup().get();
    WebView webView = provider.binding.fconnectWebview;
    String url = shadowOf(webView).getLastLoadedUrl();
    HttpURLConnection browser = (HttpURLConnection) new URL(url).openConnection();
    // Not following the redirect keeps the 302 and its Location header, which carries the code
    // back to the app.
    browser.setInstanceFollowRedirects(false);
    assertEquals(302, browser.getResponseCode());
    // Called directly, as the WebView would be on navigation; the app's client must catch its own
    // address and finish the activity.
    shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, browser.getHeaderField("Location"));
    assertTrue(provider.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(provider).getResultCode());

    // The result is delivered under the same intent that started the provider.
    shadowOf(login).receiveResult(page, Activity.RESULT_OK, shadowOf(provider).getResultIntent());
    SignedIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
    Intent home = shadowOf(login).getNextStartedActivity();
    assertEquals(ParentActivity.class.getName(), home.getComponent().getClassName());
    // The session's NIR must be the test account's, proving the code was exchanged for that user's
    // session.
    assertEquals(SignedIn.NIR, fr.ixneria.it.data.DataManager.getSession().getIdentificationTO().getNirOD());
  }
}
