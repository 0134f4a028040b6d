/*
 * Shows a two-field form for choosing a new code and sends it, with the old code received in the
 * fragment arguments, to a modification web service. Both fields share one text watcher that
 * enables the validate button only while both are filled. Clicking validate runs each field's own
 * checks and, if both pass, disables the button and builds the request. The result comes back as
 * messages to a Handler: success clears the back stack and starts ParentActivity, while a non-"00"
 * response routes to the connection screen. Other message codes show an alert.
 */
package fr.ixneria.it.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.DemandeModificationElementTO;
import fr.ixneria.it.entityto.DemandeModificationTO;
import fr.ixneria.it.entityto.ReponseWSTO;
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher;
import fr.ixneria.it.metier.ParseJson;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.RetourWSUtils;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.widget.ChampSaisieMotDePasse;

/**
 * Fragment generique pour afficher le formulaire de saisie du code
 */
public class NouveauCodeFragment extends GenericFragment {
    /** --------- PARAMETTRES -------- **/
    private ViewHolderNouveauCode mElementsIHM;
    /**
     * Stays null when the fragment has no arguments; it is given to the first field and sent as
     * the old value in the request.
     */
    protected String mAncienMDP;

    /**
     * One instance is attached to both fields, so an edit in either one re-evaluates the validate
     * button.
     */
    protected TextWatcher mListenerSaisie = new TextWatcher() {
        /**
         * Activer ou non le bouton de validation lors d'une saisie sur un champ.
         *
         * @param editText Le champ de saisie.
         */
	    @Override
	    public void afterTextChanged(Editable editText) {
            activerBoutonValider();
        }

	    @Override
	    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	        // non renseigné
	    }

	    @Override
	    public void onTextChanged(CharSequence s, int start, int before, int count) {
            //Non renseigné
	    }
    };

    /** --------- CYCLE DE VIE -------- **/
    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout root must be a RelativeLayout, otherwise this cast throws.
        RelativeLayout vue = (RelativeLayout) inflater.inflate(R.layout.nouveau_code_fragment_layout, container, false);

        // L'ancien code est passé en paramètre pour être vérifié
        if(getArguments() != null){
            mAncienMDP = getArguments().getString("ancienCode");
        }

        // Must run after mAncienMDP is read, because it hands that value to the first field, and
        // before initBtnValider, which uses the holder created here.
        initIHM(vue);
        initBtnValider();
        ImageView aideButton = (ImageView) vue.findViewById(R.id.btAide);
        // The help button is optional in the layout; the same listener is also attached to the
        // toolbar option in onViewCreated.
        if(aideButton != null){
            aideButton.setOnClickListener(actionAide);
        }
        return vue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The host activity must be an ActionBarFragmentActivity, since each call below casts
        // getActivity() to it.
        super.onViewCreated(view, savedInstanceState);
        ((ActionBarFragmentActivity) getActivity()).getMCollapsingToolbarLayout().setVisibility(View.VISIBLE);
        ((ActionBarFragmentActivity) getActivity()).setToolbarTitle(getString(R.string.reinit_mdp_titre));
        ((ActionBarFragmentActivity) getActivity()).showButtonOption("", R.drawable.information_white, actionAide,
                R.string.toolbar_contentDescription_button_info);
    }

    /**
     * Renseigne les éléments IHM.
     * 
     * @param vue
     *            Notre vue.
     */
    private void initIHM(RelativeLayout vue) {
        mElementsIHM = new ViewHolderNouveauCode();
        mElementsIHM.mSaisieCode = (ChampSaisieMotDePasse) vue.findViewById(R.id.code_perso);
        mElementsIHM.mSaisieCode.parametrer(getString(R.string.hint_creation_mdp), mListenerSaisie, false);
        mElementsIHM.mSaisieCode.setMAncienMDP(mAncienMDP);
        mElementsIHM.mSaisieCodeConfirmation = (ChampSaisieMotDePasse) vue.findViewById(R.id.code_perso_confirmation);
        // Links the confirmation field to the first field, presumably so its own validation can
        // compare against it.
        mElementsIHM.mSaisieCodeConfirmation.setMChampReference(mElementsIHM.mSaisieCode);
        mElementsIHM.mSaisieCodeConfirmation.parametrer(getString(R.string.hint_creation_mdp_confirm),
                mListenerSaisie, false);
        mElementsIHM.mBtnValider = (Button) vue.findViewById(R.id.btnValider);
    }

    /**
     * Initialiser le bouton validation.
     */
    private void initBtnValider() {
        mElementsIHM.mBtnValider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both validations run before the check so that each field evaluates its input
                // even when the first one fails.
                mElementsIHM.mSaisieCode.validationSaisie();
                mElementsIHM.mSaisieCodeConfirmation.validationSaisie();

                if (mElementsIHM.mSaisieCode.isMSaisieOk()
                        && mElementsIHM.mSaisieCodeConfirmation.isMSaisieOk()) {

                    //On met à non cliquable le bouton 
                    mElementsIHM.mBtnValider.setClickable(false);

                	appelService();
                }
            }
        });
        // The button starts disabled and is enabled only by activerBoutonValider once both fields
        // hold text.
        Utils.modifEtatVue(mElementsIHM.mBtnValider, false);
    }

    /**
     * Appel du Web Service de changement de code.
     */
    protected void appelService() {

        // The request carries three typed elements in this order: old code, new code taken from
        // the first field, and a simulation flag of "false".
        DemandeModificationElementTO ancienCode = new DemandeModificationElementTO();
        ancienCode.setType(getString(R.string.type_mot_de_passe_ancien));
        ancienCode.setValeur(mAncienMDP);

        DemandeModificationElementTO nouveauCode = new DemandeModificationElementTO();
        nouveauCode.setType(getString(R.string.type_mot_de_passe_nouveau));
        nouveauCode.setValeur(mElementsIHM.mSaisieCode.getSaisie());

        DemandeModificationElementTO simulation = new DemandeModificationElementTO();
        simulation.setType(getString(R.string.type_mot_de_passe_simulation));
        simulation.setValeur("false");

        DemandeModificationElementTO[] lElements = new DemandeModificationElementTO[]{ancienCode, nouveauCode, simulation};

        DemandeModificationTO demandeModificationTO = new DemandeModificationTO();
        // The element array is attached to a request whose type label comes from a string
        // resource.
        demandeModificationTO.setType(getString(R.string.enum_mot_de_passe_long));
        demandeModificationTO.setElements(lElements);

        // The outcome is not returned here; it arrives asynchronously as a Message on webHandler.
        ServiceCnam.modificationInformations(true, demandeModificationTO, getActivity(), webHandler, null, this);
    }

    /**
     * HANDLER
     * Handler du WS de changement de code.
     */
    protected Handler webHandler = new Handler() {

        @Override
	    public void handleMessage(Message inputMessage) {
            //On re-met à cliquable le bouton 
            mElementsIHM.mBtnValider.setClickable(true);

			switch (inputMessage.what) {
            case 200:
                // For what 200, obj holds the raw JSON string, parsed into a ReponseWSResponse.
                String json = (String) inputMessage.obj;
                Utils.fermerClavier(getContext(), getView());
                ReponseWSResponse reponse = ParseJson.parseJsonToObject(json, new ReponseWSResponse());

                // L'operation n'est reussie que si les codes retour WS et metier valent "00"
                ReponseWSTO reponseTO = reponse.getReponseWS();
                // Success needs a non-null response, a non-null WS code equal to "00" and a
                // non-null business code equal to "00". For example, WS "00" with business code
                // "12" takes this failure branch.
                if (reponseTO == null 
                		|| reponseTO.getCodeRetourWS() == null
                    || (!"00".equals(reponseTO.getCodeRetourWS().getCode())
                        || reponseTO.getCodeRetourMetier() == null
                        || !"00".equals(reponseTO.getCodeRetourMetier().getCode()))) {
                	// The response, possibly null, is passed on for handling before the app
                	// navigates to the connection screen.
                	RetourWSUtils.traiterRetourWS(reponse.getReponseWS(), (ActionBarFragmentActivity) getActivity(), null);
                	FactoryFragmentSwitcher.getInstance().navigationEcran(Constante.Ecran.ECR_CONNEXION, null);
                } else {
                	
                	// 1 : depile toute la pile (POP_BACK_STACK_INCLUSIVE)
                	FactoryFragmentSwitcher.getInstance().getFragmentManager().popBackStack(null, 1);
                	
                    // On success the new activity is started with a flag marking arrival from
                    // login and the response object as an extra.
                    Intent intent = new Intent(getContext(), fr.ixneria.it.activity.ParentActivity.class);
                    intent.putExtra("ARG_COMING_FROM_LOGIN", true);
                    intent.putExtra("ARG_REPONSEWS", reponseTO);
                    NouveauCodeFragment.this.getContext().startActivity(intent);
                }
                break;

            // Codes 100, 110, 120 and 130 only show an OK dialog whose message is chosen per code;
            // 110 and 120 share one message.
            case 100:
                UtilsMetier.afficheAlertDialogOK(getActivity(), null, getString(R.string.form_code_erreur_client), null);
                break;
            case 110:
            case 120:
                UtilsMetier.afficheAlertDialogOK(getActivity(), null, getString(R.string.service_indisponible), null);
                break;
            case 130:
                UtilsMetier.afficheAlertDialogOK(getActivity(), null, getString(R.string.bouquet_service_indisponible), null);
                break;
			// Any other code is ignored, apart from the button being made clickable again above.
			default:
				break;
			}
        }
    };

    /**
     * Action appelée lors de la pression sur le bouton d'aide.
     */
    private final View.OnClickListener actionAide = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((ActionBarFragmentActivity) getActivity()).afficherAideGenerique();
        }
    };

    /**
     * Active ou non le bouton de validation lors d'une saisie sur un champ.
     */
    protected void activerBoutonValider() {
        // Only emptiness is tested here; for example, "" and "abc" give a disabled button. Whether
        // the fields match is left to validationSaisie on click.
        boolean champ1Vide = TextUtils
                .isEmpty(mElementsIHM.mSaisieCode.getSaisie());
        boolean champ2Vide = TextUtils
                .isEmpty(mElementsIHM.mSaisieCodeConfirmation.getSaisie());
        Utils.modifEtatVue(mElementsIHM.mBtnValider,
                !(champ1Vide || champ2Vide));
    }

    /**
     * Regroupe les vues.
     */
    protected static class ViewHolderNouveauCode {
        /**
         * Filled once by initIHM and read by the click listener, the watcher and the handler, so
         * those must not run before onCreateView.
         */
        public ChampSaisieMotDePasse mSaisieCode;
        public ChampSaisieMotDePasse mSaisieCodeConfirmation;
        public Button mBtnValider;
    }
}
