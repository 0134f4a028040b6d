/*
 * Lets the user pick a secret question from a list dialog, type a new answer twice and send the
 * change to a remote service. onCreateView inflates the form, stores its views in a ViewHolder,
 * wires the click listeners and then empties the fields. The validate button checks that the form
 * is complete and that both answers match, then asks for confirmation. On confirmation it builds a
 * request holding the question's code and the answer, and passes it to ServiceCnam together with
 * webHandler. webHandler unblocks the screen and shows a success or error dialog chosen by the
 * message code. The picked list position and the validated answer are kept in fields, so the
 * picker, the validate listener and the confirmation button can share them.
 */
package fr.ixneria.it.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.ixneria.it.TO.DemandeModificationElementTO;
import fr.ixneria.it.TO.DemandeModificationTO;
import fr.ixneria.it.TO.InfoParametrageTO;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.ModifierInfosViewPagerIndicatorActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.adapter.ListeQuestionSecreteAdapter;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.widget.InfoBulle;

import java.util.List;
import java.util.Map;

/**
 * The host must be a ModifierInfosViewPagerIndicatorActivity, because onCreateView casts
 * getActivity() to that type. The result handler and the error dialogs also use that activity as
 * their context.
 */
public class FormulaireQuestionSecreteActivity extends Fragment {

    /**
     * The answer is copied here when validation passes and read later by the confirmation's
     * positive button. Being static, it is one value shared by every instance of this fragment.
     */
    private static String nouvelleReponse;
    private Context context;
    private RelativeLayout relativeLayout;
    private RelativeLayout block_layout;
    private ModifierInfosViewPagerIndicatorActivity modifierInfosViewPagerIndicatorActivity;
    private ViewHolder formulaireQuestionSecrete = new ViewHolder();
    /**
     * Holds the parameter data taken from LoginActivity. It is the source of both the question
     * labels listed in the picker and the label-to-code map used when the request is built.
     */
    private InfoParametrageTO[] infoParametrageTO;
    /**
     * Index of the question last chosen in the picker, or -1 before any choice. With -1, the
     * single-choice list opens with no item checked. The same value is given to the adapter and as
     * the checked item.
     */
    private int questionSecreteItemPositionSelect = -1;
    /**
     * Receives the outcome of the modification request. Every message first hides the blocking
     * overlay and clears the activity's block flag, whatever its code, so the screen is never left
     * locked; a reply that arrives after the screen is left is dropped.
     */
    private Handler webHandler = new Handler(){
        public void handleMessage(Message msg){
            // A reply that arrives after the screen is left finds no activity and is dropped.
            if (getActivity() == null) {
                return;
            }
            block_layout.setVisibility(View.GONE);
            modifierInfosViewPagerIndicatorActivity.setIsBlockLayout(false);
            // The listed codes each show one dialog. Any other code shows nothing, and the overlay
            // has already been hidden above.
            switch (msg.what) {
                // Code 22 only means the call came back. Success is then decided by the shared
                // code in LoginActivity.codeLibelleTO. "OK" shows a confirmation, and any other
                // code shows a modification error.
                case 22:
                    if ("OK"
                            .equals(LoginActivity.codeLibelleTO.getCode())) {
                        // The dialog cannot be cancelled, so the user has to press OK, and that
                        // button finishes the whole host activity, not just this page.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                                modifierInfosViewPagerIndicatorActivity);
                        alertDialogBuilder
                                .setTitle(getString(R.string.titre_alert_confirmation))
                                .setMessage(getString(R.string.form_question_toast_ok))
                                .setCancelable(false)
                                .setPositiveButton(
                                        context.getString(R.string.ok),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog, int id) {
                                                dialog.cancel();
                                                modifierInfosViewPagerIndicatorActivity.finish();
                                            }
                                        });

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else {

                        UtilsMetier
                                .afficheAlertDialogOK(
                                        modifierInfosViewPagerIndicatorActivity,
                                        getString(R.string.titre_alert_erreur),
                                        getString(R.string.form_question_erreur_modification),
                                        null);

                    }
                    break;
                case 100:
                    UtilsMetier.afficheAlertDialogOK(
                            modifierInfosViewPagerIndicatorActivity,
                            getString(R.string.titre_alert_erreur),
                            getString(R.string.form_code_erreur_client), null);
                    break;
                // Codes 110 and 120 show the same service-unavailable message.
                case 110:
                    UtilsMetier.afficheAlertDialogOK(
                            modifierInfosViewPagerIndicatorActivity,
                            getString(R.string.titre_alert_erreur),
                            getString(R.string.service_indisponible), null);
                    break;
                case 120:
                    UtilsMetier.afficheAlertDialogOK(
                            modifierInfosViewPagerIndicatorActivity,
                            getString(R.string.titre_alert_erreur),
                            getString(R.string.service_indisponible), null);
                    break;
                // Code 130 uses its own bundle-unavailable message instead of the general one.
                case 130:
                    UtilsMetier.afficheAlertDialogOK(
                            modifierInfosViewPagerIndicatorActivity,
                            getString(R.string.titre_alert_erreur),
                            getString(R.string.bouquet_service_indisponible),
                            null);
                    break;
            }
        }
    };

    /**
     * Caches the activity, context and parameter data, then looks up each view into the holder and
     * attaches the listeners. It finishes by emptying the fields. The layout is inflated with
     * attachToRoot false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // findViews
        modifierInfosViewPagerIndicatorActivity = (ModifierInfosViewPagerIndicatorActivity) getActivity();
        context = inflater.getContext();
        relativeLayout = (RelativeLayout) inflater.inflate(R.layout.modifier_question, container, false);
        // Only the reference is taken here. If a new array is later assigned to
        // LoginActivity.infoParametrageTO, this fragment does not see it until its view is
        // recreated.
        infoParametrageTO = LoginActivity.infoParametrageTO;
        block_layout = (RelativeLayout) relativeLayout.findViewById(R.id.block_layout);
        formulaireQuestionSecrete.questionSecrete = (TextView) relativeLayout.findViewById(R.id.form_question_nouveau);

        ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter
                .createFromResource(getActivity(),
                        R.array.liste_question_secrete,
                        R.layout.simple_spinner_dropdown_item);
        spinnerAdapter
                .setDropDownViewResource(R.layout.multiline_spinner_dropdown_item);

        formulaireQuestionSecrete.reponseNouveau = (EditText) relativeLayout.findViewById(R.id.form_question_reponse_nouveau);
        formulaireQuestionSecrete.reponseConfirmation = (EditText) relativeLayout.findViewById(R.id.form_question_reponse_nouveau_confirmation);
        formulaireQuestionSecrete.btnValider = (ImageButton) relativeLayout
                .findViewById(R.id.btValider);

        formulaireQuestionSecrete.infoBulle = (ImageView) relativeLayout
                .findViewById(R.id.infoBulle);

        // bouton info bulle
        formulaireQuestionSecrete.infoBulle
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tip is built on the application context and anchored to the tapped
                        // icon, so it appears next to it.
                        InfoBulle infoBulle = new InfoBulle(
                                getActivity()
                                        .getApplicationContext(),
                                getString(R.string.form_question_info));
                        infoBulle.show(v);
                    }
                });

        // Tapping an answer field removes any error indicator shown on it. The confirmation field
        // below works the same way.
        formulaireQuestionSecrete.reponseNouveau.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                formulaireQuestionSecrete.reponseNouveau.setError(null);

            }
        });

        formulaireQuestionSecrete.reponseConfirmation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                formulaireQuestionSecrete.reponseConfirmation.setError(null);

            }
        });

        // The question TextView acts as a picker rather than an input. Each tap rebuilds the list
        // from infoParametrageTO and opens a single-choice dialog with the previous choice
        // checked.
        formulaireQuestionSecrete.questionSecrete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                formulaireQuestionSecrete.questionSecrete.setError(null);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // The list is declared final so the item listener can read the chosen label. That
                // label later serves as the key into the map from getQuestionSecreteCode, so both
                // calls must produce the same wording.
                final List<String> listeQuestions = UtilsMetier.getQuestionSecrete(infoParametrageTO);
                builder.setSingleChoiceItems(new ListeQuestionSecreteAdapter(context, listeQuestions,questionSecreteItemPositionSelect),questionSecreteItemPositionSelect, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int pos) {
                    	// The label text is what is kept, not the position. At confirmation, this
                    	// text is looked up again to find the code that is sent.
                    	formulaireQuestionSecrete.questionSecrete.setText(listeQuestions.get(pos));
                        questionSecreteItemPositionSelect = pos;
                        dialog.dismiss();
                    }
                });
    		AlertDialog dialog = builder.create();
    		dialog.show();
    		
            }
            
        });

        // bouton valider
        initBoutonValider();
        // Only the three text fields are emptied here, and questionSecreteItemPositionSelect keeps
        // its current value.
        clearForm();
        chargerForm();
        return relativeLayout;
    }

    /**
     * Validation runs in four steps, and the first that matches wins. For example, if all three
     * fields are empty, the user sees a question-required message. With a question chosen, answer
     * "abc" and an empty confirmation, the form is reported as incomplete. With "abc" and "abd",
     * the user is told the answers must match. With "abc" twice, the confirmation dialog opens.
     */
    public void initBoutonValider() {
        formulaireQuestionSecrete.btnValider
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    	String questionSecrete = formulaireQuestionSecrete.questionSecrete.getText().toString();
                        String reponseNouveau = formulaireQuestionSecrete.reponseNouveau.getText().toString();
                        String reponseConfirmation = formulaireQuestionSecrete.reponseConfirmation.getText().toString();
                        Resources res = getResources();

                        // This branch, where all fields are empty, has to come before the
                        // any-empty test below; otherwise an empty form would only be reported as
                        // incomplete.
                        if ((questionSecrete == null || questionSecrete.length() <= 0) &&
                        (reponseNouveau == null || reponseNouveau.length() <= 0) &&
                        		(reponseConfirmation == null || reponseConfirmation.length() <= 0)) {
                            UtilsMetier.afficheAlertDialogOK(
                                    modifierInfosViewPagerIndicatorActivity,
                                    getString(R.string.titre_alert_erreur),
                                    getString(R.string.form_question_nouveau_obligatoire),
                                    null);
                        } else if ((questionSecrete == null || questionSecrete.length() <= 0) ||
                        		(reponseNouveau == null || reponseNouveau.length() <= 0) ||
                        		(reponseConfirmation == null || reponseConfirmation.length() <= 0)) {
                            UtilsMetier.afficheAlertDialogOK(
                                    modifierInfosViewPagerIndicatorActivity,
                                    getString(R.string.titre_alert_erreur),
                                    getString(R.string.form_question_incomplet),
                                    null);

                        } 
                        else if (!reponseNouveau.equals(reponseConfirmation)){
                        	 // The comparison is exact and case-sensitive with no trimming, so
                        	 // "Paris" and "paris " count as different answers.
                        	 UtilsMetier.afficheAlertDialogOK(
                                     modifierInfosViewPagerIndicatorActivity,
                                     getString(R.string.titre_alert_erreur),
                                     getString(R.string.form_question_reponse_identique),
                                     null);
                        }
                        else
                        {

                        	// The validated answer is saved before the dialog opens. The positive
                        	// button sends this copy, but it reads the question label from the
                        	// TextView again at that moment.
                        	nouvelleReponse = reponseNouveau;
                            AlertDialog.Builder builder = new AlertDialog.Builder(
                                    modifierInfosViewPagerIndicatorActivity);
                            builder.setTitle(res
                                    .getString(R.string.titre_alert_confirmation_question));
                            // The confirmation text is parsed as HTML, so markup in the string
                            // resource is rendered rather than shown as plain text.
                            builder.setMessage(Html.fromHtml(res
                                    .getString(R.string.form_question_popup_confirmation)))
                                    .setCancelable(false)
                                    .setPositiveButton(res.getString(R.string.form_code_popup_confirmation_oui),
                                            new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int id) {
                                                	// This map turns the displayed label back into the
                                                	// code the service expects. If the label is not in
                                                	// the map, Map.get returns null and that null
                                                	// becomes the element's value.
                                                	Map<String, String> mapListeQuestionCode =UtilsMetier.getQuestionSecreteCode(infoParametrageTO);
                                                	
                                                	DemandeModificationElementTO elementQuestion = new DemandeModificationElementTO();
                                                	elementQuestion.setType(getString(R.string.type_question_question));
                                                	elementQuestion.setValeur(mapListeQuestionCode.get(formulaireQuestionSecrete.questionSecrete.getText().toString()));
                                                	
                                                	DemandeModificationElementTO elementReponse = new DemandeModificationElementTO();
                                                	elementReponse.setType(getString(R.string.type_question_reponse));
                                                	elementReponse.setValeur(nouvelleReponse);
                                                	
                                                	// The request always carries exactly these two
                                                	// elements, question first and then answer, under
                                                	// the secret-question type.
                                                	DemandeModificationElementTO[] table = {elementQuestion, elementReponse};
                                               
                                                	DemandeModificationTO demandeModification = new DemandeModificationTO();
                                                	demandeModification.setType(getString(R.string.enum_question_secrete));
                                                	demandeModification.setElements(table);
                                               	
                                                    block_layout
                                                            .setOnClickListener(null);
                                                    modifierInfosViewPagerIndicatorActivity.setIsBlockLayout(true);
                                                    // The activity is marked blocked before the call,
                                                    // and webHandler clears the flag when any result
                                                    // arrives, unless the screen was left meanwhile.
                                                    ServiceCnam.modificationInformations(true, demandeModification,getActivity(),webHandler);
                                                    
                                                	 // The dialog is closed once the call has started.
                                                	 // The outcome arrives later through webHandler,
                                                	 // which either finishes the activity or shows an
                                                	 // error.
                                                	 dialog.cancel();
                                                    
                                                }
                                            })
                                    .setNegativeButton(res.getString(R.string.form_code_popup_confirmation_non),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int id) {
                                                    // Declining changes nothing: the fields and the
                                                    // saved answer stay as they are, so the user can
                                                    // edit them and validate again.
                                                    dialog.cancel();
                                                }
                                            });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }// end if-else
                    }
                }); // end onClick
    }

    /**
     * Sets the question label and both answers to empty text. The picker position and the saved
     * answer are left unchanged.
     */
    public void clearForm() {
    	formulaireQuestionSecrete.questionSecrete.setText("");
        formulaireQuestionSecrete.reponseNouveau.setText("");
        formulaireQuestionSecrete.reponseConfirmation.setText("");

    }

    // clearForm()

    /**
     * chargerForm
     */
    private void chargerForm() {

    }

    // chargerForm()

    static class ViewHolder {
    	/**
    	 * These views are looked up once in onCreateView and reused by every listener.
    	 * questionSecrete is a plain TextView, filled only from the picker dialog, never typed
    	 * into.
    	 */
    	TextView questionSecrete;
        EditText reponseNouveau;
        EditText reponseConfirmation;
        ImageButton btnValider;
        ImageView infoBulle;
 
    }
}
