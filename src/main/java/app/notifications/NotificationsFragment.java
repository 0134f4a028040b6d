/*
 * Shows the user's notifications, taken from DataManager's notification data, as a list.
 * onCreateView inflates the layout once and reuses that root view afterwards. onResume rebuilds
 * the items, adapter and touch listener. A tap on an unread item marks it read and sends a status
 * update. A tap on an already-read item either starts a use case from the matching connection
 * alert, for the simulation screen, or navigates to the item's screen. A position indexes both the
 * adapter items and the notification list, which onResume builds in the same order.
 */
package app.notifications;

import app.adapter.MultiViewAdapter;
import app.adapter.RecyclerItemTouchListener;
import app.attestation.ResponseHandler;
import app.base.BaseScreenFragment;
import app.di.factory.AlertHolder;
import app.enummap.Navigator;
import app.form.ParcelableInfo;
import app.ui.BaseActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.mnpr.MNPRUpdateInfosStatutRequest;
import fr.ixneria.it.entityto.IdentificationTODemandes;
import fr.ixneria.it.entityto.MNPRInfoUpdateTO;
import fr.ixneria.it.entityto.MNPRNotificationFormateTO;
import fr.ixneria.it.entityto.pgm1.AlerteConnexionTO;
import fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.metier.Encoding;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.DialogType;
import fr.ixneria.it.tools.Screen;
import fr.ixneria.it.tools.AccessRight;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;

public class NotificationsFragment extends BaseScreenFragment {
    /**
     * Stays null until the first onCreateView; once it is set, that call reuses rootView instead
     * of inflating again.
     */
    public MenuAction listHolder;
    public MultiViewAdapter adapter;
    public final Navigator navigator = Navigator.getInstance();
    /**
     * Handler given to the read-status update request.
     */
    public final ResponseHandler requestCallback = new ResponseHandler(1, this);
    public ParcelableInfo selectedItem;
    /**
     * The tapped item and the notification it was built from; both are set on each click.
     */
    public MNPRNotificationFormateTO selectedNotification;
    public View rootView;
    /**
     * The touch listener added on the last resume, kept so that it can be removed.
     */
    public RecyclerItemTouchListener itemTouchListener;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.listHolder == null) {
            this.rootView = layoutInflater.inflate(2131558806, container, false);
            MenuAction dashboardScreenHolder = new MenuAction();
            this.listHolder = dashboardScreenHolder;
            dashboardScreenHolder.recyclerView = (RecyclerView) this.rootView.findViewById(2131363058);
        } else {
            // A view can have only one parent, so the reused root is detached from its old
            // container before it is returned for reattachment.
            View view = this.rootView;
            if (view != null && view.getParent() != null) {
                ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
            }
        }
        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = getContext();
        // Relies on onCreateView having set listHolder first.
        RecyclerView recyclerView = this.listHolder.recyclerView;
        final ArrayList<ParcelableInfo> arrayList = new ArrayList<>();
        // With no notification data or an empty list, the adapter gets an empty list.
        if (DataManager.getNotificationData() != null) {
            if (!AppUtils.isNullOrEmpty(DataManager.getNotificationData().getListeNotifications())) {
                for (MNPRNotificationFormateTO infoEtm : DataManager.getNotificationData().getListeNotifications()) {
                    // Field mapping: kind holds the title, selected holds the important flag, name
                    // holds the displayed date, label holds the accessibility date, code holds the
                    // message, and active holds the read flag.
                    ParcelableInfo parcelableInfo = new ParcelableInfo();
                    parcelableInfo.id = infoEtm.getIdTechnique();
                    parcelableInfo.kind = infoEtm.getTitre();
                    parcelableInfo.selected = infoEtm.isImportant();
                    parcelableInfo.name = infoEtm.getDateAffichee();
                    parcelableInfo.label = infoEtm.getDateForAccessibility();
                    parcelableInfo.code = infoEtm.getMessage();
                    parcelableInfo.active = infoEtm.isLu();
                    // ECR_AUCUN is passed as the fallback when the screen text does not resolve.
                    parcelableInfo.type = Screen.enumFromString(infoEtm.getEcran(), Screen.ECR_AUCUN);
                    parcelableInfo.extra = infoEtm.getUrl();
                    arrayList.add(parcelableInfo);
                }
            }
        }
        // A new adapter is built on every resume, so the list reflects the current data.
        MultiViewAdapter orangeListAdapter = new MultiViewAdapter(0, context, arrayList);
        this.adapter = orangeListAdapter;
        orangeListAdapter.setData(new NotificationItemClickListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.adapter);
        // The list view is kept across view recreations, so the touch listener of the previous
        // resume is removed before a new one is added.
        if (this.itemTouchListener != null) {
            recyclerView.removeOnItemTouchListener(this.itemTouchListener);
        }
        RecyclerItemTouchListener touchListener = new RecyclerItemTouchListener(context, new NotificationItemClickListener(this));
        recyclerView.addOnItemTouchListener(touchListener);
        this.itemTouchListener = touchListener;
        // The value 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES.
        recyclerView.setImportantForAccessibility(1);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).setToolbarTitle(getString(2131953813));
    }

    public final void onNotificationClicked(int position) {
        this.selectedItem = (ParcelableInfo) ((List) this.adapter.getItems()).get(position);
        MNPRNotificationFormateTO notification = this.selectedNotification = DataManager.getNotificationData().getListeNotifications().get(position);
        ParcelableInfo parcelableInfo = this.selectedItem;
        Screen type = parcelableInfo.type;
        Screen screen = Screen.ECR_SIMULIJ;
        // For the simulation screen, the item id is stored in the session whether or not the item
        // was already read.
        if (type != null && type == screen) {
            DataManager.getSession().setNotificationId(parcelableInfo.id);
        }
        // An unread item is only marked read; it does not navigate. For example, the first tap on
        // an unread item sends the update, and a second tap navigates.
        if (!parcelableInfo.active) {
            parcelableInfo.active = true;
            this.adapter.notifyItemChanged(position);
            // The status is set locally before the request is sent, so the row shows as read at
            // once.
            this.selectedNotification.setStatut("LU");
            ResponseHandler responseHandler = this.requestCallback;
            String id = this.selectedItem.id;
            String theme = this.selectedNotification.getTheme();
            String titre = this.selectedNotification.getTitre();
            String str = this.selectedItem.extra;
            int i = ServiceCalls.SUCCESS_CODE;
            MNPRUpdateInfosStatutRequest mnprRequest = new MNPRUpdateInfosStatutRequest();
            // The identification pairs the insured's nirOD with a beneficiary built from the same
            // insured info; the item URL is sent as the redirection.
            String nirOD = DataManager.getInfoAssure().getNirOD();
            InfoAssureTO infoAssure = DataManager.getInfoAssure();
            IdentificationBeneficiaireTO beneficiaire = new IdentificationBeneficiaireTO(infoAssure);
            mnprRequest.setIdentification(new IdentificationTODemandes(nirOD, beneficiaire));
            mnprRequest.setInfo(new MNPRInfoUpdateTO(id, theme, titre));
            mnprRequest.setRedirection(str);
            ServiceCalls.sendRequestEncoded(true, mnprRequest, ApiOperation.NOTIFICATIONS_MAJ, responseHandler, this, Encoding.DEFAULT);
        } else {
            // Null stands in for an empty URL.
            String url = AppUtils.isNotEmpty(notification.getUrl()).booleanValue() ? this.selectedNotification.getUrl() : null;
            if (this.selectedItem.type != null && this.selectedItem.type == screen) {
                List alertes = DataManager.getSession().getAlertesConnexion();
                if (alertes != null) {
                    // Finds the first connection alert named DEM_SIMUL_IJ.
                    Optional op_t_s = alertes.stream().filter(new NotificationFilter(0)).findFirst();
                    if (op_t_s.isPresent()) {
                        if (DataManager.INSTANCE.isServiceEnabled(AccessRight.SIMULIJ_DEPOT)) {
                            // The alert info is split on a literal pipe: for "A|B", "A" replaces
                            // the id stored above and "B" is the case code. The info needs at
                            // least one pipe.
                            String[] ids = ((AlerteConnexionTO) op_t_s.get()).getInfo().split("\\|");
                            DataManager.getSession().setNotificationId(ids[0]);
                            AppUtils2.handleCasUsage(ids[1], true, this);
                        } else {
                            AlertHolder.dialogHelper.showDialog(DialogType.ALERTE, getString(2131954209), null, null);
                        }
                        // Both branches stop here, so the generic navigation below is skipped.
                        return;
                    }
                }
            }
            // Reached for every other screen, and for the simulation screen when no matching alert
            // exists.
            this.navigator.navigateTo(this.selectedItem.type, url, false, null);
        }
    }
}
