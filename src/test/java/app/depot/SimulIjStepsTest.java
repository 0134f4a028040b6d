package app.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.binding.BulletinItemBinding;
import app.binding.DateFieldBinding;
import app.binding.ProfileBindingBase;
import app.binding.EmployerListBinding;
import app.binding.EmployerSummaryBinding;
import app.binding.RadioChoiceHolder;
import app.binding.RecyclerListBinding;
import app.enummap.Navigator;
import app.message.base.ArgsViewModel;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.simulij.domain.model.BulletinSalaire;
import fr.ixneria.it.simulij.domain.model.SimulIJEmployeur;
import fr.ixneria.it.simulij.domain.model.SimulIJFormatFichier;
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

  /**
   * The route without documents (use case 2) runs to the fund: the hub lets the member continue
   * once the stop date and the employer are given, and the sworn statement sends the simulation,
   * which the fund keeps; back home, its answer says what it computes from.
   */
  @Test
  public void swornStatementSendsTheSimulation() {
    DataManager.getSession().setNotificationId("NOTIF-42");
    AppUtils2.handleCasUsage("2", false, Navigator.getInstance().mCurrentFragment);
    LocalDate debut = LocalDate.now().minusDays(10);
    giveStopDate(hubRow(0, 2), debut);
    assertFalse(continueButton().isEnabled());
    giveEmployer(hubRow(1, 2), debut.minusDays(1));
    swear();
    SignedIn.waitFor(() -> shownTexts().contains("Simulation transmise : arret du "
        + debut.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + ", 1 employeur(s), 0 bulletin(s) de salaire."));
    assertTrue(delais().contains("/simulij-depot/"));
  }

  /**
   * On the route with documents, the fund refuses a simulation whose deposit holds no pay slip:
   * the app holds its slips as deposited (as a deposit's answer leaves them) while none reached
   * the fund. The refusal shows on the sworn statement and nothing is kept.
   */
  @Test
  public void simulationWithoutPaySlipAtTheFundIsRefused() {
    DataManager.getSession().setNotificationId("NOTIF-42");
    AppUtils2.handleCasUsage("3", false, Navigator.getInstance().mCurrentFragment);
    SimulationStepsViewModel steps = (SimulationStepsViewModel) SignedIn.screen(DocumentListState.class).requireViewModel();
    SignedIn.waitFor(() -> steps.getIdDepot() != null && !steps.getIdDepot().isEmpty());
    LocalDate debut = LocalDate.now().minusDays(10);
    giveStopDate(hubRow(0, 3), debut);
    giveEmployer(hubRow(1, 3), debut.minusDays(1));
    tap(hubRow(2, 3));
    PieceJointeFragment bulletins = SignedIn.screen(PieceJointeFragment.class);
    DepotBulletinsSalaireViewModel model = (DepotBulletinsSalaireViewModel) bulletins.requireViewModel();
    SignedIn.waitFor(() -> !model.state.getValue().getInfosEmployeurs().isEmpty());
    for (BulletinSalaire b : new ArrayList<>(model.state.getValue().getInfosEmployeurs().get(0).getBulletinsSalaire())) {
      model.replaceBulletin(b, new BulletinSalaire(b.getDate(), SimulIJFormatFichier.PDF, "P1SD-" + b.getDate(), null, new ArrayList<>()));
    }
    Button valider = ((EmployerListBinding) bulletins.requireBinding()).getMActionButton();
    SignedIn.waitFor(valider::isEnabled);
    tap(valider);
    swear();
    SignedIn.waitFor(() -> shownTexts().contains("Aucun bulletin de salaire n'a ete depose."));
    assertTrue(Navigator.getInstance().mCurrentFragment instanceof DocumentPickerFragment2);
    assertFalse(waiting());
    assertFalse(delais().contains("/simulij-depot/"));
  }

  /** A row of the hub's list of count steps, once laid out. */
  private static View hubRow(int index, int count) {
    RecyclerView list = findRecycler(SignedIn.screen(DocumentListState.class).requireView());
    SignedIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
        && list.getChildCount() == count);
    return list.getChildAt(index);
  }

  private static Button continueButton() {
    return SignedIn.screen(DocumentListState.class).requireView().findViewById(R.id.hub_bulletin_continuer);
  }

  private static void giveStopDate(View row, LocalDate day) {
    tap(row);
    DateFieldBinding date = (DateFieldBinding) SignedIn.screen(DateArretFragment.class).requireBinding();
    tap(date.dateField.editText);
    pick(day);
    SignedIn.waitFor(date.actionButton::isEnabled);
    tap(date.actionButton);
  }

  private static void giveEmployer(View row, LocalDate dernier) {
    tap(row);
    RecyclerListBinding employeurs = (RecyclerListBinding) SignedIn.screen(EmployeurFragment.class).requireBinding();
    SignedIn.waitFor(() -> employeurs.itemList.getChildCount() > 0);
    View form = employeurs.itemList.getChildAt(0);
    ((EditText) form.findViewById(R.id.signal_depot_employer_name).findViewById(R.id.editText)).setText("Boulangerie Martin");
    ((EditText) form.findViewById(R.id.signal_depot_employer_phone).findViewById(R.id.editText)).setText("0123456789");
    ((Spinner) form.findViewById(R.id.signal_depot_employer_type)).setSelection(2);
    SignedIn.idle();
    ((Spinner) form.findViewById(R.id.signal_depot_employer_option)).setSelection(1);
    SignedIn.idle();
    tap(form.findViewById(R.id.signal_depot_employer_date).findViewById(R.id.editText));
    pick(dernier);
    SignedIn.waitFor(employeurs.actionButton::isEnabled);
    tap(employeurs.actionButton);
  }

  private static void pick(LocalDate day) {
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
  }

  /** Every step done, the hub's continue opens the sworn statement, ticked and confirmed. */
  private static void swear() {
    Button continuer = continueButton();
    SignedIn.waitFor(continuer::isEnabled);
    tap(continuer);
    RadioChoiceHolder attestation = (RadioChoiceHolder) SignedIn.screen(DocumentPickerFragment2.class).requireBinding();
    assertFalse(attestation.confirmButton.isEnabled());
    SignedIn.waitFor(() -> !waiting());
    tap(attestation.optionRadio);
    SignedIn.waitFor(attestation.confirmButton::isEnabled);
    tap(attestation.confirmButton);
  }

  /** The wait shown over the screen while the app loads or sends. */
  private static boolean waiting() {
    return ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing();
  }

  private static String shownTexts() {
    return SignedIn.texts(Navigator.getInstance().mCurrentFragment.requireActivity().getWindow().getDecorView());
  }

  /** The fund's page of the requests it keeps, with their processing delays. */
  private String delais() {
    String url = server.url() + "/delais/" + DataManager.getInfoAssure().getInfosCaisse().getCodeCaisse();
    try (InputStream in = new URL(url).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }
}
