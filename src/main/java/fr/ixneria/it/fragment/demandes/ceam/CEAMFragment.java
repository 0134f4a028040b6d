/*
 * Shows the European health insurance card (CEAM) screen for one insured person picked from a
 * list. The list is built in onCreateView. Picking a person looks up that person's entry in the
 * list passed as fragment argument, and the card state then decides which title, card image, alert
 * banner and buttons appear. The card image arrives asynchronously in onImageCEAMLoaded, so
 * mBtnPVDVisible and mBtnCommandeVisible carry the button decision from affichageActions to that
 * callback. Tapping the selected cell undoes the choice and resets those flags. The order,
 * certificate and image actions open other screens through the fragment switcher, passing the
 * selected person in a Bundle.
 */
package fr.ixneria.it.fragment.demandes.ceam;

import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import fr.ixneria.it.UtilsDate;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.adapter.ListeAssuresAdapter;
import fr.ixneria.it.data.BandeauManager;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entitypo.ItemListeAssuresPO;
import fr.ixneria.it.entityro.response.SujetContenuTypeResponse;
import fr.ixneria.it.entityto.BandeauTO;
import fr.ixneria.it.entityto.InfosCEAMBeneficiaireTO;
import fr.ixneria.it.entityto.SituationCEAMTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import fr.ixneria.it.fragment.GenericFragment;
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher;
import fr.ixneria.it.interfaces.GeneralFragmentInterface;
import fr.ixneria.it.interfaces.ImageCEAMCallback;
import fr.ixneria.it.metier.ParseJson;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.RetourWSUtils;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.tools.UtilsAccessibility;
import fr.ixneria.it.tools.UtilsAccueilMobile;
import fr.ixneria.it.tools.UtilsCEAM;

import java.io.File;
import java.util.List;

/**
 * Implements ImageCEAMCallback so that UtilsCEAM.getImageCEAM can hand the downloaded card image
 * back to onImageCEAMLoaded.
 */
public class CEAMFragment extends GenericFragment implements ImageCEAMCallback {

    /**
     * Bundle key under which the caller passes a Serializable List<InfosCEAMBeneficiaireTO>; it is
     * read once in onCreate.
     */
    public static final String ARG_INFOS = "ARG_INFOS";

    /**
     * Key under which the selected person's SituationCEAMTO is passed to the certificate (PVD)
     * screen.
     */
    public static final String SITUATION_CEAM_BENEF_SELECTIONNE = "situationCEAMBeneficiaireSelectionne";

    /**
     * Fetched once in the constructor and shared by the order, certificate and image click
     * handlers.
     */
    private final GeneralFragmentInterface mFragmentSwitcher;

    /**
     * Created on the first onCreateView and given to the help-file request, which posts its answer
     * to it.
     */
    private Handler handlerMessages;
    private ViewHolderCEAM mViewHolderCEAM;
    private RelativeLayout mCEAMLayout;
    /**
     * Card situation of the selected person, set only when a matching entry is found;
     * affichageImageCEAM reads it, and the certificate and image screens receive it.
     */
    private SituationCEAMTO mSituationCEAMBeneficiaire;
    private InfosBeneficiaireTO mBeneficiaireSelectionne;
    private List<ItemListeAssuresPO> mListeInfosAssures;
    private List<InfosCEAMBeneficiaireTO> mInfosCEAMBeneficiaires;
    private BandeauTO mBandeauAlerte;
    /**
     * True only after an EXPIRATION_2_MOIS state, and sent to the order screen as
     * "renouvellementCarteCEAM"; deselectionListeAssure sets it back to false.
     */
    private boolean mRenouvellement;
    /**
     * Button flags written in affichageActions and read in onImageCEAMLoaded, or read at once when
     * the image operation is unavailable.
     */
    private boolean mBtnPVDVisible;
    private boolean mBtnCommandeVisible;

    /**
     * Traite le retour du contenu de message d'alerte CEAM et affiche le bandeau correspondant
     */
    private final Handler mWebHandlerContenuMessage = new Handler() {
        // Runs when the alert content request started by affichageAlerte answers.
        @Override
        public void handleMessage(Message message) {
            // Hides the progress bar that affichageAlerte showed before it sent the request.
            cacherProgressBar();
            int codeEtat = message.what;
            String contenu = (String) message.obj;
            // The answer body is a JSON string in message.obj; it is parsed and passed to the
            // banner routine with the non-cancellable CEAM alert text.
            SujetContenuTypeResponse sujetContenuTypeResponse = ParseJson.parseJsonToObject(contenu, SujetContenuTypeResponse.class);
            RetourWSUtils.traiterRetourBandeauAvecBoutonMessagerie(sujetContenuTypeResponse, false, getString(R.string.alerte_ceam_non_annulable));
            super.handleMessage(message);
        }
    };
    /**
     * Help action for the toolbar info button: it shows the activity progress bar, then asks for
     * the generic CEAM home help page, whose answer goes to handlerMessages.
     */
    private final View.OnClickListener mActionAide = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((ActionBarFragmentActivity) getActivity()).showProgressBar();
            ServiceCnam.recupererFichierHtmlGenerique(Constante.CATEGORIE_MESSAGE.DEMANDES, Constante.TYPE_MESSAGE.AIDE, Constante.CODE_MESSAGE.CEAM_ACCUEIL, handlerMessages, CEAMFragment.this);
        }
    };

    /**
     * All three flags start false, so no renewal and no buttons are pending until a card state
     * sets them.
     */
    public CEAMFragment() {
        mRenouvellement = false;
        mBtnPVDVisible = false;
        mBtnCommandeVisible = false;
        mFragmentSwitcher = FactoryFragmentSwitcher.getInstance();
    }

    /**
     * Runs each time the view is attached, so the info button and toolbar titles are installed
     * again after returning from another screen; onDestroyView clears the toolbar under the same
     * tag.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ActionBarFragmentActivity) getActivity()).showButtonOption("", R.drawable.information_white, mActionAide, R.string.toolbar_contentDescription_button_info);
        ((ActionBarFragmentActivity) getActivity()).settingCollapsingToolbar(this.getString(R.string.ceam_titre), this.getString(R.string.ceam_titre), getTag(), R.drawable.image_nested_demarches);
    }

    /**
     * The view tree is built only when mCEAMLayout is null, so a returning fragment reuses its
     * layout and selection state. Only the global layout listener at the end is added on every
     * call.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mCEAMLayout == null) {
            // Needs the activity, so it is created here rather than in the constructor.
            handlerMessages = UtilsAccueilMobile.createHandlerMessage(getActivity());
            // Liste des assurés
            mListeInfosAssures = Utils.recupListeAssuresSelection(false, false, Constante.TYPE_IMAGE_PROFIL.DEMARCHES);
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mCEAMLayout = (RelativeLayout) inflater.inflate(R.layout.accueil_ceam_fragment_layout, container, false);
            mViewHolderCEAM = new ViewHolderCEAM();
            mViewHolderCEAM.mNestedScrollView = mCEAMLayout.findViewById(R.id.ceam_scroll_view);
            mViewHolderCEAM.mListeAssures = mCEAMLayout.findViewById(R.id.liste_assures);
            mViewHolderCEAM.mBlocAssures = mCEAMLayout.findViewById(R.id.blocAssuresCEAM);
            mViewHolderCEAM.mPrenomSelectionne = mCEAMLayout.findViewById(R.id.prenom_selectionne);
            mViewHolderCEAM.mDateSelectionnee = mCEAMLayout.findViewById(R.id.date_naissance_selectionne);
            mViewHolderCEAM.mCheckBoxSelectionnee = mCEAMLayout.findViewById(R.id.checkbox_selectionnee);
            mViewHolderCEAM.mTexteChoixBenef = mCEAMLayout.findViewById(R.id.txt_pres_choix_assure);
            mViewHolderCEAM.mLibelleEtatCarte = mCEAMLayout.findViewById(R.id.libelleEtatCarte);
            mViewHolderCEAM.mCelluleAssureSelectionne = mCEAMLayout.findViewById(R.id.layout_contenu_cellule_assure);
            mViewHolderCEAM.mBtnCommander = mCEAMLayout.findViewById(R.id.btnCommanderCEAM);
            mViewHolderCEAM.mBtnPVD = mCEAMLayout.findViewById(R.id.btnPVDCEAM);
            mViewHolderCEAM.mTitreCarteCEAM = mCEAMLayout.findViewById(R.id.titreCarteCEAM);
            mViewHolderCEAM.mImageViewCEAM = mCEAMLayout.findViewById(R.id.image_ceam_representation);
            mViewHolderCEAM.mLoupeCEAM = mCEAMLayout.findViewById(R.id.loupe_image_ceam);
            mViewHolderCEAM.mCelluleImageCEAM = mCEAMLayout.findViewById(R.id.contenu_image_CEAM);
            mViewHolderCEAM.mViewProgress = mCEAMLayout.findViewById(R.id.view_progress_ceam);
            mViewHolderCEAM.mErreurRecupCarte = mCEAMLayout.findViewById(R.id.erreurRecupCarte);

            // construction de la liste des assurés
            final ListeAssuresAdapter lListeAdapter = new ListeAssuresAdapter(getActivity(), false, mListeInfosAssures);
            // The adapter only produces cell views, which are added one by one to a LinearLayout.
            // A selection reaches this fragment only through the DataSetObserver registered below,
            // not by the container rebinding.
            for (int i = 0; i < mListeInfosAssures.size(); i++) {
                View lCellAssure = lListeAdapter.getView(i, null, mViewHolderCEAM.mListeAssures);
                mViewHolderCEAM.mListeAssures.addView(lCellAssure);
            }

            // Si un seul assuré dans la liste, il est directement sélectionné !
            if (mListeInfosAssures.size() == 1) {
                // With exactly one person, that person is selected at once. The deselect click at
                // the next check is then not installed, so the choice cannot be undone. With an
                // empty list, nothing is selected.
                selectionListeAssure(mListeInfosAssures.get(0));

            }
            // lorsqu'un assuré est sélectionné dans la liste, on le place dans la partie haute de l'écran. Si c'est le dernier assuré
            // encore disponible dans la liste, on n'a donc plus la possibilité de modifier ce dernier car pas d'autre assuré de disponible
            lListeAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    // Uses the adapter's last selected item as the person to display.
                    selectionListeAssure(lListeAdapter.getMdernierSelectionne());
                    super.onChanged();
                }
            });
            // Deselection is only offered when another person could be chosen instead.
            if (mListeInfosAssures.size() > 1) {
                mViewHolderCEAM.mCelluleAssureSelectionne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deselectionListeAssure();
                    }
                });
            }

            // The order button is greyed out and disabled when the feature is not accessible; the
            // click handler checks access again before navigating.
            if (!Constante.FonctionnaliteEnum.accesOK(Constante.FonctionnaliteEnum.EVVOVEX_COMMANDE_CEAM)) {
                mViewHolderCEAM.mBtnCommander.setTextColor(ContextCompat.getColor(getContext(), R.color.smartphoneGreyLight));
                mViewHolderCEAM.mBtnCommander.setEnabled(false);
            }
            mViewHolderCEAM.mBtnCommander.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle arguments = new Bundle();
                    // The order screen receives the renewal flag and the selected person, which is
                    // null if no one has been selected yet.
                    arguments.putBoolean("renouvellementCarteCEAM", mRenouvellement);
                    arguments.putParcelable("beneficiaireSelectionne", mBeneficiaireSelectionne);
                    // Navigation happens only when access is granted at click time, not only when
                    // the view was built.
                    if (Constante.FonctionnaliteEnum.accesOK(Constante.FonctionnaliteEnum.EVVOVEX_COMMANDE_CEAM)) {
                        mFragmentSwitcher.ajoutFragment(Constante.FragmentSwitchEnum.DEMANDE_CEAM_TAG, arguments);
                    }
                }
            });

            // Same access handling as the order button, applied to the certificate button.
            if (!Constante.FonctionnaliteEnum.accesOK(Constante.FonctionnaliteEnum.EVVOVEX_PVD_CEAM)) {
                mViewHolderCEAM.mBtnPVD.setTextColor(ContextCompat.getColor(getContext(), R.color.smartphoneGreyLight));
                mViewHolderCEAM.mBtnPVD.setEnabled(false);
            }
            mViewHolderCEAM.mBtnPVD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Bundle bundle = new Bundle();
                    // The certificate screen gets both the person and their card situation.
                    bundle.putParcelable("beneficiaireSelectionne", mBeneficiaireSelectionne);
                    bundle.putParcelable(SITUATION_CEAM_BENEF_SELECTIONNE, mSituationCEAMBeneficiaire);
                    if (Constante.FonctionnaliteEnum.accesOK(Constante.FonctionnaliteEnum.EVVOVEX_PVD_CEAM)) {
                        mFragmentSwitcher.ajoutFragment(Constante.FragmentSwitchEnum.PVD_CEAM_TAG, bundle);
                    }
                }
            });

            // description accessibilité loupe
            mViewHolderCEAM.mImageViewCEAM.setContentDescription(getString(R.string.accessibility_loupe_bouton));

            /*Action sur l'ImageView après chargement CEAM */
            mViewHolderCEAM.mImageViewCEAM.setOnClickListener(new View.OnClickListener() {
                // Opens the full card view for the person and situation currently shown.
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ARGUMENT_SITUATION_CEAM", mSituationCEAMBeneficiaire);
                    bundle.putParcelable("ARGUMENT_PROFIL_CEAM", mBeneficiaireSelectionne);
                    mFragmentSwitcher.ajoutFragment(Constante.FragmentSwitchEnum.IMAGE_CEAM_TAG, bundle);
                }
            });
        }

        // Relance un layout une fois le premier passage de layout effectué
        mCEAMLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first. requestLayout causes another layout pass, and
                // a listener still registered would fire again on every pass.
                mCEAMLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mCEAMLayout.requestLayout();
            }
        });

        return mCEAMLayout;
    }


    /**
     * onCreate runs before onCreateView, so the list is in place before the single-person
     * auto-selection. Callers must supply ARG_INFOS, because selectionListeAssure iterates this
     * list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Unchecked cast: the Serializable under ARG_INFOS is taken to be a
            // List<InfosCEAMBeneficiaireTO>.
            mInfosCEAMBeneficiaires = (List<InfosCEAMBeneficiaireTO>) getArguments().getSerializable(ARG_INFOS);
        }
    }

    /**
     * Shows the chosen person in the top cell, hides the list, and resolves the card entry for
     * that person. The card entry then drives the title, image, alert and buttons.
     */
    private void selectionListeAssure(ItemListeAssuresPO mItemListeAssuresPO) {
        mViewHolderCEAM.mPrenomSelectionne.setText(mItemListeAssuresPO.getMPrenom());
        mViewHolderCEAM.mDateSelectionnee.setText(mItemListeAssuresPO.getMDateNaissance());
        // The birth date is parsed as dd/MM/yyyy and reformatted into a long day-month-year form
        // for screen readers.
        mViewHolderCEAM.mDateSelectionnee.setContentDescription(UtilsAccessibility.Companion.formatDateToddMMMMyyyyFromFormat(mItemListeAssuresPO.getMDateNaissance(), "dd/MM/yyyy"));
        mViewHolderCEAM.mListeAssures.setVisibility(View.GONE);
        mViewHolderCEAM.mCelluleAssureSelectionne.setVisibility(View.VISIBLE);
        // Takes the first person still flagged selected in the list, so at least one flagged entry
        // must exist here. The flag on the clicked item is cleared only at the end of this method.
        mBeneficiaireSelectionne = Utils.getBeneficiairesSelectionnes(mListeInfosAssures, false).get(0);

        InfosCEAMBeneficiaireTO infosBeneficiaire = null;
        // On cherche dans la liste reçue en argument la situation CEAM du bénéficiaire sélectionné
        for (int i = 0; i < mInfosCEAMBeneficiaires.size(); i++) {
            // Entries sharing a NirOD are told apart by birth date and rank. The first entry
            // matching all three wins.
            if (mInfosCEAMBeneficiaires.get(i).getNirOD().equals(mBeneficiaireSelectionne.getNirOD()) &&
                    mInfosCEAMBeneficiaires.get(i).getDateNaissance().equals(mBeneficiaireSelectionne.getDateNaissance()) &&
                    mInfosCEAMBeneficiaires.get(i).getRang().equals(mBeneficiaireSelectionne.getRang())) {
                infosBeneficiaire = mInfosCEAMBeneficiaires.get(i);
                break;
            }
        }
        // No matching entry: same display as the default case of affichageActions, the no-card
        // title plus an alert fetch.
        if (infosBeneficiaire == null) {
            mViewHolderCEAM.mTitreCarteCEAM.setText(getString(R.string.titre_pas_carte_ceam));
            mViewHolderCEAM.mLibelleEtatCarte.setVisibility(View.VISIBLE);
            mViewHolderCEAM.mTitreCarteCEAM.setVisibility(View.VISIBLE);
            affichageAlerte();
        } else {
            mSituationCEAMBeneficiaire = infosBeneficiaire.getInfosCEAM();
            affichageActions(infosBeneficiaire);
        }
        // Cleared only after the lookup above, which relies on the item still being flagged
        // selected.
        mItemListeAssuresPO.setMEstSelectionne(false);
    }

    /**
     * Sets the screen for the card state. The certificate and order buttons are only flagged here;
     * they become visible in onImageCEAMLoaded, or straight away when the image operation is
     * unavailable. An orderable status also shows the order button straight away.
     */
    private void affichageActions(InfosCEAMBeneficiaireTO infosBeneficiaire) {
        if (null != infosBeneficiaire) {
            InfosCEAMBeneficiaireTO.RetourEtatCEAM retour = infosBeneficiaire.getEtatCEAM();
            // Each state combines a card image or no-card display with optional button flags and
            // an alert fetch.
            switch (retour) {
                // The card is shown but no button is flagged, and the alert banner is requested.
                case NON_ANNULABLE:
                    /* l'application affiche la carte ceam et l'écran alerte */
                    affichageImageCEAM();
                    affichageAlerte();
                    break;
                case NON_EXISTANTE:
                case ANNULE:
                    /* l'application affiche l'écran vide : "vous n'avez pas encore de carte ceam" */
                    affichageAucuneCarte();
                    break;
                // Card expiring soon: both buttons are flagged, the order button reads as renewal,
                // and mRenouvellement tells the order screen this is a renewal.
                case EXPIRATION_2_MOIS:
                    /* l'application affiche l'écran \"Vous avez votre carte ceam + date de fin de validité" avec les boutons renouveler la carte et demander une attestaiton*/
                    affichageImageCEAM();
                    mBtnPVDVisible = true;
                    mBtnCommandeVisible = true;
                    mViewHolderCEAM.mBtnCommander.setText(getString(R.string.btn_renouveler_ceam));
                    mRenouvellement = true;
                    break;
                // The card is shown with no action, since a request is already in progress.
                case DEMANDE_EN_COURS:
                    /* l'application affiche l'écran \"Vous avez votre carte ceam + date de fin de validité"*/
                    affichageImageCEAM();
                    break;
                // Only the certificate button is flagged.
                case ANNULABLE:
                    /* l'application affiche l'écran \"Votre carte CEAM valable jusqu'au JJ/MM/AAAA, + bouton demander une attestaiton*/
                    affichageImageCEAM();
                    mBtnPVDVisible = true;
                    break;
                default:
                    /* l'application affiche l'écran alerte + "vous n'avez aps encore de carte ceam" SINON */
                    affichageAucuneCarte();
                    affichageAlerte();
                    break;
            }
            // Sans image CEAM, onImageCEAMLoaded n'est pas appelé : les boutons sont affichés ici
            if (!DataManager.getInstance().isOperationDisponible(Constante.OperationIdEnum.PROFIL_IMAGE_CEAM)) {
                if (mBtnCommandeVisible) {
                    mViewHolderCEAM.mBtnCommander.setVisibility(View.VISIBLE);
                }
                if (mBtnPVDVisible) {
                    mViewHolderCEAM.mBtnPVD.setVisibility(View.VISIBLE);
                }
            }
            // Shown at once, whatever the image state. For example, EXPIRATION_2_MOIS with
            // COMMANDABLE first sets the renewal text, then replaces it with the order text here,
            // while mRenouvellement stays true.
            if (InfosCEAMBeneficiaireTO.RetourEligibiliteCommande.COMMANDABLE.equals(infosBeneficiaire.getStatutEligibiliteCommande())) {
                mViewHolderCEAM.mBtnCommander.setText(getString(R.string.btn_commander_ceam));
                mViewHolderCEAM.mBtnCommander.setVisibility(View.VISIBLE);
            }
        }
    }

    private void affichageImageCEAM() {
        // Requires mSituationCEAMBeneficiaire to be set; the title includes its expiry date
        // formatted as dd/MM/yyyy.
        mViewHolderCEAM.mTitreCarteCEAM.setText(this.getString(R.string.titre_carte_ceam, UtilsDate.getDateFormatDateToddMMyyyy(mSituationCEAMBeneficiaire.getDateExpiration())));
        mViewHolderCEAM.mTitreCarteCEAM.setVisibility(View.VISIBLE);
        mViewHolderCEAM.mCelluleImageCEAM.setVisibility(View.VISIBLE);
        // When the image operation is available, the progress view stays visible until
        // onImageCEAMLoaded hides it.
        if (DataManager.getInstance().isOperationDisponible(Constante.OperationIdEnum.PROFIL_IMAGE_CEAM)) {
            mViewHolderCEAM.mViewProgress.setVisibility(View.VISIBLE);
            mViewHolderCEAM.mImageViewCEAM.setVisibility(View.VISIBLE);
            UtilsCEAM.getImageCEAM(this, mBeneficiaireSelectionne, mSituationCEAMBeneficiaire);
        } else {
            // Le service de récupération de l'images CEAM n'est pas disponible
            mViewHolderCEAM.mErreurRecupCarte.setVisibility(View.VISIBLE);
            mViewHolderCEAM.mLoupeCEAM.setVisibility(View.GONE);
            mViewHolderCEAM.mImageViewCEAM.setVisibility(View.GONE);
        }
    }

    /**
     * Title and state label only; no image cell and no flagged buttons.
     */
    private void affichageAucuneCarte() {
        mViewHolderCEAM.mTitreCarteCEAM.setText(this.getString(R.string.titre_pas_carte_ceam));
        mViewHolderCEAM.mLibelleEtatCarte.setVisibility(View.VISIBLE);
        mViewHolderCEAM.mTitreCarteCEAM.setVisibility(View.VISIBLE);
    }

    private void affichageAlerte() {
        // The progress bar is hidden again in mWebHandlerContenuMessage when the answer arrives.
        afficherProgressBar();
        // Requests the message content of type AUTRES; the answer is turned into the alert banner.
        ServiceCnam.recupererContenuMessage(mWebHandlerContenuMessage, Constante.TypeMessageVUME.AUTRES.name(), this);
    }

    /**
     * Returns the screen to list mode and hides every card element. The image drawable is removed
     * so the previous person's card is not shown for the next one.
     */
    private void deselectionListeAssure() {
        mViewHolderCEAM.mBtnPVD.setVisibility(View.GONE);
        mViewHolderCEAM.mBtnCommander.setVisibility(View.GONE);
        mViewHolderCEAM.mListeAssures.setVisibility(View.VISIBLE);
        mViewHolderCEAM.mCelluleAssureSelectionne.setVisibility(View.GONE);
        mViewHolderCEAM.mLibelleEtatCarte.setVisibility(View.GONE);
        mViewHolderCEAM.mCelluleImageCEAM.setVisibility(View.GONE);
        mViewHolderCEAM.mImageViewCEAM.setImageDrawable(null);
        mViewHolderCEAM.mLoupeCEAM.setVisibility(View.GONE);
        mViewHolderCEAM.mTitreCarteCEAM.setVisibility(View.GONE);
        mViewHolderCEAM.mErreurRecupCarte.setVisibility(View.GONE);
        mViewHolderCEAM.mViewProgress.setVisibility(View.GONE);
        // Les actions du bénéficiaire précédent ne s'appliquent pas au suivant
        mBtnPVDVisible = false;
        mBtnCommandeVisible = false;
        mRenouvellement = false;
        // Consumes the alert banner through BandeauManager when one is held.
        if (null != mBandeauAlerte) {
            BandeauManager.getInstance().consommerBandeau(mBandeauAlerte);
        }
    }

    @Override
    public void onImageCEAMLoaded(InfosBeneficiaireTO infosBeneficiaireTO, SituationCEAMTO situationCEAMTO) {
        // The file name is the situation's image name plus ".png". For example, an image name "x"
        // gives "x.png" in the app files directory.
        String imageName = situationCEAMTO.getNomImageCEAM() + ".png";
        BitmapDrawable bm = null;
        Bitmap bitmap;
        if (imageName != null && !imageName.isEmpty()) {
            try {
                // récupération du fichier dans le répertoire de l'application
                File file = new File(this.getActivity().getFilesDir(), imageName);
                BitmapFactory.Options bfo = new BitmapFactory.Options();
                // force purgeable a true
                bfo.inPurgeable = true;
                // A sample size of 1 decodes the image at full resolution.
                bfo.inSampleSize = 1;

                // decodeFile returns null when the file is missing or unreadable, and bm then
                // stays null.
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), bfo);
                if (bitmap != null) {
                    bm = new BitmapDrawable(this.getResources(), bitmap);
                }
            } catch (OutOfMemoryError ome) {
                // Running out of memory is only logged; bm stays null, and the image view below is
                // given no drawable while the magnifier is still shown.
                Log.i(this.getTag(), ome.getMessage(), ome);
            }
            mViewHolderCEAM.mImageViewCEAM.setImageDrawable(bm);
            mViewHolderCEAM.mLoupeCEAM.setVisibility(View.VISIBLE);
            mViewHolderCEAM.mImageViewCEAM.setVisibility(View.VISIBLE);
        } else {
            // L'utilisateur n'a pas d'image CEAM
            mViewHolderCEAM.mErreurRecupCarte.setVisibility(View.VISIBLE);
            mViewHolderCEAM.mLoupeCEAM.setVisibility(View.GONE);
            mViewHolderCEAM.mImageViewCEAM.setVisibility(View.GONE);
        }
        // In both branches, the progress view hides and the image cell shows once loading has
        // finished.
        mViewHolderCEAM.mViewProgress.setVisibility(View.GONE);
        mViewHolderCEAM.mCelluleImageCEAM.setVisibility(View.VISIBLE);

        // Reveals the buttons that affichageActions flagged for the current state.
        if (mBtnCommandeVisible) {
            mViewHolderCEAM.mBtnCommander.setVisibility(View.VISIBLE);
        }
        if (mBtnPVDVisible) {
            mViewHolderCEAM.mBtnPVD.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the collapsing toolbar set up in onViewCreated, using the same fragment tag.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((ActionBarFragmentActivity) requireActivity()).clearCollapsingToolbar(getTag());
    }

    /**
     * Holds the views looked up once in onCreateView, so later display methods reach them without
     * calling findViewById again.
     */
    protected static class ViewHolderCEAM {

        NestedScrollView mNestedScrollView;
        LinearLayout mListeAssures;
        RelativeLayout mBlocAssures;
        TextView mDateSelectionnee;
        TextView mPrenomSelectionne;
        ImageView mCheckBoxSelectionnee;
        RelativeLayout mCelluleAssureSelectionne;
        TextView mTexteChoixBenef;
        TextView mLibelleEtatCarte;
        Button mBtnCommander;
        Button mBtnPVD;
        TextView mTitreCarteCEAM;
        ImageView mImageViewCEAM;
        ImageView mLoupeCEAM;
        RelativeLayout mCelluleImageCEAM;
        ScrollView mScrollView;
        LinearLayout mViewProgress;
        TextView mErreurRecupCarte;
    }
}
