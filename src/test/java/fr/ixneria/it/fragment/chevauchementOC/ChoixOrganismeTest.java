/*
 * Drives the profile's complementary-health cell into the organism-choice screen, against a
 * StubServer started before each test and stopped after it. Both tests begin with
 * chooseSecondOrganismForTheInsured, which needs tapCompSante to open the profile first and then
 * reaches into the first insured row's nested organism list. One test ticks the same-organism box,
 * confirms, then restarts the signed-in activity on the same server to find the recorded choice
 * reported as in progress. The other checks that the validate button stays disabled while the box
 * is unticked.
 */
package fr.ixneria.it.fragment.chevauchementOC;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.coordonnees.ProfileFragment;
import app.enummap.Navigator;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.SignedIn;
import stubs.StubServer;

/** The choice between the complementary organisms that overlap, from the profile's complementary health cell. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp") // tall enough for the lists to lay out every row
public class ChoixOrganismeTest {

  private StubServer server;

  @Before
  public void startServer() throws Exception {
    server = StubServer.start();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /** Taps the insured's complementary health cell of the profile. */
  private static void tapCompSante() {
    Navigator.getInstance().openProfile();
    ProfileFragment profil = SignedIn.screen(ProfileFragment.class);
    ExpandableListView list = profil.expandableListView;
    // The child at group 0 and index nirSelection is packed and then flattened, because
    // performItemClick counts group rows and child rows together in one index.
    list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, profil.nirSelection)), 0);
  }

  /** Chooses, on the choice screen, the insured's second organism. */
  private static View chooseSecondOrganismForTheInsured() {
    tapCompSante();
    View screen = SignedIn.screen(ChoixOrganismeFragment.class).requireView();
    // Idling lets the fragment's pending work run, so the RecyclerView rows exist before the view
    // holders are looked up.
    SignedIn.idle();
    RecyclerView assure = screen.findViewById(R.id.choix_oc_liste);
    // Outer row 0 is the insured, and its own nested RecyclerView holds the organisms; index 1 is
    // the second organism.
    RecyclerView organismes = assure.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_oc_mutuelles);
    View second = organismes.findViewHolderForAdapterPosition(1).itemView;
    // performClick would fire even on a hidden or disabled view, so the row is first asserted to
    // be one the user could touch.
    assertTrue(second.isShown() && second.isEnabled());
    second.performClick();
    SignedIn.idle();
    return screen;
  }

  private static String texts(ParentActivity parent) {
    // Gathers the text of every view under the decor view, so assertions can find a string
    // wherever the current screen puts it.
    return fr.ixneria.it.activity.SignedIn.texts(parent.getWindow().getDecorView(), new StringBuilder()).toString();
  }

  /**
   * The insured's organism, kept for the children too, is confirmed and sent: the server keeps it
   * for each of them, and the profile then shows the choice being processed.
   */
  @Test
  public void organismChosenForTheHouseholdIsSent() {
    ParentActivity parent = SignedIn.start(server);
    View screen = chooseSecondOrganismForTheInsured();
    CheckBox memeOrganisme = screen.findViewById(R.id.choix_oc_checkbox_beneficiaires);
    assertTrue(memeOrganisme.isShown() && memeOrganisme.isEnabled());
    memeOrganisme.performClick();
    SignedIn.idle();
    Button continuer = screen.findViewById(R.id.btn_valider);
    assertTrue(continuer.isShown() && continuer.isEnabled());
    continuer.performClick();

    ConfirmationChoixOrganismeFragment confirmation = SignedIn.screen(ConfirmationChoixOrganismeFragment.class);
    SignedIn.idle();
    assertTrue(texts(parent).contains("HARMONIE EST SANTE"));
    assertTrue(confirmation.getBinding().btnValider.isShown() && confirmation.getBinding().btnValider.isEnabled());
    confirmation.getBinding().btnValider.performClick();
    // The sentence repeats the insured's organism for every household member, which only holds if
    // the checkbox carried the insured's choice over to the children.
    SignedIn.waitFor(() -> texts(parent).contains(
        "Choix enregistre. CLAIRE : HARMONIE EST SANTE, LEO : HARMONIE EST SANTE, EMMA : HARMONIE EST SANTE."));

    // A second start against the still-running server shows that the choice was kept by the
    // server, not only by the first activity.
    ParentActivity again = SignedIn.start(server);
    tapCompSante();
    SignedIn.screen(app.coordonnees.ChoixOrganismeFragment.class);
    assertTrue(texts(again).contains("est en cours de traitement"));
  }

  /** Until every child has an organism, the choice cannot go on. */
  @Test
  public void choiceNeedsAnOrganismForEachChild() {
    SignedIn.start(server);
    View screen = chooseSecondOrganismForTheInsured();
    // After the insured's organism alone is picked, the box is still unticked, and in that state
    // the validate button is expected to be disabled.
    assertFalse(((CheckBox) screen.findViewById(R.id.choix_oc_checkbox_beneficiaires)).isChecked());
    assertFalse(screen.findViewById(R.id.btn_valider).isEnabled());
  }
}
