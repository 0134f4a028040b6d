package fr.ixneria.it.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.accounts.AccountsFragment;
import app.accounts.LoginFragment;
import app.enummap.Navigator;
import stubs.StubServer;

/** The start and the sign-in: launcher, saved accounts screen, identifier and code form, home. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

  private StubServer server;
  private LoginActivity activity;

  @Before
  public void startApp() throws Exception {
    org.robolectric.shadows.ShadowLog.stream = System.out;
    server = StubServer.start();
    System.setProperty("ixneria.api_url", server.url());
    activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof AccountsFragment
        && Navigator.getInstance().mCurrentFragment.isResumed());
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void signInOpensTheHomeOfTheUser() {
    LoginFragment form = openForm();
    submit(form, "2850275123456", "12345678");
    idle();
    System.out.println("DBG nir=" + form.champSaisieNir.getSaisie() + " valid=" + form.champSaisieNir.isValid() + " mdp=" + form.champSaisieMdp.isValid() + " conn=" + ConnectivityReceiver.isConnected() + " dialog=" + texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()) + " enabled=" + form.getViewBinding().primaryButton.isEnabled()+ " clickable=" + form.getViewBinding().primaryButton.isClickable() + " listener=" + shadowOf(form.getViewBinding().primaryButton).getOnClickListener());
    for (int i = 0; i < 30; i++) { idle(); try { Thread.sleep(100); } catch (Exception e) { } }
    System.out.println("DBG2 dialog=" + texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent home = shadowOf(activity).getNextStartedActivity();
    assertEquals(ParentActivity.class.getName(), home.getComponent().getClassName());
    assertTrue(activity.isFinishing());
    ParentActivity parent = Robolectric.buildActivity(ParentActivity.class, home).setup().get();
    idle();
    assertTrue(texts(parent.getWindow().getDecorView()).contains("CLAIRE"));
  }

  private LoginFragment openForm() {
    activity.findViewById(R.id.view_invitedUser).performClick();
    waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof LoginFragment
        && Navigator.getInstance().mCurrentFragment.isResumed());
    return (LoginFragment) Navigator.getInstance().mCurrentFragment;
  }

  private void submit(LoginFragment form, String nir, String password) {
    form.champSaisieNir.setText(nir);
    form.champSaisieMdp.setText(password);
    form.getViewBinding().primaryButton.performClick();
  }

  private static String texts(View view) {
    StringBuilder out = new StringBuilder();
    if (view instanceof TextView && view.isShown()) {
      out.append(((TextView) view).getText()).append('\n');
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        out.append(texts(group.getChildAt(i)));
      }
    }
    return out.toString();
  }

  private static void idle() {
    ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
  }

  /** Network calls run on threads: idles the main looper until the state is reached, at most 10 s. */
  private static void waitFor(BooleanSupplier condition) {
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      idle();
      try {
        Thread.sleep(100);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    assertTrue("state not reached", condition.getAsBoolean());
  }
}
