package app.document.newborn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.databinding.FragmentNouveauneInfosFormulaireLayoutBinding;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NouveauNeTest {

  private StubServer server;

  @Before
  public void startServer() throws Exception {
    server = StubServer.start();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /** Menu entry, child form, summary, second parent's confirmation: the next sign-in lists the child among the beneficiaries. */
  @Test
  public void declaredNewbornJoinsTheBeneficiaries() {
    ParentActivity parent = SignedIn.start(server);
    parent.getNouveauNeListener().onClick(null);
    FragmentNouveauneInfosFormulaireLayoutBinding form = SignedIn.screen(NewbornDeclarationFragment2.class).getBinding();
    Calendar birth = Calendar.getInstance();
    birth.add(Calendar.MONTH, -1);
    form.nouveauneFormulaireNom.setText("MARTIN");
    form.nouveauneFormulairePrenom.setText("JULES");
    String typed = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(birth.getTime());
    form.nouveauneFormulaireDatenaissance.setText(typed);
    form.nouveauneFormulaireDepartementnaissance.setText("75");
    form.btnValider.performClick();
    // The summary shows the date as typed.
    assertEquals(typed, SignedIn.screen(NewbornDeclarationFragment.class).getBinding().dateNaissance.getText().toString());
    SignedIn.screen(NewbornDeclarationFragment.class).getBinding().btnValider.performClick();
    SignedIn.screen(NewbornConfirmationFragment.class).requireView().findViewById(R.id.btn_valider).performClick();
    SignedIn.waitFor(() -> !parent.progressDialog.isShowing());

    SignedIn.start(server);
    boolean listed = false;
    for (InfosBeneficiaireTO b : DataManager.getInfoAssure().getBeneficiaires()) {
      listed |= "JULES".equals(b.getPrenom());
    }
    assertTrue(listed);
  }
}
