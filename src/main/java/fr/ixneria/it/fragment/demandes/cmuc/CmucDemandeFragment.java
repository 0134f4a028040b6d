/*
 * Drives the CMUC request screen. onCreate records the access and reads the insured person's
 * mutuelle status into two flags. onCreateView builds the layout once and caches it in rootLayout.
 * updateConfirmButtonState then uses those flags, the Oui/Non choice and the entered rows to
 * decide whether the confirm button is enabled. The personnes rows and the beneficiaires list are
 * read at the same index, so their order must match. Static helpers start the download of the
 * request form and find a row's position from its tag.
 */
package fr.ixneria.it.fragment.demandes.cmuc;

import app.base.BaseScreenFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.list.ChoiceListAdapter;
import app.attestation.LayoutListener;
import app.attestation.ResponseHandler;
import app.form.BeneficiaireItem;
import androidx.fragment.app.FragmentActivity;
import messagerie.ui.DispatchingTextWatcher;
import app.shared.CallbackHost;
import app.ui.situation.FamilyStatusRadioListener;
import app.ui.BaseActivity;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.pgm1.BeneficiaireCMUCTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import fr.ixneria.it.entityto.pgm1.MutuelleInfosTO;
import fr.ixneria.it.tools.AccessRight;
import fr.ixneria.it.tools.AppSection;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.ConfigKey;
import fr.ixneria.it.tools.PdfDownloadTask;
import fr.ixneria.it.widget.Boutons;
import fr.ixneria.it.widget.ChampSaisieNumeroAllocataire;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class CmucDemandeFragment extends BaseScreenFragment {

    public NestedScrollView scrollView;
    public LinearLayout sectionLayout;
    public LinearLayout demarchesContainer;
    public TextView infoTextView;
    public Button confirmButton;
    /**
     * Set in onCreate when the insured person has a mutuelle in progress. Together with
     * cmucMutuelle it decides which rule updateConfirmButtonState applies to the Oui answer.
     */
    public final AtomicBoolean mutuelleEnCours = new AtomicBoolean(false);
    /**
     * True when at least one current mutuelle entry is of CMUC type. It can only become true while
     * mutuelleEnCours is also set.
     */
    public final AtomicBoolean cmucMutuelle = new AtomicBoolean(false);

    public ResponseHandler mResponseHandler;

    public ArrayList<BeneficiaireItem> demarches;
    public ChoiceListAdapter demarchesAdapter;

    /**
     * Request data per person, read and written at the same index as the matching row in
     * personnes.
     */
    public ArrayList<BeneficiaireCMUCTO> beneficiaires;
    public String raisonSociale = "";
    /**
     * Input rows, one per person. Each row's nationaliteField holds the status label written by
     * the picker, and its tag is what findPersonneIndex matches.
     */
    public ArrayList<BeneficiaireRow> personnes;

    /**
     * Built once by onCreateView and kept, so a recreated view reuses the same widgets and the
     * values already entered.
     */
    public RelativeLayout rootLayout;
    public LinearLayout firstLayout;
    public LinearLayout secondLayout;
    public ChampSaisieNumeroAllocataire numeroAllocataire;
    public RadioGroup radioGroup;
    /**
     * Shared watcher that is also handed to each row's NIR field when the status picker
     * reconfigures that field.
     */
    public final DispatchingTextWatcher numeroListener = new DispatchingTextWatcher(14, this);

    public ParentActivity parentActivity;
    public Button submitButton;
    public Boutons buttons;
    public int selectedIndex = 0;
    public final EvvovexFragment clickListener = new EvvovexFragment(this, 0);

    // Mettre à jour l'état du bouton de confirmation en fonction de la sélection et des champs saisis
    public final void updateConfirmButtonState() {

        // No-op until onCreateView has found the button; onCreateView makes the first call itself,
        // once the fields read here are set.
        if (this.confirmButton != null) {
            boolean isEnabled = false;
            // si onclick button non

            if (this.buttons.selectedButton != null && this.buttons.getIdSelectionne() == R.id.ppl_pgm1_cmucSection1_Demande_Button_Non) {
                // Answering Non needs no further input.
                isEnabled = true;
            } else if (this.buttons.selectedButton != null && this.buttons.getIdSelectionne() == R.id.ppl_pgm1_cmucSection1_Demande_Button_Oui && mutuelleEnCours.get() && !cmucMutuelle.get()) {
                // Oui while a mutuelle other than CMUC is already in progress: nothing more has to
                // be filled in.
                isEnabled = true;
            } else if (this.buttons.selectedButton != null && this.buttons.getIdSelectionne() == R.id.ppl_pgm1_cmucSection1_Demande_Button_Oui && (!mutuelleEnCours.get() || cmucMutuelle.get())) {
                // Oui with no mutuelle in progress, or with a CMUC one, requires the allocataire
                // number, every row and a family status choice. With no button selected, all three
                // branches fail and the button stays disabled.
                if (!TextUtils.isEmpty(this.numeroAllocataire.getSaisie())) {
                    boolean allPartnersValid = true;

                    for (BeneficiaireRow ligneBene : this.personnes) {

                        // A row fails when status, first name, last name or birth date is empty,
                        // or when its status is the partner label and the NIR is empty. Because &&
                        // binds tighter than ||, the NIR is only required for that status. An
                        // empty personnes list leaves allPartnersValid true.
                        if (TextUtils.isEmpty(ligneBene.nationaliteField.getSaisie())
                                || TextUtils.isEmpty(ligneBene.prenomField.getSaisie())
                                || TextUtils.isEmpty(ligneBene.nomField.getSaisie())
                                || TextUtils.isEmpty(ligneBene.dateNaissanceField.getSaisie())
                                || StatutBeneficiaire.CONJOINT_CONCUBIN_PACS.mLibelle.equals(ligneBene.nationaliteField.getSaisie()) && TextUtils.isEmpty(ligneBene.nirField.getSaisie())) {

                            allPartnersValid = false;
                        }
                    }


                    // -1 means no button in the family status group is checked.
                    if (allPartnersValid && this.radioGroup.getCheckedRadioButtonId() != -1) {
                        isEnabled = true;
                    }
                }
            }

            // Recomputed from scratch on each call, so the button can also return to disabled.
            this.confirmButton.setEnabled(isEnabled);


        }

    }


    /**
     * The family status radio group changed: the confirm button follows the new answer.
     */
    public final void onAnswerChanged() {
        updateConfirmButtonState();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // tracer l'accès à l'écran
        ((BaseActivity) this.getActivity()).saveTrace(AccessRight.ACCES_CMUC, null, null);

        // initialisation des items de la liste des démarches
        this.demarches = AppUtils.buildBeneficiaireItems(false, false, AppSection.DEMARCHES);

        // informations de mutuelle du bénéficiaire
        final InfosBeneficiaireTO infosBeneficiaire = DataManager.getInfoAssure();

        // Only the MUTUELLE_EN_COURS value sets the flags. Any other value, including null, takes
        // the else branch, which clears both flags and the company name.
        if ("MUTUELLE_EN_COURS".equals(infosBeneficiaire.getInfoMutuelle())) {
            this.mutuelleEnCours.set(true);

            //pour savoir qu'il existe une mutuelle actuelle de type CMUC
            if (infosBeneficiaire.getInfosMutuelle() != null
                    && !infosBeneficiaire.getInfosMutuelle().isEmpty()) {

                // cmucMutuelle becomes true if any entry is CMUC, and the loop does not stop at
                // the first match. raisonSociale, by contrast, comes only from the first entry,
                // with null turned into an empty string.
                for (final MutuelleInfosTO mutuelleInfosTO : infosBeneficiaire.getInfosMutuelle()) {
                    if (mutuelleInfosTO.isCmuc()) {
                        this.cmucMutuelle.set(true);
                    }
                }

                // recuperer la raison sociale
                this.raisonSociale = infosBeneficiaire.getInfosMutuelle().get(0).getRaisonSociale() != null ? infosBeneficiaire.getInfosMutuelle().get(0).getRaisonSociale() : "";
            } else {
                this.raisonSociale = "";
            }
        } else {
            this.mutuelleEnCours.set(false);
            this.cmucMutuelle.set(false);
            this.raisonSociale = "";
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // The host must be a ParentActivity. The reference is kept so onDestroyView can clear the
        // header set here, using the same fragment tag.
        this.parentActivity = (ParentActivity) this.getActivity();
        this.parentActivity.showHeader(2131231342, this.getString(R.string.ppl_cat_cmuc_payBre), this.getString(R.string.ppl_cat_cmuc_payBre), getTag());

        // action bar
        this.parentActivity.setFirstAction("", 2131231348
                , this.clickListener
                , R.string.ppl_lab_action_faq);

        this.mResponseHandler = new ResponseHandler(20, getActivity());

        // Set up rootLayout
        if (rootLayout == null) {
            // Views are inflated and wired only when no layout is cached. On later calls the same
            // rootLayout is returned with its listeners and entered values intact.
            this.rootLayout = (RelativeLayout) inflater.inflate(R.layout.ppl_pgm1_cmuc_section_1, container, false);

            this.radioGroup = this.rootLayout.findViewById(R.id.ppl_pgm1_cmucSection1_RadioGroup);

            this.radioGroup.setOnCheckedChangeListener(new FamilyStatusRadioListener(3, this));

            this.firstLayout = this.rootLayout.findViewById(R.id.ppl_pgm1_cmucSection1_Demande_Checkbox_Layout);

            // bouton second cadre
            this.secondLayout = this.rootLayout.findViewById(R.id.ppl_pgm1_cmucSection1_Demande_SecondCheckBox_Layout);

            // Configurer les boutons OUI/NON
            final TextView oui = this.rootLayout.findViewById(R.id.ppl_pgm1_cmucSection1_Demande_Button_Oui);
            final TextView non = this.rootLayout.findViewById(R.id.ppl_pgm1_cmucSection1_Demande_Button_Non);

            // actions
            this.buttons = this.rootLayout.findViewById(R.id.ppl_pgm1_cmucSection1_Demande_Boutons);
            // The click listener goes on the Boutons widget rather than on each TextView, and is
            // installed only when both the Oui and Non views exist in the layout.
            if (oui != null && non != null) {
                this.buttons.setOnClickListener(new EvvovexFragment(this, 1));
            }

            // Field numero d'allocataire
            this.numeroAllocataire = this.rootLayout.findViewById(R.id.ppl_pgm1_cmucSection1_CodeAllocaPrim);

            // Initialiser le champ numero allocataire
            if (this.numeroAllocataire != null) {
                this.numeroAllocataire.configure(this.getString(R.string.ppl_lab_cmuc_numallocataire)
                        , this.numeroListener, false);
            }

            // Définir IME options
            this.numeroAllocataire.getEditText().setImeOptions(6);

            final Button verificationButton = this.rootLayout.findViewById(R.id.ppl_pgm1_cmucSection1_PasData_Button);
            if (verificationButton != null) {
                verificationButton.setOnClickListener(new EvvovexFragment(this, 2));
            }

            // Initialisation des arrays
            this.beneficiaires = new ArrayList<>();
            // Both lists start empty and are created only together with the layout, so they
            // survive view recreation along with it.
            this.personnes = new ArrayList<>();

            this.sectionLayout = this.rootLayout.findViewById(R.id.ppl_pgm1_cmucSection1_MainScrollView_Data);
            this.demarchesContainer = this.rootLayout.findViewById(R.id.ppl_pgm1_list_story_list);
            this.demarchesAdapter = new ChoiceListAdapter(getActivity(), true, this.demarches);
            // Each démarche row comes from the adapter's getView and is added straight into the
            // container. Every item is first marked selectable, yet only rows after the first get
            // a click listener, which receives the item's position i.
            for (int i = 0; i < this.demarches.size(); i++) {
                BeneficiaireItem item = demarches.get(i);

                item.selectable = true;

                final ViewGroup parent = this.demarchesContainer;
                final View itemView = this.demarchesAdapter.getView(i, null, parent);

                // le premier élément n'est pas cliquable
                if (i > 0) {
                    itemView.setOnClickListener(new ClickActionListener(i, 0, this));
                }

                parent.addView(itemView);
            }

            final LinearLayout buttonsLayout = this.rootLayout.findViewById(R.id.ppl_pgm1_normal_buttons_layout);
            this.scrollView = this.rootLayout.findViewById(R.id.ppl_pgm1_cmucSection1_MainScrollView1);

            // Configurer les boutons de section
            this.submitButton = this.rootLayout.findViewById(R.id.ppl_pgm_cmuc_button);
            if (this.submitButton != null) {
                // Besides the fragment, the listener receives the inflater and the buttons layout
                // looked up just above.
                this.submitButton.setOnClickListener(new CmucActionListener(this, inflater, buttonsLayout, 0));
            }

            this.confirmButton = this.rootLayout.findViewById(R.id.ppl_pgm1_cmuc_section_submit_button);

            // le texte d'erreur
            this.infoTextView = this.rootLayout.findViewById(R.id.ppl_pgm1_message_unfilled_fields);

            // By this point buttons, numeroAllocataire, personnes and radioGroup are assigned, so
            // the initial check can read them all.
            if (this.confirmButton != null) {

                // etat initial
                this.updateConfirmButtonState();

                // action onClick
                this.confirmButton.setOnClickListener(new EvvovexFragment(this, 3));
            }

        }

        // ecouteur
        this.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(17, this));

        // The global layout listener is added on every call, including when the cached layout is
        // returned.
        return this.rootLayout;
    }

    @Override
    public final void onDestroyView() {
        // clearHeader is given getTag(), the same tag onCreateView passed to showHeader.
        super.onDestroyView();

        // effacer le titre de l'en-tête
        this.parentActivity.clearHeader(getTag());

    }

    /**
     * Starts the form download only when the configured URL ends in .pdf; any other URL does
     * nothing. The PDF goes to a new temp file with a .pdf suffix, and the task reports to a
     * CallbackHost whose delegate is the fragment. The progress indicator is shown right after the
     * task starts. If the temp file cannot be created, the error is printed and neither the
     * download nor the progress indicator starts.
     */
    public static void downloadFormulaire(CmucDemandeFragment fragment) {
        final FragmentActivity hostActivity = fragment.getActivity();
        final CallbackHost callbackHost = new CallbackHost(23);
        callbackHost.delegate = fragment;

        // lien du formulaire
        final String url = DataManager.instance.getConfigValue(ConfigKey.url_cmuc_formulaire);

        /*
         * Is the url a pdf file ?
         */
        if (url.endsWith(".pdf")) {
            try {
                String format = ".pdf";
                String formFormat = "pdf";
                final File destinationFile = File.createTempFile(!AppUtils.isNotEmpty(formFormat).booleanValue() ? "FormulaireCerfa.pdf" : formFormat, format);

                // telecharger le fichier PDF à partir de son lien (url) et le stocker dans destinationFile
                new PdfDownloadTask(url, destinationFile, callbackHost).execute();
                ((BaseActivity) hostActivity).showProgress();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts rows until one's tag equals the given tag, so the result is that row's position. With
     * no match, or a null tag, it returns personnes.size(). Example: with tags a, b, c, tag b
     * gives 1 and tag z gives 3.
     */
    public static int findPersonneIndex(CmucDemandeFragment fragment, String tag) {
        int index = 0;
        for (BeneficiaireRow ligneBene : fragment.personnes) {
            if (tag == null || !tag.equals(ligneBene.tag)) {
                index++;
            } else {
                break;
            }
        }
        return index;
    }

}
