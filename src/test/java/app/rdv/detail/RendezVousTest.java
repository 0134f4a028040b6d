package app.rdv.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
import app.rendezvous.creneau.CreneauFragment;
import app.ui.rendezvous.RdvHubViewModel;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.entityto.CreneauP1RVTO;
import fr.ixneria.it.entityto.MNPRNotificationRendezVousTO;
import fr.ixneria.it.entityto.MotifP1RVTO;
import fr.ixneria.it.tools.ScreenTag;
import rendezvous.MotifViewHolder;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RendezVousTest {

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
    args.putBoolean("fromNotifications", true);
    Navigator.getInstance().openScreen(ScreenTag.RDV_LISTE_TAG, args);
    RendezVousListFragment list = SignedIn.screen(RendezVousListFragment.class);
    list.requireView().findViewById(R.id.btnNouveauRdv).performClick();
    SignedIn.screen(RdvHubFragment.class);
    List<String> libelles = new ArrayList<>();
    for (MotifP1RVTO motif : new ViewModelProvider(parent).get(RdvHubViewModel.class).getMotifs()) {
      libelles.add(motif.getLibelleMotif());
    }
    assertEquals(Arrays.asList("Mes remboursements", "Mes droits", "Un arret de travail"), libelles);
  }

  /** Reason, slot, confirmation: the stand-in books the slot and the list shows it at the next sign-in. */
  @Test
  public void bookingAReasonAndASlotListsTheAppointment() {
    RdvHubFragment hub = openHub();
    RdvHubViewModel model = new ViewModelProvider(hub.requireActivity()).get(RdvHubViewModel.class);
    chooseSecondReason(hub, model);

    stepRow(hub, 1).performClick();
    CreneauFragment creneaux = SignedIn.screen(CreneauFragment.class);
    CreneauP1RVTO slot = ((CreneauStepData) model.getStepData(RdvStep.CRENEAU)).getCreneaux().values().iterator().next().get(2);
    RecyclerView days = creneaux.getBinding().expandableRecyclerView;
    SignedIn.waitFor(() -> days.findViewHolderForAdapterPosition(0) != null);
    ExpandableAdapter.GroupHolder day = (ExpandableAdapter.GroupHolder) days.findViewHolderForAdapterPosition(0);
    day.getBinding().tvTitle.performClick();
    RecyclerView slots = day.getBinding().recyclerView;
    SignedIn.waitFor(() -> slots.findViewHolderForAdapterPosition(2) != null);
    slots.findViewHolderForAdapterPosition(2).itemView.performClick();
    creneaux.getBinding().btnValiderLeCreneauRdv.performClick();
    SignedIn.waitFor(() -> Navigator.getInstance().mCurrentFragment == hub && hub.getView() != null);
    hub.requireView().findViewById(R.id.btn_confirmer_rendez_vous).performClick();
    SignedIn.idle();

    SignedIn.start(server);
    List<String> listed = new ArrayList<>();
    for (MNPRNotificationRendezVousTO rdv : openList().getViewModel().notificationsLiveData.getValue()) {
      listed.add(rdv.getLibelleMotif() + " " + rdv.getDateRendezVous() + " " + rdv.getHeureDebutRendezVous());
    }
    assertTrue(listed.toString(), listed.contains("Mes droits " + slot.getDate() + " " + slot.getHeureDebut()));
  }

  /** Opens the reason step from the hub, picks the second reason, accepts the notice and waits for the hub. */
  private static void chooseSecondReason(RdvHubFragment hub, RdvHubViewModel model) {
    stepRow(hub, 0).performClick();
    MotifStepFragment motifs = SignedIn.screen(MotifStepFragment.class);
    RecyclerView rows = motifs.requireBinding().getRvListeMotifs();
    SignedIn.waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
    RadioButton second = (RadioButton) ((MotifViewHolder) rows.findViewHolderForAdapterPosition(1)).getBinding().getView1();
    second.setChecked(true);
    second.performClick();
    motifs.requireBinding().getBtnSuivant().performClick();
    ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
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
    List<String> before = new ArrayList<>(creneaux.getSelectedCreneaux().keySet());
    creneaux.getBinding().btnPlusDeDispoRdv.performClick();
    SignedIn.waitFor(() -> creneaux.getSelectedCreneaux().size() > before.size());
    List<String> after = new ArrayList<>(creneaux.getSelectedCreneaux().keySet());
    assertEquals(before, after.subList(0, before.size()));
    assertTrue(after.get(before.size()).compareTo(before.get(before.size() - 1)) > 0);
    assertEquals(after.size(), creneaux.getBinding().expandableRecyclerView.getAdapter().getItemCount());
  }

  private RendezVousListFragment openList() {
    Bundle args = new Bundle();
    args.putBoolean("fromNotifications", true);
    Navigator.getInstance().openScreen(ScreenTag.RDV_LISTE_TAG, args);
    return SignedIn.screen(RendezVousListFragment.class);
  }

  private RdvHubFragment openHub() {
    SignedIn.start(server);
    openList().requireView().findViewById(R.id.btnNouveauRdv).performClick();
    return SignedIn.screen(RdvHubFragment.class);
  }

  private static View stepRow(RdvHubFragment hub, int position) {
    RecyclerView steps = hub.requireView().findViewById(R.id.liste_etape_prise_rdv);
    SignedIn.waitFor(() -> steps.findViewHolderForAdapterPosition(position) != null);
    return steps.findViewHolderForAdapterPosition(position).itemView;
  }
}
