package fr.ixneria.it.fragment.login;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.ConstantesSolraRen;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.tools.UtilsSolraRen;

import java.util.HashMap;

/**
 * Phone variant of the login screen: add-user, guest and directory buttons, plus toolbar and
 * status-bar styling while visible.
 */
public class MobileLoginFragment extends LoginFragment {

	public static String TAG = "MobileLoginFragment";
	/**
	 * Static reference to the latest created instance. It is overwritten on each onCreate and
	 * never cleared here.
	 */
	public static MobileLoginFragment context;

	private RelativeLayout boutonAddUser;
	private RelativeLayout boutonInvitedUser;
	private RelativeLayout mLayout;
	private View mAnnuaireSanteButton;

	/**
	 * @see Fragment#onCreate(Bundle)
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;

		//collect all save users
		collectSaveUsers();
	}

	/**
	 * @see LoginFragment#onCreateView(LayoutInflater, ViewGroup, Bundle)
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		//charger le layout xml
		mLayout = (RelativeLayout) super.onCreateView(inflater, container, savedInstanceState);

			//gestion de la ''zone antispam'' sur la zone de la liste des utilisateurs
			RelativeLayout mScrollViewChild = mLayout.findViewById(R.id.scrollViewChild);
			// Forwards clicks on the user-list area to the root layout, so a tap there behaves
			// like a tap on the background.
			mScrollViewChild.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					//transmettre le clic au layout
					mLayout.performClick();
				}
			});
			// For API 29 and below, padding the top by the status-bar height keeps content from
			// sitting under the status bar.
			if (Build.VERSION.SDK_INT <= 29) {
				mScrollViewChild.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
			}


		//Clic sur le bouton ajout utilisateur
		boutonAddUser = mLayout.findViewById(R.id.view_addUser);
		boutonAddUser.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				final Bundle extraArgs = new Bundle();
				extraArgs.putBoolean("ARG_IS_INVITED", false);
				openAuthentificationFragment(extraArgs);
			}
		});

		//Clic sur le bouton utilisateur invité
		boutonInvitedUser = mLayout.findViewById(R.id.view_invitedUser);
		boutonInvitedUser.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				final Bundle extraArgs = new Bundle();
				extraArgs.putBoolean("ARG_IS_INVITED", true);
				// Passes a copy of the NIR map so the guest flow gets a serializable HashMap that
				// later collectSaveUsers clears won't empty.
				extraArgs.putSerializable("ARG_SAVE_USERS", new HashMap<>(mSaveNirs));
				openAuthentificationFragment(extraArgs);
			}
		});

		//mise à jour visibilité IHM users
		updateIHMUsers();


		//gestion du clic sur la vue ameli
		final View viewAmeli = mLayout.findViewById(R.id.view_ameli);
		if (viewAmeli != null) {
			viewAmeli.setOnClickListener(view -> ((LoginActivity) getActivity()).afficherAmeli());
		}

		//récupération de la vue annuaire santé
		mAnnuaireSanteButton = mLayout.findViewById(R.id.view_annuaireSante);

		return mLayout;
	}

	/**
	 * @see LoginFragment#onStart()
	 */
	@Override
	public void onStart() {
		super.onStart();

		//cacher le collapsingtoolbarlayout
		final View view = getView();
		if (view != null) {
			view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// Unregisters at once so the toolbar is hidden only on the first layout pass
					// after each start.
					view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

					if (((ActionBarFragmentActivity) getActivity()).getMCollapsingToolbarLayout() != null) {
						((ActionBarFragmentActivity) getActivity()).getMCollapsingToolbarLayout().setVisibility(View.GONE);
					}
				}
			});
		}

		//mise à jour IHM services proposés sur mobile
		updateIHMStateServices();
	}


	/**
	 * @see LoginFragment#onStop()
	 */
	@Override
	public void onStop() {
		// Undoes the hiding done in onStart, so the toolbar is visible again for the next screen.
		super.onStop();

		//réafficher le collapsingtoolbarlayout
		if (((ActionBarFragmentActivity) getActivity()).getMCollapsingToolbarLayout() != null) {
			((ActionBarFragmentActivity) getActivity()).getMCollapsingToolbarLayout().setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Mise à jour de l'IHM selon l'état des services proposés
	 */
	public void updateIHMStateServices() {
		updateStateAnnuaireSante();
	}

	/**
	 * Mise à jour de l'état du bouton 'Annuaire santé'
	 */
	public void updateStateAnnuaireSante() {
		if (mAnnuaireSanteButton != null) {
			// Without loaded services or access rights, the button only shows a no-connection
			// alert. This runs at every onStart, so the state can change later.
			if (DataManager.getInstance().getServices() != null
					&& Constante.FonctionnaliteEnum.accesOK(Constante.FonctionnaliteEnum.ANNUAIRE_SANTE)) {
				mAnnuaireSanteButton.setOnClickListener(mClickListenerAnnuaireSante);
			} else {
				mAnnuaireSanteButton.setOnClickListener(view -> {
					UtilsMetier.afficheAlertDialogOK(getActivity(), null, getString(R.string.aucune_connexion_internet), null);
				});
			}
		}
	}

	/**
	 * Mise à jour de l'IHM liée à la liste des utilisateurs
	 */
	public void updateIHMUsers() {
		// Also reloads users, because the button visibility depends on the current saved list.
		collectSaveUsers();
		if (mSaveUsers.isEmpty()) {
			boutonAddUser.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE, so the list keeps its space in the layout when empty.
			mRecyclerView.setVisibility(View.INVISIBLE);
			boutonInvitedUser.setVisibility(View.GONE);
		} else {
			boutonAddUser.setVisibility(View.GONE);
			mRecyclerView.setVisibility(View.VISIBLE);
			boutonInvitedUser.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * @see LoginFragment#updateView()
	 */
	@Override
	public void updateView() {
		//collect all save users
		collectSaveUsers();
		// collectSaveUsers refilled the shared list in place, so the adapter only needs a notify.
		// updateIHMUsers then collects a second time.
		mAdapter.notifyDataSetChanged();
		//update visibility buttons
		updateIHMUsers();

	}

	/**
	 * @see LoginFragment#openAuthentificationFragment(Bundle)
	 */
	@Override
	protected void openAuthentificationFragment(final Bundle extraArgs) {
		((LoginActivity) getActivity()).getMFragmentSwitcher().ajoutFragment(Constante.FragmentSwitchEnum.AUTHENTIFICATION_RENFORCE_TAG, extraArgs);

	}

	protected void openAuthentificationFragmentBiometrics(final Bundle extraArgs) {
		((LoginActivity) getActivity()).getMFragmentSwitcher().ajoutFragment(Constante.FragmentSwitchEnum.AUTHENTIFICATION_RENFORCE_BIOMETRICS_TAG, extraArgs);
	}

	/**
	 * @see GenericFragment#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();

		updateView();

		// The tracked screen depends only on the first user after sorting: a custom avatar, a
		// saved profile, or no saved user at all.
		if (!mSaveUsers.isEmpty()) {
			//CONTENT SQUARE : Recherche si photo custom comme lors de l'enregistrement puis envoi du bon screen view
			if (Utils.isStringNotNullOrEmpty(mSaveUsers.get(0).getPictureProfilName())) {
				UtilsSolraRen.trackScreenView(new ConstantesSolraRen.SolraRenTags.TagConnexion(ConstantesSolraRen.SolraRenTags.ConnexionScreenEnum.AVATAR_PERSONNALISE), getActivity());
			} else {
				UtilsSolraRen.trackScreenView(new ConstantesSolraRen.SolraRenTags.TagConnexion(ConstantesSolraRen.SolraRenTags.ConnexionScreenEnum.PROFIL_ENREGISTRE), getActivity());
			}
		} else {
			UtilsSolraRen.trackScreenView(new ConstantesSolraRen.SolraRenTags.TagConnexion(ConstantesSolraRen.SolraRenTags.ConnexionScreenEnum.PREMIERE), getActivity());
		}

		//couleur blanche de la status bar
		getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white));
	}

	@Override
	public void onPause() {
		// Restores the translucent status bar that onResume replaced with opaque white.
		super.onPause();
		//RAZ de la couleur de la status bar translucide (blanc + 50% d'alpha)
		getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.smartphoneWhiteAlpha50));
	}

	/**
	 * Clic sur le bouton ''annuaire santé''
	 */
	private final View.OnClickListener mClickListenerAnnuaireSante = vue ->
			((LoginActivity) getActivity()).getMFragmentSwitcher().afficherNavigateurExterne(Constante.Parametrage.url_annuairesante);

}
