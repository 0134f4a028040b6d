/*
 * Shows the user's received or sent messages in a ListView and lets a row be swiped sideways to
 * ask for its deletion. The touch listener tracks the drag and animates the row out. It then shows
 * either a refusal banner inside the row or a confirm/cancel panel. Confirming hands the deletion
 * to a background-task singleton, and animerSuppressionCellule later removes the row and slides
 * the remaining rows into place. majIHM rebuilds the list and the action bar for the current mode
 * on creation, on resume and when the mode is toggled. The mPasSuppressionEnCours flag and the
 * list's enabled state block new swipes from the end of a swipe-out until the row is restored or
 * the removal animation ends.
 */
package fr.ixneria.it.fragment.messagerie;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.adapter.messagerie.MessageTOAdapter;
import fr.ixneria.it.data.ChatBotManager;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.MessageTO;
import fr.ixneria.it.fragment.GenericFragment;
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher;
import fr.ixneria.it.fragmentSwitcher.FragmentSwitcher;
import fr.ixneria.it.tools.Constante;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MessagerieFragment extends GenericFragment{

	/**
	 * Duration in ms of the vertical slide that closes the gap left by a removed row.
	 */
	private static final int MOVE_DURATION = 150;

	/**
	 * Duration in ms of the slide that brings a swiped row back after its banner or panel is
	 * hidden.
	 */
	private static final int SWIPE_DURATION = 250;

	private MessageTOAdapter mAdapter;

	/**
	 * Length of the swipe-out and cancel animations, read from the platform short animation time
	 * in onCreateView.
	 */
	private long mAnimationTime;

	/**
	 * Last swiped row, kept after the gesture ends because animation listeners, panel buttons,
	 * retourCellulePositionInit and animerSuppressionCellule all act on it.
	 */
	private View mCelluleASupprimer;

	/**
	 * Adapter position of the touched row, or ListView.INVALID_POSITION once a gesture has ended.
	 */
	private int mDownPosition;

	/**
	 * Row under the finger at ACTION_DOWN; reset to null when the gesture ends or is cancelled.
	 */
	private View mDownView;

	/**
	 * Raw screen coordinates of ACTION_DOWN, the origin for every drag delta.
	 */
	private float mDownX;

	private float mDownY;

	protected ViewHolderListeMsg mElementsIHM;

	protected View mFragmentLayout;

	private int mMaxFlingVelocity;

	private int mMinFlingVelocity;

	/**
	 * While true, ACTION_DOWN is not consumed and moves are not tracked, so no swipe can start.
	 */
	protected boolean mPaused;

	/**
	 * Position of the message opened from the list; reset to 0 when the mode is toggled.
	 */
	protected int mPosMessageAffiche;

	/**
	 * Row removed by animerSuppressionCellule when it is not called from a swiped row; refreshed
	 * from mPosMessageAffiche once the removal animation ends.
	 */
	protected int mPosMessageCurrentAffiche;

	protected int mPosMessageSupprime;

	/**
	 * Platform touch slop in pixels: the horizontal distance a move must exceed before it counts
	 * as a swipe.
	 */
	private int mSlop;

	private boolean mSwiping;

	/**
	 * Plus or minus mSlop, following the swipe direction; subtracted from the translation so the
	 * row does not jump by the slop when swiping starts.
	 */
	private int mSwipingSlop;

	/**
	 * Most recently scheduled restore task. It is cancelled before a refresh, on back navigation
	 * and on detach.
	 */
	private TimerTask mTacheTimer;

	private VelocityTracker mVelocityTracker;

	private int mViewWidth = 1; // 1 and not 0 to prevent dividing by zero

	/**
	 * Adapter item id mapped to each row's top before a removal, so the pre-draw pass can tell how
	 * far each remaining row moved; cleared after each use.
	 */
	private final HashMap<Long, Integer> mItemIdTopMap = new HashMap<Long, Integer>();

	/**
	 * True when a swipe may start. While false, the touch listener ignores every event.
	 */
	private boolean mPasSuppressionEnCours = true;

	protected FragmentSwitcher mFragmentSwitcher = FactoryFragmentSwitcher.getInstance();

	/**
	 * True shows received messages, false sent ones; taken from the fragment arguments and flipped
	 * by the action bar option button.
	 */
	protected boolean mIsMsgRecus = true;

	/**
	 * Toggles between the two lists and rebuilds the screen, starting the displayed position again
	 * at 0.
	 */
	protected View.OnClickListener mClickChangerListe = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mIsMsgRecus = !mIsMsgRecus;
			mPosMessageAffiche = 0;
			majIHM();
		}
	};

	/**
	 * Returns false for most events so the ListView still scrolls and handles clicks. Moves are
	 * consumed only once a horizontal swipe has been recognised.
	 */
	private final View.OnTouchListener mTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View pView, MotionEvent pEvenement) {
			if(mPasSuppressionEnCours){
				// The width is read on the first touch rather than at creation, when the list may
				// not be laid out yet.
				if (mViewWidth < 2) {
					mViewWidth = mElementsIHM.getMListeView().getWidth();
				}

				switch (pEvenement.getActionMasked()) {
				case MotionEvent.ACTION_DOWN: {
					// While paused, no row is recorded and no tracker is created, so the rest of
					// the gesture is ignored.
					if (mPaused) {
						return false;
					}

					// Find the child view that was touched (perform a hit test)
					Rect lRect = new Rect();
					int lNbChild = mElementsIHM.getMListeView().getChildCount();
					int[] lPosListe = new int[2];
					mElementsIHM.getMListeView().getLocationOnScreen(lPosListe);
					// Converts raw screen coordinates into list coordinates, because child hit
					// rects are relative to the list; with the list at screen y=200 and a touch at
					// raw y=350, lY is 150.
					int lX = (int) pEvenement.getRawX() - lPosListe[0];
					int lY = (int) pEvenement.getRawY() - lPosListe[1];
					View lChild;
					for (int i = 0; i < lNbChild; i++) {
						lChild = mElementsIHM.getMListeView().getChildAt(i);
						lChild.getHitRect(lRect);
						if (lRect.contains(lX, lY)) {
							mDownView = lChild;
							break;
						}
					}

					if (mDownView != null) {
						mDownX = pEvenement.getRawX();
						mDownY = pEvenement.getRawY();
						// Recorded at ACTION_DOWN too, so later code has a cell even if the swipe
						// does not complete.
						mCelluleASupprimer = mDownView;
						mDownPosition = mElementsIHM.getMListeView().getPositionForView(mDownView);

						// A tracker exists only for gestures that began on a row; the other cases
						// test for null to ignore unrelated gestures.
						mVelocityTracker = VelocityTracker.obtain();
						mVelocityTracker.addMovement(pEvenement);
					}
				}
					return false;

				case MotionEvent.ACTION_UP: {
					// No tracker means the gesture did not start on a row.
					if (mVelocityTracker == null) {
						break;
					}

					float lDeltaX = pEvenement.getRawX() - mDownX;
					mVelocityTracker.addMovement(pEvenement);
					// Units of 1000 give velocities in pixels per second.
					mVelocityTracker.computeCurrentVelocity(1000);
					float lVelocityX = mVelocityTracker.getXVelocity();
					float lAbsVelocityX = Math.abs(lVelocityX);
					float lAbsVelocityY = Math.abs(mVelocityTracker.getYVelocity());
					boolean supprimer = false;
					boolean supprimerVersDroite = false;
					// Distance rule: dragging more than half the list width deletes; with a width
					// of 1080 the finger must travel over 540 px (integer division).
					if (Math.abs(lDeltaX) > mViewWidth / 2 && mSwiping) {
						supprimer = true;
						supprimerVersDroite = lDeltaX > 0;
					}
					else 
						if (mMinFlingVelocity <= lAbsVelocityX && lAbsVelocityX <= mMaxFlingVelocity
							&& lAbsVelocityY < lAbsVelocityX && mSwiping) {
						// dismiss only if flinging in the same direction as dragging
						supprimer = (lVelocityX < 0) == (lDeltaX < 0);
						supprimerVersDroite = mVelocityTracker.getXVelocity() > 0;
					}
					final boolean lchoixSupppression = supprimer;
					
					if (lchoixSupppression && mDownPosition != ListView.INVALID_POSITION) {
						mCelluleASupprimer = mDownView;
						final int downPosition = mDownPosition;
						// animate the dismissal
						mDownView.animate()
						.translationX(supprimerVersDroite ? mViewWidth : -mViewWidth)
						.alpha(0)
						.setDuration(mAnimationTime)
						.setListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationEnd(Animator animation) {
								mCelluleASupprimer.setAlpha(1);
								mCelluleASupprimer.setTranslationX(0);
								mPasSuppressionEnCours = false;
								// A received message that is registered, or whose status is not
								// "LU", gets a refusal banner instead of the confirm panel; sent
								// messages always get the panel.
								if(mIsMsgRecus && mAdapter.getItem(downPosition).isRecommande()){
									afficherMessageInterdiction(true);
								}
								else{
									if(mIsMsgRecus && !"LU".equals(mAdapter.getItem(downPosition).getStatut())){
										afficherMessageInterdiction(false);
									}
									else{
										afficherVueSuppression();
									}
								}
								// Disabling the list blocks item clicks until the row is restored
								// or removed.
								mElementsIHM.getMListeView().setEnabled(false);
							}
						});
					} else {
						// cancel
						mDownView.animate()
						.translationX(0)
						.alpha(1)
						.setDuration(mAnimationTime)
						.setListener(null);
					}
					// Clears all per-gesture state so the next ACTION_DOWN starts fresh.
					mVelocityTracker.recycle();
					mVelocityTracker = null;
					mDownX = 0;
					mDownY = 0;
					mDownView = null;
					mDownPosition = ListView.INVALID_POSITION;
					mSwiping = false;
				}
					break;

				case MotionEvent.ACTION_MOVE: {
					if (mVelocityTracker == null || mPaused) {
						break;
					} 
					
					mVelocityTracker.addMovement(pEvenement);
					float lDeltaX = pEvenement.getRawX() - mDownX;
					float lDeltaY = pEvenement.getRawY() - mDownY;
					
					// A move becomes a swipe when the horizontal distance exceeds the slop and the
					// vertical one is under half of it; with a slop of 16, dx=30 and dy=10 swipes,
					// while dx=30 and dy=20 does not.
					if (Math.abs(lDeltaX) > mSlop && Math.abs(lDeltaY) < Math.abs(lDeltaX) / 2) {
						mSwiping = true;
						mSwipingSlop = (lDeltaX > 0 ? mSlop : -mSlop);
						// Stops parents from stealing the rest of the gesture as a scroll.
						mElementsIHM.getMListeView().requestDisallowInterceptTouchEvent(true);

						// Cancel ListView's touch (un-highlighting the item)
						MotionEvent cancelEvent = MotionEvent.obtain(pEvenement);
						// A synthetic cancel makes the ListView drop the row's pressed state and
						// its pending click.
						cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
								(pEvenement.getActionIndex()	
										<< MotionEvent.ACTION_POINTER_INDEX_SHIFT));
						mElementsIHM.getMListeView().onTouchEvent(cancelEvent);
						cancelEvent.recycle();
					}

					if (mSwiping) {
						mDownView.setTranslationX(lDeltaX - mSwipingSlop);
						// The row fades as it moves and is fully transparent at half the width;
						// with a width of 1000, dx=250 gives alpha 0.5, and dx>=500 gives 0.
						mDownView.setAlpha(Math.max(0f, Math.min(1f,
								1f - 2f * Math.abs(lDeltaX) / mViewWidth)));
						return true;
					}
					break;
				}

				case MotionEvent.ACTION_CANCEL: {
					if (mVelocityTracker == null) {
						break;
					}

					// Only a row that actually moved is animated back.
					if (mDownView != null && mSwiping) {
						// cancel
						mDownView.animate()
						.translationX(0)
						.alpha(1)
						.setDuration(mAnimationTime)
						.setListener(null);
					}
					mVelocityTracker.recycle();
					mVelocityTracker = null;
					mDownX = 0;
					mDownY = 0;
					mDownView = null;
					mDownPosition = ListView.INVALID_POSITION;
					mSwiping = false;
					break;
				}
				}
			}
			return false;
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is built once and kept in mFragmentLayout; when the view is recreated, only
		// the positions below are reset.
		super.onCreateView(inflater, container, savedInstanceState);
		if (mElementsIHM == null) {
			mFragmentLayout = inflater.inflate(R.layout.messagerie_fragment_layout, container, false);

			if(getArguments() != null){
				// Without this argument the received list is shown.
				mIsMsgRecus = getArguments().getBoolean(getString(R.string.param_is_msg_recus),true);
			}
			initIHM(mFragmentLayout);
			
			mElementsIHM.setMVueSuppression((RelativeLayout) inflater.inflate(R.layout.fond_suppression_cell,container,false));

			// The new-message button is shown only when sending is an available operation.
			if(DataManager.getInstance().isOperationDisponible(Constante.OperationIdEnum.MESSAGERIE_ENVOYER_MESSAGE)){

				mElementsIHM.mNewMsg.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						naviguerVersRedactionMessage();
					}
				});
			}
			else{
				mElementsIHM.mNewMsg.setVisibility(View.GONE);
			}
			majIHM();

			ViewConfiguration vc = ViewConfiguration.get(mElementsIHM.getMListeView().getContext());
			mSlop = vc.getScaledTouchSlop();
			// The platform minimum fling speed is multiplied by 16, so only a clear flick deletes
			// without a long drag.
			mMinFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
			mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
			mAnimationTime = mElementsIHM.getMListeView().getContext().getResources().getInteger(
					android.R.integer.config_shortAnimTime);
		}

		mPosMessageSupprime = 0;
		mPosMessageAffiche = 0;


		return mFragmentLayout;
	}

	@Override
	public void onResume(){
		super.onResume();
		// Rebuilds the list from DataManager's current data each time the fragment comes back.
		majIHM();
	}

	protected void initIHM(View pRootView) {
		mElementsIHM = new ViewHolderListeMsg();

		mElementsIHM.setMListeView((ListView) pRootView.findViewById(R.id.liste_messages));
		mElementsIHM.setMNewMsg((MaterialButton) pRootView.findViewById(R.id.nouveau_msg));
		mElementsIHM.setMPasDeMsg((TextView) pRootView.findViewById(R.id.pas_msg_recus));
		mElementsIHM.setMTxtInfo((TextView) pRootView.findViewById(R.id.txt_info));
	}

	/**
	 * Cancels any pending restore first, because the adapter and rows are about to be replaced and
	 * the old task would animate a stale cell.
	 */
	protected void majIHM() {
		if (mTacheTimer != null) {
			mTacheTimer.cancel();
		}
		// Stays empty when DataManager holds no list, which leads to the "no messages"
		// placeholder.
		List<MessageTO> lListeMsg = new ArrayList<MessageTO>();
		if (mIsMsgRecus) {
			modifierTitre(getString(R.string.titre_msg_recus));

			if (DataManager.getInstance().getMessageRecus() != null 
					&& DataManager.getInstance().getMessageRecus().getMessages() != null) {
				lListeMsg = DataManager.getInstance().getMessageRecus().getMessages();
			}
			mElementsIHM.getMPasDeMsg().setText(getString(R.string.pas_msg_recus));

			// The option button switches to the sent list only when that operation is available;
			// otherwise it is hidden.
			if (!DataManager.getInstance().isOperationDisponible(Constante.OperationIdEnum.MESSAGERIE_MESSAGES_ENVOYES)) {

				((ActionBarFragmentActivity) getActivity()).forceButtonOptionVisibility(View.GONE);
			}
			else {
				((ActionBarFragmentActivity) getActivity()).showButtonOption("",R.drawable.messages_envoi,mClickChangerListe,R.string.toolbar_contentDescription_button_messagerie_envoyer);
			}
			mElementsIHM.mTxtInfo.setVisibility(View.GONE);
		}
		else {
			modifierTitre(getString(R.string.titre_msg_envoyes));

			if (DataManager.getInstance().getMessageEnvoyes() != null
					&& DataManager.getInstance().getMessageEnvoyes().getMessages() != null) {
				lListeMsg = DataManager.getInstance().getMessageEnvoyes().getMessages();
			}
			((ActionBarFragmentActivity) getActivity()).showButtonOption("",R.drawable.messages_inbox,mClickChangerListe,R.string.toolbar_contentDescription_button_messagerie_inbox);
			mElementsIHM.mTxtInfo.setVisibility(View.VISIBLE);
			mElementsIHM.mTxtInfo.setText(getString(R.string.txt_info_msg_envoyes));
			mElementsIHM.getMPasDeMsg().setText(getString(R.string.pas_msg_envoyes));
		}
		// With no messages, only the placeholder shows, and no listeners or adapter are set on the
		// list.
		if (lListeMsg.size() == 0) {
			mElementsIHM.getMPasDeMsg().setVisibility(View.VISIBLE);
			mElementsIHM.getMListeView().setVisibility(View.GONE);
		}else {
			mElementsIHM.getMPasDeMsg().setVisibility(View.GONE);
			mElementsIHM.getMListeView().setVisibility(View.VISIBLE);

			// Listeners and a fresh adapter are set on every rebuild, so the list always reflects
			// the mode chosen at that point.
			mElementsIHM.getMListeView().setOnTouchListener(mTouchListener);

			mElementsIHM.getMListeView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					mPosMessageSupprime = position;
					mPosMessageAffiche = position;
					mPosMessageCurrentAffiche = position;

					afficherMail(position);
				}
			});
			mAdapter = new MessageTOAdapter(getActivity(), R.layout.item_liste_messages_layout, lListeMsg, mIsMsgRecus);
			mElementsIHM.getMListeView().setAdapter(mAdapter);

			// A rebuild ends any swipe in progress and unlocks the list.
			mPasSuppressionEnCours = true;
			mElementsIHM.getMListeView().setEnabled(true);
		}

	}

	/**
	 * Opens the chatbot when the feature is accessible and its URL parameter is not empty.
	 * Otherwise it flags the FAQ for the compose screen, puts back any swiped row at once and
	 * switches fragments.
	 */
	private void naviguerVersRedactionMessage() {

		String lurlChatbot = DataManager.getInstance().getParametrageOuVide(Constante.Parametrage.url_chatbot);
		if (Constante.FonctionnaliteEnum.accesOK(Constante.FonctionnaliteEnum.CHATBOT) && !lurlChatbot.isEmpty()) {
			ChatBotManager.getInstance().afficherNavigateurChatBot(true);
		}else {
			MessagerieRedactionFragment.showFaq = true;
			if (mCelluleASupprimer != null) {
				retourCellulePositionInit(((MessageTOAdapter.ViewHolderMsg) mCelluleASupprimer.getTag()).getMVueSuppression(),0);
			}
			mFragmentSwitcher.afficherListeObjet();
		}
	}

	protected void modifierTitre(String pNouveauTitre){
		((ActionBarFragmentActivity)getActivity()).setToolbarTitle(pNouveauTitre);
	}

	/**
	 * Passes the message position and the list index (0 received, 1 sent) to the detail container.
	 */
	protected void afficherMail(int pPositionMsg) {
		Bundle lBundle = new Bundle();
		lBundle.putInt("POSITION_MESSAGE", pPositionMsg);
		if(mIsMsgRecus){
			lBundle.putInt("listSelected", 0);			
		}
		else{
			lBundle.putInt("listSelected", 1);			
		}

		mFragmentSwitcher.ajoutFragment(Constante.FragmentSwitchEnum.DETAIL_CONTAINER_MSG_TAG,lBundle);
	}

	/**
	 * The refusal banner takes the row's height, stays for 2000 ms, and is then hidden as the row
	 * slides back.
	 */
	private void afficherMessageInterdiction(boolean pIsRecommande){
		final MessageTOAdapter.ViewHolderMsg lViewHolder = (MessageTOAdapter.ViewHolderMsg)mCelluleASupprimer.getTag();
		lViewHolder.getMMsgInterdiction().setMinimumHeight(mCelluleASupprimer.getHeight());
		lViewHolder.getMMsgInterdiction().setText(pIsRecommande?R.string.msg_recommande_supp_msg:R.string.msg_non_lu_supp_msg);
		lViewHolder.getMMsgInterdiction().setVisibility(View.VISIBLE);
		
		retourCellulePositionInit(lViewHolder.getMMsgInterdiction(), 2000);

	}

	/**
	 * Cancel restores the row immediately. Delete asks the list for the row's position at click
	 * time rather than reusing the position stored when the swipe began.
	 */
	private void afficherVueSuppression(){
		final MessageTOAdapter.ViewHolderMsg lViewHolder = (MessageTOAdapter.ViewHolderMsg)mCelluleASupprimer.getTag();
		lViewHolder.getMVueSuppression().setMinimumHeight(mCelluleASupprimer.getHeight());
		lViewHolder.getMVueSuppression().setVisibility(View.VISIBLE);
	
		lViewHolder.getMBtnAnnuler().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				retourCellulePositionInit(lViewHolder.getMVueSuppression(),0);
			}
		});
		lViewHolder.getMBtnSupprimer().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				supprimerMessage(mElementsIHM.getMListeView().getPositionForView(mCelluleASupprimer),true);
			}
		});
	}
	
	/**
	 * Records the position and hands the deletion to the background-task singleton; removing the
	 * row on screen is left to animerSuppressionCellule.
	 */
	protected void supprimerMessage(int pPosition, boolean pAnimer){
		mPosMessageSupprime = pPosition;
		TachesDeFondMessagerieFragment.getInstance().supprimerMSG(mIsMsgRecus, pPosition, false, pAnimer);
	}
	
	/**
	 * Each call creates a new Timer whose task runs off the UI thread, so it posts its work back
	 * to the UI thread. There, the row is moved one width to the right, the given view is hidden,
	 * and the row slides back in over SWIPE_DURATION ms, after which swipes and the list are
	 * re-enabled.
	 */
	private void retourCellulePositionInit(final View pMVueACacher, long pDelay){
		mTacheTimer = new TimerTask(){
			@Override
			public void run() {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mCelluleASupprimer.setTranslationX(mCelluleASupprimer.getWidth());
						pMVueACacher.setVisibility(View.GONE);
						mCelluleASupprimer.animate().setDuration(SWIPE_DURATION).translationX(0).setListener(new Animator.AnimatorListener() {
							@Override
							public void onAnimationStart(Animator animation) {}
							@Override
							public void onAnimationRepeat(Animator animation) {}
							@Override
							public void onAnimationEnd(Animator animation) {
								mCelluleASupprimer.setTranslationX(0);
								mPasSuppressionEnCours = true;
								mElementsIHM.getMListeView().setEnabled(true);
							}
							@Override
							public void onAnimationCancel(Animator animation) {}
						});					
					}
				});
			}
		};
		Timer lTimer = new Timer();
		lTimer.schedule(mTacheTimer, pDelay);

	}

	/**
	 * Records each remaining row's top, removes the item, and on the next pre-draw offsets every
	 * row by how far it moved, then animates it back to zero so rows glide into the gap.
	 * pDepuisCellule picks the swiped row; otherwise the row at mPosMessageCurrentAffiche is
	 * removed.
	 */
	public void animerSuppressionCellule(boolean pDepuisCellule){
		final int lPosition;

		int firstVisiblePosition = mElementsIHM.getMListeView().getFirstVisiblePosition();
		for (int i = 0; i < mElementsIHM.getMListeView().getChildCount();i++) {
			View child = mElementsIHM.getMListeView().getChildAt(i);
			// The removed row is skipped, so it never gets a start position.
			if (child != mCelluleASupprimer) {
				// Child i shows adapter position firstVisiblePosition + i.
				long itemId = mAdapter.getItemId(firstVisiblePosition + i);
				mItemIdTopMap.put(itemId, child.getTop());
			}
		}

		if(pDepuisCellule){
			lPosition = mElementsIHM.getMListeView().getPositionForView(mCelluleASupprimer);

		} else{
			lPosition = mPosMessageCurrentAffiche;
		}

		// Delete the item from the adapter
		mAdapter.remove(mAdapter.getItem(lPosition));

		// Attached to the first animated child only, so the unlock runs once per removal.
		final Animator.AnimatorListener lListenerAnimation = new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {
			}
			@Override
			public void onAnimationRepeat(Animator animator) {
			}
			@Override
			public void onAnimationEnd(Animator animator) {
				mPosMessageCurrentAffiche = mPosMessageAffiche;
				mSwiping = false;
				mPasSuppressionEnCours = true;
				mElementsIHM.getMListeView().setEnabled(true);
			}
			@Override
			public void onAnimationCancel(Animator animator) {
			}
		};

		final ViewTreeObserver observer = mElementsIHM.getMListeView().getViewTreeObserver();
		observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// Removed at once so this runs only for the first layout after the removal.
				observer.removeOnPreDrawListener(this);
				boolean lFirstAnimation = true;

				int firstVisiblePosition = mElementsIHM.getMListeView().getFirstVisiblePosition();
				for (int i = 0; i < mElementsIHM.getMListeView().getChildCount(); i++) {
					View child = mElementsIHM.getMListeView().getChildAt(i);
					long itemId =  mAdapter.getItemId(firstVisiblePosition + i);
					Integer lStartTop = mItemIdTopMap.get(itemId);
					int top = child.getTop();

					if (lStartTop != null) {

						// Rows that did not move are left alone.
						if(lStartTop != top){
							int delta = lStartTop - top;
							child.setTranslationY(delta);
							child.animate().setDuration(MOVE_DURATION).translationY(0);
							if (lFirstAnimation) {
								child.animate().setListener(lListenerAnimation);
								lFirstAnimation = false;
							}
						}
					} else {
						// Animate new views along with the others. The catch is that they did not
						// exist in the start state, so we must calculate their starting position
						// based on neighboring views.
						int childHeight = child.getHeight() + mElementsIHM.getMListeView().getDividerHeight();
						// A row with no recorded top was scrolled into view. It starts one row
						// height plus divider away: below if it is not the first child, above if
						// it is. With a height of 100, a divider of 2 and a top of 500, it starts
						// 102 px lower and slides up.
						lStartTop = top + (i > 0 ? childHeight : -childHeight);
						int delta = lStartTop - top;
						child.setTranslationY(delta);
						child.animate().setDuration(MOVE_DURATION).translationY(0);
						if (lFirstAnimation) {
							child.animate().setListener(lListenerAnimation);
							lFirstAnimation = false;
						}
					}
				}

				// If no child was animated, re-enable the list right away
				if (lFirstAnimation) {
					mSwiping = false;
					mPasSuppressionEnCours = true;
					mElementsIHM.getMListeView().setEnabled(true);
					if(mAdapter.getCount()==0){
						mElementsIHM.getMPasDeMsg().setVisibility(View.VISIBLE);
					}
				}
				mItemIdTopMap.clear();



				// Returning true lets this frame draw with the start offsets applied.
				return true;
			}
		});

	}


	/**
	 * Holds the fragment's views, filled by initIHM and onCreateView.
	 */
	public static class ViewHolderListeMsg {
		private ListView mListeView;
		private ImageButton mChangerListe;
		private TextView mTxtInfo;
		private TextView mTitrePage;
		private TextView mPasDeMsg;
		private MaterialButton mNewMsg;
		private RelativeLayout mVueSuppression;
		public ListView getMListeView() { return mListeView; }
		public TextView getMPasDeMsg() { return mPasDeMsg; }
		public void setMVueSuppression(RelativeLayout pMVueSuppression) { mVueSuppression = pMVueSuppression; }
		public void setMListeView(ListView pMListeView) { mListeView = pMListeView; }
		public void setMNewMsg(MaterialButton pMNewMsg) {mNewMsg = pMNewMsg;}
		public void setMPasDeMsg(TextView pMPasDeMsg) {mPasDeMsg = pMPasDeMsg;}
		public void setMTxtInfo(TextView pMTxtInfo) {mTxtInfo = pMTxtInfo;}
	}

	@Override
	public void retourArriere() {
		// Cancels a pending restore so it does not run after leaving the screen.
		if(mTacheTimer != null){
			mTacheTimer.cancel();
		}
		super.retourArriere();
	}

	@Override
	public void onDetach() {
		// Cancels a pending restore so its task does not reach for the activity after the fragment
		// is detached.
		if(mTacheTimer != null){
			mTacheTimer.cancel();
		}
		super.onDetach();
	}


}
