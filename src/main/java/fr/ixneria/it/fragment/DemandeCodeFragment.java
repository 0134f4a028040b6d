/*
 * Collects a social security number, a birth date and an email, then asks the server for a
 * provisional code. onCreateView fills the view holder through deserialiserIHM first, because
 * field setup and button wiring both read that holder. The three fields share one TextWatcher that
 * enables the validate button only when none of them is empty. A click validates the fields,
 * blocks further clicks and sends the request with mHandlerDemandeCodeProvisoire as callback. That
 * handler unblocks the button and either shows a generic alert or parses the JSON reply and passes
 * it to RetourWSUtils.
 */
package fr.ixneria.it.fragment;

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
import android.widget.ScrollView;
import android.widget.TextView;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.entityro.request.DemandeCodeProvisoireRequest;
import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.metier.ParseJson;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.RetourWSUtils;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.widget.ChampSaisieDate;
import fr.ixneria.it.widget.ChampSaisieMail;
import fr.ixneria.it.widget.ChampSaisieNir;

@SuppressWarnings("FieldCanBeLocal")
public class DemandeCodeFragment extends GenericFragment {

    private static final String TAG = "DemandeCodeFragment";

    private ViewHolderDemandeCode mElementsIHM;

    private int mHauteurInitScroll;
    private int mBottomInitScroll;


    /**
     * Holds the view references looked up once in deserialiserIHM, so the listeners read fields
     * without calling findViewById again.
     */
    static private class ViewHolderDemandeCode {
        public Button mBtnValider;
        public ChampSaisieNir mSaisieNir;
        public ChampSaisieDate mSaisieDna;
        public ChampSaisieMail mSaisieMail;
        public TextView mDemandeMailIntro;
        public TextView mTextePresentation;
        public ImageView mAide;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.demande_code_fragment_layout, container, false);
        deserialiserIHM(layout);

        initiliserChampsSaisie();

        mElementsIHM.mTextePresentation.setText(getString(R.string.demande_code_text));

        // findViewById gives null when the inflated layout has no btAide view, so the help
        // listener is attached only when that icon exists.
        if (mElementsIHM.mAide != null)
            mElementsIHM.mAide.setOnClickListener(actionAide);

        // Besides the click listener, this also leaves the button disabled until the TextWatcher
        // finds all three fields filled.
        initActionBtnValider();

        ((ActionBarFragmentActivity) getActivity()).getMCollapsingToolbarLayout().setVisibility(View.VISIBLE);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ActionBarFragmentActivity) getActivity()).setToolbarTitle(getString(R.string.demande_code_titre));
        ((ActionBarFragmentActivity) getActivity()).showButtonOption("", R.drawable.navigation_info, actionAide, R.string.toolbar_contentDescription_button_info);

    }

    /**
     * Stores the scroll view height and its bottom edge in screen coordinates: the top is index 1
     * of getLocationOnScreen, so a top of 300 and a height of 900 give a bottom of 1200.
     */
    private void calculScrollViewCoordinate(ScrollView pSrollView) {
        // Pour ajuster le scroll de la vue
        mHauteurInitScroll = pSrollView.getHeight();
        int[] locationScrollInit = {0, 0};
        pSrollView.getLocationOnScreen(locationScrollInit);
        int topInitScroll = locationScrollInit[1];
        mBottomInitScroll = topInitScroll + mHauteurInitScroll;
    }

    private void initActionBtnValider() {
        mElementsIHM.mBtnValider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation de la saisie
                mElementsIHM.mSaisieNir.validationSaisie();
                mElementsIHM.mSaisieDna.validationSaisie();
                // validationSaisie has already run on both fields before the results are combined,
                // so each field shows its own check even when the other fails; only the
                // isMSaisieOk reads are joined with &&.
                boolean tstSaisieOK = mElementsIHM.mSaisieNir.isMSaisieOk();
                tstSaisieOK = tstSaisieOK && mElementsIHM.mSaisieDna.isMSaisieOk();

                // The mail field is validated unconditionally for the same reason, and it only
                // counts if the NIR and date were already accepted.
                mElementsIHM.mSaisieMail.validationSaisie();
                tstSaisieOK = tstSaisieOK && mElementsIHM.mSaisieMail.isMSaisieOk();

                if (tstSaisieOK) {
                    // Empecher plusieurs demandes
                    mElementsIHM.mBtnValider.setClickable(false);
                    // Clicking is blocked just before this and stays blocked until the handler
                    // receives the reply, so a second tap cannot send a duplicate request.
                    Utils.fermerClavier(getContext(), getView());
                    final DemandeCodeProvisoireRequest demandeCodeProvisoireRequest = new DemandeCodeProvisoireRequest();
                    demandeCodeProvisoireRequest.setCreationCompte(false);
                    demandeCodeProvisoireRequest.setNumSecuriteSociale(mElementsIHM.mSaisieNir.getSaisie());
                    demandeCodeProvisoireRequest.setDateNaissance(mElementsIHM.mSaisieDna.getSaisie());
                    demandeCodeProvisoireRequest.setEmail(mElementsIHM.mSaisieMail.getSaisie());
                    ((ActionBarFragmentActivity) getActivity()).showProgressBar();
                    // The reply arrives through mHandlerDemandeCodeProvisoire, which hides the
                    // progress bar shown above.
                    ServiceCnam.demandeCodeProvisoire(false, demandeCodeProvisoireRequest, mHandlerDemandeCodeProvisoire, DemandeCodeFragment.this);
                }
            }
        });
        Utils.modifEtatVue(mElementsIHM.mBtnValider, false);
    }

    /**
     * Action sur le bouton d'aide
     */
    private final View.OnClickListener actionAide = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            Utils.fermerClavier(getContext(), getView());
            ((ActionBarFragmentActivity) getActivity()).afficherAideGenerique();
        }
    };

    /**
     * Surveillance d'une modification
     */
    private final TextWatcher mListenerSaisie = new TextWatcher() {

        @Override
        public void afterTextChanged(final Editable s) {
            // Any keystroke in any of the three fields recomputes the button state, since the same
            // watcher is registered on each.
            activationBtnValider();
        }


        @Override
        public void beforeTextChanged(final CharSequence pS, final int pI, final int pI2, final int pI3) {
        }

        @Override
        public void onTextChanged(final CharSequence pS, final int pI, final int pI2, final int pI3) {
        }
    };

    /**
     * The NIR field is given the date field through setMChampDateRattache, so the two fields can
     * work together during validation.
     */
    private void initiliserChampsSaisie() {
        // Mail
        mElementsIHM.mSaisieMail.parametrer(getString(R.string.hint_mail), mListenerSaisie, true);
        // NIR
        mElementsIHM.mSaisieNir.parametrer(getString(R.string.hint_nir), mListenerSaisie, true);
        // Date naissance
        mElementsIHM.mSaisieDna.parametrer(getString(R.string.hint_dna), mListenerSaisie, true);
        // Rattache aux champs date de naissance
        mElementsIHM.mSaisieNir.setMChampDateRattache(mElementsIHM.mSaisieDna);
    }

    /**
     * Activation du bouton de validation
     */
    private void activationBtnValider() {
        // atv starts true and each check ANDs into it; for example, a filled NIR and date with an
        // empty mail give false and the button stays disabled. Only emptiness is tested here, and
        // the full field checks wait for the click.
        boolean atv = true;
        atv &= !TextUtils.isEmpty(mElementsIHM.mSaisieNir.getSaisie());
        atv &= !TextUtils.isEmpty(mElementsIHM.mSaisieDna.getSaisie());
        atv &= !TextUtils.isEmpty(mElementsIHM.mSaisieMail.getSaisie());

        Utils.modifEtatVue(mElementsIHM.mBtnValider, atv);
    }


    /**
     * Initialisation des references sur les elements de l'ecran
     *
     * @param pLayoutReturn Element graphique de la page
     */
    private void deserialiserIHM(final RelativeLayout pLayoutReturn) {
        // A new holder is made on every call, so a recreated view replaces the previous references
        // instead of reusing stale ones.
        this.mElementsIHM = new ViewHolderDemandeCode();

        this.mElementsIHM.mTextePresentation = (TextView) pLayoutReturn.findViewById(R.id.txt_presentation);
        this.mElementsIHM.mSaisieNir = (ChampSaisieNir) pLayoutReturn.findViewById(R.id.champ_nir);
        this.mElementsIHM.mSaisieDna = (ChampSaisieDate) pLayoutReturn.findViewById(R.id.champ_dna);
        this.mElementsIHM.mDemandeMailIntro = (TextView) pLayoutReturn.findViewById(R.id.demande_mail_contenu);
        this.mElementsIHM.mSaisieMail = (ChampSaisieMail) pLayoutReturn.findViewById(R.id.champ_mail);
        this.mElementsIHM.mBtnValider = (Button) pLayoutReturn.findViewById(R.id.btValiderDE);
        this.mElementsIHM.mAide = (ImageView) pLayoutReturn.findViewById(R.id.btAide);
    }


    //region TRAITEMENT RETOUR SERVEUR
    public Handler mHandlerDemandeCodeProvisoire = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Runs on the thread of the Looper the Handler was created with, so views can be
            // changed directly here.
            String retourServeur;
            ((ActionBarFragmentActivity) getActivity()).hideProgressBar();
            // Clicking is restored whatever the outcome, so the user can retry after an error.
            mElementsIHM.mBtnValider.setClickable(true);
            // Any what value other than 200 leads to the same service-unavailable alert, and
            // message.obj is then ignored.
            if (message.what != 200) {
                // Message générique pour toute réponse autre que 200
                UtilsMetier.afficheAlertDialogOK(getActivity(), null, getResources().getString(R.string.service_indisponible), null);
            } else {
                // With 200, obj is cast to String as the raw JSON body, so a non-string obj would
                // throw here.
                retourServeur = (String) message.obj;
                traitementRetourServeur(retourServeur);
            }
            super.handleMessage(message);
        }
    };

    /**
     * Analyse la réponse du serveur et l'affiche via une boite de dialogue
     *
     * @param pRetourServeur
     */
    private void traitementRetourServeur(final String pRetourServeur) {
        // Parses the JSON into a ReponseWSResponse and hands its getReponseWS content to
        // RetourWSUtils.traiterRetourWS with the current activity, which decides what is shown to
        // the user.
        fr.ixneria.it.entityro.response.ReponseWSResponse objetDuRetourServeur;

        ((ActionBarFragmentActivity) getActivity()).hideProgressBar();

        // On décode la réponse serveur
        objetDuRetourServeur = ParseJson.parseJsonToObject(pRetourServeur, new ReponseWSResponse());

        //On traite la réponse
        RetourWSUtils.traiterRetourWS(objetDuRetourServeur.getReponseWS(), (ActionBarFragmentActivity) getActivity(), null);

    }

}
