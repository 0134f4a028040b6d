/*
 * Lets the insured person (the first entry of the received list) and each other household member
 * choose between the cam and comp radio buttons, enter an organisation's name, address, postcode
 * and city where comp is chosen, and then submit the choices. onCreate splits the received list
 * and gives each other member an OrganismeCMUCPO keyed by its index. onCreateView builds a header
 * for the insured, one collapsible row and choice block per member, and a footer with a
 * confirmation checkbox. The Suivant button steps through choice, household and confirmation, and
 * the Valider button sends the request and hands the response to cmucHandler. The insured's radio
 * choice and typed fields are copied to every member, and the visibilities of the blocks plus
 * mDisplayCompositionFoyer decide when each button is enabled.
 */
package fr.ixneria.it.fragment.demandes.cmuc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.ixneria.it.activity.ParentActivity;
import app.di.factory.AlertHolder;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.DialogType;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entitypo.OrganismeCMUCPO;
import fr.ixneria.it.entityro.demandes.cmuc.DemandeCMUCResponse;
import fr.ixneria.it.entityto.pgm1.BeneficiaireCMUCTO;
import fr.ixneria.it.entityto.pgm1.OrganismeCMUCTO;
import fr.ixneria.it.fragment.GenericFragment;
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher;
import fr.ixneria.it.metier.ParseJson;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.RetourWSUtils;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.tools.UtilsAccueilMobile;
import fr.ixneria.it.widget.ChampSaisie;
import fr.ixneria.it.widget.ChampSaisieCodePostal;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class DemandeCMUCChoixOrganismeFragment extends GenericFragment {

    private static final String TAG = "DemandeCMUCChoixOrganismeFragment";
    /**
     * Maximum input length applied to the name, address and city fields of every choice block; the
     * postcode field gets no such limit here.
     */
    private static final int MAX_NOM_ADRESSE_VILLE_LENGTH = 300;

    /**
     * Argument keys read in onCreate: the parcelable list whose element 0 is the insured, whether
     * an organisation is already set, whether that organisation is flagged as CMUC, and its name
     * shown in the header.
     */
    public static final String ARG_BENEFICIAIRES = "ARG_BENEFICIAIRES";
    public static final String ARG_HAS_ORGAGNISME_COMPLEMENTAIRE = "ARG_HAS_ORGAGNISME_COMPLEMENTAIRE";
    public static final String ARG_IS_CMUC = "ARG_IS_CMUC";
    public static final String ARG_NOM_ORGANISME_COMPLEMENTAIRE = "ARG_NOM_ORGANISME_COMPLEMENTAIRE";


    private ParentActivity mParentActivity;

    /**
     * Tells a GenericTextWatcher which of the four organisation fields it watches.
     */
    private enum TYPE_CHAMP{CHAMP_NOM, CHAMP_ADRESSE, CHAMP_CP, CHAMP_VILLE}

    private Handler handlerMessages;

    /**
     * Full list as received; index 0 is the insured and index i ≥ 1 is the member whose
     * organisation sits at key i-1 of mBeneficiairesMutuelles.
     */
    ArrayList<BeneficiaireCMUCTO> mAssureBeneficiaires;

    BeneficiaireCMUCTO mAssure;

    /**
     * Choice state of the insured, bound to the header's choice block and converted to a TO on
     * submit.
     */
    OrganismeCMUCPO mAssureMutuelle;

    ArrayList<BeneficiaireCMUCTO> mBeneficiairesPO;

    /**
     * One organisation state per member, keyed 0..n-1 in the same order as mBeneficiairesPO; each
     * entry also holds that member's row and choice block once displayGroupsAndChilds has run.
     */
    SparseArray<OrganismeCMUCPO> mBeneficiairesMutuelles;

    /**
     * Built only on submit by remplirDonneesAssureBeneficiaires; it holds the same member objects
     * as mAssureBeneficiaires, without the insured.
     */
    ArrayList<BeneficiaireCMUCTO> mBeneficiaires;

    private RelativeLayout mFragmentLayout;

    private LinearLayout mLinearLayoutGroupsAndChilds;

    private ViewHolderFooter mHolderFooter;

    private ViewHolderHeader mHolderHeader;

    private Button mBoutonSuivant;
    private Button mBoutonValider;
    private boolean hasOrganismeComplementaire;
    private String mNomOrganismeComplementaire = "";
    private boolean isCMUCOrganismeComplementaire;
    /**
     * Becomes true when Suivant first reveals the household block; after that, Suivant and its
     * enabling rule also check the members' entries.
     */
    private boolean mDisplayCompositionFoyer = false;

    /**
     * Reads the arguments and builds the model before any view exists. With a list of three
     * people, mBeneficiairesPO keeps the last two and mBeneficiairesMutuelles gets keys 0 and 1,
     * each flagged true (cam) by default. With a null or empty list, both collections stay null
     * and only mAssureMutuelle is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.mAssureBeneficiaires = args.getParcelableArrayList(ARG_BENEFICIAIRES);
            this.hasOrganismeComplementaire = args.getBoolean(ARG_HAS_ORGAGNISME_COMPLEMENTAIRE);
            this.isCMUCOrganismeComplementaire = args.getBoolean(ARG_IS_CMUC);
            this.mNomOrganismeComplementaire = args.getString(ARG_NOM_ORGANISME_COMPLEMENTAIRE);
        }

        mAssureMutuelle = new OrganismeCMUCPO(getContext());

        if (mAssureBeneficiaires != null && !mAssureBeneficiaires.isEmpty()) {
            // The copy lets index 0 be removed without touching the received list, which
            // remplirDonneesAssureBeneficiaires still reads with the insured at index 0.
            mBeneficiairesPO = new ArrayList<>(mAssureBeneficiaires);
            // On retire le premier élément de la liste qui correspond à l'assuré
            mBeneficiairesPO.remove(0);
            mBeneficiairesMutuelles = new SparseArray<>();
            for (int i=0;i<mBeneficiairesPO.size();i++) {
                OrganismeCMUCPO beneficiaireOrganismeCMUCPO = new OrganismeCMUCPO(getContext());
                beneficiaireOrganismeCMUCPO.setIsAssuranceMaladieGestionnaireCMUC(true);
                mBeneficiairesMutuelles.put(i, beneficiaireOrganismeCMUCPO);
            }
        }

    }

    /**
     * Sets the screen header and help action on every call, but builds the view tree only once:
     * when mFragmentLayout already exists, the same tree, with its entries and visibilities, is
     * returned as it is.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mParentActivity = (ParentActivity) getActivity();

        // parametrage de la page
        mParentActivity.showHeader(R.drawable.image_nested_demarches,
                this.getString(R.string.mes_demandes_cmuc_choix_organisme_titre),
                this.getString(R.string.mes_demandes_cmuc_choix_organisme_titre),
                getTag());
        mParentActivity.setFirstAction("",
                R.drawable.information_white,
                mActionAide, R.string.toolbar_contentDescription_button_info);
        // The handler that receives the help content requested by mActionAide.
        handlerMessages = UtilsAccueilMobile.createHandlerMessage(getActivity());

        if (mFragmentLayout == null) {
            mFragmentLayout = (RelativeLayout) inflater.inflate(
                    R.layout.demande_cmuc_choix_organisme_fragment_layout, container, false);

            final ImageView boutonAide = (ImageView) mFragmentLayout.findViewById(R.id.btAide);
            if (boutonAide != null) {
                boutonAide.setOnClickListener(mActionAide);
            }

            // The header, the household container and the footer are added to this layout in that
            // order, which sets their order on screen.
            LinearLayout linearlayout = (LinearLayout) mFragmentLayout.findViewById(R.id.cmuc_formulaire_contenu);

            mHolderHeader = new ViewHolderHeader(inflater, linearlayout);
            linearlayout.addView(mHolderHeader.lView);

            // Vertical container that holds, for each member, a clickable row followed by a
            // RelativeLayout wrapping that member's choice block.
            mLinearLayoutGroupsAndChilds = new LinearLayout(getContext());
            mLinearLayoutGroupsAndChilds.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams linearLayoutParamsAllGroupsAndChilds = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLinearLayoutGroupsAndChilds.setLayoutParams(linearLayoutParamsAllGroupsAndChilds);

            // Runs before mBoutonSuivant is looked up, so any state recompute triggered while the
            // radio buttons are being checked finds a null button and does nothing.
            displayGroupsAndChilds(inflater, linearlayout);

            mHolderFooter = new ViewHolderFooter(inflater, linearlayout);
            linearlayout.addView(mHolderFooter.lView);

            mBoutonSuivant = (Button) mFragmentLayout.findViewById(R.id.btSuivant);
            if (mBoutonSuivant != null) {
                // Suivant advances the screen by one step, depending on which header block is
                // visible, whether a radio button is checked and whether the household is already
                // shown; the Valider button replaces it once the confirmation block appears.
                mBoutonSuivant.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Si un orga complementaire
                        if (mHolderHeader.lLayoutCMUCEnCours.getVisibility() == View.VISIBLE) {
                            mHolderFooter.lLayoutConfirmation.setVisibility(View.VISIBLE);
                            Utils.disableEnableView(mHolderHeader.lCheckBoxCmuc, false);

                            mBoutonSuivant.setVisibility(View.GONE);
                            mBoutonValider.setVisibility(View.VISIBLE);

                            calculEtatBoutonValider();
                        } else if (mHolderHeader.lViewHolderChoixCmucAssure.lRadioGroupChoixCMUC.getCheckedRadioButtonId() == -1) {
                            AlertHolder.alerte(
                                    DialogType.ALERTE, getString(R.string.cmuc_msg_choisi_aucune_case), null, null);
                            mHolderHeader.lViewHolderChoixCmucAssure.lRadioGroupChoixCMUC.check(R.id.demande_cmuc_choix_organisme_choix_cmuc_cam_radioButton);
                        } else {
                            // First press with the choice block: once the insured's fields pass
                            // validation, it either goes to confirmation (no other member) or
                            // reveals the household block so a second press is needed.
                            if (!mDisplayCompositionFoyer) {
                                if (isInfosMutuelleSaisieAssureOK()) {
                                    if (mBeneficiairesPO == null || mBeneficiairesPO.isEmpty()) {
                                        mHolderFooter.lLayoutConfirmation.setVisibility(View.VISIBLE);
                                        Utils.disableEnableView(mHolderHeader.lViewHolderChoixCmucAssure.lViewGlobal, false);
                                        // Only the colour span is removed, so the link text stays
                                        // underlined. The label is set on the button again so the
                                        // change shows on screen.
                                        mHolderHeader.lViewHolderChoixCmucAssure.lBoutonLabel.removeSpan(mHolderHeader.lViewHolderChoixCmucAssure.lForegroundColorSpan);
                                        mHolderHeader.lViewHolderChoixCmucAssure.lBoutonMutuelle.setText(mHolderHeader.lViewHolderChoixCmucAssure.lBoutonLabel);

                                        mBoutonSuivant.setVisibility(View.GONE);
                                        mBoutonValider.setVisibility(View.VISIBLE);

                                        calculEtatBoutonValider();
                                    } else {
                                        mDisplayCompositionFoyer = true;
                                        mLinearLayoutGroupsAndChilds.setVisibility(View.VISIBLE);
                                        calculEtatBoutonSuivant();
                                    }
                                }
                            } else {
                                // Second press: both the insured and every member must pass
                                // validation. The blocks are then disabled and every expanded row
                                // is collapsed before the confirmation block appears.
                                if (isInfosMutuelleSaisieAssureOK() && isInfosMutuelleSaisieBeneficiairesOK()) {
                                    mHolderFooter.lLayoutConfirmation.setVisibility(View.VISIBLE);
                                    Utils.disableEnableView(mHolderHeader.lViewHolderChoixCmucAssure.lViewGlobal, false);
                                    mHolderHeader.lViewHolderChoixCmucAssure.lBoutonLabel.removeSpan(mHolderHeader.lViewHolderChoixCmucAssure.lForegroundColorSpan);
                                    mHolderHeader.lViewHolderChoixCmucAssure.lBoutonMutuelle.setText(mHolderHeader.lViewHolderChoixCmucAssure.lBoutonLabel);

                                    if (mDisplayCompositionFoyer) {
                                        disableChilds();
                                        collapseGroup();

                                    }

                                    mBoutonSuivant.setVisibility(View.GONE);
                                    mBoutonValider.setVisibility(View.VISIBLE);

                                    calculEtatBoutonValider();
                                }
                            }
                        }
                        // Closes the keyboard after every branch, including the ones where
                        // validation failed.
                        Utils.fermerClavier(getActivity(), mFragmentLayout);
                    }
                });
            }

            mBoutonValider = (Button) mFragmentLayout.findViewById(R.id.btValider);
            if (mBoutonValider != null) {
                // Copies the choices into the TOs, then sends them. The flag filled by
                // remplirDonneesAssureBeneficiaires is passed as the third argument, and the reply
                // reaches cmucHandler, which hides the progress indicator.
                mBoutonValider.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.fermerClavier(getActivity(), mFragmentLayout);
                        AtomicBoolean baisChangerOrganisme = new AtomicBoolean(false);
                        remplirDonneesAssureBeneficiaires(baisChangerOrganisme);
                        mParentActivity.showProgress();
                        ServiceCnam.cmuc(mAssure, mBeneficiaires, baisChangerOrganisme.get(), cmucHandler, DemandeCMUCChoixOrganismeFragment.this);
                    }
                });
            }

            // Affichage de l'IHM en fonction de l'attribut hasOrganismeComplementaire et en fonction du flag isCMUCOrganismeCompementaire
            if (hasOrganismeComplementaire && isCMUCOrganismeComplementaire) {
                mHolderHeader.lLayoutCMUCEnCours.setVisibility(View.VISIBLE);
            } else {
                mHolderHeader.lViewHolderChoixCmucAssure.lLayoutChoixCMUC.setVisibility(View.VISIBLE);
            }

            calculEtatBoutonSuivant();
        }

        return mFragmentLayout;
    }


    /**
     * Removes the header that onCreateView set, matched by this fragment's tag.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mParentActivity.clearHeader(getTag());
    }

    /**
     * Builds one row and one choice block per member, links both to that member's OrganismeCMUCPO,
     * and restores the radio choice from its stored flag. Each choice block starts hidden and is
     * shown by clicking its row. The whole container starts hidden until Suivant reveals the
     * household.
     */
    private void displayGroupsAndChilds(LayoutInflater inflater, LinearLayout linearlayout) {
        final boolean[] isFirstGroup = {true};
        // DISPLAY
        int beneficiairesPOSize = mBeneficiairesPO.size();
        for(int i=0;i<mBeneficiairesPO.size();i++) {

            final int indexGroup = i;

            final ViewHolderChoixCmucGroup viewHolderGroup = new ViewHolderChoixCmucGroup(inflater);

            BeneficiaireCMUCTO beneficiaire = mBeneficiairesPO.get(indexGroup);
            final OrganismeCMUCPO beneficiaireOrganismeCMUCPO = mBeneficiairesMutuelles.get(indexGroup);
            beneficiaireOrganismeCMUCPO.setViewHolderChoixCmucGroup(viewHolderGroup);

            // Only the first row shows the intro text; for example, with three members only index
            // 0 gets it.
            if (isFirstGroup[0]) {
                isFirstGroup[0] = false;
                viewHolderGroup.lTextViewIntro.setVisibility(View.VISIBLE);
            }

            viewHolderGroup.lTextViewPrenom.setText(beneficiaire.getPrenom());

            String dateNaissance = beneficiaire.getDateNaissance().getDateNaissance();
            // Only an 8-character date is converted as YYYYMMDD, for example "20100315"; any other
            // length leaves the date text as laid out.
            if (dateNaissance.length() == 8) {
                viewHolderGroup.lTextViewDateDeNaissance.setText(Utils.convertDateYYYYMMDDToNormal(dateNaissance));
            }

            majIHMGroupExpandedCollapsed(viewHolderGroup);

            // Clicking a row flips its expanded flag, shows or hides the matching choice block,
            // and updates the row's background and arrow. collapseGroup reuses this listener
            // through performClick.
            viewHolderGroup.lViewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewHolderGroup.setExpanded(!viewHolderGroup.isExpanded);
                    if (viewHolderGroup.isExpanded) {
                        mBeneficiairesMutuelles.get(indexGroup).getViewHolderChoixCmuc().getLViewGlobal().setVisibility(View.VISIBLE);
                    } else {
                        mBeneficiairesMutuelles.get(indexGroup).getViewHolderChoixCmuc().getLViewGlobal().setVisibility(View.GONE);
                    }

                    majIHMGroupExpandedCollapsed(viewHolderGroup);
                }
            });
            mLinearLayoutGroupsAndChilds.addView(viewHolderGroup.lViewLayout);

            final RelativeLayout relativeLayout = new RelativeLayout(getContext());
            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int padding = (int) getResources().getDimension(R.dimen.scrollHorizontalPadding);
            int marginTopRecycler = (int) getResources().getDimension(R.dimen.elementVerticalMargin);
            relativeLayoutParams.setMargins(padding, marginTopRecycler, padding, marginTopRecycler);
            relativeLayout.setLayoutParams(relativeLayoutParams);

            // Passing the index i makes this block's text watchers write to member i, instead of
            // copying to all members as the insured's block does with a null index.
            ViewHolderChoixCmuc viewHolderChoixCmuc = new ViewHolderChoixCmuc(inflater, beneficiaireOrganismeCMUCPO.getCallbackOrganismeRadioGroup(), i);
            relativeLayout.addView(viewHolderChoixCmuc.getLViewGlobal(), relativeLayoutParams);
            viewHolderChoixCmuc.getLLayoutChoixCMUC().setVisibility(View.VISIBLE);

            // Only the last wrapper gets the bordered background; with three members that is index
            // 2, and indexes 0 and 1 get plain white.
            if (i == beneficiairesPOSize - 1){
                relativeLayout.setBackground(getResources().getDrawable(R.drawable.border_b_grey_light_background_white));
            } else {
                relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
            }

            // Once stored as valid, the flag is not recomputed here; otherwise it takes the
            // block's current validation result, which is true while its organisation fields are
            // hidden.
            if (!beneficiaireOrganismeCMUCPO.isSaisieInfosMutuelleOK()) {
                beneficiaireOrganismeCMUCPO.setSaisieInfosMutuelleOK(viewHolderChoixCmuc.isInfosMutuelleSaisieOK());
            }

            // A null flag is stored as true and shown as cam; false selects comp. Checking the
            // button fires the block's listener, which sends the Boolean to the member's callback.
            int idCaseAChoisir = R.id.demande_cmuc_choix_organisme_choix_cmuc_cam_radioButton;
            if (beneficiaireOrganismeCMUCPO.getIsAssuranceMaladieGestionnaireCMUC() == null) {
                beneficiaireOrganismeCMUCPO.setIsAssuranceMaladieGestionnaireCMUC(true);
            } else if (!beneficiaireOrganismeCMUCPO.getIsAssuranceMaladieGestionnaireCMUC()) {
                idCaseAChoisir = R.id.demande_cmuc_choix_organisme_choix_cmuc_comp_radioButton;
            }
            viewHolderChoixCmuc.getLRadioGroupChoixCMUC().check(idCaseAChoisir);

            mLinearLayoutGroupsAndChilds.addView(relativeLayout);

            mBeneficiairesMutuelles.get(i).setViewHolderChoixCmuc(viewHolderChoixCmuc);
            // Each choice block starts hidden and is shown only when its row is expanded.
            mBeneficiairesMutuelles.get(i).getViewHolderChoixCmuc().getLViewGlobal().setVisibility(View.GONE);
        }
        mLinearLayoutGroupsAndChilds.setVisibility(View.GONE);
        linearlayout.addView(mLinearLayoutGroupsAndChilds);
    }

    /**
     * Arrow down with the highlighted background while expanded, arrow right with the top-border
     * background while collapsed; the background is skipped when the layout has no header view.
     */
    private void majIHMGroupExpandedCollapsed(ViewHolderChoixCmucGroup viewHolderGroup) {

        if (viewHolderGroup.lHeaderView != null) {
            if (viewHolderGroup.isExpanded) {
                viewHolderGroup.lHeaderView.setBackground(getResources().getDrawable(R.drawable.fond_cellule_profil_debut_fin));
            } else {
                viewHolderGroup.lHeaderView.setBackground(getResources().getDrawable(R.drawable.border_t_grey_light_background_white));
            }
        }

        if (viewHolderGroup.isExpanded) {
            viewHolderGroup.lImageViewFleche.setImageResource(R.drawable.ic_arrow_down_blue);
        } else {
            viewHolderGroup.lImageViewFleche.setImageResource(R.drawable.ic_arrow_right_blue);
        }
    }

    /**
     * Collapses by simulating a click on each expanded row, so the same code hides the choice
     * block and updates the arrow. Rows already collapsed are left alone, because a click would
     * expand them.
     */
    private void collapseGroup() {
        for (int i = 0; i < mBeneficiairesMutuelles.size(); i++) {
            ViewHolderChoixCmucGroup viewHolderChoixCmucGroup = mBeneficiairesMutuelles.get(i).getViewHolderChoixCmucGroup();
            if (viewHolderChoixCmucGroup.isExpanded) {
                viewHolderChoixCmucGroup.lViewLayout.performClick();
            }
        }
    }

    /**
     * Locks every member's choice block and removes its link colour, as the Suivant handler does
     * for the insured's block.
     */
    private void disableChilds() {
        for (int i=0;i<mBeneficiairesMutuelles.size();i++) {
            ViewHolderChoixCmuc viewHolderChoixCmuc = mBeneficiairesMutuelles.get(i).getViewHolderChoixCmuc();

            Utils.disableEnableView(viewHolderChoixCmuc.lViewGlobal, false);
            viewHolderChoixCmuc.getLBoutonLabel().removeSpan(viewHolderChoixCmuc.getLForegroundColorSpan());
            viewHolderChoixCmuc.getLBoutonMutuelle().setText(viewHolderChoixCmuc.getLBoutonLabel());
        }
    }

    /**
     * Valider is enabled only when the confirmation block is visible and its checkbox is checked,
     * with either header block visible. The two clauses differ only in which header block they
     * test.
     */
    private void calculEtatBoutonValider(){
        if (mBoutonValider != null) {
            boolean etatValider =
                    (mHolderHeader.lLayoutCMUCEnCours.getVisibility() == View.VISIBLE && mHolderFooter.lLayoutConfirmation.getVisibility() == View.VISIBLE && mHolderFooter.lCheckboxConfirmation.isChecked()) ||
                            (mHolderHeader.lViewHolderChoixCmucAssure.lLayoutChoixCMUC.getVisibility() == View.VISIBLE && mHolderFooter.lLayoutConfirmation.getVisibility() == View.VISIBLE && mHolderFooter.lCheckboxConfirmation.isChecked());
            mBoutonValider.setEnabled(etatValider);
        }
    }

    /**
     * Suivant is enabled in three cases: the kept organisation is confirmed by its checkbox; the
     * household is hidden and the insured's entry is filled; or the household is shown and both
     * the insured's and every member's entries are filled. It only checks that fields are
     * non-empty, while Suivant's click runs the full field validation.
     */
    private void calculEtatBoutonSuivant(){
        if (mBoutonSuivant != null) {
            boolean etatSuivant =
                    (mHolderHeader.lLayoutCMUCEnCours.getVisibility() == View.VISIBLE && mHolderHeader.lCheckBoxCmuc.isChecked() ) ||
                    (mHolderHeader.lViewHolderChoixCmucAssure.lLayoutChoixCMUC.getVisibility() == View.VISIBLE && !mDisplayCompositionFoyer && infosMutuelleAssureRemplies()) ||
                    (mHolderHeader.lViewHolderChoixCmucAssure.lLayoutChoixCMUC.getVisibility() == View.VISIBLE && mDisplayCompositionFoyer && infosMutuelleAssureRemplies() && infosMutuelleBenefRemplies()) ;
            mBoutonSuivant.setEnabled(etatSuivant);
        }
    }

    /**
     * Returns true when comp is not selected (the fields are hidden). Otherwise it calls
     * validationSaisie on all four fields, even after one fails, so every field shows its own
     * error, and then combines their results.
     */
    private boolean isInfosMutuelleSaisieAssureOK() {
        boolean isOk = true;
        if (mHolderHeader.lViewHolderChoixCmucAssure.lLayoutMutuelle.getVisibility() == View.VISIBLE) {
            mHolderHeader.lViewHolderChoixCmucAssure.lChampSaisieMutuelleNom.validationSaisie();
            isOk = mHolderHeader.lViewHolderChoixCmucAssure.lChampSaisieMutuelleNom.isMSaisieOk();
            mHolderHeader.lViewHolderChoixCmucAssure.lChampSaisieMutuelleAdresse.validationSaisie();
            isOk = isOk && mHolderHeader.lViewHolderChoixCmucAssure.lChampSaisieMutuelleAdresse.isMSaisieOk();
            mHolderHeader.lViewHolderChoixCmucAssure.lChampSaisieMutuelleCodePostal.validationSaisie();
            isOk = isOk && mHolderHeader.lViewHolderChoixCmucAssure.lChampSaisieMutuelleCodePostal.isMSaisieOk();
            mHolderHeader.lViewHolderChoixCmucAssure.lChampSaisieMutuelleVille.validationSaisie();
            isOk = isOk && mHolderHeader.lViewHolderChoixCmucAssure.lChampSaisieMutuelleVille.isMSaisieOk();
        }

        return isOk;
    }

    /**
     * Validates only members whose flag is false (comp). Each member's result is stored on its
     * OrganismeCMUCPO, and the loop goes on after a failure so every block shows its errors.
     * Returns true when there are no members.
     */
    public boolean isInfosMutuelleSaisieBeneficiairesOK() {
        boolean isOk = true;
        if (mBeneficiairesPO == null || mBeneficiairesPO.isEmpty() || mBeneficiairesMutuelles==null) {
            return true;
        } else {
            for (int i=0;i<mBeneficiairesMutuelles.size();i++) {
                boolean isBenefOk = true;
                if (mBeneficiairesMutuelles.get(i).getIsAssuranceMaladieGestionnaireCMUC()!=null && !mBeneficiairesMutuelles.get(i).getIsAssuranceMaladieGestionnaireCMUC()) {
                    mBeneficiairesMutuelles.get(i).getViewHolderChoixCmuc().getLChampSaisieMutuelleNom().validationSaisie();
                    isBenefOk = mBeneficiairesMutuelles.get(i).getViewHolderChoixCmuc().getLChampSaisieMutuelleNom().isMSaisieOk();
                    mBeneficiairesMutuelles.get(i).getViewHolderChoixCmuc().getLChampSaisieMutuelleAdresse().validationSaisie();
                    isBenefOk = isBenefOk && mBeneficiairesMutuelles.get(i).getViewHolderChoixCmuc().getLChampSaisieMutuelleAdresse().isMSaisieOk();
                    mBeneficiairesMutuelles.get(i).getViewHolderChoixCmuc().getLChampSaisieMutuelleCodePostal().validationSaisie();
                    isBenefOk = isBenefOk && mBeneficiairesMutuelles.get(i).getViewHolderChoixCmuc().getLChampSaisieMutuelleCodePostal().isMSaisieOk();
                    mBeneficiairesMutuelles.get(i).getViewHolderChoixCmuc().getLChampSaisieMutuelleVille().validationSaisie();
                    isBenefOk = isBenefOk && mBeneficiairesMutuelles.get(i).getViewHolderChoixCmuc().getLChampSaisieMutuelleVille().isMSaisieOk();
                }
                mBeneficiairesMutuelles.get(i).setSaisieInfosMutuelleOK(isBenefOk);
                isOk = isOk && isBenefOk;
            }
        }
        return isOk;
    }

    /**
     * Shows a view as inactive by fading it to 25% opacity and disabling it; used to lock the
     * change-organisation button while the current one is ticked.
     */
    private void actifView(View view, boolean actif) {
        if (actif) {
            view.setAlpha(1.0F);
            view.setEnabled(true);
        } else {
            view.setAlpha(0.25F);
            view.setEnabled(false);
        }
    }

    /**
     * && binds tighter than ||, so the result is true when no button is checked, when cam is
     * checked, or when comp is checked and all four fields are non-empty. For example, comp with
     * an empty city gives false.
     */
    private boolean infosMutuelleAssureRemplies() {
        return  mHolderHeader.lViewHolderChoixCmucAssure.lRadioGroupChoixCMUC.getCheckedRadioButtonId() == -1 ||
                mHolderHeader.lViewHolderChoixCmucAssure.lRadioGroupChoixCMUC.getCheckedRadioButtonId() == R.id.demande_cmuc_choix_organisme_choix_cmuc_cam_radioButton ||
                mHolderHeader.lViewHolderChoixCmucAssure.lRadioGroupChoixCMUC.getCheckedRadioButtonId() == R.id.demande_cmuc_choix_organisme_choix_cmuc_comp_radioButton &&
                Utils.isStringNotNullOrEmpty(mHolderHeader.lViewHolderChoixCmucAssure.lChampSaisieMutuelleNom.getSaisie()) &&
                Utils.isStringNotNullOrEmpty(mHolderHeader.lViewHolderChoixCmucAssure.lChampSaisieMutuelleAdresse.getSaisie()) &&
                Utils.isStringNotNullOrEmpty(mHolderHeader.lViewHolderChoixCmucAssure.lChampSaisieMutuelleCodePostal.getSaisie()) &&
                Utils.isStringNotNullOrEmpty(mHolderHeader.lViewHolderChoixCmucAssure.lChampSaisieMutuelleVille.getSaisie());
    }

    /**
     * A member counts as filled when its flag is null or true, or when all four of its fields
     * exist and are non-empty. The result is true only if every member is filled, and true when
     * there are no members.
     */
    private boolean infosMutuelleBenefRemplies() {
        boolean isRempli = true;
        for (int i=0;i<mBeneficiairesMutuelles.size();i++) {
            boolean isBenefRempli = mBeneficiairesMutuelles.get(i).getIsAssuranceMaladieGestionnaireCMUC()==null ||
                    mBeneficiairesMutuelles.get(i).getIsAssuranceMaladieGestionnaireCMUC() ||
                    (mBeneficiairesMutuelles.get(i).getViewHolderChoixCmuc().getLChampSaisieMutuelleNom()!=null &&
                     Utils.isStringNotNullOrEmpty(mBeneficiairesMutuelles.get(i).getViewHolderChoixCmuc().getLChampSaisieMutuelleNom().getSaisie()) &&
                     mBeneficiairesMutuelles.get(i).getViewHolderChoixCmuc().getLChampSaisieMutuelleAdresse()!=null &&
                     Utils.isStringNotNullOrEmpty(mBeneficiairesMutuelles.get(i).getViewHolderChoixCmuc().getLChampSaisieMutuelleAdresse().getSaisie()) &&
                     mBeneficiairesMutuelles.get(i).getViewHolderChoixCmuc().getLChampSaisieMutuelleCodePostal()!=null &&
                     Utils.isStringNotNullOrEmpty(mBeneficiairesMutuelles.get(i).getViewHolderChoixCmuc().getLChampSaisieMutuelleCodePostal().getSaisie()) &&
                     mBeneficiairesMutuelles.get(i).getViewHolderChoixCmuc().getLChampSaisieMutuelleVille()!=null &&
                     Utils.isStringNotNullOrEmpty(mBeneficiairesMutuelles.get(i).getViewHolderChoixCmuc().getLChampSaisieMutuelleVille().getSaisie()));
            isRempli = isRempli && isBenefRempli;
        }
        return isRempli;
    }

    /**
     * Fills mAssure and mBeneficiaires from the form and sets the out flag when any member's flag
     * differs from the insured's. For example, with the insured on cam (true) and the member at
     * i=2 on comp (false), the flag becomes true. Member i reads mBeneficiairesMutuelles key i-1
     * because index 0 was removed in onCreate. setChoixOrganisme changes the same objects held in
     * mAssureBeneficiaires.
     */
    private void remplirDonneesAssureBeneficiaires(AtomicBoolean baisChangerOrganisme) {

        //D'abord les assurés
        mAssure = mAssureBeneficiaires.get(0);
        mAssure.setChoixOrganisme(mAssureMutuelle.toOrganismeTO());
        boolean estDansFranchiseApresChangement = mAssure.getChoixOrganisme().isAssuranceMaladieGestionnaireCMUC();

        //Puis les bénéficiaires
        mBeneficiaires = new ArrayList<>();
        for (int i=1;i<mAssureBeneficiaires.size();i++) {
            mBeneficiaires.add(mAssureBeneficiaires.get(i));
            OrganismeCMUCTO organismeBeneficiaire = mBeneficiairesMutuelles.get(i-1).toOrganismeTO();
            mBeneficiaires.get(i-1).setChoixOrganisme(organismeBeneficiaire);
            if (organismeBeneficiaire.isAssuranceMaladieGestionnaireCMUC() != estDansFranchiseApresChangement) {
                baisChangerOrganisme.set(true);
            }
        }
    }

    /**
     * Footer with the confirmation block. It is inflated without being attached, and onCreateView
     * adds it after the household container.
     */
    private class ViewHolderFooter {

        private final ViewGroup lView;
        private final LinearLayout lLayoutConfirmation;
        private final CheckBox lCheckboxConfirmation;

        ViewHolderFooter(LayoutInflater inflater, ViewGroup linearlayout) {

            lView = (ViewGroup) inflater.inflate(R.layout.demande_cmuc_choix_organisme_footer_layout, linearlayout, false);

            lLayoutConfirmation = (LinearLayout) lView.findViewById(R.id.demande_cmuc_choix_organisme_confirmation_layout);
            lCheckboxConfirmation = (CheckBox) lView.findViewById(R.id.demande_cmuc_choix_organisme_confirmation_checkbox);

            init();
        }

        /**
         * Each tick or untick of the confirmation checkbox recomputes the Valider button.
         */
        void init() {
            if (lCheckboxConfirmation != null) {
                lCheckboxConfirmation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        calculEtatBoutonValider();
                    }

                });
            }
        }
    }

    /**
     * One clickable row per member: first name, birth date, the organisation name typed into that
     * member's block (shown in lTextViewCaisse), and an arrow that shows whether the row is
     * expanded. Rows start collapsed.
     */
    public static class ViewHolderChoixCmucGroup {
        private final View lViewLayout;
        private final TextView lTextViewIntro;
        private final View lHeaderView;
        private final TextView lTextViewPrenom;
        private final TextView lTextViewDateDeNaissance;
        private final TextView lTextViewCaisse;
        private final ImageView lImageViewFleche;
        boolean isExpanded;

        ViewHolderChoixCmucGroup(LayoutInflater inflater) {
            lViewLayout = inflater.inflate(R.layout.demande_cmuc_choix_organisme_cell_group, null);
            lTextViewIntro = (TextView) lViewLayout.findViewById(R.id.texte_intro);
            lHeaderView = lViewLayout.findViewById(R.id.header_view);
            lTextViewPrenom = (TextView) lViewLayout.findViewById(R.id.txt_gauche);
            lTextViewDateDeNaissance = (TextView) lViewLayout.findViewById(R.id.txt_droit);
            lTextViewCaisse = (TextView) lViewLayout.findViewById(R.id.txt_below);
            lImageViewFleche = (ImageView) lViewLayout.findViewById(R.id.icon_fleche_etat_collapse);
            isExpanded = false;
        }

        public TextView getLTextViewCaisse() {
            return lTextViewCaisse;
        }

        public void setExpanded(boolean expanded) {
            isExpanded = expanded;
        }
    }
    
    /**
     * Receives true when cam is checked, false when comp is checked, and null for any other id,
     * such as -1 when the group is cleared.
     */
    public interface CallbackOrganismeRadioGroup{
        void onCheckedChange(Boolean selected);
    }

    /**
     * One radio choice plus the comp organisation fields. Used once for the insured (index null)
     * and once per member (index i). The index decides how the text watchers spread what is typed.
     * With a null inflater every field stays null.
     */
    public class ViewHolderChoixCmuc {
        private View lViewGlobal;
        private LinearLayout lLayoutChoixCMUC;
        private RadioGroup lRadioGroupChoixCMUC;
        private LinearLayout lLayoutMutuelle;
        private Button lBoutonMutuelle;
        private SpannableString lBoutonLabel;
        private ForegroundColorSpan lForegroundColorSpan;
        private ChampSaisie lChampSaisieMutuelleNom;
        private ChampSaisie lChampSaisieMutuelleAdresse;
        private ChampSaisieCodePostal lChampSaisieMutuelleCodePostal;
        private ChampSaisie lChampSaisieMutuelleVille;
        private CallbackOrganismeRadioGroup callbackOrganismeRadioGroup;
        private Integer mIndex;

        ViewHolderChoixCmuc(LayoutInflater inflater, CallbackOrganismeRadioGroup callbackOrganismeRadioGroup, Integer index) {
            if (inflater != null) {
                lViewGlobal = inflater.inflate(R.layout.demande_cmuc_choix_organisme_choix_cmuc_layout, null);
                lLayoutChoixCMUC = (LinearLayout) lViewGlobal.findViewById(R.id.demande_cmuc_choix_organisme_choix_cmuc_layout);
                lRadioGroupChoixCMUC = (RadioGroup) lViewGlobal.findViewById(R.id.demande_cmuc_choix_organisme_choix_cmuc_radio_group);
                lLayoutMutuelle = (LinearLayout) lViewGlobal.findViewById(R.id.demande_cmuc_choix_organisme_mutuelle_layout);
                lBoutonMutuelle = (Button) lViewGlobal.findViewById(R.id.demande_cmuc_choix_organisme_mutuelle_button);
                lChampSaisieMutuelleNom = (ChampSaisie) lViewGlobal.findViewById(R.id.demande_cmuc_choix_organisme_mutuelle_nom);
                lChampSaisieMutuelleAdresse = (ChampSaisie) lViewGlobal.findViewById(R.id.demande_cmuc_choix_organisme_mutuelle_adresse);
                lChampSaisieMutuelleCodePostal = (ChampSaisieCodePostal) lViewGlobal.findViewById(R.id.demande_cmuc_choix_organisme_mutuelle_codepostal);
                lChampSaisieMutuelleVille = (ChampSaisie) lViewGlobal.findViewById(R.id.demande_cmuc_choix_organisme_mutuelle_ville);
                this.callbackOrganismeRadioGroup = callbackOrganismeRadioGroup;
                this.mIndex = index;

                init();
            }
        }

        /**
         * Wires the radio group, the link button and the four fields. The listener fires on every
         * check, including checks made from code.
         */
        void init() {
            if (lRadioGroupChoixCMUC != null) {
                lRadioGroupChoixCMUC.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        Boolean assuranceMaladieGestionnaire = null;
                        // Ids other than cam and comp keep the Boolean null and leave the fields'
                        // visibility as it is.
                        switch (checkedId) {
                            case R.id.demande_cmuc_choix_organisme_choix_cmuc_cam_radioButton:
                                lLayoutMutuelle.setVisibility(View.GONE);
                                assuranceMaladieGestionnaire = true;
                                break;

                            case R.id.demande_cmuc_choix_organisme_choix_cmuc_comp_radioButton:
                                lLayoutMutuelle.setVisibility(View.VISIBLE);
                                assuranceMaladieGestionnaire = false;
                                break;
                        }

                        if (callbackOrganismeRadioGroup!=null) {
                            callbackOrganismeRadioGroup.onCheckedChange(assuranceMaladieGestionnaire);
                        }
                        // Recomputed after the callback so the Suivant state takes account of any
                        // choices the callback copied to the members.
                        calculEtatBoutonSuivant();
                    }

                });
            }


            if (lBoutonMutuelle != null) {
                // The underline and the colour cover the same character range. The colour span is
                // kept in a field so it can later be removed alone when the block is locked.
                lBoutonLabel = new SpannableString(getString(R.string.mes_demandes_cmuc_choix_organisme_mutuelle_label_button));
                UnderlineSpan underlineSpan = new UnderlineSpan();
                lBoutonLabel.setSpan(underlineSpan, 47, 58, 0);
                lForegroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.smartphoneBlue));
                lBoutonLabel.setSpan(lForegroundColorSpan, 47, 58, 0);
                lBoutonMutuelle.setText(lBoutonLabel);

                lBoutonMutuelle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The link opens the configured organisation list URL in the app's
                        // browser; the same value is passed as both arguments.
                        String urlCMUC = DataManager.getInstance().getParametrage(Constante.Parametrage.url_cmuc_liste_organismes);
                        FactoryFragmentSwitcher.getInstance().afficherNavigateur(urlCMUC, urlCMUC);
                    }
                });
            }

            if (lChampSaisieMutuelleNom != null) {
                lChampSaisieMutuelleNom.parametrer(getString(R.string.hint_nom_organisme),
                        new GenericTextWatcher(mIndex, TYPE_CHAMP.CHAMP_NOM), true
                );
                lChampSaisieMutuelleNom.setMTailleMaxSaisie(MAX_NOM_ADRESSE_VILLE_LENGTH);
            }

            if (lChampSaisieMutuelleAdresse != null) {
                lChampSaisieMutuelleAdresse.parametrer(getString(R.string.hint_adresse),
                        new GenericTextWatcher(mIndex, TYPE_CHAMP.CHAMP_ADRESSE), true
                );
                lChampSaisieMutuelleAdresse.setMTailleMaxSaisie(MAX_NOM_ADRESSE_VILLE_LENGTH);
            }

            if (lChampSaisieMutuelleCodePostal != null) {
                lChampSaisieMutuelleCodePostal.parametrer("Code postal",
                        new GenericTextWatcher(mIndex, TYPE_CHAMP.CHAMP_CP), true
                );
            }

            if (lChampSaisieMutuelleVille != null) {
                lChampSaisieMutuelleVille.parametrer(getString(R.string.hint_ville),
                        new GenericTextWatcher(mIndex, TYPE_CHAMP.CHAMP_VILLE), true
                );
                lChampSaisieMutuelleVille.setMTailleMaxSaisie(MAX_NOM_ADRESSE_VILLE_LENGTH);
            }
        }


        /**
         * Same rule as isInfosMutuelleSaisieAssureOK, for this block only: true while the fields
         * are hidden, otherwise all four are validated and their results combined.
         */
        boolean isInfosMutuelleSaisieOK() {

            boolean isOk = true;
            if (lLayoutMutuelle.getVisibility() == View.VISIBLE) {
                lChampSaisieMutuelleNom.validationSaisie();
                isOk = lChampSaisieMutuelleNom.isMSaisieOk();
                lChampSaisieMutuelleAdresse.validationSaisie();
                isOk = isOk && lChampSaisieMutuelleAdresse.isMSaisieOk();
                lChampSaisieMutuelleCodePostal.validationSaisie();
                isOk = isOk && lChampSaisieMutuelleCodePostal.isMSaisieOk();
                lChampSaisieMutuelleVille.validationSaisie();
                isOk = isOk && lChampSaisieMutuelleVille.isMSaisieOk();

            }
            return isOk;
        }

        public ChampSaisie getLChampSaisieMutuelleNom() {
            return lChampSaisieMutuelleNom;
        }

        public ChampSaisie getLChampSaisieMutuelleAdresse() {
            return lChampSaisieMutuelleAdresse;
        }

        public ChampSaisie getLChampSaisieMutuelleCodePostal() {
            return lChampSaisieMutuelleCodePostal;
        }

        public ChampSaisie getLChampSaisieMutuelleVille() {
            return lChampSaisieMutuelleVille;
        }

        public View getLViewGlobal() {
            return lViewGlobal;
        }

        public LinearLayout getLLayoutChoixCMUC() {
            return lLayoutChoixCMUC;
        }

        public RadioGroup getLRadioGroupChoixCMUC() {
            return lRadioGroupChoixCMUC;
        }

        public SpannableString getLBoutonLabel() {
            return lBoutonLabel;
        }

        public ForegroundColorSpan getLForegroundColorSpan() {
            return lForegroundColorSpan;
        }

        public Button getLBoutonMutuelle() {
            return lBoutonMutuelle;
        }
    }

    /**
     * Spreads typed text between blocks. A member's name field (index set) copies its text into
     * that member's row, while any field of the insured's block (index null) copies its text into
     * the same field of every member. Suivant is recomputed after each change.
     */
    private class GenericTextWatcher implements TextWatcher {

        private final Integer mIndex;
        private final TYPE_CHAMP mTypeChamp;

        private GenericTextWatcher(Integer index, TYPE_CHAMP typeChamp) {
            this.mIndex = index;
            this.mTypeChamp = typeChamp;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (mIndex != null) {
                switch (mTypeChamp) {
                    case CHAMP_NOM:
                        // Only the name field updates the member's row; the address, postcode and
                        // city cases do nothing here.
                        mBeneficiairesMutuelles.get(mIndex).getViewHolderChoixCmucGroup().lTextViewCaisse.setText(s.toString());
                        break;
                    case CHAMP_ADRESSE:
                        break;
                    case CHAMP_CP:
                        break;
                    case CHAMP_VILLE:
                        break;
                }
            } else {
                majChampAllBenef(mTypeChamp, s);
            }

            calculEtatBoutonSuivant();
        }

        /**
         * Holders that are still null are skipped; that happens before displayGroupsAndChilds has
         * built them.
         */
        private void majChampAllBenef(TYPE_CHAMP mTypeChamp, Editable s) {
            for (int i=0;i<mBeneficiairesMutuelles.size();i++) {
                ViewHolderChoixCmuc holder = mBeneficiairesMutuelles.get(i).getViewHolderChoixCmuc();
                if (holder!=null) {
                    switch (mTypeChamp) {
                        case CHAMP_NOM:
                            holder.lChampSaisieMutuelleNom.setText(s.toString());
                            break;
                        case CHAMP_ADRESSE:
                            holder.lChampSaisieMutuelleAdresse.setText(s.toString());
                            break;
                        case CHAMP_CP:
                            holder.lChampSaisieMutuelleCodePostal.setText(s.toString());
                            break;
                        case CHAMP_VILLE:
                            holder.lChampSaisieMutuelleVille.setText(s.toString());
                            break;
                    }
                }
            }
        }
    }

    /**
     * Header with two alternative blocks: the existing organisation with a keep checkbox and a
     * change button, and the insured's choice block.
     */
    private class ViewHolderHeader {

        private final ViewGroup lView;
        private final LinearLayout lLayoutCMUCEnCours;
        private final TextView lOrganismeEnCoursTextView;
        private final CheckBox lCheckBoxCmuc;
        private final Button lBoutonChangerOrganisme;
        private final ViewHolderChoixCmuc lViewHolderChoixCmucAssure;

        ViewHolderHeader(LayoutInflater inflater, ViewGroup linearlayout) {

            lView = (ViewGroup) inflater.inflate(R.layout.demande_cmuc_choix_organisme_header_layout, linearlayout, false);

            // MUTUELLE EN COURS
            lLayoutCMUCEnCours = (LinearLayout) lView.findViewById(R.id.demande_cmuc_choix_organisme_cmuc_en_cours_layout);
            lOrganismeEnCoursTextView = (TextView) lView.findViewById(R.id.demande_cmuc_choix_organisme_cmuc_en_cours_textView);
            lCheckBoxCmuc = (CheckBox) lView.findViewById(R.id.demande_cmuc_choix_organisme_cmuc_en_cours_radioButton);
            lBoutonChangerOrganisme = (Button) lView.findViewById(R.id.demande_cmuc_choix_organisme_changer_organisme_button);

            //CHOIX CAISSE ASSURE
            CallbackOrganismeRadioGroup callbackAssureOrganismeRadioGroup = new CallbackOrganismeRadioGroup() {
                @Override
                public void onCheckedChange(final Boolean selected) {

                    mAssureMutuelle.setIsAssuranceMaladieGestionnaireCMUC(selected);

                    for (int i=0;i<mBeneficiairesMutuelles.size();i++) {
                        ViewHolderChoixCmuc holder = mBeneficiairesMutuelles.get(i).getViewHolderChoixCmuc();
                        if (holder!=null) {
                            int idCaseAChoisir = R.id.demande_cmuc_choix_organisme_choix_cmuc_cam_radioButton;
                            if (!selected) {
                                idCaseAChoisir = R.id.demande_cmuc_choix_organisme_choix_cmuc_comp_radioButton;
                            }
                            holder.lRadioGroupChoixCMUC.check(idCaseAChoisir);
                        }
                    }
                }
            };

            // A null index marks this as the insured's block, so its text watchers copy into every
            // member instead of into a single row.
            lViewHolderChoixCmucAssure = new ViewHolderChoixCmuc(inflater, callbackAssureOrganismeRadioGroup, null);
            mAssureMutuelle.setViewHolderChoixCmuc(lViewHolderChoixCmucAssure);
            lView.addView(lViewHolderChoixCmucAssure.lViewGlobal);
            init();
        }

        private void init() {
            if (lOrganismeEnCoursTextView != null) {
                // Shows the organisation name from the arguments in the header's formatted string.
                lOrganismeEnCoursTextView.setText(getString(R.string.mes_demandes_cmuc_choix_organisme_cmuc_en_cours, mNomOrganismeComplementaire));
            }

            if (lCheckBoxCmuc != null) {
                lCheckBoxCmuc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // While the current organisation is ticked, the change button is faded and
                        // disabled; unticking restores it.
                        actifView(lBoutonChangerOrganisme, !isChecked);
                        calculEtatBoutonSuivant();
                    }
                });
            }

            if (lBoutonChangerOrganisme != null) {
                lBoutonChangerOrganisme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switching to the choice block hides the existing organisation block for
                        // good, which also moves Suivant and Valider to their choice-block rules.
                        lLayoutCMUCEnCours.setVisibility(View.GONE);
                        lViewHolderChoixCmucAssure.lLayoutChoixCMUC.setVisibility(View.VISIBLE);
                        calculEtatBoutonSuivant();
                    }
                });
            }

            // The insured's four fields are set up again here with index-null watchers.
            if (lViewHolderChoixCmucAssure.getLChampSaisieMutuelleNom() != null) {
                lViewHolderChoixCmucAssure.getLChampSaisieMutuelleNom().parametrer(getString(R.string.hint_nom_organisme),
                        new GenericTextWatcher(null, TYPE_CHAMP.CHAMP_NOM), true
                );
                lViewHolderChoixCmucAssure.getLChampSaisieMutuelleNom().setMTailleMaxSaisie(MAX_NOM_ADRESSE_VILLE_LENGTH);
            }

            if (lViewHolderChoixCmucAssure.getLChampSaisieMutuelleAdresse() != null) {
                lViewHolderChoixCmucAssure.getLChampSaisieMutuelleAdresse().parametrer(getString(R.string.hint_adresse),
                        new GenericTextWatcher(null, TYPE_CHAMP.CHAMP_ADRESSE), true
                );
                lViewHolderChoixCmucAssure.getLChampSaisieMutuelleAdresse().setMTailleMaxSaisie(MAX_NOM_ADRESSE_VILLE_LENGTH);
            }

            if (lViewHolderChoixCmucAssure.getLChampSaisieMutuelleCodePostal() != null) {
                lViewHolderChoixCmucAssure.getLChampSaisieMutuelleCodePostal().parametrer("Code postal",
                        new GenericTextWatcher(null, TYPE_CHAMP.CHAMP_CP), true
                );
            }

            if (lViewHolderChoixCmucAssure.getLChampSaisieMutuelleVille() != null) {
                lViewHolderChoixCmucAssure.getLChampSaisieMutuelleVille().parametrer(getString(R.string.hint_ville),
                        new GenericTextWatcher(null, TYPE_CHAMP.CHAMP_VILLE), true
                );
                lViewHolderChoixCmucAssure.getLChampSaisieMutuelleVille().setMTailleMaxSaisie(MAX_NOM_ADRESSE_VILLE_LENGTH);
            }
        }
    }

    /**
     * action d'affichage de l'aide.
     */
    private final View.OnClickListener mActionAide = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Shows the progress indicator and requests the help page for this step; the reply
            // goes to handlerMessages, created in onCreateView.
            mParentActivity.showProgress();
            ServiceCnam.recupererFichierHtmlGenerique(Constante.CATEGORIE_MESSAGE.DEMANDES, Constante.TYPE_MESSAGE.AIDE, Constante.CODE_MESSAGE.CHOIX_CMUC, handlerMessages, DemandeCMUCChoixOrganismeFragment.this);
        }
    };

    /**
     * Handles the reply to the request sent by Valider. It always hides the progress indicator
     * first; any status other than HTTP 200 shows the service error alert, otherwise msg.obj is
     * parsed as a JSON string and the response is handed to AppUtils2.
     */
    private final Handler cmucHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mParentActivity.dismissProgress();
            if (msg.what != HttpURLConnection.HTTP_OK) {
                UtilsMetier.afficheAlertDialogOK(getActivity(), null, DemandeCMUCChoixOrganismeFragment.this.getString(R.string.mes_demandes_cmuc_service_error), null);
            } else {
                DemandeCMUCResponse cmucResponse = ParseJson.parseJsonToObject((String) msg.obj, new DemandeCMUCResponse());
                AppUtils2.handleWsResponse(cmucResponse.getReponseWS(), mParentActivity);
            }
            // The base Handler method is called after every reply, for both error and success.
            super.handleMessage(msg);
        }
    };
}
