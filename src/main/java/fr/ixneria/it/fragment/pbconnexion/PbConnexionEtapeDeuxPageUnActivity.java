/*
 * Drives the page of the connection-problem flow where the user answers a secret question whose
 * text sits in the static libelleQuestion view. Every edit of the answer is copied into the parent
 * pager activity. Continuer rejects a blank answer, stores the question label with its question
 * marks removed in the parent, and calls ServiceCnam.validiteQuestion with webHandler. The handler
 * reads the result from the static LoginActivity.validiteQuestionTO. On a valid answer it jumps
 * ahead and writes the contact email into the static adresseMail view of
 * PbConnexionEtapeTroisActivity. The forgotten-question link and Retour only move the parent
 * between steps.
 */
package fr.ixneria.it.fragment.pbconnexion;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.ProblemeConnexionViewPagerIndicatorActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.widget.InfoBulle;

/**
 * Keeps no state of its own beyond view references: the answer and question label live in the
 * parent activity so later steps can read them.
 */
public class PbConnexionEtapeDeuxPageUnActivity extends Fragment
{

    // CONTEXTE
    private Context context;

    // ACTIVITY PARENT
    private ProblemeConnexionViewPagerIndicatorActivity problemeConnexionViewPagerIndicatorActivity;

    // LAYOUTS
    private RelativeLayout relativeLayout;
    /**
     * Its click listener is cleared when Continuer sends a request, and it is hidden as soon as
     * any web-service message reaches webHandler.
     */
    private RelativeLayout layoutPbConnexion;

    // LIBELLES
    public static TextView libelleQuestion;

    // FORMULAIRE
    private ViewHolder formulaire = new ViewHolder();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The host activity must be a ProblemeConnexionViewPagerIndicatorActivity, otherwise this
        // cast throws ClassCastException before any view is built.
        this.problemeConnexionViewPagerIndicatorActivity = (ProblemeConnexionViewPagerIndicatorActivity) getActivity();
        this.context = inflater.getContext();

        this.relativeLayout = (RelativeLayout) inflater.inflate(R.layout.probleme_connexion_e2_p1, container, false);
        this.layoutPbConnexion = (RelativeLayout) relativeLayout.findViewById(R.id.probleme_connexion_layout);
        // Static, so each new view creation replaces the reference, and code outside this fragment
        // can set the question text that Continuer later reads back.
        libelleQuestion = (TextView) this.relativeLayout.findViewById(R.id.question);
        this.formulaire.reponseSecrete = (EditText) this.relativeLayout.findViewById(R.id.reponse);
        this.formulaire.lienQuestionOubliee = (TextView) this.relativeLayout.findViewById(R.id.question_oubliee_lien);
        this.formulaire.btnRetour = (Button) this.relativeLayout.findViewById(R.id.btRetour);
        this.formulaire.btnContinuer = (Button) this.relativeLayout.findViewById(R.id.btContinuer);
        this.formulaire.infoBulle = (ImageView) this.relativeLayout.findViewById(R.id.infoBulle);
        this.formulaire.infoBulle.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Built on the application context rather than the activity, with the fixed
                // step-two help text, and anchored to the tapped icon.
                InfoBulle infoBulle = new InfoBulle(PbConnexionEtapeDeuxPageUnActivity.this.context.getApplicationContext(), getString(R.string.pb_connexion_etape2_infobulle));
                infoBulle.show(v);
            }
        });

        this.formulaire.reponseSecrete.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
            {
                // Nothing to do here
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
            {
                // Nothing to do here
            }

            @Override
            public void afterTextChanged(Editable arg0)
            {
                // Pushes the whole current text on every edit, so the parent always holds what is
                // in the field; step three reads it back through getReponseSecrete.
                problemeConnexionViewPagerIndicatorActivity.setReponseSecrete(arg0.toString());
            }
        });

        // Enlever le message d'erreur quand l'utilisateur agit sur la case.
        this.formulaire.reponseSecrete.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Tapping the field removes any error set by hasErreurReponseSecrete.
                PbConnexionEtapeDeuxPageUnActivity.this.formulaire.reponseSecrete.setError(null);
                // Returning false leaves the event unconsumed, so the EditText still gets focus
                // and cursor handling.
                return false;
            }
        });

        // Lien question oubliee.

        this.formulaire.lienQuestionOubliee.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Records 1 before advancing so the parent knows the next step was reached from
                // the forgotten-question link; step three records 2 for its own back link.
                problemeConnexionViewPagerIndicatorActivity.setEcranPrecedentPourE2(1);
                problemeConnexionViewPagerIndicatorActivity.goNextEtape();

            }

        });

        initBoutonContinuer();

        initBoutonRetour();

        // Runs after the TextWatcher is attached, so the empty text is also pushed to the parent
        // and a stale answer from an earlier pass is reset to "".
        clearForm();

        return this.relativeLayout;
    }

    /**
     * INITIALISATION DU BOUTON CONTINUER
     */
    public void initBoutonContinuer()
    {
        this.formulaire.btnContinuer.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                String reponseSecrete = PbConnexionEtapeDeuxPageUnActivity.this.formulaire.reponseSecrete.getText().toString();
                // Trimming makes an all-space answer such as "   " count as empty: the error
                // dialog is shown and no service call is made.
                if (reponseSecrete == null || "".equals(reponseSecrete.trim()))
                {
                    UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.pb_connexion_etape2_reponse_obligatoire), null);
                }
                else
                {
                    PbConnexionEtapeDeuxPageUnActivity.this.formulaire.reponseSecrete.setError(null);
                    PbConnexionEtapeDeuxPageUnActivity.this.layoutPbConnexion.setOnClickListener(null);

                    // Every "?" is removed, so "Nom de votre ville ?" is stored as "Nom de votre
                    // ville " with its trailing space kept; step three derives the question code
                    // again from this stored label.
                    PbConnexionEtapeDeuxPageUnActivity.this.problemeConnexionViewPagerIndicatorActivity.setLibelleQuestion(libelleQuestion.getText().toString().replace("?", ""));
                    // Uses the same stripped label to get the question code, so the code sent here
                    // matches the one step three recomputes; the answer is sent untrimmed and the
                    // reply arrives later through webHandler.
                    ServiceCnam.validiteQuestion(false, problemeConnexionViewPagerIndicatorActivity, UtilsMetier.getCodeQuestionSecrete(libelleQuestion.getText().toString().replace("?", "")), reponseSecrete,
                            PbConnexionEtapeDeuxPageUnActivity.this.webHandler);
                }
            }
        });
    }

    /**
     * INITIALISATION DU BOUTON RETOUR
     */
    public void initBoutonRetour()
    {
        this.formulaire.btnRetour.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                problemeConnexionViewPagerIndicatorActivity.goPreviousEtape();
            }
        });
    }

    /**
     * RAZ FORM
     */
    public void clearForm()
    {
        this.formulaire.reponseSecrete.setText("");
    }

    /**
     * AFFICHE LE MESSAGE D'ERREUR ASSOCIE AU CHAMPS REPONSE SECRETE
     */
    public void hasErreurReponseSecrete()
    {
        // Uses the same message as the blank-answer dialog; the touch listener on the field clears
        // it.
        this.formulaire.reponseSecrete.setError(getString(R.string.pb_connexion_etape2_reponse_obligatoire));
    }

    /**
     * Holds the form views looked up once in onCreateView so listeners reach them without repeated
     * findViewById calls.
     */
    static class ViewHolder
    {
        public EditText reponseSecrete;
        public ImageView infoBulle;
        public TextView lienQuestionOubliee;
        public Button btnRetour;
        public Button btnContinuer;
    }

    /**
     * HANDLER DES RETOURS WEBSERVICES
     */
    private Handler webHandler = new Handler()
    {
        // msg.what selects the outcome; the data for a success case is not in the message but in
        // static fields of LoginActivity.
        @Override
        public void handleMessage(final Message msg)
        {
            // Runs for every code, unknown ones included, so the layout is hidden whatever the
            // outcome.
            PbConnexionEtapeDeuxPageUnActivity.this.layoutPbConnexion.setVisibility(View.GONE);
            switch (msg.what)
            {
                // QUESTION SECRETE
                case 26:
                    // Code 26 relies on the service having filled LoginActivity.validiteQuestionTO
                    // before posting the message.
                    if (LoginActivity.validiteQuestionTO.getValide())
                    {
                        // The pager moves before the email view is filled, so this code expects
                        // step three's view to be created already.
                        PbConnexionEtapeDeuxPageUnActivity.this.problemeConnexionViewPagerIndicatorActivity.goJumpNextEtape();

                        // A null or zero-length address shows the adresse_inconnue text instead of
                        // a blank field.
                        if (LoginActivity.validiteQuestionTO.getInfoContact().getAdresseCourriel() == null || LoginActivity.validiteQuestionTO.getInfoContact().getAdresseCourriel().length() == 0)
                        {
                            PbConnexionEtapeTroisActivity.adresseMail.setText(getString(R.string.adresse_inconnue));
                        }
                        else
                        {
                            PbConnexionEtapeTroisActivity.adresseMail.setText(LoginActivity.validiteQuestionTO.getInfoContact().getAdresseCourriel());
                        }
                    }
                    else
                    {
                        UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.code_question_secrete_ko), null);
                    }
                    break;
                // ERREURS D'APPEL DU SERVICE
                case 100:
                    UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.service_indisponible), null);
                    break;
                // Codes 100, 110 and 120 all give the same service-unavailable dialog.
                case 110:
                    UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.service_indisponible), null);
                    break;
                case 120:
                    UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.service_indisponible), null);
                    break;
                // BOUQUET DE SERVICES INDISPONIBLE
                case 130:
                    // Code 130 has its own message for the unavailable service bundle.
                    UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.bouquet_service_indisponible), null);
                    break;
                // Any other code only hides the layout.
                default:
                    break;
            }
        }
    };

}
