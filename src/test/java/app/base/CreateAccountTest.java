/*
 * Drives the login activity through account creation against a stub server. @Before starts the
 * server, points the API URL property at it and builds the activity until the accounts screen is
 * resumed; @After destroys the activity before stopping the server. Helpers chain the screens
 * (invited user, login, creation choice, eligibility, IBAN and Vitale, consent), so each test
 * starts from the screen it checks. A screen counts as shown only when Navigator's current
 * fragment is of the expected class and resumed. The tests cover refusal, field errors, mismatched
 * codes, creation followed by sign-in, and the two links that leave the app.
 */
package app.base;

import static fr.ixneria.it.activity.SignedIn.tap;
import static fr.ixneria.it.activity.SignedIn.texts;
import static fr.ixneria.it.activity.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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

  /**
   * Started fresh for each test; its URL is also the one the API URL property is given.
   */
  private StubServer server;
  private ActivityController<LoginActivity> controller;
  private LoginActivity activity;

  @Before
  public void startApp() throws Exception {
    server = StubServer.start();
    // Set before the activity is built, so it is in place from the first screen on.
    System.setProperty("ixneria.api_url", server.url());
    controller = Robolectric.buildActivity(LoginActivity.class).setup();
    activity = controller.get();
    // setup() brings the activity to resumed; the wait then covers the accounts screen that the
    // activity shows after that.
    waitFor(() -> isShown(AccountsFragment.class));
  }

  @After
  public void stopServer() {
    // The screen goes, as the system takes it, so that no banner stays tied to it.
    controller.pause().stop().destroy();
    // The server stops only after the activity is destroyed.
    server.stop();
  }

  @Test
  public void ineligibleNirIsRefused() {
    EligibiliteFragment eligibilite = openEligibility();
    // The server does not accept this NIR for eligibility: its refusal shows as the service error
    // text among the banners, and the eligibility screen stays.
    askEligibility(eligibilite, "2850275123456", "15/02/1985", "MARTIN");
    String refused = activity.getString(R.string.connexion_errorService);
    // texts gathers the text under the banner container, so the check holds wherever the message
    // sits inside it.
    waitFor(() -> texts(activity.findViewById(R.id.conteneur_bandeaux)).contains(refused));
    assertTrue(isShown(EligibiliteFragment.class));
  }

  @Test
  public void createdAccountSignsIn() {
    CreateAccountFragment form = openCreationForm();
    ((ChampSaisie) form.formFields.newPasswordField).setText("Ete2026!Soleil");
    ((ChampSaisie) form.formFields.confirmPasswordField).setText("Ete2026!Soleil");
    ((ChampSaisie) form.formFields.emailField).setText("paul.durand@example.fr");
    ((ChampSaisie) form.formFields.confirmEmailField).setText("paul.durand@example.fr");
    // Continue waits for the conditions to be accepted.
    assertFalse(((View) form.formFields.continueButton).isEnabled());
    // The left button of the switch is the acceptance; once it is ticked, Continue becomes enabled
    // and the next tap goes through.
    tap(((fr.ixneria.it.widget.SwitchButton) form.formFields.acceptSwitch).binding.leftButton);
    tap((View) form.formFields.continueButton);
    // Success shows as a started activity rather than a new fragment.
    waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent login = shadowOf(activity).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    // The sign-in screen is started on a new task: the creation screens go.
    controller.pause().stop().destroy();
    // Robolectric records started intents without launching them, so the sign-in screen is built
    // by hand from the intent the app started.
    controller = Robolectric.buildActivity(LoginActivity.class, login).setup();
    activity = controller.get();
    waitFor(() -> isShown(AccountsFragment.class));
    tap(activity.findViewById(R.id.view_invitedUser));
    waitFor(() -> isShown(LoginFragment.class));
    LoginFragment loginForm = (LoginFragment) Navigator.getInstance().mCurrentFragment;
    // The NIR used for creation now signs in with the code set above; the app then starts
    // ParentActivity.
    loginForm.champSaisieNir.setText("1900175123458");
    loginForm.champSaisieMdp.setText("Ete2026!Soleil");
    tap(loginForm.getViewBinding().primaryButton);
    waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    assertEquals(ParentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void emptyNameIsMarked() {
    EligibiliteFragment eligibilite = openEligibility();
    // Validate starts disabled, before any field is filled.
    assertFalse(((View) eligibilite.views.quinary).isEnabled());
    askEligibility(eligibilite, "1900175123458", "15/01/1990", "");
    // Gives the main looper 200 ms to run the field checks and show the errors.
    ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    assertEquals(View.VISIBLE, ((View) eligibilite.views.senary).getVisibility());
    assertEquals(activity.getString(R.string.champ_nom_erreur), ((ChampSaisie) eligibilite.views.tertiary).messageErreur.getText().toString());
    assertTrue(((ChampSaisie) eligibilite.views.tertiary).messageErreur.isShown());
    assertTrue(isShown(EligibiliteFragment.class));
  }

  @Test
  public void bririTraEntryOpensTheProvidersPage() {
    tap(activity.findViewById(R.id.view_invitedUser));
    waitFor(() -> isShown(LoginFragment.class));
    tap(((LoginFragment) Navigator.getInstance().mCurrentFragment).getViewBinding().secondaryButton);
    waitFor(() -> isShown(AccountCreationFragment.class));
    tap(activity.findViewById(R.id.btConnexion));
    android.content.Intent page = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
    // The data string is the assertion message, so a failure shows the address that was actually
    // opened.
    assertTrue(page.getDataString(), page.getDataString().endsWith("/briritra/authorize"));
  }

  @Test
  public void differentCodesAreRefusedBeforeAnyCall() {
    CreateAccountFragment form = openCreationForm();
    ((ChampSaisie) form.formFields.newPasswordField).setText("Ete2026!Soleil");
    ((ChampSaisie) form.formFields.confirmPasswordField).setText("Ete2026!Soleiz");
    ((ChampSaisie) form.formFields.emailField).setText("paul.durand@example.fr");
    ((ChampSaisie) form.formFields.confirmEmailField).setText("paul.durand@example.fr");
    tap(((fr.ixneria.it.widget.SwitchButton) form.formFields.acceptSwitch).binding.leftButton);
    tap((View) form.formFields.continueButton);
    // Ten rounds of 200 ms give the main looper 2 seconds, so a late request or started activity
    // would be visible by the time of the assertions.
    for (int i = 0; i < 10; i++) {
      ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }
    assertEquals(View.VISIBLE, ((View) form.formFields.titleText).getVisibility());
    assertFalse(((View) form.formFields.continueButton).isEnabled());
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void codeErrorGoesOnceTheCodeIsValid() {
    CreateAccountFragment form = openCreationForm();
    ChampSaisie code = (ChampSaisie) form.formFields.newPasswordField;
    // Typed as far as the year, the code is too short: its error shows.
    code.setText("Ete2026");
    assertTrue(code.messageErreur.isShown());
    // The error goes as soon as the text is valid (14 characters against the 7 above), without a
    // submit.
    code.setText("Ete2026!Soleil");
    assertFalse(code.messageErreur.isShown());
  }

  @Test
  public void forgottenCodeOpensTheConfiguredPage() {
    tap(activity.findViewById(R.id.view_invitedUser));
    waitFor(() -> isShown(LoginFragment.class));
    tap(((LoginFragment) Navigator.getInstance().mCurrentFragment).getViewBinding().submitButton);
    // The forgotten-code page is built from the configured API URL, so it follows the stub server:
    // a VIEW intent on its /code-oublie path.
    Intent page = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, page.getAction());
    assertEquals(server.url() + "/code-oublie", page.getDataString());
  }

  /** Eligibility, then proof of identity by IBAN and Vitale card, then consent: the form of the new account. */
  private CreateAccountFragment openCreationForm() {
    EligibiliteFragment eligibilite = openEligibility();
    askEligibility(eligibilite, "1900175123458", "15/01/1990", "DURAND");
    waitFor(() -> isShown(IbanFragment.class));
    IbanFragment iban = (IbanFragment) Navigator.getInstance().mCurrentFragment;
    ((ChampSaisie) iban.fields.iban).setText("30006000011234567890189");
    ((ChampSaisie) iban.fields.vitale1).setText("12345678");
    View valider = (View) iban.fields.submitButton;
    // Valider is shown and enabled only once both the IBAN and the Vitale number are filled.
    assertTrue("Valider offered once both are typed", valider.isShown() && valider.isEnabled());
    tap(valider);
    waitFor(() -> isShown(ConsentFragment.class));
    tap(activity.findViewById(R.id.consent_btn));
    // The creation form is read from the fragment manager's main container rather than from
    // Navigator.
    return (CreateAccountFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
  }

  private EligibiliteFragment openEligibility() {
    tap(activity.findViewById(R.id.view_invitedUser));
    waitFor(() -> isShown(LoginFragment.class));
    tap(((LoginFragment) Navigator.getInstance().mCurrentFragment).getViewBinding().secondaryButton);
    waitFor(() -> isShown(AccountCreationFragment.class));
    // btDemandeCompte leads to eligibility; btConnexion, used in
    // bririTraEntryOpensTheProvidersPage, leaves for the providers' page.
    tap(activity.findViewById(R.id.btDemandeCompte));
    waitFor(() -> isShown(EligibiliteFragment.class));
    return (EligibiliteFragment) Navigator.getInstance().mCurrentFragment;
  }

  private static void askEligibility(EligibiliteFragment form, String nir, String date, String nom) {
    ((ChampSaisie) form.views.primary).setText(nir);
    ((ChampSaisie) form.views.secondary).setText(date);
    ((ChampSaisie) form.views.tertiary).setText(nom);
    ((ChampSaisie) form.views.quaternary).setText("75019");
    tap((View) form.views.quinary);
  }

  private static boolean isShown(Class<?> screen) {
    // Requiring resumed as well means a screen that is still being added, or already leaving, does
    // not count.
    return screen.isInstance(Navigator.getInstance().mCurrentFragment)
        && Navigator.getInstance().mCurrentFragment.isResumed();
  }


}
