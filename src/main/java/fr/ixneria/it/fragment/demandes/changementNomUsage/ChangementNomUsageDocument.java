/*
 * Lets the user choose which proof document backs a usage-name change, attach it as a photo or
 * file through DocumentPicker, and submit a ChangementNomUsageRequest. The family situation and
 * new name come from the fragment arguments. Picking a radio option sets type_document and reveals
 * the picker, and the validate button is enabled only when both a type and a file are present. On
 * validation the file is turned into a size-limited attachment and combined with civil-status data
 * from DataManager. It is then sent through ServiceCnam with webHandler, which hides the progress
 * bar, clears the picker and, on success, records in the session that a request is pending.
 */
package fr.ixneria.it.fragment.demandes.changementNomUsage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.demandes.changementnomusage.ChangementNomUsageRequest;
import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.DocumentTO;
import fr.ixneria.it.entityto.FichierAttacheTO;
import fr.ixneria.it.fragment.FormulaireFragment;
import fr.ixneria.it.handler.HandlerCnam;
import fr.ixneria.it.interfaces.DocumentPickerInterface;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.UtilsImage;
import fr.ixneria.it.widget.DocumentPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Écran de téléchargement du justificatif de la demande de changement de nom d'usage
 */

public class ChangementNomUsageDocument extends FormulaireFragment implements
        DocumentPickerInterface {

    /**
     * The list is final and is emptied then filled on every validation, so each submission sends
     * only the current document.
     */
    private DocumentPicker documentPicker;
    private RelativeLayout layout;
    private Constante.SITUATION_FAMILIALE situationFamiliale;
    private String nouveauNom;
    /**
     * Null until a radio option is chosen; while null the validate button stays disabled.
     */
    private Constante.TYPE_DOCUMENT type_document = null;
    private ChangementNomUsageRequest request;
    private final List<DocumentTO> documents = new ArrayList<>();
    private TextView textViewTitle;

    /**
     * Handler utilisé pour l'envoie de la requête
     */
    private final Handler webHandler = new HandlerCnam<ChangementNomUsageRequest, ReponseWSResponse>(ChangementNomUsageRequest.class, ReponseWSResponse.class, this) {

        // Lets the base handler process the message first, then hides the progress bar shown
        // before the call.
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            ((ActionBarFragmentActivity) ChangementNomUsageDocument.this.getActivity()).hideProgressBar();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void actionsSpecifiques(ReponseWSResponse reponseWS, boolean okServeur, boolean okMetier) {
            // The picked image or PDF is removed whatever the outcome; the session state changes
            // only when both the server and business checks succeed.
            super.actionsSpecifiques(reponseWS, okServeur, okMetier);

            documentPicker.suppressionImageEtPdf();
            if (okMetier && okServeur) {
                if (DataManager.getSession() != null) {
                    // Records in the session that a name-change request is now in progress, and
                    // skips this when there is no session.
                    DataManager.getSession().setEtatEligibiliteChgtNomAssure(Constante.ETAT_ELIGIBILITE_CHGT_NOM.KO_DEMANDE_EN_COURS);
                }
            }

        }

        @Override
        protected void traiterErreurDefaut(int codeErreur, String contenuErreur) {
            // After the default error handling, re-evaluates the button from the current type and
            // picker contents.
            super.traiterErreurDefaut(codeErreur, contenuErreur);
            updateStatutBtnValider();
        }
    };

    /*
     * Action au clic du bouton valider
     */
    private final View.OnClickListener actionBoutonValider = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            final String nomNaissance = DataManager.getInstance().getEtatCivilTO().getNomPatronymique();
            // Read again from the arguments, defaulting to an empty string; this assumes
            // getArguments() is non-null at click time.
            final String nouveauNomUsage = getArguments().getString("REQUEST_NOUVEAU_NOM", "");

            final DocumentTO documentTO = new DocumentTO();
            documentTO.setTypeDocument(type_document);

            // The three limits come from string parameters parsed here; a non-numeric value makes
            // Integer.valueOf or Long.valueOf throw before any request is built.
            final int largeur_max = Integer.valueOf(DataManager.getInstance().getParametrage(Constante.Parametrage.changement_nom_usage_dimensionmax));
            final long poidsmax = Long.valueOf(DataManager.getInstance().getParametrage(Constante.Parametrage.changement_nom_usage_poidsmax));
            final int qualitejpegmax = Integer.valueOf(DataManager.getInstance().getParametrage(Constante.Parametrage.changement_nom_usage_qualitejpegmax));
            // A picked PDF takes precedence over a picked image.
            final File file = documentPicker.getDocumentPDF() == null ? documentPicker.getDocumentIMG() : documentPicker.getDocumentPDF();
            // Converts the chosen file into an attachment constrained by the maximum dimension,
            // weight and JPEG quality read above.
            final FichierAttacheTO fichierAttacheTO = UtilsImage.construirePieceJointeImage(getContext(), file, largeur_max, poidsmax, qualitejpegmax);

            documentTO.setContenu(fichierAttacheTO.getContenu());
            documentTO.setContenuBase64Str(fichierAttacheTO.getContenuBase64Str());
            documentTO.setIdentifiant(fichierAttacheTO.getIdentifiant());
            documentTO.setNom(fichierAttacheTO.getNom());
            documentTO.setNomAffichage(fichierAttacheTO.getNomAffichage());
            documentTO.setTypeMime(fichierAttacheTO.getTypeMime());

            documents.clear();
            documents.add(documentTO);

            request = new ChangementNomUsageRequest();
            request.setSituationFamiliale(situationFamiliale);
            request.setNomUsageChoisi(nouveauNomUsage);
            request.setNomNaissance(nomNaissance);
            request.setDocuments(documents);
            request.setCaisse(DataManager.getInstance().getEtatCivilTO().getInfosCaisse());
            request.setAdressePostale(DataManager.getInstance().getEtatCivilTO().getAdressePostaleObjet());

            ((ActionBarFragmentActivity) getActivity()).showProgressBar();
            // The progress bar shown just before is hidden by webHandler.handleMessage when the
            // response arrives.
            ServiceCnam.appelService(true, request,
                    Constante.OperationIdEnum.EVVOVEX_CHANGEMENT_NOM_USAGE, webHandler, ChangementNomUsageDocument.this);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container,
                savedInstanceState);

        // The layout is built and wired only on the first call; later calls return the cached view
        // with its picker and radio state.
        if (layout == null) {

            layout = (RelativeLayout) inflater.inflate(
                    R.layout.changement_nom_usage_document_fragment_layout, container, false);
            final RadioButton buttonDivorce = layout.findViewById(R.id.choix_acte);
            textViewTitle = layout.findViewById(R.id.text_titre_chg_nom_usage_telechargement_document);
            if (getArguments() != null) {
                situationFamiliale = (Constante.SITUATION_FAMILIALE) getArguments().
                        getSerializable("REQUEST_SITUATION_FAMILIALE");
                nouveauNom = getArguments().getString("REQUEST_NOUVEAU_NOM");
            }

            // For a divorced situation, the act option's label switches to the divorce document
            // text.
            if (situationFamiliale == Constante.SITUATION_FAMILIALE.DIVORCE) {
                buttonDivorce.setText(R.string.demande_chg_nom_usage_telechargement_document_acte_divorce);
            }

            final RadioGroup radioGroup = layout.findViewById(R.id.group_type_document);
            documentPicker = layout.findViewById(R.id.document_picker_group_chg_nom_usage);
            documentPicker.setDocumentPickerInterface(this);
            documentPicker.parameter(getActivity(), null);
            documentPicker.modifierTexteBouttons(
                    getString(R.string.demande_chg_nom_usage_telechargement_document_photo),
                    getString(R.string.demande_chg_nom_usage_telechargement_document_photo_accessible),
                    getString(R.string.demande_chg_nom_usage_telechargement_document_telechargement),
                    getString(R.string.demande_chg_nom_usage_telechargement_document_telechargement_accessible));
            documentPicker.modifierIconeBouttons(R.drawable.appareil_photo, R.drawable.commande_vitale_telecharger);

            // Hidden until a document type is chosen, so a file cannot be attached without a type.
            documentPicker.setVisibility(View.GONE);

            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.choix_acte:
                            // Only MARIE maps the act option to the marriage or PACS act; every
                            // other situation, not only DIVORCE, maps it to the divorce decision.
                            if (situationFamiliale == Constante.SITUATION_FAMILIALE.MARIE) {
                                type_document = Constante.TYPE_DOCUMENT.ACTE_UNION_MARIAGE_PACS;
                            } else {
                                type_document = Constante.TYPE_DOCUMENT.DECISION_DIVORCE;
                            }
                            break;
                        case R.id.choix_livret_famille:
                            type_document = Constante.TYPE_DOCUMENT.COPIE_LIVRET_FAMILLE;
                            break;
                    }

                    // Any selection reveals the picker and re-evaluates the button, since a file
                    // may already be attached.
                    documentPicker.setVisibility(View.VISIBLE);
                    updateStatutBtnValider();
                }
            });
        }

        return layout;
    }

    @Override
    public void onViewCreated(View pView, Bundle pSavedInstanceState) {
        super.onViewCreated(pView, pSavedInstanceState);
        ((ParentActivity) getActivity())
                .settingCollapsingToolbar(
                        getString(R.string.demande_chg_nom_usage_motif_titre),
                        getString(R.string.demande_chg_nom_usage_motif_titre),
                        getTag(),
                        R.drawable.image_nested_demarches
                );

        // Sets up the validation button inherited from FormulaireFragment: label, click action,
        // then an initial enabled state.
        setTextBoutonValidation(R.string.btn_valider);
        actionBoutonValidation(actionBoutonValider);
        updateStatutBtnValider();

        setGlobalListenerBoutonValidation(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself from the decor view's observer, so the margin adjustment runs
                // once.
                getActivity().getWindow().getDecorView().getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
                final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // Gives the scroll view a bottom margin equal to the validation button's total
                // height, so the scrolling area ends above it.
                params.setMargins(0, 0, 0, getTailleTotalBoutonValider());
                NestedScrollView myScrollView = layout.findViewById(R.id.scroll_telechargement_document_chg_nom_usage);
                myScrollView.setLayoutParams(params);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((ActionBarFragmentActivity) requireActivity()).clearCollapsingToolbar(getTag());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the picker can re-check its permissions.
        documentPicker.checkPermission();
    }

    /**
     * Met a jour le statut du bouton de validation
     */
    private void updateStatutBtnValider() {
        // Enabled only when a type is chosen and an image or PDF is attached; e.g. a type alone,
        // or a file alone, leaves the button disabled.
        setEnableBoutonValidation(type_document != null
                && (documentPicker.getDocumentIMG() != null
                || documentPicker.getDocumentPDF() != null));

    }

    @Override
    public void actionSpecificAfterGettingImageAndUpdateView() {
        updateStatutBtnValider();
    }

    @Override
    public void actionSpecificAfterSuppressionDocument() {
        updateStatutBtnValider();
    }
}
