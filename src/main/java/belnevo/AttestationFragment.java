package belnevo;

import actions.ActionClickListener;

import app.selletra.ResponseDispatcher;

import app.base.BaseScreenFragment;

import app.ui.BaseActivity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import fr.ixneria.it.R;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;

import app.enummap.Navigator;

/**
 * Fragment d'attestation sur l'honneur de l'accord du second bénéficiaire pour la démarche.
 */
public class AttestationFragment extends BaseScreenFragment {


    /**
     * Vue parente de cette classe.
     */
    public View rootView;
    /**
     * Texte de l'attestation.
     */
    public TextView messageView;

    /**
     * Bouton pour valider la demande.
     */
    public Button validateButton;

    /**
     * Barre du bandeau en bas de l'écran.
     */
    public LinearLayout barreDeSaisie;

    /**
     * Gestionnaire associé au fragment.
     */
    public final ResponseDispatcher presenter = new ResponseDispatcher(this);

    /**
     * Constructeur par défaut.
     */
    public AttestationFragment() {
        super();
        Navigator.getInstance();
    }

    /**
     * Permet d'activer ou de désactiver le bouton valider.
     */
    public final void setValidateEnabled(final boolean pEnabled) {
        // Both branches read the alpha from a dimension resource, so the enabled and disabled
        // looks are set by resources and not by this code.
        final TypedValue value = new TypedValue();

        if (pEnabled) {
            getResources().getValue(R.dimen.alpha_full, value, true);
            // Clickable, not enabled, carries the state, because the option listener reads
            // isClickable to decide between selecting and clearing.
            validateButton.setClickable(true);
            validateButton.setAlpha(value.getFloat());
        } else {
            getResources().getValue(R.dimen.alpha_button_disabled, value, true);
            validateButton.setClickable(false);
            validateButton.setAlpha(value.getFloat());
        }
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
        Set view parent.
         */
        this.rootView = pInflater.inflate(R.layout.fragment_attestation, pContainer, false);
        /*
        Récupération du TextView affichant le texte de l'attestation.
         */
        this.messageView = this.rootView.findViewById(R.id.messageAttestation);
        final String nomAffichage;
        // Index 1 is the second beneficiary, since the summary list holds the insured person
        // first; a list shorter than two entries throws here.
        final String nom = ((InfosBeneficiaireTO) BeneficiarySummaryFragment.beneficiaries.get(1)).getNomPatronymique();

        // A usage name is shown only when it is neither null nor empty; otherwise the birth name
        // is used.
        if (((InfosBeneficiaireTO) BeneficiarySummaryFragment.beneficiaries.get(1)).getNomUsage() != null && !((InfosBeneficiaireTO) BeneficiarySummaryFragment.beneficiaries.get(1)).getNomUsage().equals("")) {
                nomAffichage = ((InfosBeneficiaireTO) BeneficiarySummaryFragment.beneficiaries.get(1)).getNomUsage();
        } else {
            nomAffichage = nom;
        }
        final String p1 = "J\'atteste sur l\'honneur avoir l\'accord de <b>";
        // The first name and name are placed between bold tags and parsed as HTML, so any markup
        // characters in them are interpreted rather than shown as text.
        final String p2 = ((InfosBeneficiaireTO) BeneficiarySummaryFragment.beneficiaries.get(1)).getPrenom() + " " + nomAffichage;
        final String p3 = "</b>  quant à cette démarche. Et je confirme l\'exactitude des éléments renseignés.";

        final String message2 = p1  + p2 + p3;

        this.messageView.setText(Html.fromHtml(message2));

        final String titre = getString(R.string.attestation_header_title);
        final Context context = requireActivity();
        final BaseActivity activity = (BaseActivity) context;
        activity.showHeader(R.drawable.accueil, titre, titre, getTag());
        /*
        Renvoi la view parente.
         */
        return this.rootView;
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
     * Les actions à réaliser pour initialiser la vue.
     *
     * @param view                La vue parente de cette classe.
     * @param savedInstanceState SavedInstance
     */
    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The validate button belongs to the activity's shared footer, so it is fetched from the
        // activity rather than from this fragment's view.
        validateButton = requireActivity().findViewById(R.id.validateButton);
        ((BaseActivity) requireActivity()).setToolbarTitle(getString(R.string.maps_integration_title));
        barreDeSaisie = requireActivity().findViewById(R.id.bottomSearchBar);
        barreDeSaisie.setVisibility(View.VISIBLE);
        validateButton.setText("Valider");
        validateButton.setVisibility(View.VISIBLE);

        validateButton.setOnClickListener(new ActionClickListener(1, this));

        final RadioButton radioButton = view.findViewById(R.id.first_option);

        radioButton.setOnClickListener(new OptionClickListener(this, radioButton, view, 0));
        // The radio button and the attestation text share one radio button, so clicking either
        // does the same thing.
        this.messageView.setOnClickListener(new OptionClickListener(this, radioButton, view, 1));

        /*
        Désactive le bouton valider jusqu'à la sélection de l'option.
         */
        this.setValidateEnabled(false);
    }
}
