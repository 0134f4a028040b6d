/*
 * Follows the resources step of a CSS request against a StubServer. After the tutorial leads to
 * the hub, the situation, household and organism steps are saved straight into the hub's view
 * model with a two-member household. The hub's action handler then opens RessourcesFragment, and
 * its continue button leads to RessourcesRsaFragment, whose tmpStepData is checked member by
 * member in household order. Finally continue is pressed without RSA, and the same view model is
 * checked for the saved step.
 */
package app.css;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.TutorialFragment;
import app.beneficiary.FoyerStepData;
import app.beneficiary.RessourcesStepData;
import app.beneficiary.SituationStepData;
import fr.ixneria.it.activity.SignedIn;
import app.enummap.Navigator;
import demandes.ressources.RessourcesFragment;
import demandes.ressources.RessourcesRsaFragment;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS;
import stubs.StubServer;

/**
 * The resources step: continue asks the stand-in for the household's known resources, and the RSA
 * screen opens on them, one answer per member (the insured found, a stranger not); without RSA its
 * continue saves the step and leads back to the hub.
 */
@RunWith(RobolectricTestRunner.class)
public class CssRessourcesTest {

  @Test
  public void resourcesAnswerReachesEachMember() throws Exception {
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
      CssStepViewModel steps = hub.getViewModel();
      List<BeneficiaireCSS> foyer = new ArrayList<>();
      // Member order matters: indexes 0 and 1 in the assertions below follow this list.
      foyer.add(member("2850275123456"));
      foyer.add(member("1990175000001"));
      steps.saveStepData(CssStep.SITUATION, new SituationStepData());
      steps.saveStepData(CssStep.FOYER, new FoyerStepData(foyer));
      steps.saveStepData(CssStep.CHOIXORGANISME, steps.getStepData(CssStep.CHOIXORGANISME));
      // Opens the resources screen through the hub's action handler, passing the step and its own
      // tag.
      hub.onAction(CssStep.RESSOURCES, CssStep.RESSOURCES.getTag());
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof RessourcesFragment
          && Navigator.getInstance().mCurrentFragment.isResumed());
      RessourcesFragment ressources = (RessourcesFragment) Navigator.getInstance().mCurrentFragment;
      ressources.requireView().findViewById(R.id.button_continuer).performClick();
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof RessourcesRsaFragment
          && Navigator.getInstance().mCurrentFragment.isResumed());
      RessourcesRsaFragment rsa = (RessourcesRsaFragment) Navigator.getInstance().mCurrentFragment;
      // The fragment's tmpStepData is read before continue, so the answer is checked as received
      // rather than as saved.
      RessourcesStepData answer = rsa.tmpStepData;
      assertEquals("TROUVE", answer.getBeneficiaires().get(0).getStatutDRM());
      // A found member's amount is digits, a comma and two decimals, so any amount in that format
      // passes.
      assertTrue(answer.getBeneficiaires().get(0).getRessourcesPourDocuments().getMontant().matches("\\d+,\\d\\d"));
      assertEquals("NON_TROUVE", answer.getBeneficiaires().get(1).getStatutDRM());
      // A member that was not found still gets an amount, zero in the same format.
      assertEquals("0,00", answer.getBeneficiaires().get(1).getRessourcesPourDocuments().getMontant());
      // No RSA: continue saves the step as it is and the hub is shown again.
      rsa.requireView().findViewById(R.id.button_continuer).performClick();
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof CssHubFragment
          && Navigator.getInstance().mCurrentFragment.isResumed());
      // steps is the view model taken from the hub, so what the RSA screen saved is visible
      // through it.
      assertTrue(steps.hasStepData(CssStep.RESSOURCES));
      assertFalse(steps.hasRsaInfos());
    } finally {
      server.stop();
    }
  }

  /**
   * Builds a beneficiary with nothing set but its NIR.
   */
  private static BeneficiaireCSS member(String nir) {
    BeneficiaireCSS b = new BeneficiaireCSS();
    b.setNir(nir);
    return b;
  }
}
