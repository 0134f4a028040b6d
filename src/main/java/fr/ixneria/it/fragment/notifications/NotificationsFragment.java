/*
 * Shows the notifications held by the DataManager singleton in a vertical RecyclerView and handles
 * taps on them. Each onResume converts the stored notification transfer objects into item objects,
 * builds a new adapter and replaces the touch listener. A tap on a read item navigates straight to
 * its screen. A tap on an unread item marks it read locally, sends the read status through
 * ServiceCnam, and leaves navigation to mMajNotificationHandler when a reply with what 200
 * arrives. The click listener and the handler share the last tapped item through
 * lItemNotificationPO and lNotification, so the handler relies on a click having set them first.
 */
package fr.ixneria.it.fragment.notifications;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OnItemClickListener;
import app.adapter.RecyclerItemTouchListener;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.adapter.notifications.NotificationsAdapter;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entitypo.ItemNotificationPO;
import fr.ixneria.it.entityro.mnpr.MNPRUpdateInfosStatutResponse;
import fr.ixneria.it.entityto.MNPRNotificationFormateTO;
import fr.ixneria.it.fragment.GenericFragment;
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher;
import fr.ixneria.it.fragmentSwitcher.FragmentSwitcher;
import fr.ixneria.it.metier.ParseJson;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.RetourWSUtils;
import fr.ixneria.it.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class NotificationsFragment extends GenericFragment {


	/**
	 * Liste des Notifications
	 */
	protected List<ItemNotificationPO> mListeNotificationsPO;
	/**
	 * Holds the RecyclerView; onCreateView treats a non-null value as proof that the layout was
	 * already inflated.
	 */
	protected ViewHolderNotifications mElementsIHM;
	/**
	 * FragmentSwitcher for navigation between fragment
	 */
	protected FragmentSwitcher mFragmentSwitcher = FactoryFragmentSwitcher.getInstance();
	/**
	 * Inflated once and returned again by later onCreateView calls, so the list view survives view
	 * recreation.
	 */
	protected View mFragmentLayout;



	private NotificationsAdapter mAdapter;

	/**
	 * Kept so that the listener added by the previous onResume can be removed before a new one is
	 * added.
	 */
	private RecyclerView.OnItemTouchListener mItemTouchListener;


	/**
	 * Last tapped item and its matching transfer object, written by the click listener and read
	 * later by mMajNotificationHandler when the service reply arrives.
	 */
	private ItemNotificationPO lItemNotificationPO;
	private MNPRNotificationFormateTO lNotification;

	public NotificationsFragment() {
	}



	@Override
	public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
		super.onCreateView(pInflater, pContainer, pSavedInstanceState);

		// Inflates only on the first call. Later calls reuse the stored layout and detach it from
		// its old parent, because a View cannot be added to a second parent while still attached.
		if (mElementsIHM == null) {
			// Récupération du layout representant la page des Notifications
			mFragmentLayout = pInflater.inflate(R.layout.notifications_fragment_layout, pContainer, false);

			getArguments();

			mElementsIHM = new ViewHolderNotifications();

			RecyclerView mRecyclerView = mFragmentLayout.findViewById(R.id.liste_notifications);
			mElementsIHM.setMRecyclerView(mRecyclerView);

		} else {
			if (mFragmentLayout != null && mFragmentLayout.getParent() != null) {
				// Retire le layout de son ancien parent dans la hierarchie des view
				((ViewGroup) mFragmentLayout.getParent()).removeView(mFragmentLayout);
			}
		}
		return mFragmentLayout;
	}

	@Override
	public void onViewCreated(View pView, Bundle pSavedInstanceState) {
		super.onViewCreated(pView, pSavedInstanceState);
		ActionBarFragmentActivity lActivity = (ActionBarFragmentActivity) getActivity();
		// The host activity must be an ActionBarFragmentActivity, or this cast throws
		// ClassCastException.
		lActivity.setToolbarTitle(getString(fr.ixneria.it.activity.R.string.notifications_titre));
	}


	@Override
	public void onResume() {
		super.onResume();
		// Rebuilds the list on every resume so that read flags changed in DataManager are shown.
		initRecyclerViewNotifications(getContext(), mElementsIHM.getMRecyclerView());
	}


	public void initRecyclerViewNotifications(final Context pContext, final RecyclerView pRecyclerView) {

		// The RecyclerView is kept across view recreations, so the previous touch listener is
		// removed before a new one is added on each onResume.
		if (mItemTouchListener != null) {
			pRecyclerView.removeOnItemTouchListener(mItemTouchListener);
		}
		pRecyclerView.addOnItemTouchListener(mItemTouchListener = new RecyclerItemTouchListener(pContext, new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// The same position indexes both lists because getListeNotifications copies
				// DataManager's list in order. For example, position 2 is the third entry in each
				// list.
				lItemNotificationPO = mAdapter.getMNotifications().get(position);
				lNotification = DataManager.getInstance().getNotifications().getListeNotifications().get(position);

				if (lItemNotificationPO.isLu()) {
					String lUrl = null;
					if (Utils.isStringNotNullOrEmpty(lNotification.getUrl())) {
						lUrl = lNotification.getUrl();
					}
					mFragmentSwitcher.navigationEcran(lItemNotificationPO.getEcran(), lUrl, false, null);
				} else {

					// Updates both the display item and the stored transfer object before the web
					// service answers, so the row redraws as read at once.
					lItemNotificationPO.setLu(true);
					pRecyclerView.getAdapter().notifyItemChanged(position);
					lNotification.setStatut("LU");

					// Navigation for an unread item waits for the handler, which navigates only on
					// a 200 reply.
					ServiceCnam.majNotificationLue(mMajNotificationHandler,
							lItemNotificationPO.getIdTechnique(),
							lNotification.getTheme(),
							lNotification.getTitre(),
							lItemNotificationPO.getRedirection(),
							NotificationsFragment.this);

				}
			}
		}));

		// The adapter and mListeNotificationsPO both come from this single call to
		// getListeNotifications.
		mAdapter = new NotificationsAdapter(pContext, getListeNotifications());
		pRecyclerView.setLayoutManager(new LinearLayoutManager(pContext, LinearLayoutManager.VERTICAL, false));
		pRecyclerView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();

	}

	/**
	 * Maps each stored notification to an item object and stores the result in
	 * mListeNotificationsPO. Returns an empty list when DataManager has no notifications or its
	 * list is null or empty.
	 */
	public List<ItemNotificationPO> getListeNotifications() {
		List<ItemNotificationPO> mListNotifierRes = new ArrayList<>();
		if (DataManager.getInstance().getNotifications() != null && !Utils.isListNullOrEmpty(DataManager.getInstance().getNotifications().getListeNotifications())) {
			for (MNPRNotificationFormateTO notificationTO : DataManager.getInstance().getNotifications().getListeNotifications()) {
				ItemNotificationPO lNotPO = new ItemNotificationPO();
				lNotPO.setIdTechnique(notificationTO.getIdTechnique());
				lNotPO.setTitre(notificationTO.getTitre());
				lNotPO.setImportant(notificationTO.isImportant());
				lNotPO.setDate(notificationTO.getDateAffichee());
				lNotPO.setDetail(notificationTO.getMessage());
				lNotPO.setLu(notificationTO.isLu());
				// A screen string that is not recognised falls back to ECR_AUCUN instead of
				// failing.
				lNotPO.setEcran(Constante.Ecran.enumFromString(notificationTO.getEcran(), Constante.Ecran.ECR_AUCUN));
				lNotPO.setRedirection(notificationTO.getUrl());
				mListNotifierRes.add(lNotPO);
			}
		}
		mListeNotificationsPO = mListNotifierRes;
		return mListNotifierRes;
	}


	/**
	 * Handler qui traite la réponse de la mise à jour du statut de la notification
	 * et navigue vers l'écran associé en cas de succès
	 */
	public Handler mMajNotificationHandler = new Handler() {
		// Surcharge de la méthode du parent
		public void handleMessage(Message pMsg) {
			String lJSonRepWebservice = (String) pMsg.obj;
			// Parse du JSON
			MNPRUpdateInfosStatutResponse lResponse = ParseJson.parseJsonToObject(lJSonRepWebservice, new MNPRUpdateInfosStatutResponse());
			//On controle la valeur retournée du WS
			if (lResponse != null && (getActivity() != null && getActivity().getResources() != null)) {
				// Shows any technical banner for the returned code before the status decides on
				// navigation.
				RetourWSUtils.traiterRetourTechniqueBandeau(lResponse.getCodeLibelle(), (ActionBarFragmentActivity) NotificationsFragment.this.getActivity());

				// pMsg.what carries the status code. Only 200 navigates, using the item stored by
				// the last tap.
				switch (pMsg.what) {
					case 200:
						String lUrl = null;
						if (Utils.isStringNotNullOrEmpty(lNotification.getUrl())) {
							lUrl = lNotification.getUrl();
						}
						mFragmentSwitcher.navigationEcran(lItemNotificationPO.getEcran(), lUrl, false, null);
						break;
					default:
						break;
				}
			}
			super.handleMessage(pMsg);
		}
	};


	/**
	 * Keeps the page's view references so they outlive repeated onCreateView calls.
	 */
	public static class ViewHolderNotifications {
		/**
		 * Recycler view liste des notifications
		 */
		private RecyclerView mRecyclerView;

		public void setMRecyclerView(RecyclerView pRecyclerView) {
			mRecyclerView = pRecyclerView;
		}

		public RecyclerView getMRecyclerView() {
			return mRecyclerView;
		}
	}
}
