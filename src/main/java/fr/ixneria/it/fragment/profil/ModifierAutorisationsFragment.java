/*
 * Lets the insured person change contact consents, for sending e-mail and for voice calls and SMS
 * on their phones, and keeps the locally held civil-status data in step with what the server
 * accepted. onCreateView inflates the layout and fills a view holder; onViewCreated shows each
 * block only when the data held by DataManager allows it, presets the toggles from that data and
 * wires the click listeners. A click reads the toggles, builds a ModifierCoordonneesTO and calls
 * ServiceCnam.modificationCoordonnees with one of two Handlers. For code 200 with an accepted
 * response, that handler writes the new flags back into the InfoAssureTO. Listeners and handlers
 * all go through the view holder, so onCreateView must have run before any click or reply.
 */
package fr.ixneria.it.fragment.profil;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.CourrielTO;
import fr.ixneria.it.entityto.ModifierCoordonneesTO;
import fr.ixneria.it.entityto.TelephoneTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.fragment.GenericFragment;
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher;
import fr.ixneria.it.fragmentSwitcher.FragmentSwitcher;
import fr.ixneria.it.metier.ParseJson;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.RetourWSUtils;
import fr.ixneria.it.widget.Boutons;

import java.util.ArrayList;

/**
 * Fragment de modification des autorisations de contact :
 * <ul>
 * <li>E-mail</li>
 * <li>Téléphone (voix et SMS)</li>
 * </ul>
 */
public class ModifierAutorisationsFragment extends GenericFragment {

    /** View holder. */
    private ViewHolderAutorisation mViewHolderAutorisation;

    /** Switcher de fragments. */
    private final FragmentSwitcher mFragmentSwitcher = FactoryFragmentSwitcher.getInstance();

    /** Info assure. */
    private final InfoAssureTO mEtatCivilTO = DataManager.getInstance().getEtatCivilTO();

    /**
     * Handler du retour de la modification des autorisations téléphone.
     */
    private final Handler mWebHandlerTelephone = new Handler() {

        // Handles the reply to the telephone consent request: msg.what picks the branch and, for
        // 200, msg.obj is cast to String and parsed as the JSON body.
        @Override
        public void handleMessage(final Message msg) {
            // A reply that arrives after the screen is left finds no activity and is dropped.
            if (getActivity() == null) {
                return;
            }
            ((ActionBarFragmentActivity) getActivity()).hideProgressBar();

            // The stored flags are taken from the toggles as they stand when the reply arrives,
            // not from the copies built by the click listener.
            boolean autorisationSms;
            boolean autorisationVoix;
            switch (msg.what) {
                case 200:
                    autorisationSms = mViewHolderAutorisation.boutonsAutorisationSms.getIdSelectionne() == R.id.oui;
                    autorisationVoix = mViewHolderAutorisation.boutonsAutorisationVoix.getIdSelectionne() == R.id.oui;
                    // Only the numbers of these objects are reused; a phone that is null here
                    // stays null after the update.
                    TelephoneTO telephoneFixe = DataManager.getInstance().getEtatCivilTO().getTelephoneFixe();
                    TelephoneTO telephonePortable = DataManager.getInstance().getEtatCivilTO().getTelephonePortable();

                    final ReponseWSResponse reponseWSResponse = ParseJson.parseJsonToObject((String) msg.obj,
                            new ReponseWSResponse());
                    // The local state changes only when traiterRetourWS returns true for the
                    // parsed response; otherwise the held phones are left untouched.
                    if (RetourWSUtils.traiterRetourWS(reponseWSResponse.getReponseWS(),
                            (ActionBarFragmentActivity) getActivity(), null)) {
                        // The held phone is replaced rather than mutated. Only numero and the two
                        // flags are set on the replacement, so no other field of the old object is
                        // carried over. Unlike the sending side, an empty number doesn't skip this
                        // step.
                        if (telephoneFixe != null) {
                            TelephoneTO telephoneFixeMaj = new TelephoneTO();
                            telephoneFixeMaj.setNumero(telephoneFixe.getNumero());
                            telephoneFixeMaj.setAutorisationSMS(autorisationSms);
                            telephoneFixeMaj.setAutorisationVoix(autorisationVoix);
                            // Writes go to the InfoAssureTO captured when the fragment was built,
                            // while the reads above go through DataManager afresh; they reach the
                            // same object only while DataManager still returns that instance.
                            mEtatCivilTO.setTelephoneFixe(telephoneFixeMaj);
                        }

                        if (telephonePortable != null) {
                            TelephoneTO telephonePortableMaj = new TelephoneTO();
                            telephonePortableMaj.setNumero(telephonePortable.getNumero());
                            telephonePortableMaj.setAutorisationSMS(autorisationSms);
                            telephonePortableMaj.setAutorisationVoix(autorisationVoix);
                            mEtatCivilTO.setTelephonePortable(telephonePortableMaj);
                        }
                    }
                    break;
                // Codes 110 and 120 show the same unavailable message, 130 its own text and 100
                // the form's client-error text; any other code only hides the progress bar.
                case 110:
                    UtilsMetier.afficheAnnonce(getActivity(), getString(R.string.service_indisponible));
                    break;
                case 120:
                    UtilsMetier.afficheAnnonce(getActivity(), getString(R.string.service_indisponible));
                    break;
                case 130:
                    UtilsMetier.afficheAnnonce(getActivity(), getString(R.string.bouquet_service_indisponible));
                    break;
                case 100:
                    UtilsMetier.afficheAnnonce(getActivity(), getString(R.string.form_telephone_erreur_client));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Handler du retour de la modification de l'autorisation e-mail.
     */
    private final Handler webHandlerCourriel = new Handler() {

        // Same shape as the telephone handler, but applies the e-mail consent from the e-mail
        // toggle to the held CourrielTO.
        @Override
        public void handleMessage(final Message msg) {
            // A reply that arrives after the screen is left finds no activity and is dropped.
            if (getActivity() == null) {
                return;
            }
            ((ActionBarFragmentActivity) getActivity()).hideProgressBar();

            switch (msg.what) {
                case 200:
                    final ReponseWSResponse reponseWSResponse = ParseJson.parseJsonToObject((String) msg.obj,
                            new ReponseWSResponse());
                    if (RetourWSUtils.traiterRetourWS(reponseWSResponse.getReponseWS(),
                            (ActionBarFragmentActivity) getActivity(), null)) {
                        // With no CourrielTO held, a new one is made so the accepted consent can
                        // still be recorded.
                        CourrielTO courriel = DataManager.getInstance().getEtatCivilTO().getCourriel();
                        if (courriel == null) {
                            courriel = new CourrielTO();
                        }

                        // After an accepted change, the consent shown by the toggle is stored and
                        // the address keeps its validity, with its validity date as not exceeded.
                        courriel.setAutorisationEnvoiCourriel(mViewHolderAutorisation.boutonsAutorisationEmail.getIdSelectionne() == R.id.oui);
                        courriel.setDateValidDepasse(false);
                        // Needed for a newly created CourrielTO; for an existing one it stores the
                        // same reference again.
                        DataManager.getInstance().getEtatCivilTO().setCourriel(courriel);
                    }
                    break;
                case 110:
                    UtilsMetier.afficheAnnonce(getActivity(), getString(R.string.service_indisponible));
                    break;
                case 120:
                    UtilsMetier.afficheAnnonce(getActivity(), getString(R.string.service_indisponible));
                    break;
                case 130:
                    UtilsMetier.afficheAnnonce(getActivity(), getString(R.string.bouquet_service_indisponible));
                    break;
                // Here code 100 shows form_code_erreur_client, not the telephone handler's
                // form_telephone_erreur_client.
                case 100:
                    UtilsMetier.afficheAnnonce(getActivity(), getString(R.string.form_code_erreur_client));
                    break;
                default:
                    break;
            }
        }
    };

    /** Action lors du clic sur email. */
    private final View.OnClickListener onClickListenerEmail = new View.OnClickListener() {

        // Only setAutoriserEnvoiMail is called on the request object, and the reply goes to
        // webHandlerCourriel.
        @Override
        public void onClick(final View view) {
            final boolean autorisationEmail =
                    mViewHolderAutorisation.boutonsAutorisationEmail.getIdSelectionne() == R.id.oui;

            ModifierCoordonneesTO coordonnees = new ModifierCoordonneesTO();
            coordonnees.setAutoriserEnvoiMail(autorisationEmail);

            ((ActionBarFragmentActivity) getActivity()).showProgressBar();
            // The progress bar is shown before the call, and each reply handler hides it first,
            // whatever the code, unless the screen was left meanwhile.
            ServiceCnam.modificationCoordonnees(true, coordonnees, getActivity(), webHandlerCourriel, ModifierAutorisationsFragment.this);
        }
    };

    /** Action lors du clic sur telephone. */
    private final View.OnClickListener onClickListenerTelephone = new View.OnClickListener() {

        // The SMS and voice toggles share this listener, so a click on either sends both current
        // flags for each phone held.
        @Override
        public void onClick(final View view) {
            final boolean autorisationSms =
                    mViewHolderAutorisation.boutonsAutorisationSms.getIdSelectionne() == R.id.oui;
            final boolean autorisationVoix =
                    mViewHolderAutorisation.boutonsAutorisationVoix.getIdSelectionne() == R.id.oui;

            // These are the objects held by DataManager; copies carrying the new flags are sent, so
            // the local state changes only when the reply handler accepts the answer.
            TelephoneTO telephoneFixe = DataManager.getInstance().getEtatCivilTO().getTelephoneFixe();
            TelephoneTO telephonePortable = DataManager.getInstance().getEtatCivilTO().getTelephonePortable();

            ModifierCoordonneesTO coordonnees = new ModifierCoordonneesTO();

            // A phone goes into the request only when it exists and has a non-empty number, and
            // both phones get the same two flags. Example: a fixed phone with a number and a null
            // mobile means only setTelephoneFixe is called.
            if (telephoneFixe != null && !TextUtils.isEmpty(telephoneFixe.getNumero())) {
                TelephoneTO telephoneFixeEnvoi = new TelephoneTO();
                telephoneFixeEnvoi.setNumero(telephoneFixe.getNumero());
                telephoneFixeEnvoi.setAutorisationSMS(autorisationSms);
                telephoneFixeEnvoi.setAutorisationVoix(autorisationVoix);
                coordonnees.setTelephoneFixe(telephoneFixeEnvoi);
            }
            if (telephonePortable != null && !TextUtils.isEmpty(telephonePortable.getNumero())) {
                TelephoneTO telephonePortableEnvoi = new TelephoneTO();
                telephonePortableEnvoi.setNumero(telephonePortable.getNumero());
                telephonePortableEnvoi.setAutorisationSMS(autorisationSms);
                telephonePortableEnvoi.setAutorisationVoix(autorisationVoix);
                coordonnees.setTelephoneMobile(telephonePortableEnvoi);
            }

            ((ActionBarFragmentActivity) getActivity()).showProgressBar();
            // The progress bar shown just before is hidden by mWebHandlerTelephone when the reply
            // comes back.
            ServiceCnam.modificationCoordonnees(true, coordonnees, getActivity(), mWebHandlerTelephone, ModifierAutorisationsFragment.this);
        }
    };

    /** Le clic sur le bouton d'aide. */
    private final View.OnClickListener actionAide = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // The help file's reply goes to the activity's own handler, not to one of this
            // fragment's, so hiding the progress bar is left to that handler.
            ServiceCnam.recupererFichierHtml(Constante.TYPE_FICHIER_HTML.AIDES,
                    ((ActionBarFragmentActivity) getActivity()).getMWebHandlerFichierHtml(), ModifierAutorisationsFragment.this);
            ((ActionBarFragmentActivity) getActivity()).showProgressBar();
        }
    };

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters and the fragment
        // system attaches the returned view itself.
        final RelativeLayout mainLayout =
                (RelativeLayout) inflater.inflate(R.layout.autorisation_contact_fragment_layout, container, false);
        // A new holder is made on each view creation, so the listeners and handlers always reach
        // the views of the current layout.
        mViewHolderAutorisation = new ViewHolderAutorisation();
        new ArrayList<View>();
        mViewHolderAutorisation.boutonsAutorisationEmail = (Boutons) mainLayout.findViewById(R.id.switch_autorisation_mail);
        mViewHolderAutorisation.boutonsAutorisationVoix = (Boutons) mainLayout.findViewById(R.id.switch_autorisation_voix_tel);
        mViewHolderAutorisation.boutonsAutorisationSms = (Boutons) mainLayout.findViewById(R.id.switch_autorisation_sms_tel);
        mViewHolderAutorisation.layoutAutorisationEmail = (LinearLayout) mainLayout.findViewById(R.id.form_email_autoriser_mail);
        mViewHolderAutorisation.layoutAutorisationVoix =
                (LinearLayout) mainLayout.findViewById(R.id.form_telephone_autorisation_contacter);
        mViewHolderAutorisation.layoutAutorisationSms = (LinearLayout) mainLayout.findViewById(R.id.form_telephone_autorisation_sms);

        // Must run after the holder exists, since it reads the help button from it.
        initBoutonAide();

        // The holder is also set as the root view's tag, so code that has only that view can reach
        // the looked-up children.
        mainLayout.setTag(mViewHolderAutorisation);
        return mainLayout;
    }

    /**
     * Permet d'afficher ou non les autorisations de modification email.
     * 
     * @return true:est affichable
     */
    public static boolean isAutorisationEmailAffichable() {
        // Static and read straight from DataManager, so it can be checked before this fragment
        // exists.
        CourrielTO courrielTO = DataManager.getInstance().getEtatCivilTO().getCourriel();

        // The e-mail block is shown only if an address exists and is marked valid.
        return courrielTO != null && courrielTO.getAdresseCourriel() != null && courrielTO.isCourrielValide();
    }

    /**
     * Permet d'afficher ou non les autorisations de modification téléphone.
     * 
     * @return true:est affichable
     */
    public static boolean isAutorisationTelephoneAffichable() {
        // DataManager must hold an InfoAssureTO, because it is dereferenced with no null check.
        // True if either phone object exists, even with an empty number; both the voice and SMS
        // rows then show.
        InfoAssureTO infoAssureTO = DataManager.getInstance().getEtatCivilTO();
     
       return ((infoAssureTO.getTelephoneFixe() != null) || (infoAssureTO.getTelephonePortable()!=null));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Email
        if (isAutorisationEmailAffichable()) {
            // The block is only ever made visible here and never hidden, so its hidden state comes
            // from the inflated layout.
            mViewHolderAutorisation.layoutAutorisationEmail.setVisibility(View.VISIBLE);
            // The check above made sure DataManager's courriel is non-null; this reads it through
            // mEtatCivilTO.
            mViewHolderAutorisation.boutonsAutorisationEmail.setItemSelected(mEtatCivilTO.getCourriel()
                    .getAutorisationEnvoiCourriel());
            mViewHolderAutorisation.boutonsAutorisationEmail.setOnClickListener(onClickListenerEmail);
        }
        // Téléphone
        if (isAutorisationTelephoneAffichable()) {
            mViewHolderAutorisation.layoutAutorisationVoix.setVisibility(View.VISIBLE);
            mViewHolderAutorisation.layoutAutorisationSms.setVisibility(View.VISIBLE);

            // Both stay false when neither phone supplies flags, so the toggles then start on the
            // not-selected choice.
            boolean autorisationVoix = false;
            boolean autorisationSms = false;

            // A fixed phone with a number wins, and the mobile is used otherwise, with no number
            // check. Example: a fixed phone with an empty number and a mobile present means the
            // mobile's flags are shown. Only one phone's flags can be shown, since both are sent
            // with the same values.
            if (mEtatCivilTO.getTelephoneFixe() != null && !TextUtils.isEmpty(mEtatCivilTO.getTelephoneFixe().getNumero())) {
                autorisationVoix = mEtatCivilTO.getTelephoneFixe().getAutorisationVoix();
                autorisationSms = mEtatCivilTO.getTelephoneFixe().getAutorisationSMS();
            } else if (mEtatCivilTO.getTelephonePortable() != null ) {
                autorisationVoix = mEtatCivilTO.getTelephonePortable().getAutorisationVoix();
                autorisationSms = mEtatCivilTO.getTelephonePortable().getAutorisationSMS();
            } 
            mViewHolderAutorisation.boutonsAutorisationSms.setItemSelected(autorisationSms);
            // Both toggles get the same listener, so either click sends both flags.
            mViewHolderAutorisation.boutonsAutorisationSms.setOnClickListener(onClickListenerTelephone);

            mViewHolderAutorisation.boutonsAutorisationVoix.setItemSelected(autorisationVoix);
            mViewHolderAutorisation.boutonsAutorisationVoix.setOnClickListener(onClickListenerTelephone);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        // Adds nothing to the parent's behaviour.
        super.onResume();

    }

    /**
     * Initialise le bouton d'aide de l'écran.
     */
    private void initBoutonAide() {

        // When the holder has no help button, no listener is set and the screen offers no help
        // action.
        if (mViewHolderAutorisation.btnAide != null) {
            mViewHolderAutorisation.btnAide.setOnClickListener(actionAide);
        }
    }

    /**
     * ViewHolder.
     */
    static class ViewHolderAutorisation {

        /** Layout autorisation email. */
        LinearLayout layoutAutorisationEmail;

        /** Layout autorisation voix telephone. */
        LinearLayout layoutAutorisationVoix;

        /** Layout autorisation sms telephone. */
        LinearLayout layoutAutorisationSms;

        /** Boutons autorisation email. */
        Boutons boutonsAutorisationEmail;

        /** Boutons autorisation voix telephone. */
        Boutons boutonsAutorisationVoix;

        /** Boutons autorisation sms telephone. */
        Boutons boutonsAutorisationSms;

        /** Bouton d'aide. */
        ImageView btnAide;
    }

}
