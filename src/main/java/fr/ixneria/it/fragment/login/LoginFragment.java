package fr.ixneria.it.fragment.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.adapter.login.LoginUserAdapter;
import fr.ixneria.it.entitypo.LoginUserPO;
import fr.ixneria.it.fragment.GenericFragment;
import fr.ixneria.it.fragmentSwitcher.MobileFragmentSwitcher;
import fr.ixneria.it.interfaces.LoginCallback;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.tools.UtilsPreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base login screen: shows the saved-user list and leaves opening authentication and refreshing
 * the view to subclasses. The host activity must implement LoginCallback.
 */
public abstract class LoginFragment extends GenericFragment {

	public static String TAG = "LoginFragment";
	protected LoginCallback mCallback;

	protected RecyclerView mRecyclerView;
	protected LoginUserAdapter mAdapter;
	/**
	 * The adapter is given this same list instance, so it must be cleared and refilled in place,
	 * never reassigned, or the adapter keeps showing the old list.
	 */
	protected List<LoginUserPO> mSaveUsers = new ArrayList<>();
	/**
	 * Maps each saved user's NIR to the birth date stored beside it. Users whose NIR key is absent
	 * share the "" key, so the last one read wins.
	 */
	protected Map<String, String> mSaveNirs = new HashMap<>();

	/**
	 * @see Fragment#onCreateView(LayoutInflater, ViewGroup, Bundle)
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		//charger le layout xml
		final View rootView = inflater.inflate(R.layout.login_fragment_layout, container, false);

		//gestion de la VIEW "conditions confidentialité"
		final View conditionsConfidentialités = rootView.findViewById(R.id.btn_conditions_confidentialite);
		if (conditionsConfidentialités != null) {
			conditionsConfidentialités.setOnClickListener(view -> MobileFragmentSwitcher.getInstance().ajoutFragment(Constante.FragmentSwitchEnum.CONDITION_TAG, null));
		}

		//gestion de l'image de fond d'écran dynamique
		final ImageView imageView = rootView.findViewById(R.id.image_background);
		if (imageView != null) {
			imageView.setImageDrawable(Utils.randomBackgroundPictureLogin(getActivity()));
		}

		//gestion de la liste des utilisateurs sauvegardés
		mRecyclerView = rootView.findViewById(R.id.login_recycler_view);
		// Item changes do not resize the RecyclerView itself, so it can skip relayout when the
		// adapter updates.
		mRecyclerView.setHasFixedSize(true);
		final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
		mRecyclerView.setLayoutManager(mLayoutManager);
		mAdapter = new LoginUserAdapter(getActivity(), this, mSaveUsers, rootView);
		mRecyclerView.setAdapter(mAdapter);

		//gestion de l'affichage de l'environnement et de la version
		if (Constante.MODE_PROD) {
			//si environnement est en prod, on n'affiche ni le résumé de l'environnement, ni le bandeau de version
			final TextView urlView = rootView.findViewById(R.id.url_base);
			if (urlView != null) {
				urlView.setVisibility(View.GONE);
			}
		} else {
			final TextView textInfosVersion = rootView.findViewById(R.id.infos_version);
			//récupération info de la version de l'environnement
			if (textInfosVersion != null) {
				// Only reached when MODE_PROD is false. The "prod" and "release" labels are fixed
				// strings, not read from the running build.
				final String infosVersion = getString(R.string.infos_version, "prod", "release", Utils.getApplicationVersionNameAndCommitSha(getContext()));
				textInfosVersion.setText(infosVersion);
				textInfosVersion.setVisibility(View.VISIBLE);
			}
		}


		return rootView;
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		try {
			// Fails fast at attach time rather than on the first callback use.
			mCallback = (LoginCallback) activity;
		} catch (final ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement LoginCallback");
		}
	}

	/**
	 * Collecte la liste des utilisateurs enregistrées par l'application (préférences utilisateur/user)
	 */
	protected void collectSaveUsers() {
		// Both collections are rebuilt from the preference files on every call, so calling this
		// repeatedly does not duplicate users.
		mSaveUsers.clear();
		mSaveNirs.clear();

		final List<String> preferencesFilesUsers = UtilsPreference.getPreferencesFilesUsers(getActivity());
		//suppression des fichiers de préférences utilisateur s'il y en a plusieurs
		if (preferencesFilesUsers.size() > 1) {
			// When more than one user file exists, the files are deleted from storage, yet the
			// loop below still reads each name in the list.
			UtilsPreference.deletePreferenceFiles(requireContext(), preferencesFilesUsers);
		}

		for (final String nomFichierPref : preferencesFilesUsers) {
			final SharedPreferences pref = getActivity().getSharedPreferences(nomFichierPref, Context.MODE_PRIVATE);
			// Only profiles saved with "remember" set become list entries. Other files are skipped
			// entirely.
			final boolean mRememberValue = pref.getBoolean(getString(R.string.param_key_user_remember), false);
			if (mRememberValue) {
				final String name = pref.getString(getString(R.string.param_key_user_name), null);
				final String nomImageProfil = pref.getString(getString(R.string.param_key_user_picture), null);
				// A missing sexe key defaults to true.
				final Boolean sexe = pref.getBoolean(getString(R.string.param_key_user_sexe), true);
				final LoginUserPO loginUser = new LoginUserPO();
				loginUser.setUserName(name);
				loginUser.setHomme(sexe);
				loginUser.setPictureProfilName(nomImageProfil);
				loginUser.setPreferenceFileName(nomFichierPref);

				//sauvegarde des arguments de la fenêtre
				Bundle extraArgs = new Bundle();
				extraArgs.putBoolean("ARG_USER_SAVE", true);

				String mUserNir = pref.getString(getString(R.string.param_key_user_nir), "");
				extraArgs.putString("ARG_USER_NIR", mUserNir);
				extraArgs.putParcelable("ARG_USER", loginUser);
				// A missing birth date is stored as "" rather than null.
				mSaveNirs.put(mUserNir, pref.getString(getString(R.string.param_key_user_datenaissance), ""));
				loginUser.setAction(new View.OnClickListener() {
					@Override
					public void onClick(final View arg0) {
						// The listener writes into the same Bundle captured for this user, so
						// every click reuses and overwrites that object.
						extraArgs.putBoolean("ARG_IS_INVITED", false);
						openAuthentificationFragment(extraArgs);
					}
				});
				mSaveUsers.add(loginUser);
			}
		}

		//tri des users
		Collections.sort(mSaveUsers);
	}

	/**
	 * Permet de mettre à jour la vue, suite au changement de la liste des utilisateurs de l'application
	 */
	public abstract void updateView();

	/**
	 * Démarrage du fragment d'authentification
	 */
	protected abstract void openAuthentificationFragment(Bundle extraArgs);
}
