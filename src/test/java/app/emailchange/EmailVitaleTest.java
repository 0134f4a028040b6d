/*
 * The test proves an e-mail change with the Vitale card. Setup configures the server so the change
 * asks for the card after the mailed code. A wrong card number must put the view model's state in
 * card error and keep the card screen. The insured's number SignedIn.NIR then opens the
 * new-address screen.
 */
package app.emailchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.binding.CarteVitaleFormHolder;
import app.binding.OtpFormHolder;
import app.coordonnees.ProfileFragment;
import app.enummap.Navigator;
import fr.ixneria.it.activity.SignedIn;
import stubs.Connexion;
import stubs.StubServer;

/** E-mail change proved by the Vitale card: after the mailed code, the card's number opens the new address screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp") // tall enough for the profile list to lay out every cell
public class EmailVitaleTest {

  private StubServer server;

  @Before
  public void startServer() throws Exception {
    server = StubServer.start();
    // The server is configured here, before the flow starts, so the change goes through the card
    // step.
    Connexion.askVitaleForEmailChange(server);
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void vitaleNumberLeadsToTheNewAddress() {
    SignedIn.start(server);
    Navigator.getInstance().openProfile();
    ProfileFragment profil = SignedIn.screen(ProfileFragment.class);
    ExpandableListView list = profil.expandableListView;
    list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, profil.vitaleTwoState)), 0);
    ModifierEmailOtpFragment codeScreen = SignedIn.screen(ModifierEmailOtpFragment.class);
    OtpFormHolder otp = (OtpFormHolder) codeScreen.requireBinding();
    // Connexion.codeSent supplies the code the server sent, so the code screen can be passed.
    otp.otpView.getCustomOtpView().getOtpTextView().otpChildEditText.setText(Connexion.codeSent(server));
    SignedIn.waitFor(() -> otp.submitButton.isEnabled());
    otp.submitButton.performClick();

    // The card screen is looked up by the class CarteListener.
    CarteListener cardScreen = SignedIn.screen(CarteListener.class);
    CarteVitaleFormHolder card = (CarteVitaleFormHolder) cardScreen.requireBinding();
    // A number that is not the insured's is the card's error.
    card.carteVitaleView.setSaisie("1850275999999");
    SignedIn.waitFor(() -> card.submitButton.isEnabled());
    card.submitButton.performClick();
    // The card screen's view model holds the state whose error flags are checked below.
    ModifierEmailViewModel viewModel = (ModifierEmailViewModel) cardScreen.requireViewModel();
    // The wait ends only when the state reports a card error.
    SignedIn.waitFor(() -> viewModel.state.getValue().getCarteVitaleIsInError());
    assertNotNull(viewModel.state.getValue().getError());
    // A refused number keeps the user on the card screen.
    assertTrue(Navigator.getInstance().mCurrentFragment instanceof CarteListener);

    card.carteVitaleView.setSaisie(SignedIn.NIR);
    SignedIn.waitFor(() -> card.submitButton.isEnabled());
    // The button must be visible as well as enabled before it is clicked.
    assertEquals(View.VISIBLE, card.submitButton.getVisibility());
    card.submitButton.performClick();
    // Reaching the new-address screen ends the flow; the fragment itself is not used.
    SignedIn.screen(ModifierEmailFragment.class);
  }
}
