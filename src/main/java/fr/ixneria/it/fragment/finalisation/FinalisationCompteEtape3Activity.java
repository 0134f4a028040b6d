/*
 * Runs the secret-question step of account finalisation. onCreateView inflates the layout and
 * restores the question label from the index stored on the host activity. It also wires the
 * question picker and the continue and back buttons. The question list comes from
 * UtilsMetier.getQuestionSecrete, applied to the parameter array that LoginActivity holds
 * statically. Each pick is saved as an index on the host, so the label survives view rebuilds.
 * Continue runs isValide, hands the question text and answer to the host, and re-applies step 4's
 * recorded mail choice before moving on.
 */
package fr.ixneria.it.fragment.finalisation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.ixneria.it.TO.InfoParametrageTO;
import fr.ixneria.it.activity.FinaliserCompteViewPagerIndicatorActivity;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.adapter.ListeQuestionSecreteAdapter;
import fr.ixneria.it.metier.UtilsMetier;

import java.util.List;

public class FinalisationCompteEtape3Activity extends Fragment {
	private RelativeLayout relativeLayout;
	LayoutInflater _inflater;

	private FinaliserCompteViewPagerIndicatorActivity finaliserCompteViewPagerIndicatorActivity;
	public Button btnContinuer;
	public Button btnRetour;
	private InfoParametrageTO[] infoParametrageTO;
	public TextView questionSecrete;
	public EditText maReponse;
	public EditText maReponseConfirmation;
	/**
	 * Index of the last pick in this fragment; its starting -1 is passed as the checked item,
	 * which makes the dialog open with no row checked.
	 */
	private int questionSecreteItemPositionSelect = -1;

	private Context context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		_inflater = inflater;
		// The cast requires this fragment to be hosted by
		// FinaliserCompteViewPagerIndicatorActivity, because every button and dialog handler goes
		// through this reference.
		finaliserCompteViewPagerIndicatorActivity = (FinaliserCompteViewPagerIndicatorActivity)getActivity();
		context = inflater.getContext();
		relativeLayout = (RelativeLayout) inflater.inflate(R.layout.finaliser_compte_e3, container, false);

		ArrayAdapter.createFromResource(getActivity(), R.array.liste_question_secrete, R.layout.simple_spinner_dropdown_item).setDropDownViewResource(R.layout.multiline_spinner_dropdown_item);
		// The same array is read again on each picker click, so the dialog lists the questions it
		// holds at click time.
		infoParametrageTO = LoginActivity.infoParametrageTO;
		final List<String> listeQuestions = UtilsMetier.getQuestionSecrete(infoParametrageTO);

		questionSecrete = (TextView) relativeLayout.findViewById(R.id.finaliser_compte_e3_spinner);

		// The stored index is an Integer; null means no question has been picked yet, so the label
		// keeps whatever the layout gives it.
		if(finaliserCompteViewPagerIndicatorActivity.getPositionQuestion() != null)
		{
			questionSecrete.setText(listeQuestions.get(finaliserCompteViewPagerIndicatorActivity.getPositionQuestion()));
		}

		questionSecrete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				questionSecrete.setError(null);

				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				final List<String> listeQuestions = UtilsMetier.getQuestionSecrete(infoParametrageTO);

				// With no stored position, a pick is written to the activity. Once a position
				// exists, later picks update the label, the local field and the activity's stored
				// index.
				if(finaliserCompteViewPagerIndicatorActivity.getPositionQuestion() == null)
				{
					// The adapter and the dialog both receive the same checked index, so the row
					// marked by the adapter matches the dialog's selection.
					builder.setSingleChoiceItems(new ListeQuestionSecreteAdapter(context, listeQuestions, questionSecreteItemPositionSelect),
							questionSecreteItemPositionSelect,
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int pos) {
							questionSecrete.setText(listeQuestions.get(pos));
							questionSecreteItemPositionSelect = pos;
							finaliserCompteViewPagerIndicatorActivity.setPositionQuestion(pos);
							dialog.dismiss();
						}
					});
				}
				else
				{
					builder.setSingleChoiceItems(new ListeQuestionSecreteAdapter(context, listeQuestions, finaliserCompteViewPagerIndicatorActivity.getPositionQuestion()),
							finaliserCompteViewPagerIndicatorActivity.getPositionQuestion(),
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int pos) {
							questionSecrete.setText(listeQuestions.get(pos));
							questionSecreteItemPositionSelect = pos;
							finaliserCompteViewPagerIndicatorActivity.setPositionQuestion(pos);
							dialog.dismiss();
						}
					});
				}

				// The dialog is rebuilt on every click, so it always reflects the current stored
				// index.
				AlertDialog dialog = builder.create();
				dialog.show();
			}
		});

		maReponse  = (EditText)relativeLayout.findViewById(R.id.finaliser_compte_e3_reponse);
		maReponseConfirmation  = (EditText)relativeLayout.findViewById(R.id.finaliser_compte_e3_reponse_confirmation);

		btnContinuer = (Button)relativeLayout.findViewById(R.id.finaliser_compte_e3_btn_valider);
		btnContinuer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isValide())
				{
					// The host receives the label text rather than the index, so the question is
					// stored exactly as it was shown.
					finaliserCompteViewPagerIndicatorActivity.setQuestionSecrete(questionSecrete.getText().toString());
					finaliserCompteViewPagerIndicatorActivity.setQuestionSecreteReponse(maReponse.getText().toString());
					// accepterMail is set by step 4 once its switch has a selection; step 4's
					// static switch and button are then refreshed with the saved value before
					// moving forward.
					if(FinaliserCompteViewPagerIndicatorActivity.accepterMail)
					{
						FinalisationCompteEtape4Activity.btnOuiNon.switchButtonOnClick(FinaliserCompteViewPagerIndicatorActivity.getValueSelectAccepterMail());
						FinalisationCompteEtape4Activity.btnContinuer.setBackgroundResource(R.drawable.bt_vide);
					}
					finaliserCompteViewPagerIndicatorActivity.goNextEtape();

				}
			}
		});

		btnRetour = (Button)relativeLayout.findViewById(R.id.finaliser_compte_e3_btn_retour);
		btnRetour.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finaliserCompteViewPagerIndicatorActivity.goPreviousEtape();
			}
		});
		// Runs on every view rebuild, so both answer fields start empty again while the question
		// label is kept.
		clearForm();
		return relativeLayout;
	}

	/**
	 * Returns true only when the question, the answer and its confirmation are all non-empty and
	 * the two answers are equal; each failing case shows its own alert from the host activity.
	 */
	public boolean isValide()
	{
		boolean checkForm = false;

		String nouvelleReponse = maReponse.getText().toString();
		String nouvelleReponseConfirmation = maReponseConfirmation.getText().toString();
		String laQuestionSecrete = questionSecrete.getText().toString();

		if((laQuestionSecrete == null || laQuestionSecrete.length() <= 0) && (nouvelleReponse == null || nouvelleReponse.length() <= 0) && (nouvelleReponseConfirmation == null || nouvelleReponseConfirmation.length() <= 0))
		{
			// Example: with all three fields empty this "required" alert is shown, while a filled
			// question with empty answers falls through to the "incomplete" alert below.
			UtilsMetier.afficheAlertDialogOK(finaliserCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.form_question_nouveau_obligatoire), null);
		}
		else if(((laQuestionSecrete == null || laQuestionSecrete.length() <= 0) || (nouvelleReponse == null || nouvelleReponse.length() <= 0) || (nouvelleReponseConfirmation == null || nouvelleReponseConfirmation.length() <= 0)))
		{
			UtilsMetier.afficheAlertDialogOK(finaliserCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.form_question_incomplet), null);
		}
		else if(!nouvelleReponse.equals(nouvelleReponseConfirmation))
		{
			// Comparison is exact and case-sensitive, so "Paris" and "paris" are rejected as
			// different.
			UtilsMetier.afficheAlertDialogOK(finaliserCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.form_question_reponse_identique), null);
		}
		else
		{
			checkForm = true;
		}
		return checkForm;
	}

	/**
	 * Only the two answer fields are cleared; the question label and the stored index stay as they
	 * are.
	 */
	public void clearForm() {
		maReponse.setText("");
		maReponseConfirmation.setText("");
	}

}
