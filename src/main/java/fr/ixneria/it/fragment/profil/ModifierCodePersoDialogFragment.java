/*
 * Screen for changing the user's personal code, using three password fields: current, new and
 * confirmation. A tap on the validate button validates the three fields. If all pass, a
 * confirmation dialog opens, and accepting it builds a three-element modification request and
 * sends it through ServiceCnam.modificationInformations. mWebHandler receives the reply, hides the
 * progress bar, and shows a message or hands the parsed response to RetourWSUtils. Every
 * getActivity() result is cast to ActionBarFragmentActivity, so the fragment only works inside
 * that activity.
 */
package fr.ixneria.it.fragment.profil;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.DemandeModificationElementTO;
import fr.ixneria.it.entityto.DemandeModificationTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.fragment.GenericFragment;
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher;
import fr.ixneria.it.fragmentSwitcher.FragmentSwitcher;
import fr.ixneria.it.metier.ParseJson;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.RetourWSUtils;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.widget.ChampSaisieMotDePasse;

import java.util.ArrayList;
import java.util.List;

public class ModifierCodePersoDialogFragment extends GenericFragment {

    /**
     * Filled in onCreateView; clearForm and both button listeners dereference it, so they must not
     * run before the view is created.
     */
    private ViewHolderCodePerso mViewHolderCodePerso;
    /**
     * Shared by the layout's help button and the toolbar option button. The help file request
     * passes the activity's own web handler, not mWebHandler, so this fragment's handler never
     * sees that reply.
     */
    private final View.OnClickListener actionAide = new View.OnClickListener() {
        public void onClick(View v) {
            ServiceCnam.recupererFichierHtml(Constante.TYPE_FICHIER_HTML.AIDES, ((ActionBarFragmentActivity) getActivity()).getMWebHandlerFichierHtml(), ModifierCodePersoDialogFragment.this);
            ((ActionBarFragmentActivity) getActivity()).showProgressBar();
        }
    };

    private final FragmentSwitcher mFragmentSwitcher = FactoryFragmentSwitcher.getInstance();
    private final InfoAssureTO mEtatCivilTO = DataManager.getInstance().getEtatCivilTO();

    //region override methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout rl = (RelativeLayout) inflater.inflate(R.layout.modifier_code_perso_fragment_layout, container, false);
        mViewHolderCodePerso = new ViewHolderCodePerso();
        // The same list holding all three fields is passed to each field's parametrer call,
        // together with the validate button.
        List<View> views = new ArrayList<>();

        mViewHolderCodePerso.codePersonnelActuel = rl.findViewById(R.id.form_code_actuel);
        views.add(mViewHolderCodePerso.codePersonnelActuel);
        mViewHolderCodePerso.codePersonnelNouveau = rl.findViewById(R.id.form_code_nouveau);
        views.add(mViewHolderCodePerso.codePersonnelNouveau);
        mViewHolderCodePerso.codePersonnelConfirmation = rl.findViewById(R.id.form_code_nouveau_confirmation);
        views.add(mViewHolderCodePerso.codePersonnelConfirmation);
        mViewHolderCodePerso.btnAide = rl.findViewById(R.id.btAide);
        mViewHolderCodePerso.btnValider = rl.findViewById(R.id.btValider);
        mViewHolderCodePerso.codePersonnelActuel.parametrer(getString(R.string.form_code_actuel), mViewHolderCodePerso.btnValider, views, true);
        mViewHolderCodePerso.codePersonnelNouveau.parametrer(getString(R.string.form_code_nouveau), mViewHolderCodePerso.btnValider, views, true);
        mViewHolderCodePerso.codePersonnelConfirmation.parametrer(getString(R.string.form_code_nouveau_confirmation), mViewHolderCodePerso.btnValider, views, true);
        // Links the confirmation field to the new-code field; only the confirmation field receives
        // such a reference.
        mViewHolderCodePerso.codePersonnelConfirmation.setMChampReference(mViewHolderCodePerso.codePersonnelNouveau);

        initBoutonValider();
        initBoutonAide();
        // Stores the holder on the root view so code that only has the view can reach the fields.
        rl.setTag(mViewHolderCodePerso);
        return rl;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar title and info button are set here, after the view exists, rather than in
        // onCreateView.
        this.initActionbar();
    }


    /**
     * Initialisation de l'actionbar
     */
    private void initActionbar(){
        ((ActionBarFragmentActivity)getActivity()).setToolbarTitle(getString(R.string.titre_ecran_edition_code_perso));
        ((ActionBarFragmentActivity) getActivity()).showButtonOption("", R.drawable.information_dark, this.actionAide, R.string.toolbar_contentDescription_button_info);
    }

    /*
     * Reset de la vue à sa reconstruction
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so codes typed before leaving the screen are blanked when the user
        // returns.
        clearForm();
    }

    //endregion

    protected void initBoutonValider() {
        mViewHolderCodePerso.btnValider.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Hands the current-code entry to the new-code field before any validationSaisie
                // call, so its validation works with the value typed at this click.
                mViewHolderCodePerso.codePersonnelNouveau.setMAncienMDP(mViewHolderCodePerso.codePersonnelActuel
                        .getSaisie());
                // All three fields are validated unconditionally, not short-circuited, so every
                // field gets its own validation run on each click.
                mViewHolderCodePerso.codePersonnelActuel.validationSaisie();
                mViewHolderCodePerso.codePersonnelNouveau.validationSaisie();
                mViewHolderCodePerso.codePersonnelConfirmation.validationSaisie();


                // The confirmation dialog opens only when all three fields report a valid entry;
                // otherwise the click ends here with nothing sent.
                if (mViewHolderCodePerso.codePersonnelActuel.isMSaisieOk()
                        && mViewHolderCodePerso.codePersonnelNouveau.isMSaisieOk()
                        && mViewHolderCodePerso.codePersonnelConfirmation.isMSaisieOk() ) {
                    // Copied into final locals so the dialog's anonymous listener can capture
                    // them.
                    final String codePersonnelActuel = mViewHolderCodePerso.codePersonnelActuel.getSaisie();
                    final String codePersonnelNouveau = mViewHolderCodePerso.codePersonnelNouveau.getSaisie();
                    AlertDialog.Builder reqUpdate = new AlertDialog.Builder(getActivity());
                    // setCancelable(false) stops the back key and outside touches from dismissing
                    // the dialog, so the user must pick yes or no.
                    reqUpdate.setMessage(getString(R.string.form_code_popup_confirmation))
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.form_code_popup_confirmation_oui),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // The request carries three typed elements in a fixed
                                            // order: the current code, the new code, then the
                                            // simulation element.
                                            DemandeModificationElementTO dmElement1 = new DemandeModificationElementTO();
                                            dmElement1.setType(getString(R.string.type_mot_de_passe_ancien));
                                            dmElement1.setValeur(codePersonnelActuel);

                                            DemandeModificationElementTO dmElement2 = new DemandeModificationElementTO();
                                            dmElement2.setType(getString(R.string.type_mot_de_passe_nouveau));
                                            dmElement2.setValeur(codePersonnelNouveau);

                                            DemandeModificationElementTO dmElement3 = new DemandeModificationElementTO();
                                            dmElement3.setType(getString(R.string.type_mot_de_passe_simulation));
                                            // The simulation element's value is the literal string
                                            // "false", not a boolean.
                                            dmElement3.setValeur("false");

                                            DemandeModificationElementTO[] dmElements = new DemandeModificationElementTO[]{dmElement1, dmElement2, dmElement3};
                                            DemandeModificationTO dmTO = new DemandeModificationTO();
                                            dmTO.setType(getString(R.string.enum_mot_de_passe_long));
                                            dmTO.setElements(dmElements);
                                            ((ActionBarFragmentActivity) getActivity()).showProgressBar();
                                            // The progress bar shown just before this call is
                                            // hidden at the start of mWebHandler.handleMessage,
                                            // which is where the reply to this call arrives.
                                            ServiceCnam.modificationInformations(true, dmTO, getActivity(), mWebHandler, null, ModifierCodePersoDialogFragment.this);

                                            // The dialog is closed right after the request is
                                            // started, without waiting for the reply.
                                            dialog.cancel();
                                        }
                                    })
                            .setNegativeButton(getString(R.string.form_code_popup_confirmation_non),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });


                    AlertDialog alert = reqUpdate.create();
                    alert.show();
                }


            }
        });
    }


    /**
     * The layout may have no help button; in that case help stays reachable through the toolbar
     * option set in initActionbar.
     */
    private void initBoutonAide() {
        if (mViewHolderCodePerso.btnAide != null) {
            mViewHolderCodePerso.btnAide.setOnClickListener(actionAide);
        }
    }

    /**
     * Empties all three fields by setting their text to an empty string.
     */
    protected void clearForm() {
        mViewHolderCodePerso.codePersonnelActuel.setText("");
        mViewHolderCodePerso.codePersonnelNouveau.setText("");
        mViewHolderCodePerso.codePersonnelConfirmation.setText("");
    }


    /*
     * Handler qui permet traiter la réponse en Web Service
     */
    protected Handler mWebHandler = new Handler() {
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen is left finds no activity and is dropped.
            if (getActivity() == null) {
                return;
            }
            ((ActionBarFragmentActivity) getActivity()).hideProgressBar();

            // Codes 110 and 120 share the service-unavailable message. Code 100 shows the
            // client-error message, 130 shows the bouquet message, and 200 is parsed. Any other
            // code only hides the progress bar and shows nothing.
            switch (msg.what) {
                case 110:
                case 120:
                    // WS indisponible
                    UtilsMetier.afficheAnnonce(getActivity(),
                            getString(R.string.service_indisponible));
                    break;
                case 100:
                    //Erreur Client
                    UtilsMetier.afficheAnnonce(getActivity(), getString(R.string.form_code_erreur_client));
                    break;
                case 130:
                    UtilsMetier.afficheAnnonce(getActivity(),
                            getString(R.string.bouquet_service_indisponible));
                    break;
                case 200:

                    // Réponse correcte à la demande
                    // ws

                    String reponseJson = (String) msg.obj;
                    ReponseWSResponse reponseWS;
                    // msg.obj is expected to be the raw JSON string; it is mapped onto a fresh
                    // ReponseWSResponse instance.
                    reponseWS = ParseJson.parseJsonToObject(
                            reponseJson, new ReponseWSResponse());
                    // On fait la vérification que les retours de service soient corrects
                    Utils.fermerClavier(getContext(), getView());
                    // The keyboard is closed first, then the inner reponseWS is handed to
                    // RetourWSUtils together with the host activity, with null as the third
                    // argument.
                    RetourWSUtils.traiterRetourWS(reponseWS
                            .getReponseWS(), (ActionBarFragmentActivity) getActivity(), null);


                    break;
            }


        }
    };

    /**
     * Holds the five views found in onCreateView; the fields are package-private and are set
     * directly, with no setters.
     */
    static class ViewHolderCodePerso {
        ImageView btnAide;
        ChampSaisieMotDePasse codePersonnelActuel;
        ChampSaisieMotDePasse codePersonnelNouveau;
        ChampSaisieMotDePasse codePersonnelConfirmation;
        Button btnValider;
    }

}
