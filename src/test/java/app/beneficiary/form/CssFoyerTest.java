/*
 * Signs in against a stub server, goes through the CSS tutorial to the hub, seeds situation data
 * and opens the household step directly through the hub's onAction. It then reads the household
 * the form starts with, checking the members' order and the disabled Validate button, without
 * filling in anything.
 */
package app.beneficiary.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.TutorialFragment;
import app.beneficiary.SituationStepData;
import app.css.CssHubFragment;
import app.css.CssStep;
import fr.ixneria.it.activity.SignedIn;
import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS;
import stubs.StubServer;

/**
 * The household step opens on the insured (the requester, first) and their beneficiaries; going on
 * waits until each other member has a relationship and a nationality.
 */
@RunWith(RobolectricTestRunner.class)
public class CssFoyerTest {

  @Test
  public void householdStartsFromTheAccount() throws Exception {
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
      // The situation step is seeded with empty data rather than walked through.
      hub.getViewModel().saveStepData(CssStep.SITUATION, new SituationStepData());
      // The step is opened through onAction, not by tapping its row as CssAjoutMembreTest does.
      hub.onAction(CssStep.FOYER, CssStep.FOYER.getTag());
      SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment instanceof FoyerCompositionFragment
          && Navigator.getInstance().mCurrentFragment.isResumed());
      FoyerCompositionFragment foyer = (FoyerCompositionFragment) Navigator.getInstance().mCurrentFragment;
      List<BeneficiaireCSS> members = foyer.tmpStepData.getBeneficiaires();
      // More than one member means the account's other people were added after the requester.
      assertTrue(members.size() > 1);
      // The requester, first in the list, carries the signed-in insured's NIR.
      assertEquals("2850275123456", members.get(0).getNir());
      assertTrue(members.get(0).getEstDemandeur());
      assertFalse(members.get(1).getEstDemandeur());
      // Validate stays disabled because the other members have no relationship or nationality yet.
      assertFalse(foyer.requireView().findViewById(R.id.btn_valider).isEnabled());
    } finally {
      server.stop();
    }
  }
}
