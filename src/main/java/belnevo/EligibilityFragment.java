package belnevo;

import app.base.BaseScreenFragment;

import app.ui.BaseActivity;

import app.enummap.Navigator;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import fr.ixneria.it.R;

/**
 * Écran d'éligibilité de la démarche de double rattachement.
 */
public class EligibilityFragment extends BaseScreenFragment {


    /**
     * Vue parente de cette classe.
     */
    public View rootView;
    /**
     * Tag du fragment.
     */
    public static String fragmentTag;
    /**
     * Bouton pour valider la demande.
     */
    public Button nextButton;
    /**
     * Helper permettant la navigation entre les fragments.
     */
    public final Navigator helper;
    /**
     * Barre du bandeau en bas de l'écran.
     */
    public LinearLayout footer;

    /**
     * Constructeur par défaut.
     */
    public EligibilityFragment() {
        super();
        this.helper = Navigator.getInstance();
    }

    /**
     * Les actions à mener lors de la création de la vue.
     *
     * @param pInflater           LayoutInflater
     * @param pContainer          Groupe parent
     * @param pSavedInstanceState SavedInstance
     * @return renvoi la view parente.
     */
    @Override
    public final View onCreateView(final LayoutInflater pInflater, final ViewGroup pContainer, final Bundle pSavedInstanceState) {
        /*
        La vue n'est créée qu'une seule fois.
         */
        if (this.rootView == null) {

            this.rootView = pInflater.inflate(R.layout.fragment_doublerattachement_eligibilite, pContainer, false);
            // The tag is stored in a static field only on the first inflation, so it belongs to
            // the instance that first created the view.
            EligibilityFragment.fragmentTag = getTag();
        }

        final String titre = getString(R.string.attestation_header_title);
        final Context context = requireActivity();
        final BaseActivity activity = (BaseActivity) context;
        activity.showHeader(R.drawable.accueil, titre, titre, getTag());
        /*
        Renvoi la view parente.
         */
        return rootView;
    }

    /**
     * Masque le bandeau et le bouton.
     */
    @Override
    public final void onDestroy() {
        // The footer is checked for null but the button is not, so this assumes the view setup has
        // run.
        if (footer != null) {
            footer.setVisibility(View.GONE);
        }
        nextButton.setVisibility(View.GONE);
        nextButton.setOnClickListener(null);
        // The shared footer widgets are reset before the parent handling runs.
        super.onDestroy();
    }

    /**
     * Les actions à réaliser lors de la suppression de la view parente.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        final Context context = requireActivity();
        final BaseActivity activity = (BaseActivity) context;
        activity.clearHeader(getTag());
    }

    /**
     * Les actions à réaliser lorsqu'il est réaffiché.
     */
    @Override
    public final void onResume() {
        super.onResume();
        /*
        Active le bouton.
         */
        nextButton.setAlpha((float) 1);
        nextButton.setEnabled(true);
        this.nextButton.setVisibility(View.VISIBLE);
        // The listener is attached again each time the screen is shown, because leaving the screen
        // removes it.
        this.nextButton.setOnClickListener(new EligibilityClickListener(this, 1));
    }

    /**
     * Les actions à réaliser pour initialiser la vue.
     *
     * @param pView               La vue parente de cette classe.
     * @param pSavedInstanceState SavedInstance
     */
    @Override
    public final void onViewCreated(final View pView, final Bundle pSavedInstanceState) {
        super.onViewCreated(pView, pSavedInstanceState);
        this.nextButton = requireActivity().findViewById(R.id.validateButton);
        ((BaseActivity) requireActivity()).setToolbarTitle(getString(R.string.maps_integration_title));
        footer = requireActivity().findViewById(R.id.bottomSearchBar);
        footer.setVisibility(View.VISIBLE);
        this.nextButton.setVisibility(View.VISIBLE);
        this.nextButton.setOnClickListener(new EligibilityClickListener(this, 0));
        this.nextButton.setText(getString(R.string.attestation_button_acceptLegalNotice));
    }
}
