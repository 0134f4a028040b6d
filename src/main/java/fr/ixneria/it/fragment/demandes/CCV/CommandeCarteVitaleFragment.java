/*
 * Runs a step-by-step order form. The user picks one person from the insured list, then deposits
 * an identity photo, then an identity document, then ticks a sworn statement, and the order
 * request is sent. Each click on the validate button reads the shared mEtapeAffichage value,
 * changes which layout blocks are visible, moves that value one step on, and disables the button
 * until the next input arrives. Document picker callbacks turn the button back on and store the
 * picked files according to that same value. On the last click, the selected index picks either
 * the connected insured or a sorted beneficiary, the files become attachments, and ServiceCnam
 * sends the request. chargerViewHolder must run in onCreateView before onViewCreated and onResume
 * use the view holder.
 */
package fr.ixneria.it.fragment.demandes.CCV;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.adapter.ListeAssuresAdapter;
import fr.ixneria.it.data.BandeauManager;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entitypo.ItemListeAssuresPO;
import fr.ixneria.it.entityro.commandecartevitale.CommandeCarteVitaleRequest;
import fr.ixneria.it.entityro.commandecartevitale.CommandeCarteVitaleResponse;
import fr.ixneria.it.entityto.FichierAttacheTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import fr.ixneria.it.fragment.ScrollByStepFormulaireFragment;
import fr.ixneria.it.handler.HandlerCnam;
import fr.ixneria.it.interfaces.DocumentPickerInterface;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.ConstantesSolraRen.SolraRenTags;
import fr.ixneria.it.tools.ConstantesSolraRen.SolraRenTags.CommandeCarteVitaleScreenEnum;
import fr.ixneria.it.tools.ConstantesSolraRen.DocumentPickerArgumentEnum;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.tools.UtilsAccueilMobile;
import fr.ixneria.it.tools.UtilsSolraRen;
import fr.ixneria.it.tools.UtilsImage;
import fr.ixneria.it.widget.DocumentPicker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Fragment de la commande de carte vitale
 **/

abstract class CommandeCarteVitaleFragment extends ScrollByStepFormulaireFragment implements Serializable, DocumentPickerInterface {

    /**
     * Handler des messages affichés à l'utilisateur
     **/
    protected transient Handler handlerMessages;

    /**
     * Informations de l'assuré connecté partagées entre les activités
     **/
    private final InfoAssureTO mInfosAssure = DataManager.getInstance().getEtatCivilTO();

    /**
     * Le fragment de la commande de la carte vitale
     **/
    protected transient RelativeLayout mDemandeCCVLayout;

    /**
     * Le View holder du fragment de la commande de la carte vitale
     **/
    protected transient mViewHolderDemandeCCV mViewHolderDemandeCCV;
    /**
     * mEtapeAffichage names the block that the next click will show, not the block now on screen.
     * For example, after a selection it holds AFFICHER_BLOC_PHOTO, so the click shows the photo
     * block and stores AFFICHER_BLOC_PIECE. Clicks therefore walk PHOTO, PIECE,
     * ATTESTATION_HONNEUR, END, one per click, and each step first disables the button.
     */
    private final View.OnClickListener actionBtnValider = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // First step after a selection: hide the address and person block and show the photo
            // block.
            if (mEtapeAffichage.equals(ETAPE_AFFICHAGE.AFFICHER_BLOC_PHOTO)) {
                ((ParentActivity) requireActivity()).fixAccessibilityToolbar();
                mViewHolderDemandeCCV.mBlocInformations.setVisibility(View.GONE);
                mViewHolderDemandeCCV.mInsererPhotoLayout.setVisibility(View.VISIBLE);
                // Once the photo step starts, the selected person is locked.
                // desactiverSelectionAssure reads mIndexAssureSelectionne, so a selection must
                // have set a valid index first.
                desactiverSelectionAssure();
                // Désactiver le bouton valider tant que la photo n'est pas déposée
                setEnableBoutonValidation(false);
                mEtapeAffichage = ETAPE_AFFICHAGE.AFFICHER_BLOC_PIECE;
                // mBlocActuel records the block now shown, one step behind mEtapeAffichage.
                mBlocActuel = BLOC_ETAPE_ACTUEL.BLOC_DEPOT_PHOTO_IDENTITE;
                // Reports the newly shown screen to SolraRen under its own screen tag.
                trackScreenEtapeEvvovex(CommandeCarteVitaleScreenEnum.BASE_DEPOT_PHOTO_IDENTITE);
            } else if (mEtapeAffichage.equals(ETAPE_AFFICHAGE.AFFICHER_BLOC_PIECE)) {
                ((ParentActivity) requireActivity()).fixAccessibilityToolbar();
                mViewHolderDemandeCCV.mInsererPhotoLayout.setVisibility(View.GONE);
                mViewHolderDemandeCCV.mInsererPieceLayout.setVisibility(View.VISIBLE);
                // Désactiver le bouton valider tant que la pièce d'identité n'est pas déposée
                setEnableBoutonValidation(false);
                // At this point the identity-document block is on screen, so
                // actionSpecificAfterGettingImageAndUpdateView reads the document picker while
                // this value is set.
                mEtapeAffichage = ETAPE_AFFICHAGE.AFFICHER_BLOC_ATTESTATION_HONNEUR;
                mBlocActuel = BLOC_ETAPE_ACTUEL.BLOC_DEPOT_PIECE_IDENTITE;
                trackScreenEtapeEvvovex(CommandeCarteVitaleScreenEnum.E2_BASE_DEPOT_PIECE_IDENTITE);
            } else if (mEtapeAffichage.equals(ETAPE_AFFICHAGE.AFFICHER_BLOC_ATTESTATION_HONNEUR)) {
                ((ParentActivity) requireActivity()).fixAccessibilityToolbar();
                mViewHolderDemandeCCV.mAttestationHonneurLayout.setVisibility(View.VISIBLE);
                mViewHolderDemandeCCV.mInsererPieceLayout.setVisibility(View.GONE);
                // On the last step the button label changes to the final validate text before the
                // statement must be ticked.
                setTextBoutonValidation(R.string.valider);
                // Désactiver le bouton valider tant que l'attestation n'est pas cochée
                setEnableBoutonValidation(false);
                mEtapeAffichage = ETAPE_AFFICHAGE.END;
                mBlocActuel = BLOC_ETAPE_ACTUEL.BLOC_ATTESTATION_HONNEUR;
                trackScreenEtapeEvvovex(CommandeCarteVitaleScreenEnum.ATTESTATION_HONNEUR_FIN_EVVOVEX);
            } else {
                // The request is only sent at END and when no request is in flight.
                // mBlockageBtnValider stops a second tap from sending a duplicate order. The reply
                // handler clears it, and so does the catch block below. With
                // AFFICHER_BLOC_ADRESSE, no branch acts, so a click does nothing here.
                if (mEtapeAffichage.equals(ETAPE_AFFICHAGE.END) && !mBlockageBtnValider) {
                    ((ParentActivity) requireActivity()).fixAccessibilityToolbar();
                    mBlockageBtnValider = true;
                    try {
                        // Building the request throws FileNotFoundException if either picked image
                        // is missing. No progress bar is shown and nothing is sent in that case.
                        CommandeCarteVitaleRequest lRequest = initRequestCommandeCarteVitale();
                        ((ActionBarFragmentActivity) requireActivity()).showProgressBar();
                        // The reply goes to mWebHandlerCommandeCarteVitale, which clears the send
                        // lock and resets both pickers.
                        ServiceCnam.commandeCarteVitale(true, lRequest, mWebHandlerCommandeCarteVitale, CommandeCarteVitaleFragment.this);
                    } catch (FileNotFoundException e) {
                        // The lock is released so the user can tap again after the alert banner.
                        mBlockageBtnValider = false;
                        e.printStackTrace();
                        BandeauManager.getInstance().afficherBandeau(Constante.TYPE_BANDEAU.ALERTE, "Erreur inattendue : " + e.getLocalizedMessage());
                    }
                }
            }

            // Dans le cas où l'assuré connecté est le seul qui apparait dans la liste des assurés
            // on cache la liste des assurés
            if (mListeInfosAssures.size() == 1) {
                // This runs after every click, whatever branch ran. A list holding only the
                // connected insured is kept hidden.
                mViewHolderDemandeCCV.mListeAssures.setVisibility(View.GONE);
            }
        }
    };
    /**
     * La liste des informations des assurés rattachés au numero de sécurité de l'assuré connecté
     **/
    protected List<ItemListeAssuresPO> mListeInfosAssures = Utils.recupListeAssuresSelection(true, false, Constante.TYPE_IMAGE_PROFIL.DEMARCHES);
    /**
     * L'activité parente à laquelle le fragment est attaché
     **/
    protected transient ParentActivity mParentActivity;
    /**
     * L'activity auquel le fragment est attaché
     **/
    private ActionBarFragmentActivity mActivity;
    /**
     * L'indice de l'assuré dans la liste des assurés et des bénéficiaires qui est sélectionné
     **/
    protected int mIndexAssureSelectionne;
    /**
     * La qualité de l'assuré sélectionné
     **/
    protected String mQualiteAssureSelectionne;
    /**
     * Le type de fichier html d'aide selon le contexte de navigation de l'utilisateur
     **/
    protected Constante.TYPE_FICHIER_HTML mTypeFichierHtml;
    /**
     * Le booléen indiquant si l'assuré est sélectionné
     **/
    protected boolean mAssureSelectionne = false;
    /**
     * Le bloc de l'étape actuelle de la démarche
     **/
    protected BLOC_ETAPE_ACTUEL mBlocActuel = BLOC_ETAPE_ACTUEL.BLOC_ENTREE_EVVOVEX;
    /**
     * L'étape d'affichage actuel
     **/
    protected ETAPE_AFFICHAGE mEtapeAffichage = ETAPE_AFFICHAGE.AFFICHER_BLOC_ADRESSE;
    /**
     * Photo d'identité
     **/
    private File mPhotoFile;
    /**
     * Pièce d'identité
     **/
    private File mPieceIdentiteFile;
    /**
     * Pdf converti photo
     **/
    private File mPDFPhotoFile = null;
    /**
     * Pdf converti piece
     **/
    private File mPDFPieceFile = null;
    /**
     * Bloque le bouton valider pendant l'envoi de la commande
     **/
    private boolean mBlockageBtnValider = false;

    /**
     * Empty constructor. The field initializers read the connected insured from DataManager and
     * the selectable list from Utils when the instance is created.
     */
    public CommandeCarteVitaleFragment() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflation, the view holder, the rows and the adapter observer are built once per
        // instance. When the view is created again, the cached layout is returned with its visible
        // state as it was.
        if (mDemandeCCVLayout == null) {

            mDemandeCCVLayout = (RelativeLayout) inflater.inflate(R.layout.commande_carte_vitale_layout_fragment, container, false);
            chargerViewHolder(mDemandeCCVLayout);
            // The adapter only produces row views here. They are added one by one to a
            // LinearLayout rather than bound to a list widget.
            ListeAssuresAdapter lListeAdapter = new ListeAssuresAdapter(getActivity(), false, mListeInfosAssures);

            handlerMessages = UtilsAccueilMobile.createHandlerMessage(getActivity());

            // Peupler la liste des assurés
            for (int i = 0; i < mListeInfosAssures.size(); i++) {
                // A null convertView is passed, so each row is built fresh. The list order matches
                // mListeInfosAssures, where index 0 is the connected insured.
                mViewHolderDemandeCCV.mListeAssures.addView(lListeAdapter.getView(i, null, mViewHolderDemandeCCV.mListeAssures));
            }

            // When the adapter reports a change, the entry it last marked as selected is taken as
            // the user's choice and run through selectionListeAssure.
            lListeAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    selectionListeAssure((lListeAdapter.getMdernierSelectionne()));
                    super.onChanged();
                }
            });

            // The inactive overlay starts hidden. The global layout listener set in onViewCreated
            // gives it the height of the persons block.
            mViewHolderDemandeCCV.mBlocAssureInactif.setVisibility(View.GONE);
        }

        // This listener runs once: on the first layout pass it removes itself, then asks for one
        // more layout of the whole form.
        mDemandeCCVLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mDemandeCCVLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mDemandeCCVLayout.requestLayout();
            }
        });

        return mDemandeCCVLayout;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity reference is cached once the view exists.
        mActivity = (ActionBarFragmentActivity) getActivity();

        // Définir une action sur le bouton valider
        // Désactiver le bouton valider car aucun assuré n'est sélectionné
        actionBoutonValidation(actionBtnValider);
        // The button starts disabled. Only a selection, a picked document or the ticked statement
        // turns it back on.
        setEnableBoutonValidation(false);

        // Once the persons block is laid out, its measured height is copied onto the inactive
        // overlay so both have the same height.
        mViewHolderDemandeCCV.mBlocAssures.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewHolderDemandeCCV.mBlocAssureInactif.getLayoutParams();
                layoutParams.height = mViewHolderDemandeCCV.mBlocAssures.getHeight();
                mViewHolderDemandeCCV.mBlocAssureInactif.setLayoutParams(layoutParams);
            }
        });

        // With several persons, tapping the shown first name or birth date undoes the choice and
        // shows the list again.
        if (mListeInfosAssures.size() > 1) {
            mViewHolderDemandeCCV.mPrenomSelectionne.setOnClickListener(view1 -> deselectionListeAssure());
            mViewHolderDemandeCCV.mDateSelectionnee.setOnClickListener(view1 -> deselectionListeAssure());
        }

        // With one person, that person is selected at once as the connected insured at index 0.
        // selectionListeAssure then enables the button and sets the step to AFFICHER_BLOC_PHOTO.
        if (mListeInfosAssures.size() == 1) {
            mAssureSelectionne = true;
            mQualiteAssureSelectionne = getString(R.string.qualite_assure);
            mIndexAssureSelectionne = 0;
            selectionListeAssure(mListeInfosAssures.get(0));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clearAllData is called after the superclass teardown.
        clearAllData();
    }

    /**
     * The reply handler is created as a field initializer, so it exists before any view is built
     * and is passed to ServiceCnam on the final click.
     */
    protected transient Handler mWebHandlerCommandeCarteVitale = new HandlerCnam<CommandeCarteVitaleRequest, CommandeCarteVitaleResponse>(CommandeCarteVitaleRequest.class, CommandeCarteVitaleResponse.class) {
        @Override
        public void handleMessage(Message msg) {
            // Any reply message releases the send lock before the base HandlerCnam processing
            // runs.
            mBlockageBtnValider = false;
            super.handleMessage(msg);
        }

        @Override
        protected void actionsSpecifiques(CommandeCarteVitaleResponse response, boolean requeteOk, boolean afficherMessages) {
            // After the base handling, when messages are to be shown, both pickers drop their
            // image and PDF.
            super.actionsSpecifiques(response, requeteOk, afficherMessages);
            if (afficherMessages) {
                mViewHolderDemandeCCV.documentPickerPhoto.suppressionImageEtPdf();
                mViewHolderDemandeCCV.documentPickerPieceJointe.suppressionImageEtPdf();
            }
        }
    };

    /**
     * Initialise la requête de la commande de la carte vitale
     *
     * @return {@link CommandeCarteVitaleRequest}
     */
    private CommandeCarteVitaleRequest initRequestCommandeCarteVitale() throws FileNotFoundException {
        CommandeCarteVitaleRequest lMessage = new CommandeCarteVitaleRequest();
        // The selected person is turned into an InfosBeneficiaireTO whether it is the connected
        // insured or a beneficiary.
        InfosBeneficiaireTO lBeneficiaireSelectionne;

        // Distinguer les bénéficiaires
        // 0 pour l'assuré connecté
        // n pour un bénéficiaire
        if (mIndexAssureSelectionne > 0) {
            // Display index n maps to sorted beneficiary n-1, because index 0 in the display list
            // is the connected insured. For example, index 2 reads
            // recupListeBeneficiairesTriee().get(1). This mapping needs both lists to be in the
            // same order.
            lBeneficiaireSelectionne = Utils.recupListeBeneficiairesTriee().get(mIndexAssureSelectionne - 1);
        } else { // assuré connecté
            // The connected insured is wrapped in the beneficiary type so the request has one
            // shape for both cases.
            lBeneficiaireSelectionne = new InfosBeneficiaireTO(mInfosAssure);
        }

        // The NIR and caisse always come from the connected insured, whichever person is selected.
        lMessage.setNirOD(mInfosAssure.getNirOD());
        lMessage.setCaisse(mInfosAssure.getInfosCaisse());
        lMessage.setBeneficiaireSelectionne(lBeneficiaireSelectionne);
        // getPiecesJointes can throw FileNotFoundException. It is passed on to the click listener,
        // which catches it.
        lMessage.setPiecesJointes(getPiecesJointes());

        return lMessage;
    }

    /**
     * Charger le viewHolder du fragment de la commande de la carte vitale.
     */
    protected void chargerViewHolder(RelativeLayout mDemandeCCVLayout) {
        // A new holder is made on each call, and every field is looked up by id in the given
        // layout.
        mViewHolderDemandeCCV = new mViewHolderDemandeCCV();

        mViewHolderDemandeCCV.mNestedScrollView = mDemandeCCVLayout.findViewById(R.id.conteneurCommandeCarteVitale);

        mViewHolderDemandeCCV.mBlocScrollable = mDemandeCCVLayout.findViewById(R.id.contenuCCVAssuresScrollable);
        mViewHolderDemandeCCV.mBlocInformations = mDemandeCCVLayout.findViewById(R.id.blocAssuresLayout);
        mViewHolderDemandeCCV.mBlocAssures = mDemandeCCVLayout.findViewById(R.id.blocAssuresCCV);
        mViewHolderDemandeCCV.mBlocAssureInactif = mDemandeCCVLayout.findViewById(R.id.vue_bloc_ccv_inactif);

        mViewHolderDemandeCCV.mAdresseResidenceSelectionnee = mDemandeCCVLayout.findViewById(R.id.ccv_text_adresse_postale_assure);
        mViewHolderDemandeCCV.mAdresseEmailSelectionnee = mDemandeCCVLayout.findViewById(R.id.ccv_text_email_assure);

        // Infos assurés
        mViewHolderDemandeCCV.mListeAssures = mDemandeCCVLayout.findViewById(R.id.liste_assures);
        mViewHolderDemandeCCV.mCelluleAssureSelectionne = mDemandeCCVLayout.findViewById(R.id.layout_contenu_cellule_assure);
        mViewHolderDemandeCCV.mPrenomSelectionne = mDemandeCCVLayout.findViewById(R.id.prenom_selectionne);
        mViewHolderDemandeCCV.mDateSelectionnee = mDemandeCCVLayout.findViewById(R.id.date_naissance_selectionne);
        mViewHolderDemandeCCV.mCheckBoxSelectionnee = mDemandeCCVLayout.findViewById(R.id.image_profil_check_box_item);

        // Infos pièces photo / identité
        mViewHolderDemandeCCV.mTitreInsererPhoto = mDemandeCCVLayout.findViewById(R.id.ccv_titre_photo);
        mViewHolderDemandeCCV.mTextInsererPhoto = mDemandeCCVLayout.findViewById(R.id.ccv_text_inserer_photo);
        mViewHolderDemandeCCV.mTitreInsererPiece = mDemandeCCVLayout.findViewById(R.id.ccv_titre_piece);
        mViewHolderDemandeCCV.mTextInsererPiece = mDemandeCCVLayout.findViewById(R.id.ccv_text_inserer_piece);

        // Boutons documentPickerPhoto
        mViewHolderDemandeCCV.documentPickerPhoto = mDemandeCCVLayout.findViewById(R.id.document_picker_photo);
        mViewHolderDemandeCCV.documentPickerPieceJointe = mDemandeCCVLayout.findViewById(R.id.document_picker_piece_jointe);

        // Bouton Info
        mViewHolderDemandeCCV.mBtnInfo = this.mDemandeCCVLayout.findViewById(R.id.btAide);

        // Layouts insertion photo/piece
        mViewHolderDemandeCCV.mInfosAdressesLayout = mDemandeCCVLayout.findViewById(R.id.layout_infos_adresses);
        mViewHolderDemandeCCV.mInsererPhotoLayout = mDemandeCCVLayout.findViewById(R.id.layout_inserer_photo);
        mViewHolderDemandeCCV.mInsererPieceLayout = mDemandeCCVLayout.findViewById(R.id.layout_inserer_piece);
        mViewHolderDemandeCCV.mAttestationHonneurLayout = mDemandeCCVLayout.findViewById(R.id.layout_attestation_honneur);
        mViewHolderDemandeCCV.mAttestationHonneur = mDemandeCCVLayout.findViewById(R.id.ccv_checkbox_attestation_honneur);
        // The button follows the box state on every tap. Ticking it enables the send, and
        // unticking it disables the send again.
        mViewHolderDemandeCCV.mAttestationHonneur.setOnClickListener(v -> {
            // Activer le bouton valider si l'assuré coche la case
            setEnableBoutonValidation(mViewHolderDemandeCCV.mAttestationHonneur.isChecked());
        });


        // Content Square pour la pièce d'identité
        Map<DocumentPickerArgumentEnum, SolraRenTags> mPieceSolraRenArgument = new HashMap<>();
        // Maps the picker's tutorial and camera screens to their SolraRen tags for the identity
        // document.
        mPieceSolraRenArgument.put(DocumentPickerArgumentEnum.TUTORIEL, new SolraRenTags.TagCommandeCarteVitale(CommandeCarteVitaleScreenEnum.TUTORIEL_DEPOT_PIECE_IDENTITE));
        mPieceSolraRenArgument.put(DocumentPickerArgumentEnum.PRISE_PHOTO, new SolraRenTags.TagCommandeCarteVitale(CommandeCarteVitaleScreenEnum.PIECE_IDENTITE_PRISE_PHOTO));

        // The piece picker uses the CCV_PPI help file and its own SolraRen screens for the
        // tutorial and camera capture.
        Bundle lBundlePiece = prepareBundeForDocumentPicker(Constante.TYPE_FICHIER_HTML.CCV_PPI, mPieceSolraRenArgument);
        // The picker reads its help type, help button flag and tag map from this bundle.
        mViewHolderDemandeCCV.documentPickerPieceJointe.parameter(getActivity(), lBundlePiece);
        // This fragment gets the callbacks from both pickers and tells them apart by
        // mEtapeAffichage, not by the picker that fired.
        mViewHolderDemandeCCV.documentPickerPieceJointe.setDocumentPickerInterface(this);
        // Each button gets a visible label and an accessibility label: take first, then choose.
        mViewHolderDemandeCCV.documentPickerPieceJointe.modifierTexteBouttons(
                getString(R.string.ccv_prendre_piece), getString(R.string.ccv_prendre_piece_accessible),
                getString(R.string.ccv_choisir_piece), getString(R.string.ccv_choisir_piece_accessible));
        mViewHolderDemandeCCV.documentPickerPieceJointe.modifierIconeBouttons(R.drawable.commande_vitale_photo_piece_identite, R.drawable.commande_vitale_telecharger);


        // Content Square pour la photo
        Map<DocumentPickerArgumentEnum, SolraRenTags> mPhotoSolraRenArgument = new HashMap<>();
        mPhotoSolraRenArgument.put(DocumentPickerArgumentEnum.TUTORIEL, new SolraRenTags.TagCommandeCarteVitale(CommandeCarteVitaleScreenEnum.TUTORIEL_DEPOT_PHOTO_IDENTITE));
        mPhotoSolraRenArgument.put(DocumentPickerArgumentEnum.PRISE_PHOTO, new SolraRenTags.TagCommandeCarteVitale(CommandeCarteVitaleScreenEnum.PHOTO_IDENTITE_PRISE_PHOTO));

        // The photo picker is set up like the document picker, but with the CCV_PHOTO help file
        // and the photo screen tags.
        Bundle lBundlePhoto = prepareBundeForDocumentPicker(Constante.TYPE_FICHIER_HTML.CCV_PHOTO, mPhotoSolraRenArgument);
        mViewHolderDemandeCCV.documentPickerPhoto.parameter(getActivity(), lBundlePhoto);
        mViewHolderDemandeCCV.documentPickerPhoto.setDocumentPickerInterface(this);
        mViewHolderDemandeCCV.documentPickerPhoto.modifierTexteBouttons(getString(R.string.ccv_prendre_photo), getString(R.string.ccv_prendre_photo_accessible), getString(R.string.ccv_choisir_photo), getString(R.string.ccv_choisir_photo_accessible));
        mViewHolderDemandeCCV.documentPickerPhoto.modifierIconeBouttons(R.drawable.commande_vitale_photo_identite, R.drawable.commande_vitale_telecharger);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Permissions are checked again on every resume. This needs the view holder, which
        // onCreateView loads first.
        mViewHolderDemandeCCV.documentPickerPhoto.checkPermission();
        mViewHolderDemandeCCV.documentPickerPieceJointe.checkPermission();
    }

    /**
     * Envoyer les informations de la page à SolraRen pour indiquer l'étape de la commande de le carte vitale
     *
     * @param screen {@link CommandeCarteVitaleScreenEnum}
     */
    protected void trackScreenEtapeEvvovex(CommandeCarteVitaleScreenEnum screen) {
        // Wraps the screen value in a TagCommandeCarteVitale and sends it as a screen view for the
        // hosting activity.
        UtilsSolraRen.trackScreenView(new SolraRenTags.TagCommandeCarteVitale(screen), getActivity());

    }

    private Bundle prepareBundeForDocumentPicker(Constante.TYPE_FICHIER_HTML typeFichierAide, Map<DocumentPickerArgumentEnum, SolraRenTags> solraRenScreen) {
        // The bundle holds no redirect URL, the help file type, a flag that shows the help button,
        // and the screen tag map.
        Bundle lBundlePiece = new Bundle();
        lBundlePiece.putString("REDIRECT_URL", null);
        lBundlePiece.putSerializable("ARG_TYPE_FICHIER_AIDE", typeFichierAide);
        lBundlePiece.putBoolean("Afficher_btn_view_aide", true);
        // The cast works because callers pass a HashMap, which is Serializable.
        lBundlePiece.putSerializable("ARG_CONTENT_SQUARE_SCREEN", (Serializable) solraRenScreen);
        return lBundlePiece;
    }

    /**
     * Récupérer les pièces jointes (photo et pièce d'identité) suite à la capture de l'image par l'utilisateur
     *
     * @return {@link Map}
     */
    private Map<Constante.TYPE_PIECE_JOINTE, FichierAttacheTO> getPiecesJointes() throws FileNotFoundException {

        // Hashtable accepts no null key or value. A null attachment from
        // construirePieceJointeImage would make put throw NullPointerException.
        Map<Constante.TYPE_PIECE_JOINTE, FichierAttacheTO> lMapPiecesJointes = new Hashtable<>();
        // The size, weight and JPEG quality limits are server parameter strings, parsed on each
        // call. A value that is not a number raises NumberFormatException.
        int lDimensionMax = Integer.parseInt(DataManager.getInstance().getParametrage(Constante.Parametrage.VitaleCMD_dimensionmax));
        long lPoidsMax = Long.parseLong(DataManager.getInstance().getParametrage(Constante.Parametrage.VitaleCMD_poidsmax));
        int lCompressionJpegMax = Integer.parseInt(DataManager.getInstance().getParametrage(Constante.Parametrage.VitaleCMD_qualitejpegmax));

        // Both image files must exist before any PDF is considered. The message adds the path only
        // when the file reference is not null.
        if (mPhotoFile == null || !mPhotoFile.exists())
            throw new FileNotFoundException("Fichier non trouvé " + (mPhotoFile == null ? "" : mPhotoFile.getAbsolutePath()));
        if (mPieceIdentiteFile == null || !mPieceIdentiteFile.exists())
            throw new FileNotFoundException("Fichier non trouvé " + (mPieceIdentiteFile == null ? "" : mPieceIdentiteFile.getAbsolutePath()));
        // When a converted PDF exists, it replaces the image in the field itself, so later calls
        // also use the PDF.
        if (mPDFPhotoFile != null && mPDFPhotoFile.exists()) {
            mPhotoFile = mPDFPhotoFile;
        }
        if (mPDFPieceFile != null && mPDFPieceFile.exists()) {
            mPieceIdentiteFile = mPDFPieceFile;
        }

        // Both files go through the same limits and are keyed PHOTO and PPI in the request.
        lMapPiecesJointes.put(Constante.TYPE_PIECE_JOINTE.PHOTO, UtilsImage.construirePieceJointeImage(getContext(), mPhotoFile, lDimensionMax, lPoidsMax, lCompressionJpegMax));
        lMapPiecesJointes.put(Constante.TYPE_PIECE_JOINTE.PPI, UtilsImage.construirePieceJointeImage(getContext(), mPieceIdentiteFile, lDimensionMax, lPoidsMax, lCompressionJpegMax));

        return lMapPiecesJointes;
    }

    /**
     * Sélectionner un assuré dans la liste des assurés.
     */
    protected void selectionListeAssure(ItemListeAssuresPO lItemSelectionne) {
        ((ParentActivity) requireActivity()).fixAccessibilityToolbar();
        // Un assuré est sélectionné : permettre la validation
        setEnableBoutonValidation(true);

        // The name and birth date come from the chosen entry. The postal and email address always
        // come from the connected insured.
        mViewHolderDemandeCCV.mPrenomSelectionne.setText(lItemSelectionne.getMPrenom());
        mViewHolderDemandeCCV.mDateSelectionnee.setText(lItemSelectionne.getMDateNaissance());
        mViewHolderDemandeCCV.mAdresseResidenceSelectionnee.setText(getTexteAdressePostale(mInfosAssure));
        mViewHolderDemandeCCV.mAdresseEmailSelectionnee.setText(getTexteAdresseEmail(mInfosAssure));

        // With one person, the fixed wording is used. Otherwise, the chosen first name is put into
        // the format string, then both texts are parsed as HTML.
        if (mListeInfosAssures.size() == 1) {
            mViewHolderDemandeCCV.mTextInsererPhoto.setText(Html.fromHtml(getString(R.string.ccv_text_inserer_photo_un_seul_benef)));
            mViewHolderDemandeCCV.mTextInsererPiece.setText(Html.fromHtml(getString(R.string.ccv_text_inserer_piece_un_seul_benef)));
        } else {
            mViewHolderDemandeCCV.mTextInsererPhoto.setText(Html.fromHtml(String.format(getString(R.string.ccv_text_inserer_photo_plusieurs_benef), lItemSelectionne.getMPrenom())));
            mViewHolderDemandeCCV.mTextInsererPiece.setText(Html.fromHtml(String.format(getString(R.string.ccv_text_inserer_piece_plusieurs_benef), lItemSelectionne.getMPrenom())));
        }

        // The list is hidden and the chosen cell is shown. Tapping that cell's name or date calls
        // deselectionListeAssure.
        mViewHolderDemandeCCV.mListeAssures.setVisibility(View.GONE);
        mViewHolderDemandeCCV.mCelluleAssureSelectionne.setVisibility(View.VISIBLE);

        mAssureSelectionne = true;

        // Vérifier la position de l'assuré sélectionné
        // 0 pour l'assuré connecté
        // n pour les bénéficiaires

        if (mListeInfosAssures.get(0).equals(lItemSelectionne)) {
            mQualiteAssureSelectionne = getString(R.string.qualite_assure);
            mIndexAssureSelectionne = 0;
        } else {
            mQualiteAssureSelectionne = getString(R.string.qualite_beneficiaire);
            mIndexAssureSelectionne = mListeInfosAssures.indexOf(lItemSelectionne);
        }

        // Rendre le check box de la liste des assurés à son état initial
        lItemSelectionne.setMEstSelectionne(false);

        // The address block appears, and the step is set so the next validate click shows the
        // photo block.
        mViewHolderDemandeCCV.mInfosAdressesLayout.setVisibility(View.VISIBLE);
        mEtapeAffichage = ETAPE_AFFICHAGE.AFFICHER_BLOC_PHOTO;
    }

    /**
     * Supprimer l'assuré sélectionné pour choisir un autre.
     */
    protected void deselectionListeAssure() {
        // Puts the selection state back as it was before any choice. The index becomes -1 and the
        // button is disabled.
        mViewHolderDemandeCCV.mListeAssures.setVisibility(View.VISIBLE);
        mViewHolderDemandeCCV.mCelluleAssureSelectionne.setVisibility(View.GONE);
        mAssureSelectionne = false;
        mIndexAssureSelectionne = -1;
        mQualiteAssureSelectionne = null;
        mViewHolderDemandeCCV.mInfosAdressesLayout.setVisibility(View.GONE);
        // With AFFICHER_BLOC_ADRESSE, a validate click matches none of the step branches, so
        // nothing advances until a new selection.
        mEtapeAffichage = ETAPE_AFFICHAGE.AFFICHER_BLOC_ADRESSE;
        setEnableBoutonValidation(false);
    }

    /**
     * Freezes the chosen cell once the photo step begins. The list is hidden and the name and date
     * stop responding to taps.
     */
    protected void desactiverSelectionAssure() {
        mViewHolderDemandeCCV.mListeAssures.setVisibility(View.GONE);
        mViewHolderDemandeCCV.mPrenomSelectionne.setClickable(false);
        mViewHolderDemandeCCV.mDateSelectionnee.setClickable(false);

        // The entry is read at mIndexAssureSelectionne, so this must follow a selection. The check
        // image is replaced by that entry's default profile image, tinted light grey.
        ItemListeAssuresPO assure = mListeInfosAssures.get(mIndexAssureSelectionne);
        mViewHolderDemandeCCV.mCheckBoxSelectionnee.setImageDrawable(AppCompatResources.getDrawable(requireContext(), assure.getMImageProfilDefault()));
        mViewHolderDemandeCCV.mCheckBoxSelectionnee.setColorFilter(getResources().getColor(R.color.smartphoneGreyLight));
    }

    /**
     * Retourner un texte complet qui contient les informations de l'adresse postale de
     * l'assuré donné.
     *
     * @return {@link Spanned }
     */
    private Spanned getTexteAdressePostale(InfoAssureTO pInfoAssure) {
        // The label and the postal text are always shown. When an address exists, it is added in
        // upper case after them.
        Spanned lInfoAdressePostale = Html.fromHtml(getString(R.string.ccv_label_adresse_postale) + getString(R.string.ccv_text_adresse_postale));

        if (pInfoAssure.getAdressePostale() != null) {
            lInfoAdressePostale = Html.fromHtml(getString(R.string.ccv_label_adresse_postale) + getString(R.string.ccv_text_adresse_postale) + pInfoAssure.getAdressePostale().toUpperCase());
        }

        return lInfoAdressePostale;
    }

    /**
     * Retourner un texte complet qui contient les informations de l'adresse e-mail de
     * l'assuré donné.
     *
     * @return {@link Spanned }
     */
    private Spanned getTexteAdresseEmail(InfoAssureTO pInfoAssure) {
        // By default the label is followed by the empty-email text. When an email address exists,
        // the address replaces that text.
        Spanned lInfoAdresseMail = Html.fromHtml(getString(R.string.ccv_label_email) + getString(R.string.ccv_email_assure_vide));

        if (pInfoAssure.getCourriel() != null && pInfoAssure.getCourriel().getAdresseCourriel() != null) {
            lInfoAdresseMail = Html.fromHtml(getString(R.string.ccv_label_email) + pInfoAssure.getCourriel().getAdresseCourriel());
        }

        return lInfoAdresseMail;
    }

    @Override
    public void actionSpecificAfterSuppressionDocument() {
        // Removing a document disables the button until another one is picked.
        setEnableBoutonValidation(false);

    }

    @Override
    public void actionSpecificAfterGettingImageAndUpdateView() {
        // A picked image enables the button. The global listener registered here uses
        // removeGlobalListenerBoutonValidation as its callback.
        setEnableBoutonValidation(true);
        setGlobalListenerBoutonValidation(this::removeGlobalListenerBoutonValidation);

        // mEtapeAffichage is one step ahead of the screen. AFFICHER_BLOC_PIECE therefore means the
        // photo block is showing, and AFFICHER_BLOC_ATTESTATION_HONNEUR means the identity
        // document block is showing. The PDF reference may be null when no PDF was made.
        if (mEtapeAffichage.equals(ETAPE_AFFICHAGE.AFFICHER_BLOC_PIECE)) {

            mPhotoFile = mViewHolderDemandeCCV.documentPickerPhoto.getDocumentIMG();
            mPDFPhotoFile = mViewHolderDemandeCCV.documentPickerPhoto.getDocumentPDF();

        } else if (mEtapeAffichage.equals(ETAPE_AFFICHAGE.AFFICHER_BLOC_ATTESTATION_HONNEUR)) {
            mPieceIdentiteFile = mViewHolderDemandeCCV.documentPickerPieceJointe.getDocumentIMG();
            mPDFPieceFile = mViewHolderDemandeCCV.documentPickerPieceJointe.getDocumentPDF();
        }


    }

    /**
     * Un viewHolder contenant les éléments de vues (layout, boutons, edittext,...) du fragment de la la commande carte vitale pour permettre d'accéder à ses vues
     * sans avoir à les redéclarer
     */
    protected static class mViewHolderDemandeCCV {

        /**
         * The holder fields are package-private and filled only by chargerViewHolder.
         */
        RelativeLayout mBlocScrollable;
        RelativeLayout mBlocInformations;
        RelativeLayout mBlocAssures;
        /**
         * Overlay view whose height is matched to mBlocAssures after layout.
         */
        View mBlocAssureInactif;
        LinearLayout mListeAssures;
        RelativeLayout mCelluleAssureSelectionne;
        TextView mPrenomSelectionne;
        TextView mDateSelectionnee;
        ImageView mCheckBoxSelectionnee;
        TextView mAdresseResidenceSelectionnee;
        TextView mAdresseEmailSelectionnee;
        TextView mTextInsererPhoto;
        TextView mTextInsererPiece;
        TextView mTitreInsererPhoto;
        TextView mTitreInsererPiece;
        RelativeLayout mInfosAdressesLayout;
        RelativeLayout mInsererPhotoLayout;
        RelativeLayout mInsererPieceLayout;
        RelativeLayout mAttestationHonneurLayout;
        CheckBox mAttestationHonneur;
        /**
         * Two pickers share one callback interface. Their files are stored in the fragment
         * according to the step.
         */
        DocumentPicker documentPickerPhoto;
        DocumentPicker documentPickerPieceJointe;
        ImageView mBtnInfo;

        NestedScrollView mNestedScrollView;

    }

    /**
     * BLOC_ENTREE_EVVOVEX : Concerne le premier écran de la démarche quand l'utilisateur entre dans l'application
     * BLOC_BENEFICIAIRE_SELECTIONNE : Premier étape après le BLOC_ENTREE_EVVOVEX
     * BLOC_DEPOT_PHOTO_IDENTITE : Concerne le dépot de la photo d'identité
     * BLOC_DEPOT_PIECE_IDENTITE : Concerne le dépot de la pièce d'identité
     */
    protected enum BLOC_ETAPE_ACTUEL {
        BLOC_ENTREE_EVVOVEX,
        BLOC_BENEFICIAIRE_SELECTIONNE,
        BLOC_DEPOT_PHOTO_IDENTITE,
        BLOC_DEPOT_PIECE_IDENTITE,
        /**
         * Set when the sworn statement block is shown on the last step.
         */
        BLOC_ATTESTATION_HONNEUR
    }

    /**
     * AFFICHER_BLOC_ADRESSE : Enumération qui indique l'affiche du bloc adresse
     * AFFICHER_BLOC_PHOTO : Enumération qui indique l'affichage du bloc photo
     * AFFICHER_BLOC_PIECE : Enumération qui indique l'affichage du bloc pièce d'identité
     * AFFICHER_BLOC_ATTESTATION_HONNEUR : Enumération qui indique l'affichage du bloc de l'attestation
     * END : Enumération qui indique la validation de la commande carte vitale
     */
    protected enum ETAPE_AFFICHAGE {
        /**
         * Each value names the block that the next validate click shows. END means the next click
         * sends the order.
         */
        AFFICHER_BLOC_ADRESSE,
        AFFICHER_BLOC_PHOTO,
        AFFICHER_BLOC_PIECE,
        AFFICHER_BLOC_ATTESTATION_HONNEUR,
        END
    }
}
