package app.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.binding.BulletinItemBinding;
import app.binding.DateFieldBinding;
import app.binding.ProfileBindingBase;
import app.binding.EmployerSummaryBinding;
import app.binding.RecyclerListBinding;
import app.enummap.Navigator;
import app.message.base.ArgsViewModel;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.simulij.domain.model.SimulIJEmployeur;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.tools.AppUtils2;
import stubs.StubServer;

/**
 * The steps of the daily-allowance simulation with documents, from its hub: each step saves what
 * it was given and returns to the hub.
 */
@RunWith(RobolectricTestRunner.class)
public class SimulIjStepsTest {

  private StubServer server;

  @Before
  public void start() throws Exception {
    server = StubServer.start();
    SignedIn.start(server);
  }

  @After
  public void stop() {
    server.stop();
  }

  @Test
  public void stepsRunToTheDeposit() {
    DataManager.getSession().setNotificationId("NOTIF-42");
    AppUtils2.handleCasUsage("3", false, Navigator.getInstance().mCurrentFragment);
    DocumentListState hub = SignedIn.screen(DocumentListState.class);
    SimulationStepsViewModel steps = (SimulationStepsViewModel) hub.requireViewModel();
    SignedIn.waitFor(() -> steps.getIdDepot() != null && !steps.getIdDepot().isEmpty());

    // Stoppage start: picked in the date dialog, validated, kept when the step is opened again.
    LocalDate debut = LocalDate.now().minusDays(10);
    DateFieldBinding date = openDateStep();
    assertFalse(date.actionButton.isEnabled());
    tap(date.dateField.editText);
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    picker.updateDate(debut.getYear(), debut.getMonthValue() - 1, debut.getDayOfMonth());
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    SignedIn.waitFor(date.actionButton::isEnabled);
    tap(date.actionButton);
    SignedIn.screen(DocumentListState.class);
    String shown = debut.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    DateFieldBinding again = openDateStep();
    SignedIn.waitFor(() -> shown.contentEquals(again.dateField.editText.getText()));
    assertTrue(again.actionButton.isEnabled());
    Navigator.getInstance().goBack();

    // Employers: one employer's name, phone, last day worked and the two choices.
    tap(row(1));
    EmployeurFragment employeur = SignedIn.screen(EmployeurFragment.class);
    RecyclerListBinding employeurs = (RecyclerListBinding) employeur.requireBinding();
    SignedIn.waitFor(() -> employeurs.itemList.getChildCount() > 0);
    View form = employeurs.itemList.getChildAt(0);
    ((EditText) form.findViewById(R.id.signal_depot_employer_name).findViewById(R.id.editText)).setText("Boulangerie Martin");
    ((EditText) form.findViewById(R.id.signal_depot_employer_phone).findViewById(R.id.editText)).setText("0123456789");
    ((Spinner) form.findViewById(R.id.signal_depot_employer_type)).setSelection(2);
    SignedIn.idle();
    ((Spinner) form.findViewById(R.id.signal_depot_employer_option)).setSelection(1);
    SignedIn.idle();
    // Without the last day worked the employer is incomplete: the step cannot be validated.
    assertFalse(employeurs.actionButton.isEnabled());
    LocalDate dernier = debut.minusDays(1);
    tap(form.findViewById(R.id.signal_depot_employer_date).findViewById(R.id.editText));
    picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    picker.updateDate(dernier.getYear(), dernier.getMonthValue() - 1, dernier.getDayOfMonth());
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    EmployeurViewModel employeurModel = (EmployeurViewModel) employeur.requireViewModel();
    SignedIn.waitFor(employeurs.actionButton::isEnabled);
    tap(employeurs.actionButton);
    SignedIn.screen(DocumentListState.class);
    SimulIJEmployeur saved = employeurModel.state.getValue().getSimulation().getInfosEmployeurs().get(0);
    assertEquals("Boulangerie Martin", saved.getNom());
    assertEquals(dernier, saved.getDateDernierJourTravaille());
    assertEquals(debut, employeurModel.state.getValue().getSimulation().getDateArretTravail());

    // Pay slips: the employer's header, the slips already added (none), its footer, then those to add.
    tap(row(2));
    PieceJointeFragment bulletins = SignedIn.screen(PieceJointeFragment.class);
    RecyclerView liste = findRecycler(bulletins.requireView());
    SignedIn.waitFor(() -> liste.getChildCount() > 2);
    assertEquals(5, liste.getAdapter().getItemCount());
    EmployerSummaryBinding entete = (EmployerSummaryBinding) ((ArgsViewModel) liste.getChildViewHolder(liste.getChildAt(0))).args;
    assertEquals(bulletins.getString(R.string.simulij_bulletins_employeur_entete, "Boulangerie Martin"),
        entete.nameView.getContentDescription());

    // Adding the first slip: its help page, read to its end, opens the gallery picker.
    tap(((BulletinItemBinding) ((ArgsViewModel) liste.getChildViewHolder(liste.getChildAt(2))).args).getIconView());
    DocumentPickerFragment documents = SignedIn.screen(DocumentPickerFragment.class);
    ProfileBindingBase upload = (ProfileBindingBase) documents.requireBinding();
    tap(upload.photoGalerieBtn);
    SignedIn.waitFor(() -> documents.getResultHandler().getView() != null);
    Button choisir = documents.getResultHandler().requireView().findViewById(R.id.actionButton);
    SignedIn.waitFor(choisir::isEnabled);
    tap(choisir);
    Intent asked = shadowOf(documents.requireActivity()).getNextStartedActivityForResult().intent;
    assertEquals(MediaStore.ACTION_PICK_IMAGES, asked.getAction());
  }

  private DateFieldBinding openDateStep() {
    tap(row(0));
    DateArretFragment fragment = SignedIn.screen(DateArretFragment.class);
    return (DateFieldBinding) fragment.requireBinding();
  }

  /** A row of the hub's step list, once laid out. */
  private View row(int index) {
    DocumentListState hub = SignedIn.screen(DocumentListState.class);
    RecyclerView list = findRecycler(hub.requireView());
    SignedIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3
        && list.getChildCount() == 3);
    return list.getChildAt(index);
  }

  private static void tap(View view) {
    assertTrue(view.isShown() && view.isEnabled());
    view.performClick();
    SignedIn.idle();
  }

  private static RecyclerView findRecycler(View view) {
    if (view instanceof RecyclerView) {
      return (RecyclerView) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
