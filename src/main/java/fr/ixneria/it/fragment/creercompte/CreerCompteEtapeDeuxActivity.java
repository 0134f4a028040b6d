/*
 * Runs the second step of account creation as a fragment inside
 * CreerCompteViewPagerIndicatorActivity. It collects a name, a postal code and, when
 * dateNaissancePresent is true, a birth date, then asks ServiceCnam for a provisional code.
 * Validation happens in the Continue click handler. On success it blocks the host layout and
 * passes webHandler with the request; handleMessage unblocks the layout and either shows an error
 * alert or opens CreerCompteConfirmationActivity. The birth date is entered only through a
 * CustomDatePicker dialog, and request and result data are shared through static fields of
 * LoginActivity.
 */
package fr.ixneria.it.fragment.creercompte;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import fr.ixneria.it.TO.DateNaissance;
import fr.ixneria.it.TO.InfosDemandeCodeProvisoireTO;
import fr.ixneria.it.activity.CreerCompteConfirmationActivity;
import fr.ixneria.it.activity.CreerCompteViewPagerIndicatorActivity;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.metier.ParseJson;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.widget.CustomDatePicker;
import fr.ixneria.it.widget.InfoBulle;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint({ "HandlerLeak", "DefaultLocale" })
public class CreerCompteEtapeDeuxActivity extends Fragment {
	private RelativeLayout relativeLayoutEtape3;

	public interface DateNaissanceListener {
		void onSetDateNaissanceClicked(Calendar date);
	}

	// Holds the form's views, filled in onCreateView, plus the Calendar last accepted by
	// updateDate, which is separate from the static cDateNaissance used by updateDateNaissance.
	static class ViewHolder {
		EditText nom;
		EditText dateNaissance;
		EditText codePostal;
		Button btnRetour;
		Button btnContinuer;
		public Calendar cDateNaissance;
		ImageView infoBulle;
	}

	private ViewHolder formulaireEtape3 = new ViewHolder();
	private Context context;
	// Decides whether the birth date is required and sent from this form. onCreateView resets it
	// to false, and while it is false the request reuses the date already stored in
	// LoginActivity.identificationTO.
	public boolean dateNaissancePresent = false;
	// Static and shared by every instance. Day 5 of month 3 displays as 05/03 followed by the
	// four-digit year.
	private static final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
	
	// Static, so the Definir button reads whichever picker initDateNaissancePicker built most
	// recently.
	private static CustomDatePicker cdpDateNaissance;

	// Receives the outcome of ServiceCnam.demandeCodeProvisoire. Being created with the fragment,
	// it runs on the looper of the thread that constructs the fragment.
	private Handler webHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every reply, success or failure, first releases the layout blocked in the Continue
			// handler so the form is usable again.
			CreerCompteEtapeDeuxActivity.this.creerCompteViewPagerIndicatorActivity.setBlockLayout(false) ;

			switch (msg.what) {
				// Code 10 means a reply arrived; its verdict is read from the static
				// LoginActivity.demandeCodeResultTO rather than from the message.
				case 10:
					if (LoginActivity.demandeCodeResultTO.getRetour().equals("ETAT_CIVIL_KO")) {
						UtilsMetier.afficheAlertDialogOK(creerCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.code_etat_civil_ko), null);
	
					} else if (LoginActivity.demandeCodeResultTO.getRetour().equals("QUESTION_SECRETE_KO")) {
						// Unlike ETAT_CIVIL_KO, this case and the next pass LoginActivity.class to
						// the alert helper instead of null.
						UtilsMetier.afficheAlertDialogOK(creerCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.code_question_secrete_ko), LoginActivity.class);
	
					} else if (LoginActivity.demandeCodeResultTO.getRetour().equals("EXISTE_DEMANDE_EN_COURS")) {
						UtilsMetier.afficheAlertDialogOK(creerCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.code_existe_demande_en_cours), LoginActivity.class);
	
					} else {
						// Any other verdict counts as accepted: the confirmation screen opens with
						// CLEAR_TOP and the host activity is finished.
						Intent intent = new Intent(context.getApplicationContext(), CreerCompteConfirmationActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
	
						creerCompteViewPagerIndicatorActivity.finish();
					}
					break;
				// Codes 100 to 130 all show the same service-unavailable alert and leave the user
				// on this step.
				case 100:
					UtilsMetier.afficheAlertDialogOK(creerCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.service_indisponible), null);
					break;
				case 110:
					UtilsMetier.afficheAlertDialogOK(creerCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.service_indisponible), null);
					break;
				case 120:
					UtilsMetier.afficheAlertDialogOK(creerCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.service_indisponible), null);
					break;
				case 130:
					UtilsMetier.afficheAlertDialogOK(creerCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.service_indisponible), null);
					break;
			}
		}
	};
	private CreerCompteViewPagerIndicatorActivity creerCompteViewPagerIndicatorActivity;

	public CreerCompteEtapeDeuxActivity() {
		super();
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Cached first because every alert, the layout blocking and the Retour button go through
		// the host activity.
		creerCompteViewPagerIndicatorActivity = (CreerCompteViewPagerIndicatorActivity) this.getActivity();
		
		context = inflater.getContext();
		// attachToRoot is false because the fragment framework adds the returned view to container
		// itself.
		relativeLayoutEtape3 = (RelativeLayout) inflater.inflate(R.layout.creer_compte_e2, container, false);

		// références des vues dans le gabarit
		formulaireEtape3.nom = (EditText) relativeLayoutEtape3.findViewById(R.id.nom);
		formulaireEtape3.dateNaissance = (EditText) relativeLayoutEtape3.findViewById(R.id.datenaissance);
		formulaireEtape3.codePostal = (EditText) relativeLayoutEtape3.findViewById(R.id.codepostal);
		formulaireEtape3.btnRetour = (Button) relativeLayoutEtape3.findViewById(R.id.btRetour);
		formulaireEtape3.btnContinuer = (Button) relativeLayoutEtape3.findViewById(R.id.btContinuer);
		formulaireEtape3.infoBulle = (ImageView) relativeLayoutEtape3.findViewById(R.id.infoBulle);

		dateNaissancePresent = false;
		formulaireEtape3.infoBulle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InfoBulle infoBulle = new InfoBulle(context.getApplicationContext(), getString(R.string.creer_compte_etape2_note));
				infoBulle.show(v);
			}
		});

		// Reset to the current date each time the view is built, so the first dialog opens on
		// today.
		cDateNaissance = Calendar.getInstance();
		formulaireEtape3.dateNaissance.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus)
					showDateDialog(cDateNaissance);
			}
		});
		// Only hides the keyboard; returning false lets the touch continue to the focus and click
		// listeners that open the dialog.
		formulaireEtape3.dateNaissance.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				keyboard.hideSoftInputFromWindow(formulaireEtape3.dateNaissance.getWindowToken(), 0);

				return false;
			}
		});
		formulaireEtape3.dateNaissance.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDateDialog(cDateNaissance);
			}
		});

		initBoutonContinuer();
		initBoutonRetour();
		
		return relativeLayoutEtape3;
	}

	// Validation order: at least one of name or postal code filled, then the birth date if
	// required, then both fields filled, then the postal code format. Each failure shows one alert
	// and sends nothing.
	public void initBoutonContinuer() {
		formulaireEtape3.btnContinuer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String nom = formulaireEtape3.nom.getText().toString();
				String dateNaissance = formulaireEtape3.dateNaissance.getText().toString();
				String codePostal = formulaireEtape3.codePostal.getText().toString();

				Boolean erreurs = false;

				// Example: both fields blank gives saisie_obligatoire, while a name with a blank
				// postal code passes here and fails below as saisie_incomplete.
				if ((nom != null && !"".equals(nom.trim()))
						|| (codePostal != null && !"".equals(codePostal.trim()))) {

					formulaireEtape3.nom.setError(null);

					// The missing date returns at once, so the other checks are not run.
					if (dateNaissancePresent) {
						if (dateNaissance == null || "".equals(dateNaissance.trim())) {
							erreurs = true;

							UtilsMetier.afficheAlertDialogOK(creerCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.pb_connexion_etape2_p2_datenaissance_obligatoire), null);
							return;
						}
						formulaireEtape3.dateNaissance.setError(null);
					}

					if (nom == null
							|| "".equals(nom.trim())
							|| codePostal == null
							|| "".equals(codePostal.trim())) {

						erreurs = true;

						UtilsMetier.afficheAlertDialogOK(creerCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.pb_connexion_etape2_p2_saisie_incomplete), null);
					} 
					else if (!isCodePostal(codePostal.trim())) {
						// Example: "750" or "75 001" fails isCodePostal even after trimming.
						erreurs = true;
						formulaireEtape3.codePostal.setError(null);

						UtilsMetier.afficheAlertDialogOK(creerCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.pb_connexion_etape2_p2_codepostal_incorrect), null);
					}
					else {
						formulaireEtape3.codePostal.setError(null);
					}
				}
				else {
					erreurs = true;

					UtilsMetier.afficheAlertDialogOK(creerCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.pb_connexion_etape2_p2_saisie_obligatoire), null);
				}

				if (!erreurs) {
					// Blocks the host layout until webHandler receives a reply.
					creerCompteViewPagerIndicatorActivity.setBlockLayout(true);
					InfosDemandeCodeProvisoireTO infosDemandeCodeProvisoire = new InfosDemandeCodeProvisoireTO();

					// The date is stored in the shared identificationTO from the trimmed text and
					// put on the request from the untrimmed text, both converted by
					// ParseJson.convertDateToJson.
					if (dateNaissancePresent) {
						DateNaissance dateNaissanceObject = new DateNaissance();
						dateNaissanceObject.setDateNaissance(ParseJson.convertDateToJson(dateNaissance.trim()));
						LoginActivity.identificationTO.setDateNaissance(dateNaissanceObject);

						DateNaissance datNaissanceObject = new DateNaissance();
						datNaissanceObject.setDateNaissance(ParseJson.convertDateToJson(dateNaissance));
						infosDemandeCodeProvisoire.setDateNaissance(datNaissanceObject);
					} else {
						// Without a date field on this step, the request carries the date stored
						// in identificationTO earlier in the flow.
						infosDemandeCodeProvisoire.setDateNaissance(LoginActivity.identificationTO.getDateNaissance());

					}

					infosDemandeCodeProvisoire.setCodePostal(codePostal);
					infosDemandeCodeProvisoire.setNom(nom);
					infosDemandeCodeProvisoire.setTypeDemande(getString(R.string.code_provisoire_initial));
					// An initial request carries no secret question, so both fields stay null.
					infosDemandeCodeProvisoire.setQuestionSecreteCode(null);
					infosDemandeCodeProvisoire.setQuestionSecreteReponse(null);
					
					// The reply comes back through webHandler, which handles it by msg.what.
					ServiceCnam.demandeCodeProvisoire(false, context, infosDemandeCodeProvisoire,
							webHandler);				 
				}
			}
		});
	}

	// Accepts exactly four or five ASCII digits: "7500" and "75001" match, "750", "750011" and
	// "75A01" do not.
	public boolean isCodePostal(String code) {
		Pattern p = Pattern.compile("^[0-9]{4,5}$");
		Matcher m = p.matcher(code.toUpperCase());

		return m.matches();
	}
	
	public void initBoutonRetour() {
		formulaireEtape3.btnRetour.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				creerCompteViewPagerIndicatorActivity.goPreviousEtape();
			}
		});
	}
	
	// Rejects dates after today and reopens the dialog on the previously accepted date. Otherwise
	// it stores the date in the holder and shows it as dd/MM/yyyy.
	public void updateDate(Calendar date) {
		Calendar c = Calendar.getInstance();
		// Rebuilt from year, month and day only, so today's time of day does not affect the
		// comparison.
		final Calendar dateDuJour = new GregorianCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));

		if(Utils.apres(date, dateDuJour)) {
			Toast.makeText(context, R.string.pb_connexion_etape2_p2_date_naissance_erreur_futur, Toast.LENGTH_SHORT).show();
			showDateDialog(formulaireEtape3.cDateNaissance);
		} else {
			formulaireEtape3.cDateNaissance = date;
			formulaireEtape3.dateNaissance.setText(sdf.format(date.getTime()));
			formulaireEtape3.dateNaissance.setError(null);
		}
	}

	// Hides the keyboard before showing the dialog so it does not cover the picker.
	private void showDateDialog(Calendar aDate) {
		InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		keyboard.hideSoftInputFromWindow(formulaireEtape3.dateNaissance.getWindowToken(), 0);
		
		AlertDialog dialogDateDebut = initDateNaissancePicker(aDate);
		dialogDateDebut.show();
	}
	
	// Builds a new dialog on each call around a freshly inflated picker. The picker's lower bound
	// comes from Utils.getDateMilleNeufCentAns and its upper bound is the current time.
	private AlertDialog initDateNaissancePicker(final Calendar date) {
		RelativeLayout relativeLayoutDate = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.date_picker, null);
		cdpDateNaissance = (CustomDatePicker) relativeLayoutDate.findViewById(R.id.customDatePicker);
		// Keeps the picker's inner fields from taking focus, so no keyboard opens for typed input.
		cdpDateNaissance.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
		cdpDateNaissance.init(date, Utils.getDateMilleNeufCentAns(Utils.getCurrentTime()), Utils.getCurrentTime(),
			new DatePicker.OnDateChangedListener()
			{
				@Override
				public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth)
				{
					CustomDatePicker v = (CustomDatePicker)view ;
					v.updateDatePicker(year, monthOfYear, dayOfMonth) ;
				}
			}
		);
		// Moves the picker to the given date, which is either the last accepted date or a
		// just-rejected one when the dialog reopens.
		cdpDateNaissance.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
	
		AlertDialog dialog = new AlertDialog.Builder(this.getActivity()).create();
		dialog.setView(relativeLayoutDate);
		dialog.setTitle(getString(R.string.datenaissance_txt));
	
		// The positive button passes the picker's date to updateDateNaissance, which validates it.
		dialog.setButton(getString(R.string.definir), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				updateDateNaissance(cdpDateNaissance.getDate());
				dialog.dismiss();
			}
		});
		
		dialog.setButton2(getString(R.string.fermer), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});
		
		return dialog;
	}
	
	// Static, so the last accepted birth date is shared by all instances until onCreateView resets
	// it.
	private static Calendar cDateNaissance;
	
	// Accepts a date between today minus 130 years and today. A date outside that range shows a
	// toast and reopens the picker on the rejected date; a date inside it is stored and shown in
	// the field.
	public void updateDateNaissance(Calendar date)
	{
		Calendar c = Calendar.getInstance();
		final Calendar dateMax = new GregorianCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
		final Calendar dateMin = new GregorianCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
		// Example: the same day and month 130 years ago is the earliest accepted date; one day
		// earlier fails Utils.avant.
		dateMin.add(Calendar.YEAR, -130);
	
		if(Utils.apres(date, dateMax))
		{
			Toast.makeText(getActivity(), R.string.erreur_date_naissance_futur, Toast.LENGTH_SHORT).show();
			showDateDialog(date);
		}
		else
		{
			if(Utils.avant(date, dateMin))
			{
				Toast.makeText(getActivity(), R.string.erreur_date_naissance_passe, Toast.LENGTH_SHORT).show();
				showDateDialog(date);
			}
			else
			{
				// Stored so the next dialog opens on this date.
				cDateNaissance = date;
				formulaireEtape3.dateNaissance.setError(null);
				formulaireEtape3.dateNaissance.setText(sdf.format(date.getTime()));
			}
		}
	}
}
