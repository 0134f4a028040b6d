package belnevo;

import actions.ActionClickListener;

import messagerie.ui.DispatchingTextWatcher;

import app.coordonnees.CommuneSelectionListener;

import app.base.BaseScreenFragment;

import app.ui.BaseActivity;

import app.garsatix.ResponseHandler;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.widget.ChampSaisieDateNew;
import fr.ixneria.it.widget.ChampSaisieNir15New;

import java.util.ArrayList;
import java.util.List;

import app.enummap.Navigator;

import adapter.CommuneAdapter;

/**
 * Formulaire de saisie du NIR, de la date de naissance et du lien de parenté.
 */

public class ParentFormFragment extends BaseScreenFragment  {
    /**
     * Bouton permettant de passer à l'étape suivante.
     */
    public Button nextButton;
    /**
     * Libellés proposés par le spinner.
     */
    public String[] listeCategories;
    /**
     * Champ de saisie de la date de naissance.
     */
    public ChampSaisieDateNew dateField;
    /**
     * Champ de saisie du NIR.
     */
    public ChampSaisieNir15New nirField;
    /**
     * Spinner permettant de sélectionner le lien de parenté.
     */
    public static Spinner spinner;

    /**
     * Liste des bénéficiaires.
     */
    public static List beneficiaries;
    /**
     * View parente.
     */
    public View formView;
    /**
     * Lien de parenté sélectionné.
     */
    public String relationship = null;
    /**
     * Boolean permettant de déterminer si on doit rafraichir le header
     */
    public boolean pendingRefresh = false;
    /**
     * Informations de l'assuré
     */
    public final InfoAssureTO insured;
    public final ResponseHandler fieldWatcher;
    public final DispatchingTextWatcher changeListener;
    /**
     * Informations du beneficiaire
     */
    public static InfoAssureTO insuredInfo;


    /**
     * Constructeur par défaut.
     */
    public ParentFormFragment() {
        super();
        this.fieldWatcher = new ResponseHandler(this);
        this.changeListener = new DispatchingTextWatcher(22, this);
        Navigator.getInstance();
        insured = DataManager.getInfoAssure();
    }

    /**
     * Active le bouton suivant si les deux champs sont remplis et qu'un lien de parenté est choisi.
     */
    public final void updateNextButton() {
        if (this.nextButton != null) {

            // The relationship must be set before this runs; a null value throws. The placeholder
            // label counts as no choice made.
            if (!TextUtils.isEmpty(this.dateField.getSaisie()) && !TextUtils.isEmpty(this.nirField.getSaisie()) && !relationship.equals("Lien de parenté avec le ou les enfant(s)")) {
                this.nextButton.setAlpha(1F);
                this.nextButton.setEnabled(true);
            } else {
                // The disabled alpha is hard-coded here, unlike the other screens, which read it
                // from resources.
                this.nextButton.setAlpha((float) 0.25);
                this.nextButton.setEnabled(false);
            }
        }
    }
    /**
     * Crée la vue du formulaire et initialise les champs de saisie et le spinner.
     */
    @Override
    public final View onCreateView(final LayoutInflater pInflater, final ViewGroup pContainer, final Bundle pSavedInstanceState) {
        // The static list is replaced on every view creation, and the list screen copies it in its
        // constructor, so that screen must be built after this point.
        beneficiaries = new ArrayList<>();
        // The view is kept across recreations, so the fields keep their input and the setup runs
        // only once per instance.
        if (this.formView == null) {
            /*
            On instancie la view.
             */
            this.formView = pInflater.inflate(R.layout.beneficiary_form_layout, pContainer, false);
            /*
            On initialise Nos données.
             */
            this.nirField = formView.findViewById(R.id.champNIRFragment);
            this.nirField.getEditText().setHint(R.string.NIRSaisirNirB);
            this.nirField.configure(true);
            this.dateField = formView.findViewById(R.id.champDateNaissance);
            this.dateField.getEditText().setHint(R.string.NIRSaisirDateB);
            this.dateField.setup(getString(R.string.DateDeNaissanceUniquement), changeListener, true);
            /*
             * Rattachement du champ date au champ NIR et initialisation du champ NIR.
             */
            this.nirField.setMChampDateRattache(this.dateField);
            this.nirField.setup(getString(R.string.DateDeNaissanceNIR), changeListener, false);
            spinner = formView.findViewById(R.id.spinnerSelection);
            this.listeCategories = getResources().getStringArray(R.array.language_arrays);
            final CommuneAdapter dataAdapter = new CommuneAdapter(requireActivity(), R.layout.commune_row, listeCategories);
            dataAdapter.setDropDownViewResource(R.layout.commune_row_label);
            spinner.setAdapter(dataAdapter);
            spinner.setOnItemSelectedListener(new CommuneSelectionListener(4, this));

        }
        final String titre = getString(R.string.attestation_header_title);
        final Context context = requireActivity();
        final BaseActivity activity = (BaseActivity) context;
        activity.showHeader(R.drawable.accueil, titre, titre, getTag());
        /*
        Renvoi de la view.
         */
        return this.formView;
    }

    /**
     * Masque le bouton suivant et retire son écouteur.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The next button is shared with other screens, so it is hidden and its listener removed
        // when leaving; this assumes the view setup has already run.
        this.nextButton.setVisibility(View.GONE);
        this.nextButton.setOnClickListener(null);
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
     * Met à jour le header si nécessaire.
     */
    @Override
    public final void onResume() {
        super.onResume();
        /* Rafraichissement du header. */
        if (this.pendingRefresh) {
            ((BaseActivity) requireActivity()).showHeader(R.drawable.accueil, getString(R.string.attestation_header_title), getString(R.string.attestation_header_title), getTag());
            // The refresh flag is cleared once the header is shown again, so the header is rebuilt
            // only once per request.
            this.pendingRefresh = false;
        }
    }

    /**
     * Les actions à réaliser pour initialiser la vue.
     *
     * @param pView La vue parente de cette classe.
     * @param pSavedInstanceState SavedInstance
     */
    @Override
    public final void onViewCreated(final View pView, final Bundle pSavedInstanceState) {
        super.onViewCreated(pView, pSavedInstanceState);
        this.nextButton = requireActivity().findViewById(R.id.validateButton);
        ((BaseActivity) requireActivity()).setToolbarTitle(getString(R.string.maps_integration_title));
        this.nextButton.setVisibility(View.VISIBLE);
        this.nextButton.setOnClickListener(new ActionClickListener(2, this));
        this.nextButton.setText("Suivant");
        this.nirField.configure(true);
        this.updateNextButton();
    }
}
