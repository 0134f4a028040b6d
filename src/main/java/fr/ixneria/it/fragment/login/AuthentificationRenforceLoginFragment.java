/*
 * Drives the strengthened login screen. onCreate reads the saved-user flags, the map of saved
 * identifiers and the LoginUserPO from the arguments. onCreateView then inflates the layout and
 * sets up the toolbar and the greeting, and the password path wires the input fields and buttons.
 * controlerSaisie validates the fields and, when all pass, calls lancerPremiereAuthentification.
 * That method stores a new SessionTO in DataManager and hands the identifier, code and optional
 * birth date to the LoginCallback host, with this fragment as the IAuthentification. The biometric
 * subclass returns true from isFragmentAuthentBiometrique, which skips every step guarded by that
 * check. mLogging blocks a second request until setLogging clears it.
 */
package fr.ixneria.it.fragment.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.data.SessionTO;
import fr.ixneria.it.entitypo.LoginUserPO;
import fr.ixneria.it.entityto.pgm1.DateNaissanceTO;
import fr.ixneria.it.fragment.GenericFragment;
import fr.ixneria.it.interfaces.IAuthentification;
import fr.ixneria.it.interfaces.LoginCallback;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.ConstantesSolraRen;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.tools.UtilsSolraRen;
import fr.ixneria.it.tools.UtilsPreference;
import fr.ixneria.it.tools.UtilsProfil;
import fr.ixneria.it.widget.ChampSaisieDate;
import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforce;
import fr.ixneria.it.widget.ChampSaisieNir;

import java.util.HashMap;
import java.util.Map;

/**
 * Passed to the LoginCallback as the IAuthentification in callAuthentification;
 * getChampDateNaissance is the interface member it exposes here.
 */
public class AuthentificationRenforceLoginFragment extends GenericFragment implements IAuthentification {

    public static String TAG = "AuthentificationRenforceLoginFragment";
    public static final String ARG_USER_SAVE = "ARG_USER_SAVE";
    public static final String ARG_IS_INVITED = "ARG_IS_INVITED";
    public static final String ARG_SAVE_USERS = "ARG_SAVE_USERS";
    public static final String ARG_USER = "ARG_USER";
    public static final String ARG_USER_NIR = "ARG_USER_NIR";
    private ViewGroup mLayout;
    private Button mButtonCreateCompte;

    /**
     * True when the arguments describe a saved user. The identifier field is then hidden and
     * prefilled from mUserNir, and it is never validated or read back.
     */
    private boolean mIsUserSave;
    /**
     * Marks an invited login and seeds the connexionDouteuse flag computed in controlerSaisie.
     */
    private boolean mIsUserInvited;
    /**
     * Identifier sent for authentication. It comes from the arguments for a saved user and from
     * the validated field otherwise.
     */
    private String mUserNir = "";
    private String mUserName = "";
    private Boolean mUserIsHomme = true;
    private String mUserPictureProfil;
    private View.OnClickListener mActionAides;

    /**
     * Maps a saved identifier to the birth date string compared in controlerSaisie. It is null
     * when the argument is absent.
     */
    private Map<String, String> mSaveNirs;
    private LoginUserPO mUser;

    /**
     * Makes sure the biometric fragment is pushed at most once per fragment instance, even when
     * onViewCreated runs again after the view is recreated.
     */
    private boolean fragmentAuthentBiometriqueDejaAffiche = false;

    private ChampSaisieNir champSaisieNir;
    private ChampSaisieMotDePasseRenforce champSaisieMdp;
    private ChampSaisieDate champSaisieDateNaissance;

    private LoginCallback mCallback;

    private SharedPreferences preferences;

    /**
     * Window soft input mode captured in onStart and written back to the window in onStop.
     */
    private int mSoftInputMode;

    /**
     * Set when an authentication request is sent. controlerSaisie sends nothing while it is true,
     * and only setLogging clears it.
     */
    private boolean mLogging = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Creation de l'action pour le bouton d'aide
        mActionAides = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ActionBarFragmentActivity) getActivity()).afficherAideRenforceGenerique();
            }
        };

        // Without arguments, every flag stays false, mUserNir and mUserName stay empty and mUser
        // stays null.
        if (getArguments() != null) {
            mIsUserSave = getArguments().getBoolean(ARG_USER_SAVE, false);
            mIsUserInvited = getArguments().getBoolean(ARG_IS_INVITED, false);
            // Unchecked cast: the argument must have been stored as a HashMap, or a
            // ClassCastException is thrown here.
            mSaveNirs = (HashMap<String, String>) getArguments().getSerializable(ARG_SAVE_USERS);
            mUser = getArguments().getParcelable(ARG_USER);
            mUserNir = getArguments().getString(ARG_USER_NIR, "");

            // Name, picture and gender come only from mUser. Without it the defaults apply: an
            // empty name and male.
            if (mUser != null) {
                mUserName = mUser.getUserName();
                mUserPictureProfil = mUser.getPictureProfilName();
                mUserIsHomme = mUser.isHomme();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // getLayout is overridden by the biometric subclass, so the same code inflates either
        // layout.
        mLayout = (ViewGroup) inflater.inflate(getLayout(), container, false);
        mButtonCreateCompte = (Button) mLayout.findViewById(R.id.clickCreerCompte);

        ActionBarFragmentActivity activity = (ActionBarFragmentActivity) getActivity();
        // The biometric screen hides the collapsing toolbar entirely. The password screen shows it
        // and configures it below.
        if (isFragmentAuthentBiometrique()) {
            activity.getMCollapsingToolbarLayout().setVisibility(View.GONE);
            activity.setUseToolbarTitleOnly(false);
        } else {
            activity.getMCollapsingToolbarLayout().setVisibility(View.VISIBLE);
            activity.setUseToolbarTitleOnly(true);
            // Ajustement des paddings par rapport à la toolbar si besoin
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) getActivity().findViewById(R.id.conteneur_fragments).getLayoutParams();
            AppBarLayout.ScrollingViewBehavior behaviour = (AppBarLayout.ScrollingViewBehavior) params.getBehavior();
            // Converts 68 dp to pixels for the current density, e.g. 136 px at density 2.0. That
            // value is how far the scrolling content overlaps the app bar.
            int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 68, getResources().getDisplayMetrics());
            behaviour.setOverlayTop(pixels);

            // Registers the toolbar under this fragment's tag; onDestroyView clears it using the
            // same tag.
            activity.settingCollapsingToolbar(getString(R.string.login_title), getString(R.string.login_title), getTag(), R.drawable.header_face_touch_id);
            activity.getMToolBarTitle().setTypeface(null, Typeface.NORMAL);

            activity.setBackButtonIcon(R.drawable.ic_back_material);
            activity.setBackButtonPaddingDp(8);

            activity.showButtonOption("", R.drawable.information_white, mActionAides, R.string.toolbar_contentDescription_button_info);
            activity.setButtonOptionCollapsedIcon(R.drawable.information_black);
            activity.setBackButtonCollapsedIcon(R.drawable.ic_back_material_black);
        }

        RelativeLayout userSave = (RelativeLayout) mLayout.findViewById(R.id.authent_infos_user_save);
        if (mIsUserSave) {
            CircleImageView profilPicture = (CircleImageView) mLayout.findViewById(R.id.authent_user_picture);
            UtilsProfil.updateImageViewProfilPicture(getActivity(), profilPicture, mUserPictureProfil, true, mUserIsHomme, Constante.TYPE_IMAGE_PROFIL.AUTHENTIFICATION, false);

            TextView userName = (TextView) mLayout.findViewById(R.id.authent_user_name);
            if (userName != null) {
                // With an empty name the text is still set, but the check below hides it.
                userName.setText("Bonjour " + mUserName + " !");
            }

            if (mUserName.isEmpty()) {
                userName.setVisibility(View.GONE);
            } else {
                userName.setVisibility(View.VISIBLE);
            }

            // A saved user gets neither the create-account button nor its vertical separator.
            if (mButtonCreateCompte != null) {
                mButtonCreateCompte.setVisibility(View.GONE);
                mLayout.findViewById(R.id.separateur_vertical).setVisibility(View.GONE);
            }
        } else {
            TextView nonUserName = (TextView) mLayout.findViewById(R.id.authent_user_name);
            nonUserName.setText(R.string.authentification_bienvenue);
            nonUserName.setVisibility(View.VISIBLE);
        }

        // Only the password screen gets its fields and buttons wired.
        if (!isFragmentAuthentBiometrique()) {
            onCreateViewMotDePasse();
        }
        return mLayout;
    }

    /**
     * Initialises the fields first, because the click handlers and onResumeMotDePasse both rely on
     * them.
     */
    private void onCreateViewMotDePasse() {
        initChampsSaisie();

        mLayout.findViewById(R.id.btValider).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.fermerClavier(getContext(), getView());
                // Both login buttons close the keyboard first. With no network they show an alert
                // and stop there.
                if (!Utils.isNetworkAvailable()) {
                    UtilsMetier.afficheAlertDialogOK(getContext(), null, getString(R.string.aucune_connexion_internet), null);
                } else {
                    controlerSaisie();
                }
            }
        });

        mLayout.findViewById(R.id.fconnect_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.fermerClavier(getContext(), getView());
                if (!Utils.isNetworkAvailable()) {
                    UtilsMetier.afficheAlertDialogOK(getContext(), null, getString(R.string.aucune_connexion_internet), null);
                } else {
                    Log.e(TAG, "Clic sur le bouton France connect");
                    // Starts the BririTra login through a static LoginActivity call.
                    LoginActivity.bririTraGetURLAthorize();
                }
            }
        });

        mLayout.findViewById(R.id.fc_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LoginActivity) getActivity()).afficherBririTraInfo();
            }
        });

        // When the BririTra screen is disabled, its button, the separator block and the info link
        // are hidden. adjustHeightToScreenSize later reads that visibility to pick its reference
        // view.
        if(Utils.isdebrayer(Constante.Ecran.BRIRITRA)) {
            if(mLayout.findViewById(R.id.fconnect_button)!=null){
                mLayout.findViewById(R.id.fconnect_button).setVisibility(View.GONE);
            }
            if(mLayout.findViewById(R.id.ou_layout)!=null){
                mLayout.findViewById(R.id.ou_layout).setVisibility(View.GONE);
            }
            if(mLayout.findViewById(R.id.fc_link)!=null){
                mLayout.findViewById(R.id.fc_link).setVisibility(View.GONE);
            }
        }

        // masquer l'url de la base de test sur l'écran d'authentification en base de données de production
        if(Constante.MODE_PROD) {
            TextView textUrl = (TextView) mLayout.findViewById(R.id.url_base);
            if(textUrl!=null) {
                textUrl.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Screen tracking is sent only for the password screen, on every resume.
        if(!isFragmentAuthentBiometrique()) {
            onResumeMotDePasse();
            UtilsSolraRen.trackScreenView(new ConstantesSolraRen.SolraRenTags.TagConnexion(ConstantesSolraRen.SolraRenTags.ConnexionScreenEnum.NIR_MDP), getActivity());
        }
    }

    /**
     * Resets the form on each resume: the service links are refreshed, the date field is hidden,
     * and the fields are emptied or refilled.
     */
    private void onResumeMotDePasse() {
        updateIHMStateServices();
        if(champSaisieDateNaissance.getVisibility()==View.VISIBLE) {
            champSaisieDateNaissance.setVisibility(View.GONE);
        }
        initContenuChampNir();
        // Runs after initContenuChampNir so that it can overwrite the cleared field. For a user
        // who is not saved and has an older preferences file, DataManager is told so. The
        // identifier stored there is prefilled only when its save flag is set and the trimmed
        // value is not blank.
        if (!mIsUserSave && UtilsPreference.getPreferencesFiles(getActivity()).contains(getString(R.string.name_preferences))) {
            preferences = getActivity().getSharedPreferences(getString(R.string.name_preferences), Activity.MODE_PRIVATE);
            DataManager.getInstance().setUserHasOldPreferenceFile(true);
            if (preferences.getBoolean(getString(R.string.param_key_numsecusave), false)) {
                String numsecu = preferences.getString(getString(R.string.param_key_numsecu), "");
                if (!TextUtils.isEmpty(numsecu.trim())) {
                    champSaisieNir.setText(numsecu.trim());
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(!isFragmentAuthentBiometrique()) {
            // Captured here so onStop can write it back to the window.
            mSoftInputMode = getActivity().getWindow().getAttributes().softInputMode;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement LoginCallback; otherwise attaching throws a
        // ClassCastException.
        mCallback = (LoginCallback) activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(!isFragmentAuthentBiometrique()) {
            onViewCreatedMotDePasse();
            // Runs after the biometric check, which may push the biometric fragment over this one.
            adjustHeightToScreenSize();
        }
    }

    /**
     * Pushes the content area down until the bottom reference view ends at the bottom of the
     * screen.
     */
    private void adjustHeightToScreenSize() {
        final View ou_button = mLayout.findViewById(R.id.ou_layout);
        final View pbConnexion_button = mLayout.findViewById(R.id.clickPbConnexion);

        // attend que le bouton "pb connexion" soit dimensionne
        pbConnexion_button.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Layout passes where the view still has zero height are ignored. The listener
                    // removes itself on the first pass with a measured height, so the margin is
                    // set once.
                    if (pbConnexion_button.getHeight() > 0) {
                        pbConnexion_button.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // on recupere height ecran
                        Context context = getContext().getApplicationContext();
                        DisplayMetrics metrics = new DisplayMetrics();
                        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                        // Reads the default display height in pixels from the window manager.
                        wm.getDefaultDisplay().getMetrics(metrics);

                        int[] posEcran = new int[2];

                        // on recupere position Y et height du dernier bouton de la liste
                        View viewBetween;

                        // When BririTra is disabled the "ou" block is hidden. The
                        // problem-connecting link then becomes the bottom reference.
                        if(ou_button.getVisibility() == View.VISIBLE) {
                            viewBetween = ou_button;
                        } else {
                            viewBetween = pbConnexion_button;
                        }

                        viewBetween.getLocationOnScreen(posEcran);

                        // on designe le contentArea, la vue à partir de laquelle on veut dimensionner le margin-top
                        View contentArea = mLayout.findViewById(R.id.contentArea);
                        // Example: a 2000 px screen with the reference view's top at 1500 px and a
                        // height of 100 px gives a margin of 400 px. A view that already runs past
                        // the screen gives a negative value, which is clamped to 0.
                        int marginTop = Math.max(
                                0,

                                // distance entre le bas de l'écran et le bas de la vue
                                // (le bas de la vue n'est pas renseigné immédiatement si on ne le calcule pas nous meme)
                                (metrics.heightPixels - posEcran[1] - viewBetween.getHeight())
                        );

                        // on force la distance entre les bords de la ContentArea
                        ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) contentArea.getLayoutParams();
                        // Only the top margin carries a value; the other three are set to 0.
                        p.setMargins(0, marginTop, 0, 0);
                        contentArea.requestLayout();
                    }
                }
            }
        );
    }

    /**
     * Pushes the biometric fragment with the same arguments only when all of these hold: the
     * usedeffed preference is on, the user is not invited, a LoginUserPO was given, it was not
     * already shown, and DataManager does not report biometric authentication as blocked.
     */
    private void onViewCreatedMotDePasse() {
        Boolean usedeffed = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean(getString(R.string.pref_key_biometric_auth_settings_profil), false);
        if (usedeffed && !mIsUserInvited && mUser != null && !fragmentAuthentBiometriqueDejaAffiche && !DataManager.getInstance().isAuthentificationBiomBloquee()) {
            ((LoginActivity) getActivity()).getMFragmentSwitcher().ajoutFragment(Constante.FragmentSwitchEnum.AUTHENTIFICATION_RENFORCE_BIOMETRICS_TAG, getArguments());
            fragmentAuthentBiometriqueDejaAffiche = true;
        }
    }

    private void initChampsSaisie() {
        champSaisieNir = (ChampSaisieNir) mLayout.findViewById(R.id.nir_field);
        champSaisieMdp = (ChampSaisieMotDePasseRenforce) mLayout.findViewById(R.id.code_field);
        champSaisieDateNaissance = (ChampSaisieDate) mLayout.findViewById(R.id.datenaissance_field);

        // Attaches the date field to the identifier field. Touching the identifier field hides the
        // date field again, and returning false lets the edit text handle the touch as usual.
        champSaisieNir.setMChampDateRattache(champSaisieDateNaissance);
        champSaisieNir.getEditText().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if(champSaisieDateNaissance.getVisibility()==View.VISIBLE) {
                    champSaisieDateNaissance.setVisibility(View.GONE);
                }
                return false;
            }
        });

        champSaisieMdp.setMModificationMdp(false);

        // A saved user's identifier is prefilled, so the field is made invisible (it keeps its
        // space) and copy-paste on it is blocked.
        if (mIsUserSave) {
            champSaisieNir.authorizedCopyPaste(false);
            champSaisieNir.setVisibility(View.INVISIBLE);
            champSaisieMdp.clearFocus();
        } else {
            champSaisieNir.authorizedCopyPaste(true);
        }

        champSaisieMdp.setHint(R.string.code_hint_login);
        champSaisieMdp.authorizedCopyPaste(true);
    }


    /**
     * Always clears the code field. A saved user with a non-blank mUserNir gets it formatted by
     * Utils.createFormattedSecureNir; any other user gets empty identifier and date fields.
     */
    public void initContenuChampNir() {

        //remise à vide du champ du code
        champSaisieMdp.clearEditText();

        if (mIsUserSave) {
            if (mUserNir != null && !TextUtils.isEmpty(mUserNir.trim())) {
                champSaisieNir.setText(Utils.createFormattedSecureNir(getActivity(), mUserNir));
            }
        } else {
            champSaisieNir.setText("");
            champSaisieDateNaissance.setText("");
        }
    }


    /**
     * Runs the validation of every field so that each one shows its own state, and authenticates
     * only if all of them pass.
     */
    public void controlerSaisie() {
        boolean validNir = true;
        boolean validMdp;
        boolean validDateNaissance = true;

        // Only a user who is not saved gets the identifier validated; a saved user keeps mUserNir
        // from the arguments.
        if (!mIsUserSave) {
            champSaisieNir.validationSaisie();
            if (!champSaisieNir.isMSaisieOk()) {
                validNir = false;
            } else {
                mUserNir = champSaisieNir.getSaisie();
            }
        }

        champSaisieMdp.validationSaisie();
        validMdp = champSaisieMdp.isMSaisieOk();

        // date de naissance renseignée
        if(champSaisieDateNaissance.getVisibility()==View.VISIBLE) {
            champSaisieDateNaissance.validationSaisie();
            if(!champSaisieDateNaissance.isMSaisieOk()) {
                validDateNaissance = false;
            }
        }

        if (validNir && validMdp && validDateNaissance) {
            // The code is handed to the callback before the request is sent, even when mLogging
            // stops the request.
            mCallback.savePassword(champSaisieMdp.getSaisie());

            // Starts as mIsUserInvited, so it is always false for a user who is not invited. For
            // an invited identifier found in mSaveNirs, it stays true only when the date field is
            // visible and the typed date differs from the saved one, so a matching typed date
            // gives false. An invited identifier missing from the map keeps true.
            boolean connexionDouteuse = mIsUserInvited;
            if(connexionDouteuse) {
                if ((mSaveNirs != null) && mSaveNirs.containsKey(mUserNir)) {
                    // informe si la connexion est une connexion douteuse :
                    // la date de naissance est visible, saisie, et différente de celle associée au mUserNir courant
                    connexionDouteuse = champSaisieDateNaissance.getVisibility() == View.VISIBLE
                            && champSaisieDateNaissance.getSaisie() != null
                            && !champSaisieDateNaissance.getSaisie().equals(mSaveNirs.get(mUserNir));
                }
            }

            // Ignores a repeated tap while a request is still pending.
            if(!mLogging) {
                lancerPremiereAuthentification(connexionDouteuse);
            }
        }
    }

    public void lancerPremiereAuthentification(boolean isConnexionDouteuse) {
        // Request for authenticate

        String dateNaissanceSaisie= null;
        // The birth date is sent only when its field is shown; otherwise null goes into both the
        // session and the request.
        if(champSaisieDateNaissance.getVisibility()==View.VISIBLE) {
            dateNaissanceSaisie= champSaisieDateNaissance.getSaisie();
        }
        // Replaces the DataManager session before the request and flags it as invited when the
        // connexion is doubtful.
        DataManager.getInstance().setSession(new SessionTO(mUserNir, new DateNaissanceTO(dateNaissanceSaisie), 1));
        DataManager.getSession().setUserModeInvited(isConnexionDouteuse);

        ((ActionBarFragmentActivity) getActivity()).showProgressBar();
        // Set before calling the callback, so a second tap during the request is ignored.
        mLogging = true;
        mCallback.callAuthentification(mUserNir, champSaisieMdp.getSaisie(), dateNaissanceSaisie, this);

    }

    public void updateIHMStateServices() {
        // The callback decides the state of the problem-connecting and create-account links.
        mCallback.updateStateMdpOublie((TextView) mLayout.findViewById(R.id.clickPbConnexion));
        mCallback.updateStateCreerCompte((TextView) mLayout.findViewById(R.id.clickCreerCompte));
    }


    @Override
    public ChampSaisieDate getChampDateNaissance() {
        return champSaisieDateNaissance;
    }

    /**
     * @see Fragment#onStop()
     */
    @Override
    public void onStop() {
        super.onStop();
        // Writes the mode captured in onStart back to the window.
        getActivity().getWindow().setSoftInputMode(mSoftInputMode);
    }

    @Override
    public void onDestroyView() {
        // Clears the toolbar registered under this fragment's tag in onCreateView.
        super.onDestroyView();
        ((ActionBarFragmentActivity) requireActivity()).clearCollapsingToolbar(getTag());
    }

    public boolean isLogging() {
        return mLogging;
    }

    /**
     * Clearing the flag lets controlerSaisie send a request again.
     */
    public void setLogging(boolean logging) {
        mLogging = logging;
    }

    protected int getLayout() {
        return R.layout.authentification_renforce_fragment_layout;
    }
    /**
     * Hook that the biometric subclass overrides; false here keeps every password-path step
     * active.
     */
    protected boolean isFragmentAuthentBiometrique() {
        return false;
    }
}
