package belnevo;

import actions.ActionClickListener;

import app.attestation.LayoutListener;

import app.base.FloatingFooterFragment;

import app.ui.BaseActivity;

import app.ui.situation.FamilyStatusRadioListener;

import app.picker.DocumentPickerListener;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.entityro.demandes.doubleRattachement.DemandeDoubleRattachementRequest;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import fr.ixneria.it.tools.DocumentType;
import fr.ixneria.it.widget.DocumentPicker;

import java.util.ArrayList;

/**
 * Écran de dépôt de la pièce justificative d'un bénéficiaire.
 */
public class DocumentUploadFragment extends FloatingFooterFragment implements DocumentPickerListener {

    public View rootView;

    public int currentIndex = 0; //Index of the current beneficiairy

    public DocumentType selectedDocument = null;

    public DocumentPicker documentPicker;

    public static DemandeDoubleRattachementRequest request;

    public static ArrayList uploadedFiles;

    public DocumentUploadFragment() {
        super();
    }

    /**
     * Activer ou désactiver un bouton.
     *
     * @param button Le bouton à activer ou désactiver.
     * @param enabled L'état souhaité (activé ou désactivé).
     */
    public final void setButtonEnabled(Button button, boolean enabled) {
        final TypedValue value = new TypedValue();
        if (enabled) {
            this.getResources().getValue(R.dimen.alpha_full, value, true);
            button.setClickable(true);
        } else {
            this.getResources().getValue(R.dimen.alpha_button_disabled, value, true);
            button.setClickable(false);
        }
        button.setAlpha(value.getFloat());
    }

    /**
     * Active le bouton de soumission si un type de document est choisi
     * et qu'une image ou un PDF a été sélectionné dans le DocumentPicker.
     */
    public final void updateSubmitButton() {
        // Submission needs both a document type and at least one picked file, image or PDF.
        if (this.selectedDocument != null && (this.documentPicker.getDocumentIMG() != null || this.documentPicker.getDocumentPDF() !=null)) {
            // Activer le bouton si un document valide est présent
            setButtonEnabled(this.footerButton, true);

            // Gestionnaire de clic pour le bouton de soumission
            this.footerButton.setOnClickListener(new ActionClickListener(5,this));
        } else {

            // Aucun document -> Désactiver le bouton
            setButtonEnabled(this.footerButton, false);
        }
    }

    /**
     * Creating view and setting it.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        //Retrieve index of the current child from the arguments
        this.currentIndex = getArguments().getInt("currentEnfant");

        // The uploaded file list is static and created only once, so it is shared across all
        // per-beneficiary instances until something else resets it.
        if(uploadedFiles == null){

            uploadedFiles = new ArrayList<>();
        }

        //The view is only created once
        if (rootView == null) {

            //Inflating view to the screen
            rootView = inflater.inflate(R.layout.fragment_document_to_upload, container, false);

            final RadioButton maladieBut = rootView.findViewById(R.id.radiobutton_maladie);
            final RadioButton eltMaladieBut = rootView.findViewById(R.id.radiobutton_eleMaladie);

            //Configuring of the title
            final TextView text = rootView.findViewById(R.id.documentText);
            final String nomAffichage;
            // The index must be within the list screen's beneficiaries, or this throws.
            final String nom = ((InfosBeneficiaireTO) BeneficiaryListFragment.beneficiaries.get(this.currentIndex)).getNomPatronymique();
            if(((InfosBeneficiaireTO) BeneficiaryListFragment.beneficiaries.get(this.currentIndex)).getNomUsage() != null && !((InfosBeneficiaireTO) BeneficiaryListFragment.beneficiaries.get(this.currentIndex)).getNomUsage().equals("")){
                nomAffichage = ((InfosBeneficiaireTO) BeneficiaryListFragment.beneficiaries.get(this.currentIndex)).getNomUsage();
            }else{
                nomAffichage = nom;
            }
            text.setText("D\u00E9posez votre pi\u00E8ce justificative pour " + ((InfosBeneficiaireTO) BeneficiaryListFragment.beneficiaries.get(this.currentIndex)).getPrenom() + " " + nomAffichage + " :");

            final RadioGroup radioGroup = rootView.findViewById(R.id.radioGroup);
            // Configure the DocumentPicker
            this.documentPicker = rootView.findViewById(R.id.documentPickerBase);
            this.documentPicker.setDocumentPickerInterface(this);
            this.documentPicker.init(requireActivity(), null);

            this.documentPicker.setTexts(
                    getString(R.string.documentpicker_importfromgallery_title),
                    getString(R.string.documentpicker_importfromgallery_allowed_formats),
                    getString(R.string.documentpicker_importfromgallery_intent_title),
                    getString(R.string.documentpicker_importfromgallery_intent_error)
            );
            this.documentPicker.setIcon(R.drawable.ic_document_import_logo);
            // The picker stays hidden until the radio listener reacts to a document type being
            // chosen.
            this.documentPicker.setVisibility(View.GONE);

            radioGroup.setOnCheckedChangeListener(new FamilyStatusRadioListener( 4, this));

            ((ParentActivity)requireActivity()).removeFloatingFooter(null);
        }
        //Set the header properties
        final String titre = getString(R.string.attestation_header_title);
        final Context context = requireActivity();
        final BaseActivity activity = (BaseActivity) context;
        activity.showHeader(R.drawable.accueil, titre, titre, getTag());

        //Return the view
        return this.rootView;
    }

    /**
     * Clears the header when the view of the last beneficiary is destroyed.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The header is cleared only by the last beneficiary's screen; for example, with 3
        // beneficiaries only index 2 clears it, so the header stays shown between the earlier
        // steps.
        if(this.currentIndex == BeneficiaryListFragment.beneficiaries.size() - 1){
            final Context context = requireActivity();
            final BaseActivity activity = (BaseActivity) context;
            activity.clearHeader(getTag());
        }
    }

    /**
     * Executes whenever the fragment is visible
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.documentPicker.refresh();
    }

    @Override
    public final void onPickerOpened() {

    }

    @Override
    public final void onFileChanged() {
        updateSubmitButton();
    }

    @Override
    public final void onFileReset() {
        updateSubmitButton();
    }


    /**
     * Configures widgets of the scene through code
     */
    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ParentActivity)requireActivity()).removeFloatingFooter(null);
        this.footerButton = requireActivity().findViewById(R.id.validateButton);
        ((BaseActivity) requireActivity()).setToolbarTitle(getString(R.string.maps_integration_title));

        setGlobalLayoutListener(new LayoutListener(20, this));

        this.footerButton.setVisibility(View.VISIBLE);
        footerButton.setText("Suivant");
        // This runs after the footer button is fetched, because updating the submit button uses
        // it.
        updateSubmitButton();
    }

    public final boolean hasOwnFooter() {
        return true;
    }


}
