package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.accounts.AccountsFragment;
import app.accounts.LoginFragment;
import app.enummap.Navigator;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisie;
import stubs.StubServer;

/** Account creation from the login form: eligibility, proof of identity, finalisation, then sign-in. */
@RunWith(RobolectricTestRunner.class)
public class CreateAccountTest {

  private StubServer server;
  private LoginActivity activity;

  @Before
  public void startApp() throws Exception {
    org.robolectric.shadows.ShadowLog.stream = System.out; // DEBUG
    server = StubServer.start();
    System.setProperty("ixneria.api_url", server.url());
    activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    waitFor(() -> isShown(AccountsFragment.class));
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void ineligibleNirIsRefused() {
    EligibiliteFragment eligibilite = openEligibility();
    askEligibility(eligibilite, "2850275123456", "15/02/1985", "MARTIN");
    String refused = activity.getString(R.string.connexion_errorService);
    waitFor(() -> texts(activity.findViewById(R.id.conteneur_bandeaux)).contains(refused));
    assertTrue(isShown(EligibiliteFragment.class));
  }

  @Test
  public void createdAccountSignsIn() {
    EligibiliteFragment eligibilite = openEligibility();
    askEligibility(eligibilite, "1900175123458", "15/01/1990", "DURAND");
    waitFor(() -> isShown(IbanFragment.class));
    IbanFragment iban = (IbanFragment) Navigator.getInstance().mCurrentFragment;
    ((ChampSaisie) iban.fields.iban).setText("30006000011234567890189");
    ((ChampSaisie) iban.fields.vitale1).setText("12345678");
    ((View) iban.fields.submitButton).performClick();
    waitFor(() -> isShown(ConsentFragment.class));
    activity.findViewById(R.id.consent_btn).performClick();
    CreateAccountFragment form = (CreateAccountFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    ((ChampSaisie) form.formFields.newPasswordField).setText("Ete2026!Soleil");
    ((ChampSaisie) form.formFields.confirmPasswordField).setText("Ete2026!Soleil");
    ((ChampSaisie) form.formFields.emailField).setText("paul.durand@example.fr");
    ((ChampSaisie) form.formFields.confirmEmailField).setText("paul.durand@example.fr");
    ((View) form.formFields.continueButton).performClick();
    waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

    activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    waitFor(() -> isShown(AccountsFragment.class));
    activity.findViewById(R.id.view_invitedUser).performClick();
    waitFor(() -> isShown(LoginFragment.class));
    LoginFragment login = (LoginFragment) Navigator.getInstance().mCurrentFragment;
    login.champSaisieNir.setText("1900175123458");
    login.champSaisieMdp.setText("Ete2026!Soleil");
    login.getViewBinding().primaryButton.performClick();
    waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    assertEquals(ParentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  private EligibiliteFragment openEligibility() {
    activity.findViewById(R.id.view_invitedUser).performClick();
    waitFor(() -> isShown(LoginFragment.class));
    ((LoginFragment) Navigator.getInstance().mCurrentFragment).getViewBinding().secondaryButton.performClick();
    waitFor(() -> isShown(AccountCreationFragment.class));
    activity.findViewById(R.id.btDemandeCompte).performClick();
    waitFor(() -> isShown(EligibiliteFragment.class));
    return (EligibiliteFragment) Navigator.getInstance().mCurrentFragment;
  }

  private static void askEligibility(EligibiliteFragment form, String nir, String date, String nom) {
    ((ChampSaisie) form.views.primary).setText(nir);
    ((ChampSaisie) form.views.secondary).setText(date);
    ((ChampSaisie) form.views.tertiary).setText(nom);
    ((ChampSaisie) form.views.quaternary).setText("75019");
    ((View) form.views.quinary).performClick();
    System.out.println("DEBUG valid " + ((fr.ixneria.it.widget.ChampSaisieNirNew) form.views.primary).valid + ((fr.ixneria.it.widget.ChampSaisieDateNew) form.views.secondary).valid + ((fr.ixneria.it.widget.ChampSaisieNomNew) form.views.tertiary).valid + ((fr.ixneria.it.widget.ChampSaisieCodePostalNew) form.views.quaternary).valid + " " + ((ChampSaisie) form.views.secondary).getSaisie());
  }

  private static boolean dialogShows(String text) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
  }

  private static boolean isShown(Class<?> screen) {
    return screen.isInstance(Navigator.getInstance().mCurrentFragment)
        && Navigator.getInstance().mCurrentFragment.isResumed();
  }

  private static String texts(View view) {
    StringBuilder out = new StringBuilder();
    if (view.getVisibility() != View.VISIBLE) {
      return "";
    }
    if (view instanceof TextView) {
      out.append(((TextView) view).getText()).append('\n');
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        out.append(texts(group.getChildAt(i)));
      }
    }
    return out.toString();
  }

  /** Network calls run on threads: idles the main looper until the state is reached, at most 10 s. */
  private static void waitFor(BooleanSupplier condition) {
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
      try {
        Thread.sleep(100);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    if (!condition.getAsBoolean()) { // DEBUG
      System.out.println("DEBUG screen " + Navigator.getInstance().mCurrentFragment);
      Dialog d = ShadowDialog.getLatestDialog();
      if (d != null) System.out.println("DEBUG dialog " + d.isShowing() + " " + texts(d.getWindow().getDecorView()));
      System.out.println("DEBUG screen texts " + texts(Navigator.getInstance().mCurrentFragment.requireView()));
    }
    assertTrue("state not reached", condition.getAsBoolean());
  }
}
