/*
 * Runs the last step of the connection-problem flow: it shows the email address that the previous
 * page wrote into the static adresseMail view, and lets the user request a temporary code.
 * Continuer builds an InfosDemandeCodeProvisoireTO from the answer and question label kept in the
 * parent pager activity and calls ServiceCnam.demandeCodeProvisoire with webHandler. For code 10
 * the handler reads LoginActivity.demandeCodeResultTO. It shows a dialog for each of three known
 * error returns and otherwise opens ProblemeConnexionConfirmationActivity and finishes the parent.
 * A bold, non-underlined "Cliquez ici" span sends the user back a step.
 */
package fr.ixneria.it.fragment.pbconnexion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.ixneria.it.TO.InfosDemandeCodeProvisoireTO;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.ProblemeConnexionConfirmationActivity;
import fr.ixneria.it.activity.ProblemeConnexionViewPagerIndicatorActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.widget.style.NonUnderlinedClickableSpan;

public class PbConnexionEtapeTroisActivity extends Fragment
{
    // CONTEXTE
    private Context context;

    // LAYOUT
    private LinearLayout linearLayout;
    /**
     * All form views are looked up inside this container, not in the whole inflated layout.
     */
    private RelativeLayout relativeLayoutEtape3;
    private RelativeLayout layoutPbConnexion;

    // FORMULAIRE
    private ViewHolder formulaireEtape3 = new ViewHolder();

    // ACTIVITY PARENT
    private ProblemeConnexionViewPagerIndicatorActivity problemeConnexionViewPagerIndicatorActivity;

    // Information utilisees.
    public static TextView adresseMail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The host must be a ProblemeConnexionViewPagerIndicatorActivity, otherwise this cast
        // throws.
        problemeConnexionViewPagerIndicatorActivity = (ProblemeConnexionViewPagerIndicatorActivity) getActivity();
        this.context = inflater.getContext();

        this.linearLayout = (LinearLayout) inflater.inflate(R.layout.probleme_connexion_e3, container, false);
        this.layoutPbConnexion = (RelativeLayout) linearLayout.findViewById(R.id.probleme_connexion_layout);
        this.relativeLayoutEtape3 = (RelativeLayout) linearLayout.findViewById(R.id.layoutEtape3);
        this.formulaireEtape3.mail = (TextView) this.relativeLayoutEtape3.findViewById(R.id.email);
        this.formulaireEtape3.btnContinuer = (Button) this.relativeLayoutEtape3.findViewById(R.id.btContinuer);
        this.formulaireEtape3.lienRecevoirCodeParCourrier = (TextView) this.relativeLayoutEtape3.findViewById(R.id.lienRecevoirCodeParCourrier);
        // Same id looked up in the same container, so adresseMail and formulaireEtape3.mail
        // reference one view; onDestroy relies on that identity.
        adresseMail = (TextView) this.relativeLayoutEtape3.findViewById(R.id.email);

        initBoutonContinuer();

        initLienRecevoirCodeParCourrier();

        return this.linearLayout;
    }

    @Override
    public void onDestroy()
    {
        // Drops the published view so it does not outlive this fragment and its activity.
        if (adresseMail == this.formulaireEtape3.mail)
        {
            // Cleared only when it still points at this instance's view, so a newer instance that
            // has already published its own view keeps it.
            adresseMail = null;
        }
        super.onDestroy();
    }

    /**
     * INITIALISATION DU BOUTON CONTINUER
     */
    public void initBoutonContinuer()
    {
        formulaireEtape3.btnContinuer.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Appel du web service pour la demande d'un code provisoire.
                PbConnexionEtapeTroisActivity.this.layoutPbConnexion.setOnClickListener(null);

                // The answer and question label come from the parent, where step two stored them;
                // an empty answer is sent as "" because step two's form reset pushes "".
                InfosDemandeCodeProvisoireTO infosDemandeCodeProvisoire = new InfosDemandeCodeProvisoireTO();
                infosDemandeCodeProvisoire.setQuestionSecreteReponse(problemeConnexionViewPagerIndicatorActivity.getReponseSecrete());
                // The code is derived from the label with "?" already removed, the same input step
                // two gave getCodeQuestionSecrete.
                infosDemandeCodeProvisoire.setQuestionSecreteCode(UtilsMetier.getCodeQuestionSecrete(problemeConnexionViewPagerIndicatorActivity.getLibelleQuestion()));
                infosDemandeCodeProvisoire.setTypeDemande(getString(R.string.code_provisoire_perte_question));
                // The outcome is delivered asynchronously to webHandler, not returned here.
                ServiceCnam.demandeCodeProvisoire(false, getActivity(), infosDemandeCodeProvisoire, webHandler);
            }
        });
    }

    /**
     * On cree un lien "Cliquez ici" qui ramene a l'etape precedente du parcours.
     * On modifie le style de ce lien, on enleve le souligne et on le met en gras pour le distinguer du reste du texte.
     */
    public void initLienRecevoirCodeParCourrier()
    {
        // Cas ou l'adresse mail ne correspond pas.
        String mailIncorrect = getString(R.string.pb_connexion_etape3_mail_incorrect);
        // The link text follows the message directly, so the span starts at
        // mailIncorrect.length(); with a 30-character message and a 10-character link it covers
        // offsets 30 to 40.
        String cliquezIci = getString(R.string.cliquez_ici);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append(mailIncorrect);
        spannableBuilder.append(cliquezIci);
        spannableBuilder.setSpan(new NonUnderlinedClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                // Marks 2 in the parent so it knows step two was re-entered from this link rather
                // than from the forgotten-question link, which marks 1.
                problemeConnexionViewPagerIndicatorActivity.goPreviousEtape();
                problemeConnexionViewPagerIndicatorActivity.setEcranPrecedentPourE2(2);
            }
        }, mailIncorrect.length(), mailIncorrect.length() + cliquezIci.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bolds exactly the same range as the clickable span so only "Cliquez ici" stands out.
        spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), mailIncorrect.length(), mailIncorrect.length() + cliquezIci.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // On met ca dans un textView.
        formulaireEtape3.lienRecevoirCodeParCourrier.setText(spannableBuilder);
        // Without LinkMovementMethod the TextView would not pass taps to the clickable span.
        formulaireEtape3.lienRecevoirCodeParCourrier.setMovementMethod(LinkMovementMethod.getInstance());
        // Sets the link colour from the contenu colour resource.
        formulaireEtape3.lienRecevoirCodeParCourrier.setLinkTextColor(getResources().getColor(R.color.contenu));
    }

    /**
     * Holds the step-three views looked up once in onCreateView.
     */
    static class ViewHolder
    {
        TextView mail;
        Button btnContinuer;
        TextView lienRecevoirCodeParCourrier;
    }

    /**
     * HANDLER DES RETOURS WEBSERVICES
     */
    private Handler webHandler = new Handler()
    {
        @Override
        public void handleMessage(final Message msg)
        {
            // Hidden for every incoming code before the switch decides the outcome.
            PbConnexionEtapeTroisActivity.this.layoutPbConnexion.setVisibility(View.GONE);
            switch (msg.what)
            {
                // DEMANDE DE CODE PROVISOIRE
                case 10:
                    // The constant is compared first, so a null return value matches none of the
                    // three error strings and falls through to the confirmation screen.
                    if ("ETAT_CIVIL_KO".equals(LoginActivity.demandeCodeResultTO.getRetour()))
                    {
                        UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.code_etat_civil_ko), null);
                    }
                    else if ("QUESTION_SECRETE_KO".equals(LoginActivity.demandeCodeResultTO.getRetour()))
                    {
                        UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.code_question_secrete_ko), null);
                    }
                    else if ("EXISTE_DEMANDE_EN_COURS".equals(LoginActivity.demandeCodeResultTO.getRetour()))
                    {
                        // Unlike the other dialogs, this one passes LoginActivity.class instead of
                        // null as the last argument.
                        UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_finalisation_compte), getString(R.string.code_existe_demande_en_cours),
                                fr.ixneria.it.activity.LoginActivity.class);
                    }
                    else
                    {
                        // Built on the application context; FLAG_ACTIVITY_CLEAR_TOP removes
                        // activities above an existing confirmation screen instead of stacking
                        // another one.
                        Intent intent = new Intent(context.getApplicationContext(), ProblemeConnexionConfirmationActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Tells the confirmation screen the request came from this step and not
                        // from a step 2bis.
                        intent.putExtra("fromEtape2Bis", Boolean.FALSE);
                        startActivity(intent);
                        // Finishes the pager activity so Back from the confirmation screen does
                        // not return to this flow.
                        problemeConnexionViewPagerIndicatorActivity.finish();
                    }
                    break;
                // ERREURS D'APPEL DU SERVICE
                case 100:
                    UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.service_indisponible), null);
                    break;
                // Same service-unavailable dialog as codes 100 and 120.
                case 110:
                    UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.service_indisponible), null);
                    break;
                case 120:
                    UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.service_indisponible), null);
                    break;
                // BOUQUET DE SERVICES INDISPONIBLE
                case 130:
                    // Code 130 has its own message for the unavailable service bundle.
                    UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur),getString(R.string.bouquet_service_indisponible), null);
                    break;
                // Other codes only hide the layout.
                default:
                    break;
            }
        }
    };
}
