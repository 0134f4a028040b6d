/*
 * Reaches the CSS hub after sign-in and the tutorial, then sets the situation and household data
 * in the hub's view model directly. The household has a single member: the requester, with one
 * mutual. Opening the organism choice step then shows that mutual preselected, so its continue
 * button is enabled at once. Tapping it saves the step and returns to the hub, where the saved
 * requester names the mutual as organism and the resources step is open.
 */
package app.clicks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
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
import fr.ixneria.it.activity.SignedIn;
import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS;
import fr.ixneria.it.entityto.pgm1.MutuelleInfosTO;
import stubs.StubServer;

/**
 * The organism choice: the mutual may manage the cover (the stand-in's eligibility answer), so the
 * requester's mutual is preselected and going on names it as the requester's organism.
 */
@RunWith(RobolectricTestRunner.class)
public class CssChoixOrganismeTest {

  @Test
  public void requesterKeepsTheMutual() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      parent.getCssListener().onClick(new View(parent));
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof TutorialFragment
          && Navigator.getInstance().mCurrentFragment.isResumed());
      Navigator.getInstance().mCurrentFragment.requireView().findViewById(R.id.didacticiel_end).performClick();
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof CssHubFragment
          && Navigator.getInstance().mCurrentFragment.isResumed());
      CssHubFragment hub = (CssHubFragment) Navigator.getInstance().mCurrentFragment;
      // The same view model is read again after the hub comes back, so it carries the saved steps
      // across screens.
      CssStepViewModel steps = hub.getViewModel();
      MutuelleInfosTO mutuelle = new MutuelleInfosTO();
      mutuelle.setRaisonSociale("Mutuelle du Rhone");
      BeneficiaireCSS requester = new BeneficiaireCSS();
      // Built from insured fields with one mutual; it is the household's only member, so index 0
      // below is the requester.
      requester.initFromInfosAssure("MARTIN", "claire", "19850215", false, false, "2850275123456",
          Collections.singletonList(mutuelle), true, true);
      List<BeneficiaireCSS> foyer = new ArrayList<>();
      foyer.add(requester);
      steps.saveStepData(CssStep.SITUATION, new SituationStepData());
      steps.saveStepData(CssStep.FOYER, new FoyerStepData(foyer));
      hub.onAction(CssStep.CHOIXORGANISME, CssStep.CHOIXORGANISME.getTag());
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof MutuelleChoiceFragment
          && Navigator.getInstance().mCurrentFragment.isResumed());
      // The continue button is looked up by a raw resource id value.
      View next = Navigator.getInstance().mCurrentFragment.requireView().findViewById(2131362095);
      assertTrue(next.isEnabled());
      // No organism data exists before the tap; the tap is what saves it.
      assertFalse(steps.hasStepData(CssStep.CHOIXORGANISME));
      next.performClick();
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof CssHubFragment
          && Navigator.getInstance().mCurrentFragment.isResumed());
      BeneficiaireCSS saved = steps.getBeneficiaires(CssStep.CHOIXORGANISME).get(0);
      assertEquals("Mutuelle du Rhone", saved.getOrganismeCSS().getNom());
      // Saving the organism choice opens the resources step.
      assertTrue(steps.isStepAccessible(CssStep.RESSOURCES));
    } finally {
      server.stop();
    }
  }
}
