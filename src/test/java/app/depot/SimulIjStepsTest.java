/*
 * Drives every step of the daily-allowance simulation with documents against a StubServer, signed
 * in before each test. paySlips() opens the hub from the resume banner, completes the
 * stoppage-date and employer steps, and leaves the test on the pay-slip list. From there,
 * openPicker, readHelp and pickPdf attach a PDF through the document picker and Robolectric's
 * activity shadow; depositEverySlip fills all three slips; and swear validates the sworn statement
 * that sends the simulation. The server's stored deposits are read by reflection through depots()
 * and its delays page through delais(), so the tests check both what the screens show and what the
 * server kept.
 */
package app.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.binding.BulletinItemBinding;
import app.binding.BulletinSalaireItemBinding;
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
import fr.ixneria.it.data.DataManager;
import stubs.StubServer;

/**
 * The steps of the daily-allowance simulation with documents, from its hub: each step saves what
 * it was given and returns to the hub; a pay slip's document is deposited and removed.
 */
@RunWith(RobolectricTestRunner.class)
public class SimulIjStepsTest {

  /**
   * A new server for each test, started together with a signed-in session in start().
   */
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
    PieceJointeFragment bulletins = paySlips();
    RecyclerView liste = findRecycler(bulletins.requireView());
    // Waits until at least three rows are laid out, so child 2, the first slip to add, exists for
    // openPicker.
    SignedIn.waitFor(() -> liste.getChildCount() > 2);
    // Five rows: the employer header, the footer of the slips added, and the three slips to add
    // that depositEverySlip later fills.
    assertEquals(5, liste.getAdapter().getItemCount());
    // Each row's view holder is an ArgsViewModel whose args hold the row's binding; row 0 is the
    // employer header.
    EmployerSummaryBinding entete = (EmployerSummaryBinding) ((ArgsViewModel) liste.getChildViewHolder(liste.getChildAt(0))).args;
    // The header's content description is built from the string resource with the employer name
    // entered in paySlips.
    assertEquals(bulletins.getString(R.string.simulij_bulletins_employeur_entete, "Boulangerie Martin"),
        entete.nameView.getContentDescription());

    // Adding the first slip: its help page, read to its end, opens the gallery picker.
    DocumentPickerFragment documents = openPicker(liste);
    ProfileBindingBase upload = (ProfileBindingBase) documents.requireBinding();
    tap(upload.photoGalerieBtn);
    Intent asked = readHelp(documents);
    // The gallery's help leads to the system image-picker action.
    assertEquals(MediaStore.ACTION_PICK_IMAGES, asked.getAction());

    // The gallery takes no PDF: the file button, its own help read to its end, picks one. The
    // stand-in keeps it under the deposit and the slip is listed among those added.
    String idDepot = depotId(bulletins);
    pickPdf(documents);
    PieceJointeFragment apres = SignedIn.screen(PieceJointeFragment.class);
    RecyclerView ajoutes = findRecycler(apres.requireView());
    // An added slip's row uses BulletinSalaireItemBinding, unlike BulletinItemBinding for slips
    // still to add.
    BulletinSalaireItemBinding ajoute = SignedIn.await(() -> row(ajoutes, BulletinSalaireItemBinding.class));
    BulletinSalaire bulletin = (BulletinSalaire) ajoute.item;
    // The server files the document under the deposit id, then under the slip's P1SD file id.
    Map<String, Object> garde = depots().get(idDepot).get(bulletin.getIdFichierP1SD());
    assertEquals("application/pdf", garde.get("typeMime"));
    // One file under the deposit: only this slip.
    assertEquals(1, depots().get(idDepot).size());

    // Removed once confirmed: the stand-in forgets it and the slip is to add again.
    tap((View) ajoute.listDocumentsAttachsMessage);
    SignedIn.clickPositive("the removal");
    // Both conditions must hold: the added row is gone and a to-add row is back, so the list has
    // been rebuilt.
    SignedIn.await("the slip to add again", () -> row(ajoutes, BulletinSalaireItemBinding.class) == null
        && row(ajoutes, BulletinItemBinding.class) != null);
    assertTrue(depots().get(idDepot).isEmpty());
    // The slip offered again has the date of the one removed, so the same slip returns to be
    // added.
    assertEquals(bulletin.getDate(), ((BulletinSalaire) row(ajoutes, BulletinItemBinding.class).data).getDate());
  }

  /** A deposit that the server no longer holds refuses the slip: its message shows, the slip stays to add. */
  @Test
  public void aClosedDepositRefusesTheSlip() {
    PieceJointeFragment bulletins = paySlips();
    RecyclerView liste = findRecycler(bulletins.requireView());
    SignedIn.waitFor(() -> liste.getChildCount() > 2);
    // Taking the deposit out of the server's map before picking makes the upload meet a deposit
    // the server no longer holds.
    depots().remove(depotId(bulletins));
    pickPdf(openPicker(liste));
    View bandeaux = bulletins.requireActivity().findViewById(R.id.conteneur_bandeaux);
    SignedIn.await("the refusal", () -> SignedIn.texts(bandeaux).contains("Ce depot de documents n'existe pas ou est clos."));
    // The progress dialog must be gone after the refusal, not left over the screen.
    assertFalse(waiting());
    DepotBulletinsSalaireViewModel model = (DepotBulletinsSalaireViewModel) bulletins.requireViewModel();
    // The first slip of the first employer is still not filled.
    assertFalse(model.state.getValue().getInfosEmployeurs().get(0).getBulletinsSalaire().first().getFilled());
  }

  /** From the hub that the home's resume banner opens, the stoppage-start and employer steps run, then the pay-slip step opens. */
  private PieceJointeFragment paySlips() {
    SignedIn.tap(SignedIn.bannerButton(app.base.SimulationResumeFragment.class,
        Navigator.getInstance().mCurrentFragment.getString(R.string.bouton_simulij_reprise_maintenant)));
    DocumentListState hub = SignedIn.screen(DocumentListState.class);
    SimulationStepsViewModel steps = (SimulationStepsViewModel) hub.requireViewModel();
    SignedIn.waitFor(() -> steps.getIdDepot() != null && !steps.getIdDepot().isEmpty());

    // Stoppage start: picked in the date dialog, validated, kept when the step is opened again.
    LocalDate debut = LocalDate.now().minusDays(10);
    DateFieldBinding date = openDateStep();
    assertFalse(date.actionButton.isEnabled());
    tap(date.dateField.editText);
    // The tap on the field opened a DatePickerDialog, which is the latest dialog shown.
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePicker months are zero-based, hence getMonthValue() - 1.
    picker.updateDate(debut.getYear(), debut.getMonthValue() - 1, debut.getDayOfMonth());
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Validation becomes possible only once the chosen date has reached the form.
    SignedIn.waitFor(date.actionButton::isEnabled);
    tap(date.actionButton);
    SignedIn.screen(DocumentListState.class);
    // The format in which the step shows its date, used to check that the date was kept.
    String shown = debut.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    DateFieldBinding again = openDateStep();
    SignedIn.waitFor(() -> shown.contentEquals(again.dateField.editText.getText()));
    assertTrue(again.actionButton.isEnabled());
    // Leaves the reopened date step without validating it again.
    Navigator.getInstance().goBack();

    // Employers: one employer's name, phone, last day worked and the two choices.
    tap(row(1));
    EmployeurFragment employeur = SignedIn.screen(EmployeurFragment.class);
    RecyclerListBinding employeurs = (RecyclerListBinding) employeur.requireBinding();
    // The form is a row of the list, so the test waits until that row is bound.
    SignedIn.waitFor(() -> employeurs.itemList.getChildCount() > 0);
    View form = employeurs.itemList.getChildAt(0);
    ((EditText) form.findViewById(R.id.signal_depot_employer_name).findViewById(R.id.editText)).setText("Boulangerie Martin");
    ((EditText) form.findViewById(R.id.signal_depot_employer_phone).findViewById(R.id.editText)).setText("0123456789");
    ((Spinner) form.findViewById(R.id.signal_depot_employer_type)).setSelection(2);
    // Idling after each selection lets the spinner's selection callback run before the next
    // change.
    SignedIn.idle();
    ((Spinner) form.findViewById(R.id.signal_depot_employer_option)).setSelection(1);
    SignedIn.idle();
    // Without the last day worked the employer is incomplete: the step cannot be validated.
    assertFalse(employeurs.actionButton.isEnabled());
    // The last day worked, one day before the stoppage.
    LocalDate dernier = debut.minusDays(1);
    tap(form.findViewById(R.id.signal_depot_employer_date).findViewById(R.id.editText));
    picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    picker.updateDate(dernier.getYear(), dernier.getMonthValue() - 1, dernier.getDayOfMonth());
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Kept so that the saved simulation can be read from this view model after returning to the
    // hub.
    EmployeurViewModel employeurModel = (EmployeurViewModel) employeur.requireViewModel();
    SignedIn.waitFor(employeurs.actionButton::isEnabled);
    tap(employeurs.actionButton);
    SignedIn.screen(DocumentListState.class);
    // The employer and the stoppage date are both found in the simulation held by the employer
    // view model, so the date step's value reached it too.
    SimulIJEmployeur saved = employeurModel.state.getValue().getSimulation().getInfosEmployeurs().get(0);
    assertEquals("Boulangerie Martin", saved.getNom());
    assertEquals(dernier, saved.getDateDernierJourTravaille());
    assertEquals(debut, employeurModel.state.getValue().getSimulation().getDateArretTravail());

    // Pay slips: the employer's header, the slips already added (none), its footer, then those to add.
    tap(row(2));
    return SignedIn.screen(PieceJointeFragment.class);
  }

  /** The first slip to add (after the header and the footer of the slips added) opens the document picker. */
  private static DocumentPickerFragment openPicker(RecyclerView liste) {
    // Child 2 is the first slip to add; the icon of its binding opens the picker.
    tap(((BulletinItemBinding) ((ArgsViewModel) liste.getChildViewHolder(liste.getChildAt(2))).args).getIconView());
    return SignedIn.screen(DocumentPickerFragment.class);
  }

  /** The help page of the source chosen, read to its end: its button launches the system's picker. */
  private static Intent readHelp(DocumentPickerFragment documents) {
    // The help page is the result handler's fragment, whose view appears only after the source
    // button is tapped.
    SignedIn.waitFor(() -> documents.getResultHandler().getView() != null);
    Button lu = documents.getResultHandler().requireView().findViewById(R.id.actionButton);
    // Waits for the button to enable, because tap asserts that the view is enabled.
    SignedIn.waitFor(lu::isEnabled);
    tap(lu);
    // The launched intent is read from the activity shadow, since no real picker runs.
    return shadowOf(documents.requireActivity()).getNextStartedActivityForResult().intent;
  }

  /** The file button: the file picker answers with a one-page PDF. */
  private static void pickPdf(DocumentPickerFragment documents) {
    // The file lives in the cache directory under a fixed name, which depositEverySlip reuses for
    // the later slips.
    File pdf = new File(documents.requireContext().getCacheDir(), "bulletin.pdf");
    try (FileOutputStream out = new FileOutputStream(pdf)) {
      out.write(("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
          + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
          + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]/Contents 4 0 R>>endobj\n"
          + "4 0 obj<</Length 30>>stream\nBT 20 100 Td (Bulletin) Tj ET\nendstream endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n")
          .getBytes(StandardCharsets.US_ASCII));
    } catch (IOException e) {
      throw new AssertionError(e);
    }
    tap(((ProfileBindingBase) documents.requireBinding()).photoFileBtn);
    Intent fichier = readHelp(documents);
    assertEquals(Intent.ACTION_GET_CONTENT, fichier.getAction());
    // Hands the PDF's file Uri back as a RESULT_OK answer to the intent that was just launched.
    shadowOf(documents.requireActivity()).receiveResult(fichier, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
    // Idles so the upload and the list update run before the caller looks.
    SignedIn.idle();
  }

  private static String depotId(PieceJointeFragment bulletins) {
    // The deposit id held in the simulation state of the pay-slip screen.
    return ((DepotBulletinsSalaireViewModel) bulletins.requireViewModel()).state.getValue().getSimulation().getIdDepot();
  }

  /** The stand-in's SimulIJ deposits (its account's depotsSimulIj): deposit id, then the files kept by id. */
  @SuppressWarnings("unchecked")
  private Map<String, Map<String, Map<String, Object>>> depots() {
    try {
      // Reflection reaches StubServer's private account field and then its depotsSimulIj field;
      // the map object itself is returned, so removing an entry changes what the server holds.
      Field account = StubServer.class.getDeclaredField("account");
      account.setAccessible(true);
      Object held = account.get(server);
      Field depots = held.getClass().getDeclaredField("depotsSimulIj");
      depots.setAccessible(true);
      return (Map<String, Map<String, Map<String, Object>>>) depots.get(held);
    } catch (ReflectiveOperationException e) {
      // A renamed or missing field turns into a test failure.
      throw new AssertionError(e);
    }
  }

  /** The binding of the first row of the list that has this kind, or null. */
  private static <T> T row(RecyclerView list, Class<T> kind) {
    // Only laid-out children are scanned, so a row scrolled off screen is not found.
    for (int i = 0; i < list.getChildCount(); i++) {
      Object args = ((ArgsViewModel) list.getChildViewHolder(list.getChildAt(i))).args;
      if (kind.isInstance(args)) {
        return kind.cast(args);
      }
    }
    return null;
  }

  private DateFieldBinding openDateStep() {
    // Row 0 of the hub is the stoppage-date step.
    tap(row(0));
    DateArretFragment fragment = SignedIn.screen(DateArretFragment.class);
    return (DateFieldBinding) fragment.requireBinding();
  }

  /** A row of the hub's step list, once laid out. */
  private View row(int index) {
    DocumentListState hub = SignedIn.screen(DocumentListState.class);
    RecyclerView list = findRecycler(hub.requireView());
    // Waits for all three steps to be both in the adapter and laid out before returning a child by
    // index.
    SignedIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3
        && list.getChildCount() == 3);
    return list.getChildAt(index);
  }

  private static void tap(View view) {
    // Fails at once if the view is hidden or disabled, instead of clicking something a user could
    // not reach.
    assertTrue(view.isShown() && view.isEnabled());
    view.performClick();
    // Idles after every click so the work it posts has run before the next check.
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
   * Every pay slip deposited, the hub lets the member continue (not before) to the sworn
   * statement, which sends the simulation: the fund keeps it and, back home, its answer says what
   * it computes from.
   */
  @Test
  public void swornStatementSendsTheSimulation() {
    PieceJointeFragment bulletins = paySlips();
    // The stoppage date kept by the simulation, used to build the expected answer text.
    LocalDate debut = ((DepotBulletinsSalaireViewModel) bulletins.requireViewModel()).state.getValue().getSimulation().getDateArretTravail();
    // Goes back to the hub without validating the pay slips.
    Navigator.getInstance().goBack();
    SignedIn.idle();
    // Continue stays disabled while slips are missing.
    assertFalse(continueButton().isEnabled());
    tap(row(2));
    depositEverySlip();
    swear();
    // The expected text counts one employer and three slips, matching the three deposited.
    SignedIn.await("the fund's answer", () -> shownTexts().contains("Simulation transmise : arret du "
        + debut.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + ", 1 employeur(s), 3 bulletin(s) de salaire."));
    assertFalse(waiting());
    // The delays page lists the sending once the server has kept it.
    assertTrue(delais().contains("/simulij-depot/"));
  }

  /** A deposit that the fund no longer holds refuses the simulation: its message shows on the sworn statement, nothing is kept. */
  @Test
  public void aClosedDepositRefusesTheSimulation() {
    String idDepot = depotId(paySlips());
    depositEverySlip();
    // Removed after the slips are in, so only the sending meets the closed deposit.
    depots().remove(idDepot);
    swear();
    SignedIn.await("the refusal", () -> shownTexts().contains("Ce depot de documents n'existe pas ou est clos."));
    // After the refusal the screen stays on the sworn statement.
    assertTrue(Navigator.getInstance().mCurrentFragment instanceof DocumentPickerFragment2);
    assertFalse(waiting());
    // No sending is listed on the delays page.
    assertFalse(delais().contains("/simulij-depot/"));
  }

  /** Each slip still to add gets its PDF, deposited on the server; then the pay-slip step is validated. */
  private static void depositEverySlip() {
    // Three passes, one for each slip to add.
    for (int added = 1; added <= 3; added++) {
      PieceJointeFragment bulletins = SignedIn.screen(PieceJointeFragment.class);
      RecyclerView liste = findRecycler(bulletins.requireView());
      SignedIn.waitFor(() -> liste.getChildCount() > 2);
      // Scrolls to the end so the slips to add, listed below the added ones, are laid out.
      liste.scrollToPosition(liste.getAdapter().getItemCount() - 1);
      SignedIn.idle();
      // Takes the first to-add row on each pass, since a filled slip moves to the added rows with
      // a different binding.
      tap(row(liste, BulletinItemBinding.class).getIconView());
      DocumentPickerFragment documents = SignedIn.screen(DocumentPickerFragment.class);
      if (added == 1) {
        pickPdf(documents);
      } else {
        // The help, read once, is not shown again: the file button opens the picker at once.
        tap(((ProfileBindingBase) documents.requireBinding()).photoFileBtn);
        Intent fichier = shadowOf(documents.requireActivity()).getNextStartedActivityForResult().intent;
        shadowOf(documents.requireActivity()).receiveResult(fichier, Activity.RESULT_OK,
            new Intent().setData(Uri.fromFile(new File(documents.requireContext().getCacheDir(), "bulletin.pdf"))));
      }
      // An effectively final copy of the counter for use in the lambda.
      int filled = added;
      // Counts the filled slips of the first employer; the pass ends once that count equals the
      // number of slips added so far.
      SignedIn.await("a slip added", () -> ((DepotBulletinsSalaireViewModel) bulletins.requireViewModel()).state.getValue()
          .getInfosEmployeurs().get(0).getBulletinsSalaire().stream().filter(BulletinSalaire::getFilled).count() == filled);
    }
    // The pay-slip screen's validate button, taken from its binding.
    Button valider = ((EmployerListBinding) SignedIn.screen(PieceJointeFragment.class).requireBinding()).getMActionButton();
    SignedIn.waitFor(valider::isEnabled);
    tap(valider);
  }

  private static Button continueButton() {
    return SignedIn.screen(DocumentListState.class).requireView().findViewById(R.id.hub_bulletin_continuer);
  }

  /** Every step done, the hub's continue opens the sworn statement, ticked and confirmed. */
  private static void swear() {
    Button continuer = continueButton();
    SignedIn.waitFor(continuer::isEnabled);
    tap(continuer);
    // The sworn statement is a DocumentPickerFragment2 with a radio-choice binding.
    RadioChoiceHolder attestation = (RadioChoiceHolder) SignedIn.screen(DocumentPickerFragment2.class).requireBinding();
    // Confirm stays disabled until the option is ticked.
    assertFalse(attestation.confirmButton.isEnabled());
    // Waits for the loading dialog to close, so the tap below does not land behind it.
    SignedIn.waitFor(() -> !waiting());
    tap(attestation.optionRadio);
    SignedIn.waitFor(attestation.confirmButton::isEnabled);
    tap(attestation.confirmButton);
  }

  /** The wait shown over the screen while the app loads or sends. */
  private static boolean waiting() {
    // Requires both a ProgressDialog and that it is still showing, so a dismissed dialog left as
    // the latest counts as not waiting.
    return ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing();
  }

  private static String shownTexts() {
    // All texts in the current activity's window, the banners included.
    return SignedIn.texts(Navigator.getInstance().mCurrentFragment.requireActivity().getWindow().getDecorView());
  }

  /** The fund's page of the requests it keeps, with their processing delays. */
  private String delais() {
    // The fund code of the signed-in insured selects that fund's page.
    String url = server.url() + "/delais/" + DataManager.getInfoAssure().getInfosCaisse().getCodeCaisse();
    try (InputStream in = new URL(url).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }
}
