/*
 * Runs the e-mail step of account finalisation: the user types an address twice and picks yes or
 * no on a SwitchButton about receiving information. Continue needs a selected switch button and a
 * passing isValide before it stores the choice and address on the host activity and advances. The
 * buttons and switch are static so step 3 can refresh them from outside. Continue and back both
 * record the choice in the host's static accepterMail and selected-value fields, which step 3
 * reads.
 */
package fr.ixneria.it.fragment.finalisation;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import fr.ixneria.it.activity.FinaliserCompteViewPagerIndicatorActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.widget.SwitchButton;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FinalisationCompteEtape4Activity extends Fragment{
	private RelativeLayout relativeLayout;
	LayoutInflater _inflater;
	private FinaliserCompteViewPagerIndicatorActivity finaliserCompteViewPagerIndicatorActivity;
	public EditText monEmail;
	public EditText monEmailConfirmation;
	public ImageButton btnAide;
	/**
	 * Static so step 3 can reset its background when returning forward to this step.
	 */
	public static Button btnContinuer;
	public static Button btnRetour;
	/**
	 * Static so step 3 can re-apply the saved choice through switchButtonOnClick.
	 */
	public static SwitchButton btnOuiNon;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		_inflater = inflater;
		finaliserCompteViewPagerIndicatorActivity = (FinaliserCompteViewPagerIndicatorActivity)getActivity();
		relativeLayout = (RelativeLayout) inflater.inflate(R.layout.finaliser_compte_e4, container, false);
		monEmail = (EditText)relativeLayout.findViewById(R.id.finaliser_compte_e4_email);
		monEmailConfirmation = (EditText)relativeLayout.findViewById(R.id.finaliser_compte_e4_email_confirmation);

		btnOuiNon = (SwitchButton) relativeLayout.findViewById(R.id.finaliser_compte_e4_autoriser_mail);
		btnOuiNon.switchOnClickAcceptMail();


		btnContinuer = (Button)relativeLayout.findViewById(R.id.finaliser_compte_e4_btn_valider);
		btnContinuer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The left test runs first, so with no switch button selected isValide is skipped,
				// no alert appears and the click does nothing.
				if (!btnOuiNon.isNothingButtonSelected() && isValide()) {
					finaliserCompteViewPagerIndicatorActivity.setAccepterEnvoiInformations(btnOuiNon.getItemSelected());
					finaliserCompteViewPagerIndicatorActivity.setAdresseMail(monEmail.getText().toString());
					finaliserCompteViewPagerIndicatorActivity.goNextEtape();
					// Repeats the outer condition, so after a successful continue the choice is
					// always written to the static fields that step 3 reads.
					if(!btnOuiNon.isNothingButtonSelected())
					{
						FinaliserCompteViewPagerIndicatorActivity.accepterMail = Boolean.TRUE;
						FinaliserCompteViewPagerIndicatorActivity.setValueSelectAccepterMail(btnOuiNon.getActiveButton());
					}
				}
			}
		});

		btnRetour = (Button)relativeLayout.findViewById(R.id.finaliser_compte_e4_btn_retour);
		btnRetour.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finaliserCompteViewPagerIndicatorActivity.goPreviousEtape();
				// Back records the choice too, so a selection made here is restored when step 3
				// moves forward again.
				if(!btnOuiNon.isNothingButtonSelected())
				{
					FinaliserCompteViewPagerIndicatorActivity.accepterMail = Boolean.TRUE;
					FinaliserCompteViewPagerIndicatorActivity.setValueSelectAccepterMail(btnOuiNon.getActiveButton());
				}
			}
		});

		clearForm();
		return relativeLayout;
	}

	/**
	 * Checks in order: both empty, one empty, mismatch, then format. Each failure shows its own
	 * alert, and only an address passing all four checks returns true.
	 */
	public boolean isValide()
	{
		boolean checkForm = false;

		String nouvelleEmail = monEmail.getText().toString();
		String nouvelleEmailConfirmation = monEmailConfirmation.getText().toString();

		if((nouvelleEmail == null || nouvelleEmail.length() == 0) && (nouvelleEmailConfirmation == null || nouvelleEmailConfirmation.length() == 0))
		{
			UtilsMetier.afficheAlertDialogOK(finaliserCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.form_mail_email_obligatoire), null);
		}
		else if(((nouvelleEmail == null || nouvelleEmail.length() == 0) || (nouvelleEmailConfirmation == null || nouvelleEmailConfirmation.length() == 0)))
		{
			UtilsMetier.afficheAlertDialogOK(finaliserCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.form_mail_email_incomplet), null);
		}
		else if(!nouvelleEmail.equals(nouvelleEmailConfirmation))
		{
			UtilsMetier.afficheAlertDialogOK(finaliserCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.form_mail_email_identique), null);
		}
		else if(isEmailAdress(nouvelleEmail) == false)
		{
			// Reached only when both entries are equal and non-empty, so checking one of them
			// covers both.
			UtilsMetier.afficheAlertDialogOK(finaliserCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.form_mail_email_non_valide), null);
		}
		else
		{
			checkForm = true;
		}
		return checkForm;
	}

	public boolean isEmailAdress(String email){
		Pattern p = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,4}$");
		Matcher m = p.matcher(email.toUpperCase());
		return m.matches();
	}

	/**
	 * Only the two address fields are cleared; the switch keeps its state.
	 */
	public void clearForm()
	{
		monEmail.setText("");
		monEmailConfirmation.setText("");
	}

}
