/*
 * Builds the account-creation entry screen and wires its buttons and icons to
 * AccountCreationClickListener instances held as fields. onCreateView inflates the layout only the
 * first time and caches the scroll view and its child views. The activity and navigator are
 * refreshed on every call. onViewCreated then uses that activity to set up the toolbar, reads the
 * BririTra URL that the login listener opens, and attaches the listeners. onResume records a
 * tracking tag each time the screen resumes.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Group;

import app.enummap.Navigator;
import app.ui.BaseActivity;

import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.CicSuffix;
import fr.ixneria.it.tools.ConfigKey;
import fr.ixneria.it.tools.TagCic;

/**
 * Entry screen offering account creation, BririTra login and help dialogs; listener kinds
 * follow AccountCreationClickListener.
 */
public class AccountCreationFragment extends BaseScreenFragment {

    public BaseActivity activity;
    /**
     * Each listener keeps a reference to this fragment and reads its fields only when clicked, so
     * building them before the views exist is harmless.
     */
    public final AccountCreationClickListener demandeCreationListener = new AccountCreationClickListener(this, 0);
    public final AccountCreationClickListener helpListener = new AccountCreationClickListener(this, 2);
    public final AccountCreationClickListener infoListener = new AccountCreationClickListener(this, 3);
    public final AccountCreationClickListener closeListener = new AccountCreationClickListener(this, 4);
    /**
     * Kind 5 is not one of the explicit cases, so the toolbar back action runs the default branch,
     * activity.loadHelpPage().
     */
    public final AccountCreationClickListener backListener = new AccountCreationClickListener(this, 5);
    public final AccountCreationClickListener loginListener = new AccountCreationClickListener(this, 1);
    public Button createAccountButton;
    /**
     * Stays null until onViewCreated reads the configuration parameter. The login listener opens
     * whatever value ends up here.
     */
    public String bririTraUrl = null;
    public ImageView helpImage;
    public ImageView infoImage;
    public ImageView closeImage;
    public Navigator presenter;
    public Button loginButton;
    public Group bririTraGroup;
    public ScrollView scrollView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens once per fragment instance. Later calls return the same ScrollView, so
        // the child views found here stay valid.
        if (this.scrollView == null) {
            ScrollView currentView = (ScrollView) inflater.inflate(R.layout.fragment_profil_creation_entry, container, false);
            this.scrollView = currentView;
            this.createAccountButton = currentView.findViewById(R.id.btDemandeCompte);
            this.loginButton = this.scrollView.findViewById(R.id.btConnexion);
            this.helpImage = this.scrollView.findViewById(R.id.ivHelp);
            this.infoImage = this.scrollView.findViewById(R.id.ivInfos);
            this.closeImage = this.scrollView.findViewById(R.id.ivKO);
            this.bririTraGroup = this.scrollView.findViewById(R.id.bririTraGroup);
        }
        // Re-read on every call because onViewCreated uses it for the toolbar. getActivity() must
        // return a BaseActivity or the cast throws.
        this.activity = (BaseActivity) getActivity();
        this.activity.collapsingToolbar.setVisibility(View.VISIBLE);
        this.presenter = Navigator.getInstance();
        return this.scrollView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils2.trackTag(new TagCic(CicSuffix.E0_Didacticiel), requireContext());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity.setToolbarTitle(getString(R.string.demande_compte_briques));
        // Sets empty text with the back selector drawable and a string resource as the last
        // argument. Clicks go to backListener.
        this.activity.setFirstAction("", R.drawable.selector_menu_back, this.backListener, R.string.creer_compte_fleche_retour);
        // A missing or failing parameter hides the BririTra option instead of crashing.
        try {
            this.bririTraUrl = DataManager.INSTANCE.getParameter(ConfigKey.url_briritra_creation_compte);
            if (this.bririTraUrl.isEmpty()) {
                this.bririTraGroup.setVisibility(View.GONE);
            }
        } catch (RuntimeException e) {
            this.bririTraGroup.setVisibility(View.GONE);
        }
        // The login button is wired even when the BririTra group has been hidden above.
        this.createAccountButton.setOnClickListener(this.demandeCreationListener);
        this.loginButton.setOnClickListener(this.loginListener);
        this.helpImage.setOnClickListener(this.helpListener);
        this.infoImage.setOnClickListener(this.infoListener);
        this.closeImage.setOnClickListener(this.closeListener);
    }
}
