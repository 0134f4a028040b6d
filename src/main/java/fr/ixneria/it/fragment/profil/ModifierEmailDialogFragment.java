/*
 * Presents a screen for changing the user's email address, based on the courriel that DataManager
 * holds when the fragment is constructed. onCreateView binds the layout's widgets into a
 * ViewHolderEmail and wires the resend block and the validate button. onResume then clears and
 * reloads the form, so its content is rebuilt each time the screen returns. Validating opens a
 * confirmation dialog and sends a ModifierCoordonneesTO through modificationCoordonnees, and the
 * resend button sends one flagged pour relance. Both requests report back through webHandler,
 * which hides the progress bar, shows a notice for each error code, and on success flags the
 * session when the business code is MAIL_BLOQUE.
 */
package fr.ixneria.it.fragment.profil;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.profil.ModifierCoordonneesResponse;
import fr.ixneria.it.entityto.CourrielTO;
import fr.ixneria.it.entityto.ModifierCoordonneesTO;
import fr.ixneria.it.fragment.GenericFragment;
import fr.ixneria.it.fragment.dashboard.HomeFragment;
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher;
import fr.ixneria.it.fragmentSwitcher.FragmentSwitcher;
import fr.ixneria.it.metier.ParseJson;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.RetourWSUtils;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.tools.UtilsAccueilMobile;
import fr.ixneria.it.widget.ChampSaisie;
import fr.ixneria.it.widget.ChampSaisieMail;
import fr.ixneria.it.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class ModifierEmailDialogFragment extends GenericFragment {
    /**
     * Business return code compared in the success branch of webHandler; a match marks the email
     * change as blocked and refreshes the home profile.
     */
    private static final String CODERETOURMETIER_MAIL_BLOQUE = "MAIL_BLOQUE";
    /**
     * Static, so the values captured on validation are shared by every instance of the fragment;
     * they are written just before the confirmation dialog opens and read later by its positive
     * button.
     */
    private static String mEmailActuel;
    private static String mEmailSaisi;
    /**
     * Captured once in the constructor and null when the état civil has no courriel, a case that
     * every use below checks before dereferencing.
     */
    private final CourrielTO mCourrielTO;
    /**
     * Assigned in onViewCreated, so it is null until then; actionAide passes it to the help-file
     * request.
     */
    protected Handler handlerMessages;
    private ModifierEmailDialogFragment.ViewHolderEmail mViewHolderEmail;
    /**
     * Help action, installed in the toolbar only when the stored address is valid and masked. It
     * requests the generic HTML help message for email change and shows the progress bar while
     * that request runs.
     */
    private final View.OnClickListener actionAide = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ServiceCnam.recupererFichierHtmlGenerique(Constante.CATEGORIE_MESSAGE.PROFIL, Constante.TYPE_MESSAGE.AIDE,
                    Constante.CODE_MESSAGE.MODIFIER_EMAIL, handlerMessages, ModifierEmailDialogFragment.this);

            ((ActionBarFragmentActivity) getActivity()).showProgressBar();
        }
    };


    /**
     * Receives the results of modificationCoordonnees from both the validate flow and the resend
     * flow. msg.what carries a status code, and a code not listed below only hides the progress
     * bar.
     */
    private final Handler webHandler = new Handler() {
        public void handleMessage(Message msg) {
            ((ActionBarFragmentActivity) getActivity()).hideProgressBar();
            // For example, msg.what 120 falls into the 110 branch and shows the same
            // service-unavailable notice.
            switch (msg.what) {

                // Erreur client
                case 100:
                    UtilsMetier.afficheAnnonce(getActivity(), getString(R.string.form_code_erreur_client));
                    break;
                // Service indisponible
                case 110:
                case 120:
                    UtilsMetier.afficheAnnonce(getActivity(), getString(R.string.service_indisponible));
                    break;
                // Bouquet de services indisponible
                case 130:
                    UtilsMetier.afficheAnnonce(getActivity(), getString(R.string.bouquet_service_indisponible));
                    break;
                // Succès
                case 200:
                    Utils.fermerClavier(getContext(), getView());

                    // On 200, msg.obj holds the JSON body, which is parsed into a
                    // ModifierCoordonneesResponse before the generic return handling runs on its
                    // ReponseWS.
                    ModifierCoordonneesResponse reponse =
                            ParseJson
                                    .parseJsonToObject((String) msg.obj, new ModifierCoordonneesResponse());
                    RetourWSUtils.traiterRetourWS(reponse.getReponseWS(),
                            (ActionBarFragmentActivity) getActivity(), null);
                    // The null check covers a response with no business code; the code string is
                    // compared only when one is present.
                    if (reponse.getReponseWS().getCodeRetourMetier() != null &&
                            CODERETOURMETIER_MAIL_BLOQUE.equals(reponse.getReponseWS().getCodeRetourMetier().getCode())) {
                        // When no courriel is held, an empty CourrielTO is stored instead, so the
                        // profile refresh has an object to read.
                        CourrielTO courrielTO = DataManager.getInstance().getEtatCivilTO().getCourriel();
                        if (courrielTO == null)
                            courrielTO = new CourrielTO();
                        // The session may be absent, so the blocked flag is set only when a
                        // session exists.
                        if (DataManager.getSession() != null)
                            DataManager.getSession().setChgtMailBloque(true);
                        DataManager.getInstance().getEtatCivilTO().setCourriel(courrielTO);
                        // Looks up the home fragment by its tag so that its profile data is
                        // redrawn from the courriel just stored.
                        HomeFragment hf = (HomeFragment) getActivity().getSupportFragmentManager().findFragmentByTag(getActivity().getString(R.string.home_TAG));
                        hf.updateDataProfil();
                    }
                    break;
            }
        }
    };

    private final FragmentSwitcher mFragmentSwitcher;

    /**
     * Reads the courriel from DataManager at construction, so getEtatCivilTO must already return a
     * value when this fragment is created.
     */
    public ModifierEmailDialogFragment() {
        super();

        mFragmentSwitcher = FactoryFragmentSwitcher.getInstance();

        mCourrielTO = DataManager.getInstance().getEtatCivilTO().getCourriel();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         * Chargement du layout dans la méthode onCreateView
         */
        RelativeLayout v = (RelativeLayout) inflater.inflate(R.layout.modifier_email_fragment_layout, container, false);
        /**
         * Récupération des IHM du layout et affectation au viewholder
         */
        mViewHolderEmail = new ModifierEmailDialogFragment.ViewHolderEmail();
        mViewHolderEmail.labelEmailActuel = (TextView) v.findViewById(R.id.label_email_actuel);
        mViewHolderEmail.champEmailActuel = (ChampSaisie) v.findViewById(R.id.form_email_actuel);
        mViewHolderEmail.champEmailActuel = v.findViewById(R.id.form_email_actuel);
        mViewHolderEmail.champEmailSaisi = v.findViewById(R.id.form_email_nouveau);
        mViewHolderEmail.champEmailConfirmation = v.findViewById(R.id.form_email_nouveau_confirmation);
        mViewHolderEmail.btnValider = v.findViewById(R.id.btValider);
        mViewHolderEmail.btnOuiNon = v.findViewById(R.id.form_email_autoriser_mail);
        mViewHolderEmail.layoutAutoriserEmail = v.findViewById(R.id.layout_autoriser_mail);
        mViewHolderEmail.btAide = v.findViewById(R.id.btAide);
        mViewHolderEmail.blocRenvoieMail =  (LinearLayout) v.findViewById(R.id.renvoie_adresse_mail);
        mViewHolderEmail.blocSaisiMail =   (LinearLayout) v.findViewById(R.id.saisiNouvelEmail);
        mViewHolderEmail.btnRenvoieMail =  (Button) v.findViewById(R.id.btnRenvoieMail);
        mViewHolderEmail.btnSaisiNouveauMail = v.findViewById(R.id.btnSaisirNouveauMail);
        mViewHolderEmail.textRenvoieMail = v.findViewById(R.id.text_renvoie_mail);
        mViewHolderEmail.txtSaisiNouveuMail = v.findViewById(R.id.txtSaisiNouveuMail);

        // An email input variation makes the keyboard suit an address.
        if (mViewHolderEmail.champEmailActuel != null) {
            mViewHolderEmail.champEmailActuel.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }

        // Toggling the authorisation switch re-evaluates, through the new-address field, whether
        // the validate button is enabled.
        mViewHolderEmail.btnOuiNon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewHolderEmail.champEmailSaisi.activationBtnValider();
            }
        });

        // Must run after the view holder is filled, because it reads the resend block, the entry
        // block and their buttons.
        initBlocRenvoieMail();

        initBoutonValider();

        /**
         * On stock le viewholder dans le layout
         */
        v.setTag(mViewHolderEmail);
        return v;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created here, once the fragment is attached to its activity, for the help request made
        // by actionAide.
        handlerMessages = UtilsAccueilMobile.createHandlerMessage(getActivity());

        // After a layout pass, focus goes to the current-address field when the stored address is
        // valid and masked, or to the new-address field when there is no courriel or it is neither
        // valid nor masked; any other combination sets no focus.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {


                getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (mCourrielTO != null && mCourrielTO.isCourrielValide() && mCourrielTO.isAdresseCourrielMasquee()) {
                    Utils.setFocus(getActivity(), mViewHolderEmail.champEmailActuel.getEditText());
                } else if (mCourrielTO == null || (!mCourrielTO.isCourrielValide() && !mCourrielTO.isAdresseCourrielMasquee())) {
                    Utils.setFocus(getActivity(), mViewHolderEmail.champEmailSaisi.getEditText());
                }
            }
        });
        ((ActionBarFragmentActivity) getActivity()).setToolbarTitle(getString(R.string.titre_ecran_edition_email));
        // The help button is shown only in the valid and masked case, the one where the current
        // address must be typed.
        if (mCourrielTO != null && mCourrielTO.isCourrielValide() && mCourrielTO.isAdresseCourrielMasquee()) {
            ((ActionBarFragmentActivity) getActivity()).showButtonOption("", R.drawable.information_dark, actionAide, R.string.toolbar_contentDescription_button_info);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Clearing first means each resume starts from empty fields and a reset switch, which
        // chargerForm then refills from mCourrielTO.
        viderForm();
        chargerForm();
    }



    /**
     * Chargement des informations de l'ecran Profil dans le formulaire
     */
    private void chargerForm() {
        // A valid address shows the current-address field, editable when masked or disabled with
        // the address filled in otherwise; an invalid or empty address hides the field and
        // disables it.
        if (mCourrielTO != null && !TextUtils.isEmpty(mCourrielTO.getAdresseCourriel())) {

            if (mCourrielTO.isCourrielValide()) {
                mViewHolderEmail.labelEmailActuel.setVisibility(View.VISIBLE);
                mViewHolderEmail.champEmailActuel.setVisibility(View.VISIBLE);
                if (mCourrielTO.isAdresseCourrielMasquee()) {
                    mViewHolderEmail.champEmailActuel.setEnabled(true);
                    // In the masked case the field is left empty and the stored address is passed
                    // as its reference value rather than shown.
                    mViewHolderEmail.champEmailActuel.setMValeurReference(mCourrielTO.getAdresseCourriel());
                } else {
                    mViewHolderEmail.champEmailActuel.setEnabled(false);
                    mViewHolderEmail.champEmailActuel.getEditText().setText(mCourrielTO.getAdresseCourriel());
                }
                // The switch takes the stored authorisation to receive emails.
                mViewHolderEmail.btnOuiNon.setItemSelected(mCourrielTO.getAutorisationEnvoiCourriel());
            } else {
                mViewHolderEmail.labelEmailActuel.setVisibility(View.GONE);
                mViewHolderEmail.champEmailActuel.setVisibility(View.GONE);
                mViewHolderEmail.champEmailActuel.setEnabled(false);
            }
        } else {
            mViewHolderEmail.labelEmailActuel.setVisibility(View.GONE);
            mViewHolderEmail.champEmailActuel.setVisibility(View.GONE);
            mViewHolderEmail.champEmailActuel.setEnabled(false);
        }

        // Controls passed to parametrer together with btnValider; the current-address field joins
        // the list only in the masked, valid, non-empty case.
        List<View> listControls = new ArrayList<View>();
        listControls.add(mViewHolderEmail.champEmailSaisi);
        listControls.add(mViewHolderEmail.champEmailConfirmation);
        listControls.add(mViewHolderEmail.btnOuiNon);

        if (mCourrielTO != null && mCourrielTO.isAdresseCourrielMasquee() && !TextUtils.isEmpty(mCourrielTO.getAdresseCourriel()) && mCourrielTO.isCourrielValide()) {
            listControls.add(mViewHolderEmail.champEmailActuel);
            mViewHolderEmail.champEmailActuel.parametrer(getString(R.string.form_mail_champ_email_actuel), mViewHolderEmail.btnValider, listControls, true);
        }


        mViewHolderEmail.champEmailSaisi.parametrer(getString(R.string.form_mail_email_nouveau), mViewHolderEmail.btnValider, listControls, true);
        mViewHolderEmail.champEmailConfirmation.parametrer(getString(R.string.form_mail_email_nouveau_confirmation), mViewHolderEmail.btnValider, listControls, true);

        // The confirmation field gets the new-address field as its reference, and one activation
        // check runs at once so the button state matches the freshly loaded fields.
        mViewHolderEmail.champEmailConfirmation.setMChampReference(mViewHolderEmail.champEmailSaisi);
        mViewHolderEmail.champEmailConfirmation.activationBtnValider();

        mViewHolderEmail.btnOuiNon.setLabelContentDescription(getString(R.string.form_mail_autoriser_mail_accessibility));

    }

    /**
     * initialisation du bouton valider
     */
    public void initBoutonValider() {
        // The dialog opens only when the current, new and confirmation fields all report
        // isMSaisieOk after validation.
        mViewHolderEmail.btnValider.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Validation du champ
                mViewHolderEmail.champEmailSaisi.validationSaisie();
                mViewHolderEmail.champEmailSaisi.validationSaisie();
                mViewHolderEmail.champEmailConfirmation.validationSaisie();
                if (mViewHolderEmail.champEmailActuel.isMSaisieOk() &&
                        mViewHolderEmail.champEmailSaisi.isMSaisieOk() &&
                        mViewHolderEmail.champEmailConfirmation.isMSaisieOk()) {

                    // Fermeture du clavier
                    Utils.fermerClavier(getActivity(), v);
                    // Copied into the static fields because the dialog's positive button runs
                    // later and builds the request from them.
                    mEmailSaisi = mViewHolderEmail.champEmailSaisi.getSaisie();
                    mEmailActuel = mViewHolderEmail.champEmailActuel.getSaisie();

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    // With setCancelable(false) the dialog closes only through one of its two
                    // buttons.
                    builder.setMessage(getString(R.string.form_mail_popup_confirmation))
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.form_code_popup_confirmation_oui), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    ModifierCoordonneesTO modifierCoordonneesTO = new ModifierCoordonneesTO();
                                    modifierCoordonneesTO.setCourrielActuel(mEmailActuel);
                                    modifierCoordonneesTO.setNouveauCourriel(mEmailSaisi);
                                    // The request carries the current address, the new address and
                                    // the switch state read at the moment the user confirms.
                                    modifierCoordonneesTO.setAutoriserEnvoiMail(mViewHolderEmail.btnOuiNon.getItemSelected());

                                    // Appel service Modification des coordonnées
                                    ((ActionBarFragmentActivity) getActivity()).showProgressBar();

                                    // The result arrives in webHandler, which hides the progress
                                    // bar shown just before this call.
                                    ServiceCnam.modificationCoordonnees(true,modifierCoordonneesTO, getActivity(), webHandler, ModifierEmailDialogFragment.this);

                                    dialog.cancel();
                                }
                            })
                            .setNegativeButton(getString(R.string.form_code_popup_confirmation_non), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog confirmation = builder.create();
                    confirmation.show();
                }

            }
        });
    }

    /**
     * Used only when an address exists but is not valid: the entry block is hidden and the resend
     * block shows the address inside an HTML-formatted message.
     */
    private void initBlocRenvoieMail(){
        if (mCourrielTO != null && !mCourrielTO.isCourrielValide() && !TextUtils.isEmpty(mCourrielTO.getAdresseCourriel())){
            mViewHolderEmail.blocRenvoieMail.setVisibility(View.VISIBLE);
            mViewHolderEmail.blocSaisiMail.setVisibility(View.GONE);
            mViewHolderEmail.textRenvoieMail.setText(Html.fromHtml(getString(R.string.renvoie_email, mCourrielTO.getAdresseCourriel())));
            // functionnal button for resending the email
            mViewHolderEmail.btnRenvoieMail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ModifierCoordonneesTO modifierCoordonneesTO = new ModifierCoordonneesTO();
                    // The resend request uses the unmasked stored address and its stored
                    // authorisation rather than any user input, with the pour relance flag set.
                    modifierCoordonneesTO.setPourRelance(true);
                    modifierCoordonneesTO.setNouveauCourriel(mCourrielTO.getAdresseCourrielNonMasquee());
                    modifierCoordonneesTO.setAutoriserEnvoiMail(mCourrielTO.getAutorisationEnvoiCourriel());

                    ((ActionBarFragmentActivity) getActivity()).showProgressBar();

                    ServiceCnam.modificationCoordonnees(true, modifierCoordonneesTO, getActivity(), webHandler, ModifierEmailDialogFragment.this);
                }
            });
            // functionnal button for change email address
            mViewHolderEmail.btnSaisiNouveauMail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reveals the entry block and replaces the button with its explanatory text.
                    mViewHolderEmail.blocSaisiMail.setVisibility(View.VISIBLE);
                    mViewHolderEmail.btnSaisiNouveauMail.setVisibility(View.GONE);
                    mViewHolderEmail.txtSaisiNouveuMail.setVisibility(View.VISIBLE);

                }
            });
        }
    }

    /**
     * Returns the blocked flag read through DataManager; a NullPointerException while reading it
     * is treated as not blocked.
     */
    public static boolean isAccesBloque(){
        boolean mailBloque;
        try {
             mailBloque = DataManager.getInstance().isChgtMailBloque();
        }catch (NullPointerException e){
            // données de session absentes : accès non bloqué
            mailBloque =  false ;
        }


        return mailBloque;
    }

    /**
     * Empties the three address fields and resets the switch; onResume calls it before
     * chargerForm.
     */
    public void viderForm() {
        mViewHolderEmail.champEmailActuel.setText("");
        mViewHolderEmail.champEmailSaisi.setText("");
        mViewHolderEmail.champEmailConfirmation.setText("");
        mViewHolderEmail.btnOuiNon.reset();
    }

    /**
     * Widget references filled in onCreateView and also stored as the root view's tag.
     */
    private static class ViewHolderEmail {
        TextView labelEmailActuel;
        ChampSaisie champEmailActuel;
        ChampSaisieMail champEmailSaisi;
        ChampSaisieMail champEmailConfirmation;
        Button btnValider;
        SwitchButton btnOuiNon;
        ImageView btAide;
        View layoutAutoriserEmail;
        LinearLayout blocRenvoieMail;
        LinearLayout blocSaisiMail;
        Button btnRenvoieMail;
        // est visible lorsque on ne veut pas utiliser l'adresse mail propose par l'ameli
        Button btnSaisiNouveauMail;
        TextView textRenvoieMail;
        // lorsque on clique sur le bouton btnSaisiNouveauMail, le contenu du btnSaisiNouveauMail se transforme en cette text
        TextView txtSaisiNouveuMail;


    }
}
