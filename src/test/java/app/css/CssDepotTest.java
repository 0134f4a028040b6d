/*
 * Walks a CSS request from the side menu to its sending against a StubServer. The CSS listener
 * opens a tutorial, whose end button opens the hub. The steps are then filled straight through the
 * hub's CssStepViewModel instead of their screens. nextStep shows a new hub with validation
 * enabled, and the eligibility screen's checkbox and button send the request. Success is measured
 * by the session's MNPR profile list growing by exactly one, and the server is stopped in finally
 * so a failed wait does not leave it running.
 */
package app.css;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.TutorialFragment;
import app.beneficiary.FoyerStepData;
import app.beneficiary.SituationStepData;
import fr.ixneria.it.activity.SignedIn;
import app.enummap.Navigator;
import eligibility2.CssEligibilityFragment;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS;
import stubs.StubServer;

/**
 * The validation of a CSS request: once the resources are declared the hub leads to the validation
 * screen, whose confirmed sending deposits the request; the stand-in keeps it and hands back the
 * profile created, which joins the session's profiles.
 */
@RunWith(RobolectricTestRunner.class)
public class CssDepotTest {

  @Test
  public void validationDepositsTheRequest() throws Exception {
    StubServer server = StubServer.start();
    try {
      ParentActivity parent = SignedIn.start(server);
      parent.getCssListener().onClick(new View(parent));
      // The tutorial must be resumed, not just current, before its view is searched for the end
      // button.
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof TutorialFragment
          && Navigator.getInstance().mCurrentFragment.isResumed());
      Navigator.getInstance().mCurrentFragment.requireView().findViewById(R.id.didacticiel_end).performClick();
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof CssHubFragment
          && Navigator.getInstance().mCurrentFragment.isResumed());
      CssHubFragment hub = (CssHubFragment) Navigator.getInstance().mCurrentFragment;
      CssStepViewModel steps = hub.getViewModel();
      List<BeneficiaireCSS> foyer = new ArrayList<>();
      BeneficiaireCSS insured = new BeneficiaireCSS();
      // The household holds a single member identified only by this NIR.
      insured.setNir("2850275123456");
      foyer.add(insured);
      steps.saveStepData(CssStep.SITUATION, new SituationStepData());
      steps.saveStepData(CssStep.FOYER, new FoyerStepData(foyer));
      // Saves each step's existing data back unchanged, so these steps count as done without
      // building their data.
      steps.saveStepData(CssStep.CHOIXORGANISME, steps.getStepData(CssStep.CHOIXORGANISME));
      steps.saveStepData(CssStep.AUTRESRESSOURCES, steps.getStepData(CssStep.AUTRESRESSOURCES));
      // The hub is shown again, now with its validation open.
      steps.nextStep(hub);
      // Requiring a different instance than hub shows that nextStep replaced the fragment rather
      // than leaving the old one current.
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof CssHubFragment
          && Navigator.getInstance().mCurrentFragment != hub && Navigator.getInstance().mCurrentFragment.isResumed());
      View valider = ((CssHubFragment) Navigator.getInstance().mCurrentFragment).getBinding().btnValider;
      assertTrue(valider.isEnabled());
      valider.performClick();
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof CssEligibilityFragment
          && Navigator.getInstance().mCurrentFragment.isResumed());
      View validation = Navigator.getInstance().mCurrentFragment.requireView();
      ((CheckBox) validation.findViewById(R.id.validationDeclarationCheckbox)).setChecked(true);
      // Counted just before sending, so the wait below reacts only to the profile that the deposit
      // adds.
      int profils = DataManager.getSession().getProfilsMNPR().size();
      validation.findViewById(R.id.validation_button).performClick();
      SignedIn.waitFor(() -> DataManager.getSession().getProfilsMNPR().size() > profils);
      // Exactly one more profile; two added would also fail here.
      assertEquals(profils + 1, DataManager.getSession().getProfilsMNPR().size());
    } finally {
      server.stop();
    }
  }
}
