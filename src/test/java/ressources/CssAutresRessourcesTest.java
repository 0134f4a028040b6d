/*
 * Drives the CSS request's other resources step through Robolectric, each test against its own
 * StubServer. hubAfterTheOrganismChoice gets past the tutorial and saves the first three steps
 * straight into the view model, so the tests start from the hub. tap, row and step are shared
 * static helpers. Each waits until its view is shown or bound before acting, so screens are walked
 * one settled state at a time.
 */
package ressources;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.TutorialFragment;
import app.beneficiary.FoyerStepData;
import app.beneficiary.SituationStepData;
import app.css.CssHubFragment;
import app.css.CssStep;
import app.css.CssStepViewModel;
import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS;
import fr.ixneria.it.widget.SwitchButton;
import stubs.StubServer;

/**
 * The other resources step walked from the hub: "no resources" declares none for each member, the
 * member's declaration confirms it, and the questions screen waits for each answer before it saves
 * the step and shows the hub again.
 */
@RunWith(RobolectricTestRunner.class)
public class CssAutresRessourcesTest {

  @Test
  public void noResourcesAndTheAnswersSaveTheStep() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      List<BeneficiaireCSS> foyer = new ArrayList<>();
      CssHubFragment first = hubAfterTheOrganismChoice(parent, foyer);
      CssStepViewModel steps = first.getViewModel();
      // The hub is shown again with the other resources open, as after the organism's choice.
      steps.nextStep(first);
      // isResumed alone would already hold on the old hub, so the wait also needs a fragment other
      // than first.
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment != first && Navigator.getInstance().mCurrentFragment.isResumed());

      // Other resources: none, confirmed on the member's declaration, then the questions.
      tap(step(CssStep.AUTRESRESSOURCES));
      OtherResourcesFragment autres = SignedIn.screen(OtherResourcesFragment.class);
      View continuer = autres.requireView().findViewById(R.id.buttonContinue);
      // Continue starts disabled. The later tap asserts it enabled, so the two checks show that
      // the choice and the declaration enable it.
      assertFalse(continuer.isEnabled());
      tap(autres.requireView().findViewById(R.id.css_radio_aucune_autres_ressources));
      // The row at position 0 opens that member's declaration screen.
      tap(row(autres.requireView().findViewById(R.id.recyclerView), 0).findViewById(R.id.item_layout));
      RessourcesDeclareesFragment declaration = SignedIn.screen(RessourcesDeclareesFragment.class);
      tap(declaration.getBinding().submitButton);
      // The screen is looked up again rather than reusing autres, since returning from the
      // declaration can give a new fragment instance.
      autres = SignedIn.screen(OtherResourcesFragment.class);
      // Index 0 is the member whose row was tapped. The flag is read from tmpStepData before the
      // step is saved.
      assertTrue(autres.tmpStepData.getBeneficiaires().get(0).getRessourcesDeclarees().getAucuneRessourcesPercues());
      tap(autres.requireView().findViewById(R.id.buttonContinue));
      AutresRessourcesFragment questions = SignedIn.screen(AutresRessourcesFragment.class);
      View suivant = questions.requireView().findViewById(R.id.btnAction);
      View questionsRow = row(questions.requireView().findViewById(R.id.itemList), 0);
      // The action button is checked before each of the five answers, so it must stay disabled
      // until the last one is given.
      for (int id : new int[]{R.id.css_ressources_hebergement_switch, R.id.css_ressources_sans_emploi_switch,
          R.id.css_ressources_maladie_switch, R.id.css_ressources_chomage_switch, R.id.appbar_gluten}) {
        assertFalse(suivant.isEnabled());
        tap(((SwitchButton) questionsRow.findViewById(id)).binding.rightButton);
      }
      tap(suivant);
      SignedIn.screen(CssHubFragment.class);
      // Saving the step also has to open the following step, DEPOT_IMPOSITION.
      assertTrue(steps.hasStepData(CssStep.AUTRESRESSOURCES));
      assertTrue(steps.isStepAccessible(CssStep.DEPOT_IMPOSITION));
    } finally {
      server.stop();
    }
  }

  /**
   * Back from the other resources screen, the member's declaration is shown again with its
   * member, so it can be sent once more.
   */
  @Test
  public void declarationShownAgainAfterBackStillSends() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      CssHubFragment first = hubAfterTheOrganismChoice(parent, new ArrayList<>());
      first.getViewModel().nextStep(first);
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment != first && Navigator.getInstance().mCurrentFragment.isResumed());
      tap(step(CssStep.AUTRESRESSOURCES));
      OtherResourcesFragment autres = SignedIn.screen(OtherResourcesFragment.class);
      tap(autres.requireView().findViewById(R.id.css_radio_aucune_autres_ressources));
      tap(row(autres.requireView().findViewById(R.id.recyclerView), 0).findViewById(R.id.item_layout));
      tap(SignedIn.screen(RessourcesDeclareesFragment.class).getBinding().submitButton);
      SignedIn.screen(OtherResourcesFragment.class);

      // Back goes through the activity's dispatcher. The idle that follows lets the fragment
      // change run before the declaration is looked up.
      parent.getOnBackPressedDispatcher().onBackPressed();
      SignedIn.idle();
      tap(SignedIn.screen(RessourcesDeclareesFragment.class).getBinding().submitButton);
      autres = SignedIn.screen(OtherResourcesFragment.class);
      // Sending the redisplayed declaration must still record no resources for the member.
      assertTrue(autres.tmpStepData.getBeneficiaires().get(0).getRessourcesDeclarees().getAucuneRessourcesPercues());
    } finally {
      server.stop();
    }
  }

  /**
   * Opens the CSS hub from the menu listener and saves its first steps for the insured alone (put
   * into foyer): situation, household, organism; gives the hub.
   */
  public static CssHubFragment hubAfterTheOrganismChoice(ParentActivity parent, List<BeneficiaireCSS> foyer) {
    // A fresh View stands in for the tapped menu item.
    parent.getCssListener().onClick(new View(parent));
    // The tutorial is walked in CssHubTest; its start button leads to the hub.
    SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof TutorialFragment
        && Navigator.getInstance().mCurrentFragment.isResumed());
    // The click is made directly rather than through tap, so no enabled check is made on
    // didacticiel_end.
    Navigator.getInstance().mCurrentFragment.requireView().findViewById(R.id.didacticiel_end).performClick();
    CssHubFragment first = SignedIn.screen(CssHubFragment.class);
    CssStepViewModel steps = first.getViewModel();
    // NIR and birth date are those of the signed-in stub account, so the insured matches the
    // account.
    BeneficiaireCSS insured = new BeneficiaireCSS();
    insured.setNir("2850275123456");
    insured.setPrenom("JEANNE");
    insured.setDateNaissance("19850215");
    insured.setEstDemandeur(true);
    foyer.add(insured);
    steps.saveStepData(CssStep.SITUATION, new SituationStepData());
    steps.saveStepData(CssStep.FOYER, new FoyerStepData(foyer));
    // The organism step saves back the data the view model already holds for it, marking the step
    // done without building new data.
    steps.saveStepData(CssStep.CHOIXORGANISME, steps.getStepData(CssStep.CHOIXORGANISME));
    return first;
  }

  public static View step(CssStep step) {
    // The row position is the step's ordinal, so the hub list must hold one row per CssStep in
    // enum order.
    return row(SignedIn.screen(CssHubFragment.class).getBinding().cssHub, step.ordinal());
  }

  public static void tap(View view) {
    SignedIn.waitFor(view::isShown);
    // A disabled view fails the test here rather than taking a click that does nothing.
    assertTrue(view.isEnabled());
    view.performClick();
    // Idling after each click lets the navigation it starts run before the next lookup.
    SignedIn.idle();
  }

  public static View row(RecyclerView list, int position) {
    // RecyclerView binds only rows near the visible area, and findViewHolderForAdapterPosition
    // gives null until the scrolled-to row is bound, hence the scroll and the wait.
    list.scrollToPosition(position);
    SignedIn.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }
}
