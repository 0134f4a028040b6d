/*
 * Runs the appointment screens against a StubServer. One test checks the booking hub lists the
 * server's reasons in order. One follows the whole route from the side menu's notifications:
 * booking the second reason on the first day's third slot, the list showing it, the detail
 * cancelling it, and the list coming back empty. One cancels the same appointment twice and
 * expects the server's refusal in a banner. One checks that "more slots" adds later days. The
 * shared helpers poll Navigator's current fragment to follow each screen change. The
 * RdvHubViewModel, scoped to the activity, carries the chosen reason and slot data between the hub
 * and its step screens.
 */
package app.rdv.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import accessibility.RdvHubFragment;
import app.ui.rendezvous.RdvStep;
import app.ui.rendezvous.step.CreneauStepData;
import fr.ixneria.it.activity.SignedIn;
import app.enummap.Navigator;
import app.expandable.ExpandableAdapter;
import app.motif.MotifStepFragment;
import app.notifications.NotificationsFragment;
import app.rendezvous.creneau.CreneauFragment;
import app.ui.rendezvous.RdvHubViewModel;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.entityto.CreneauP1RVTO;
import fr.ixneria.it.entityto.MotifP1RVTO;
import fr.ixneria.it.tools.ScreenTag;
import rendezvous.MotifViewHolder;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RendezVousTest {

  /**
   * Started before and stopped after every test method; openHub signs in against it.
   */
  private StubServer server;

  @Before
  public void startServer() throws Exception {
    server = StubServer.start();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /** "Nouveau rendez-vous" on the list: the hub opens with the caisse's reasons that the server sends. */
  @Test
  public void newAppointmentOpensTheHubWithTheServersReasons() {
    ParentActivity parent = SignedIn.start(server);
    Bundle args = new Bundle();
    // The list is opened with the same "fromNotifications" argument that openList uses.
    args.putBoolean("fromNotifications", true);
    Navigator.getInstance().openScreen(ScreenTag.RDV_LISTE_TAG, args);
    RendezVousListFragment list = SignedIn.screen(RendezVousListFragment.class);
    list.requireView().findViewById(R.id.btnNouveauRdv).performClick();
    SignedIn.screen(RdvHubFragment.class);
    List<String> libelles = new ArrayList<>();
    // The reasons are read from the RdvHubViewModel scoped to the activity, the instance the hub
    // shares, not from the hub's views.
    for (MotifP1RVTO motif : new ViewModelProvider(parent).get(RdvHubViewModel.class).getMotifs()) {
      libelles.add(motif.getLibelleMotif());
    }
    // Compared as a list, so both the server's labels and their order must match.
    assertEquals(Arrays.asList("Mes remboursements", "Mes droits", "Un arret de travail"), libelles);
  }

  /**
   * As a new user: the side menu (swiped open), its header's notifications, the offer of phone
   * appointments, the list; reason, slot, confirmation: the list opens at once on the server's new
   * state; the row opens the detail, whose cancel button (confirmed) cancels it on the server: the
   * list that opens no longer has it.
   */
  @Test
  public void appointmentReachedFromTheNotificationsIsBookedListedAndCancelled() {
    ParentActivity parent = SignedIn.start(server);
    // The drawer opens without animation (false), so one idle is enough before its header is
    // tapped.
    parent.getDrawerLayout().openDrawer(GravityCompat.START, false);
    SignedIn.idle();
    tap(parent.findViewById(R.id.profile_layout_main_header));
    NotificationsFragment notifications = SignedIn.screen(NotificationsFragment.class);
    RecyclerView lines = notifications.listHolder.recyclerView;
    layout(lines);
    // The phone appointment offer is expected as the last notification row, after any unread ones.
    View offer = lines.getChildAt(lines.getChildCount() - 1);
    assertEquals("Prenez rendez-vous avec un conseiller de votre caisse, par téléphone.", text(offer, R.id.notification_message));
    tap(offer);

    // listShowing(0) first confirms the list starts empty; the new appointment is then booked from
    // its button.
    book(newAppointment(listShowing(0)));
    RendezVousListFragment booked = listShowing(1);
    // The label comes from the list's view model, while the hours and type are read from the first
    // laid-out row, so both the data and its display are checked.
    assertEquals(Arrays.asList("Mes droits", "de 10h00 à 10h30", "Par téléphone"),
        Arrays.asList(booked.getViewModel().notificationsLiveData.getValue().get(0).getLibelleMotif(),
            text(row(booked), R.id.rdv_heures), text(row(booked), R.id.rdv_type)));

    DetailRendezVousFragment detail = openDetail(booked);
    String creneau = text(detail.requireView(), R.id.creneau_textview);
    assertTrue(creneau, creneau.contains("de 10h00 à 10h30"));
    cancel(detail);
    RendezVousListFragment after = listShowing(0);
    View empty = after.requireView().findViewById(R.id.pbChargement);
    // texts() puts brackets around what it finds, so "[Aucun rendez-vous]" means exactly one text
    // in the container. "hidden" makes a failure show that the container was not on screen.
    assertEquals("[Aucun rendez-vous]", empty.isShown() ? texts(empty) : "hidden");
  }

  /** Cancelling an appointment that is no longer booked (the stale detail, back from the list): the server's refusal shows and the detail stays. */
  @Test
  public void cancellingAnAppointmentNoLongerBookedShowsTheRefusal() {
    book(openHub());
    DetailRendezVousFragment detail = openDetail(listShowing(1));
    // The first cancel succeeds and the list empties, so the detail kept in the variable now
    // describes an appointment the server no longer holds.
    cancel(detail);
    listShowing(0);
    detail.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    // Back must bring that same detail instance into main_content and resumed before its cancel
    // button is tapped again.
    SignedIn.waitFor(() -> detail.getParentFragmentManager().findFragmentById(R.id.main_content) == detail && detail.isResumed());
    cancel(detail);
    View banners = detail.requireActivity().findViewById(R.id.conteneur_bandeaux);
    // The refusal is expected in the activity's banner container, not inside the detail's own
    // views.
    SignedIn.waitFor(() -> texts(banners).contains("Ce rendez-vous n'est plus planifié."));
    // Still resumed means the refusal did not navigate away from the detail.
    assertTrue(detail.isResumed());
  }

  /** Books the second reason on the third slot of the first day shown (10:00), which the hub's slot line shows with its day. */
  private static CreneauP1RVTO book(RdvHubFragment hub) {
    // The same activity-scoped RdvHubViewModel the hub uses, so step completion and slot data set
    // by the step screens are visible here.
    RdvHubViewModel model = new ViewModelProvider(hub.requireActivity()).get(RdvHubViewModel.class);
    chooseSecondReason(hub, model);

    // Row 1 of the hub's step list is the slot step; row 0 is the reason step.
    stepRow(hub, 1).performClick();
    CreneauFragment creneaux = SignedIn.screen(CreneauFragment.class);
    // The first day in the slot step data, index 2, the same slot as adapter position 2 in the
    // first day's group below, which must read "10:00".
    CreneauP1RVTO slot = ((CreneauStepData) model.getStepData(RdvStep.CRENEAU)).getCreneaux().values().iterator().next().get(2);
    RecyclerView days = creneaux.getBinding().expandableRecyclerView;
    SignedIn.waitFor(() -> days.findViewHolderForAdapterPosition(0) != null);
    ExpandableAdapter.GroupHolder day = (ExpandableAdapter.GroupHolder) days.findViewHolderForAdapterPosition(0);
    // Clicking the day's title expands its group, and only then are the slot rows bound.
    day.getBinding().tvTitle.performClick();
    RecyclerView slots = day.getBinding().recyclerView;
    SignedIn.waitFor(() -> slots.findViewHolderForAdapterPosition(2) != null);
    View row = slots.findViewHolderForAdapterPosition(2).itemView;
    assertEquals("10:00", text(row, R.id.textViewHeure));
    row.performClick();
    creneaux.getBinding().btnValiderLeCreneauRdv.performClick();
    // Validating a slot returns to the hub; the test waits until the hub is current again with a
    // view.
    SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment == hub && hub.getView() != null);
    // slot.getDate is read as BASIC_ISO_DATE (yyyyMMdd) and written out as French weekday, day and
    // month.
    String date = LocalDate.parse(slot.getDate(), DateTimeFormatter.BASIC_ISO_DATE).format(DateTimeFormatter.ofPattern("EEEE dd MMMM", Locale.FRANCE));
    String line = texts(stepRow(hub, 1));
    // Only the first letter is put in upper case, since the hub's line starts with a capitalised
    // weekday, followed by " à 10h00" and the duration on its own line.
    assertTrue(line, line.contains(date.substring(0, 1).toUpperCase(Locale.FRANCE) + date.substring(1) + " à 10h00\nDurée : 30 min"));
    tap(hub.requireView().findViewById(R.id.btn_confirmer_rendez_vous));
    return slot;
  }

  /** Waits for the list screen on the given number of appointments, laid out. */
  private static RendezVousListFragment listShowing(int count) {
    Navigator navigator = Navigator.getInstance();
    // All three must hold at once: a list fragment, its view built, and the view model's list at
    // the expected size. A list left over from a previous state cannot satisfy it.
    SignedIn.waitFor(() -> navigator.mCurrentFragment instanceof RendezVousListFragment && navigator.mCurrentFragment.getView() != null
        && ((RendezVousListFragment) navigator.mCurrentFragment).getViewModel().notificationsLiveData.getValue().size() == count);
    RendezVousListFragment list = (RendezVousListFragment) navigator.mCurrentFragment;
    // The list is laid out here, so row() can find its first child.
    layout(list.requireView().findViewById(R.id.rvRendezVous));
    return list;
  }

  /**
   * Returns the first laid-out row, so the list must have gone through listShowing first.
   */
  private static View row(RendezVousListFragment list) {
    return ((RecyclerView) list.requireView().findViewById(R.id.rvRendezVous)).getChildAt(0);
  }

  private static DetailRendezVousFragment openDetail(RendezVousListFragment list) {
    tap(row(list));
    return SignedIn.screen(DetailRendezVousFragment.class);
  }

  /** The detail's cancel button, then "Oui" in its confirmation. */
  private static void cancel(DetailRendezVousFragment detail) {
    tap(detail.requireView().findViewById(R.id.supprimer_rdv_button));
    // button1 is the dialog's positive button, the "Oui" of the confirmation.
    ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
    SignedIn.idle();
  }

  /** A finger's tap: only on a view that is shown and enabled. */
  private static void tap(View view) {
    // Refuses hidden or disabled views, as a user's finger would, then idles so the click's
    // effects are in place.
    assertTrue(view.isShown() && view.isEnabled());
    view.performClick();
    SignedIn.idle();
  }

  /**
   * Robolectric gives views no size, so an exact 800 by 1600 measure and layout is forced before
   * children are read.
   */
  private static void layout(View view) {
    view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 800, 1600);
  }

  private static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  /**
   * Depth-first order, joined by List.toString into "[a, b]" form; buttons count too, being
   * TextViews.
   */
  private static String texts(View view) {
    List<String> found = new ArrayList<>();
    collect(view, found);
    return found.toString();
  }

  /**
   * Stops at each TextView and recurses into every ViewGroup; any other view adds nothing.
   */
  private static void collect(View view, List<String> found) {
    if (view instanceof TextView) {
      found.add(((TextView) view).getText().toString());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), found);
      }
    }
  }

  /** Opens the reason step from the hub, picks the second reason, accepts the notice and waits for the hub. */
  private static void chooseSecondReason(RdvHubFragment hub, RdvHubViewModel model) {
    stepRow(hub, 0).performClick();
    MotifStepFragment motifs = SignedIn.screen(MotifStepFragment.class);
    RecyclerView rows = motifs.requireBinding().getRvListeMotifs();
    SignedIn.waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
    RadioButton second = (RadioButton) ((MotifViewHolder) rows.findViewHolderForAdapterPosition(1)).getBinding().getView1();
    // setChecked sets the state and performClick fires the row's click handling. A click never
    // unchecks a RadioButton, so the two together leave it checked.
    second.setChecked(true);
    second.performClick();
    motifs.requireBinding().getBtnSuivant().performClick();
    // Moving on shows a notice dialog whose positive button must read "OK" before it is accepted.
    TextView ok = ShadowDialog.getLatestDialog().findViewById(android.R.id.button1);
    assertEquals("OK", ok.getText().toString());
    ok.performClick();
    // The reason step counts only once the view model marks it completed and the hub is current
    // again with a view.
    SignedIn.waitFor(() -> model.isStepCompleted(RdvStep.MOTIF) && Navigator.getInstance().mCurrentFragment == hub
        && hub.getView() != null);
  }

  /** "More slots" on the slot screen asks for the day after the first one shown: a later day joins the list. */
  @Test
  public void moreSlotsAddsTheFollowingDays() {
    RdvHubFragment hub = openHub();
    RdvHubViewModel model = new ViewModelProvider(hub.requireActivity()).get(RdvHubViewModel.class);
    chooseSecondReason(hub, model);
    stepRow(hub, 1).performClick();
    CreneauFragment creneaux = SignedIn.screen(CreneauFragment.class);
    // The day keys are copied before the click, because the map behind getSelectedCreneaux grows
    // in place.
    List<String> before = new ArrayList<>(creneaux.getSelectedCreneaux().keySet());
    creneaux.getBinding().btnPlusDeDispoRdv.performClick();
    SignedIn.waitFor(() -> creneaux.getSelectedCreneaux().size() > before.size());
    List<String> after = new ArrayList<>(creneaux.getSelectedCreneaux().keySet());
    // The earlier days must stay first and in the same order; the new days only add to the end.
    assertEquals(before, after.subList(0, before.size()));
    // Keys are compared as strings, so the first added day must sort after the last day shown
    // before.
    assertTrue(after.get(before.size()).compareTo(before.get(before.size() - 1)) > 0);
    // One group per day: the adapter's item count must equal the number of day keys.
    assertEquals(after.size(), creneaux.getBinding().expandableRecyclerView.getAdapter().getItemCount());
  }

  private RendezVousListFragment openList() {
    Bundle args = new Bundle();
    args.putBoolean("fromNotifications", true);
    Navigator.getInstance().openScreen(ScreenTag.RDV_LISTE_TAG, args);
    return SignedIn.screen(RendezVousListFragment.class);
  }

  /**
   * Signs in first, so tests that start here need no setup of their own beyond the server.
   */
  private RdvHubFragment openHub() {
    SignedIn.start(server);
    return newAppointment(openList());
  }

  private static RdvHubFragment newAppointment(RendezVousListFragment list) {
    tap(list.requireView().findViewById(R.id.btnNouveauRdv));
    return SignedIn.screen(RdvHubFragment.class);
  }

  private static View stepRow(RdvHubFragment hub, int position) {
    RecyclerView steps = hub.requireView().findViewById(R.id.liste_etape_prise_rdv);
    // Step rows are bound after the hub lays out, so the test waits for the holder at that
    // position before returning its view.
    SignedIn.waitFor(() -> steps.findViewHolderForAdapterPosition(position) != null);
    return steps.findViewHolderForAdapterPosition(position).itemView;
  }
}
