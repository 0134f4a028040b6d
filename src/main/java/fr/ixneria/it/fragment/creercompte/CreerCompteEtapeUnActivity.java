/*
 * First step of an account-creation wizard: this fragment collects a social security number and a
 * birth date, checks them, stores the number in shared preferences, builds the static
 * LoginActivity.identificationTO and asks ServiceCnam.verifierUtilisateur to check the user. The
 * answer comes back through webHandler, which either shows an error dialog for the reported
 * connection state or moves the host pager to its next step. The birth date is chosen in a dialog
 * wrapping a CustomDatePicker, and a valid choice is written back to the form by
 * updateDateNaissance. The form widgets live in a static ViewHolder, so onCreateView must run
 * before initBoutonContinuer, initBoutonAide or clearForm touch them.
 */
package fr.ixneria.it.fragment.creercompte;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import fr.ixneria.it.TO.DateNaissance;
import fr.ixneria.it.TO.IdentificationTO;
import fr.ixneria.it.activity.CreerCompteViewPagerIndicatorActivity;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.metier.ParseJson;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

@SuppressLint("HandlerLeak")
public class CreerCompteEtapeUnActivity extends Fragment {
	/**
	 * Error kinds for hasErreurNumeroSecuriteSociale: OBLIGATOIRE selects the mandatory-input
	 * message and INCOMPLET the incomplete-input message.
	 */
	public static final int OBLIGATOIRE = 0;
	public static final int INCOMPLET = 1;

	/**
	 * Holds the form widgets. Its fields are filled by onCreateView and stay null before that.
	 */
	public static class ViewHolder {
		public EditText dateNaissance;
		public EditText numeroSecuriteSociale;
		public Button btnContinuer;
		public ImageButton btnAide;
	}

	/**
	 * Static, so every instance of this fragment and any caller of getFormulaire share one holder,
	 * and each onCreateView overwrites its fields with the newly inflated views.
	 */
	public static ViewHolder formulaire = new ViewHolder();

	private Context context;
	private CreerCompteViewPagerIndicatorActivity creerCompteViewPagerIndicatorActivity;
	private RelativeLayout relativeLayout;
	/**
	 * Static and reassigned on every onCreateView. It is used to save the social security number
	 * before the remote check.
	 */
	private static SharedPreferences preferences;

	/**
	 * Layout that webHandler hides whenever any reply message arrives, whatever its code.
	 */
	private RelativeLayout layoutPbConnexion;
	/**
	 * Replaced each time the date dialog is built. The dialog's define button reads it at click
	 * time, so it always refers to the picker of the most recently built dialog.
	 */
	private static CustomDatePicker cdpDateNaissance;
	/**
	 * Birth date the picker opens on. It starts at the current instant and is replaced only by a
	 * date that updateDateNaissance accepts.
	 */
	private static Calendar cDateNaissance;
	/**
	 * Display format for the birth date field, for example the third of March of year 1990 is
	 * shown as 03/03/1990.
	 */
	private static final SimpleDateFormat sdf = new SimpleDateFormat(
			"dd/MM/yyyy", Locale.FRANCE);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The host activity must be a CreerCompteViewPagerIndicatorActivity, otherwise this cast
		// throws a ClassCastException.
		creerCompteViewPagerIndicatorActivity = (CreerCompteViewPagerIndicatorActivity) this
				.getActivity();
		context = inflater.getContext();
		preferences = context.getSharedPreferences(
				getString(R.string.name_preferences), Context.MODE_PRIVATE);

		relativeLayout = (RelativeLayout) inflater.inflate(
				R.layout.creer_compte_e1, container, false);

		formulaire.numeroSecuriteSociale = (EditText) relativeLayout
				.findViewById(R.id.num_secu);
		layoutPbConnexion = (RelativeLayout) relativeLayout
				.findViewById(R.id.creation_compte_layout);
		formulaire.btnAide = (ImageButton) relativeLayout
				.findViewById(R.id.btAide);
		formulaire.btnContinuer = (Button) relativeLayout
				.findViewById(R.id.btContinuer);
		formulaire.dateNaissance = (EditText) relativeLayout
				.findViewById(R.id.datenaissance);

		formulaire.numeroSecuriteSociale.setInputType(InputType.TYPE_CLASS_TEXT);

		// Touching the number field clears its error and marks the number as not validated, so an
		// earlier successful check does not survive an edit. Returning false lets the EditText
		// still handle the touch for focus and cursor placement.
		formulaire.numeroSecuriteSociale
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						formulaire.numeroSecuriteSociale.setError(null);
						creerCompteViewPagerIndicatorActivity
								.setIsNirValide(false);
						return false;
					}
				});

		cDateNaissance = Calendar.getInstance();
		// Opening the dialog on focus gain covers the first tap. The click listener further down
		// covers later taps made while the field already has focus.
		formulaire.dateNaissance
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(final View v, boolean hasFocus) {
						if (hasFocus) {
							showDateDialog(cDateNaissance);
						}
					}
				});

		// Hides the soft keyboard because the date is entered through the dialog, and marks the
		// number as not validated. Returning false keeps focus and click handling working.
		formulaire.dateNaissance.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				creerCompteViewPagerIndicatorActivity.setIsNirValide(false);
				// cacher le clavier non natif
				InputMethodManager keyboard = (InputMethodManager) getActivity()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				keyboard.hideSoftInputFromWindow(
						formulaire.dateNaissance.getWindowToken(), 0);

				return false;
			}
		});

		formulaire.dateNaissance.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDateDialog(cDateNaissance);
			}
		});

		initBoutonContinuer();
		initBoutonAide();

		// Only the number field is emptied here. The date field and cDateNaissance keep their
		// values.
		clearForm();

		return relativeLayout;
	}

	@SuppressLint({ "HandlerLeak" })
	private Handler webHandler = new Handler() {
		@SuppressLint({ "HandlerLeak", "HandlerLeak" })
		@Override
		public void handleMessage(Message msg) {
			layoutPbConnexion.setVisibility(View.GONE);
			switch (msg.what) {
			case 20:
				// The state is read from the static LoginActivity.infoStatutConnexionTO, not from
				// the message itself.
				String etatConnexion = LoginActivity.infoStatutConnexionTO
						.getEtatConnexion();

				// Each recognised rejection state maps to its own error text. Any other value,
				// including null because equals is called on the literal, is treated as success.
				if ("CONFLIT_DE_CAISSE".equals(etatConnexion)) {
					UtilsMetier
							.afficheAlertDialogOK(
									creerCompteViewPagerIndicatorActivity,
									getString(R.string.titre_alert_erreur),
									getString(R.string.authentification_conflit_caisse),
									null);
				} else if ("NIR_INCONNU_DNA".equals(etatConnexion)) {
					UtilsMetier
							.afficheAlertDialogOK(
									creerCompteViewPagerIndicatorActivity,
									getString(R.string.titre_alert_erreur),
									getString(R.string.authentification_nir_inconnu_dna),
									null);
				} else if ("NIR_INEXISTANT".equals(etatConnexion)) {
					UtilsMetier
							.afficheAlertDialogOK(
									creerCompteViewPagerIndicatorActivity,
									getString(R.string.titre_alert_erreur),
									getString(R.string.authentification_nir_inexistant),
									null);
				} else if ("RATTACHEMENT_EN_COURS".equals(etatConnexion)) {
					UtilsMetier
							.afficheAlertDialogOK(
									creerCompteViewPagerIndicatorActivity,
									getString(R.string.titre_alert_erreur),
									getString(R.string.authentification_rattachement_en_cour),
									null);
				} else if ("SORTI_DU_RG".equals(etatConnexion)) {
					UtilsMetier
							.afficheAlertDialogOK(
									creerCompteViewPagerIndicatorActivity,
									getString(R.string.titre_alert_erreur),
									getString(R.string.authentification_sorti_du_rg),
									null);
				} else if ("CPAM_HORS_REGIME".equals(etatConnexion)) {
					UtilsMetier
							.afficheAlertDialogOK(
									creerCompteViewPagerIndicatorActivity,
									getString(R.string.titre_alert_erreur),
									getString(R.string.authentification_cpam_hors_regime),
									null);
				} else if ("CPAM_NON_AUTORISEE".equals(etatConnexion)) {
					UtilsMetier
							.afficheAlertDialogOK(
									creerCompteViewPagerIndicatorActivity,
									getString(R.string.titre_alert_erreur),
									getString(R.string.authentification_cpam_non_authorise),
									null);
				} else {
					// On success the number is flagged valid before the pager advances, and then
					// the page indicator is refreshed.
					creerCompteViewPagerIndicatorActivity
							.setIsNirValide(Boolean.TRUE);
					creerCompteViewPagerIndicatorActivity.goNextEtape();
					creerCompteViewPagerIndicatorActivity
							.notifyDataSetChangedCirclePageIndicator();
				}
				break;
			case 100:
				UtilsMetier.afficheAlertDialogOK(
						creerCompteViewPagerIndicatorActivity,
						getString(R.string.titre_alert_erreur),
						getString(R.string.service_indisponible), null);
				break;
			case 110:
				UtilsMetier.afficheAlertDialogOK(
						creerCompteViewPagerIndicatorActivity,
						getString(R.string.titre_alert_erreur),
						getString(R.string.service_indisponible), null);
				break;
			case 120:
				UtilsMetier.afficheAlertDialogOK(
						creerCompteViewPagerIndicatorActivity,
						getString(R.string.titre_alert_erreur),
						getString(R.string.service_indisponible), null);
				break;
			case 130:
				UtilsMetier.afficheAlertDialogOK(
						creerCompteViewPagerIndicatorActivity,
						getString(R.string.titre_alert_erreur),
						getString(R.string.service_indisponible), null);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Validates the form on click and, when both fields are filled, starts the remote check. Both
	 * fields empty gives the mandatory-input alert, and exactly one empty gives the
	 * incomplete-input alert.
	 */
	public void initBoutonContinuer() {
		formulaire.btnContinuer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DateNaissance dateNaissance = null;

				Utils.setContext(getActivity());
				// The space-stripped number is pushed to the activity on every click, before any
				// validation, for example "1 85 05" becomes "18505".
				creerCompteViewPagerIndicatorActivity
						.setNumeroSecuriteSociale(formulaire.numeroSecuriteSociale
								.getText().toString().replace(" ", ""));

				// A date is converted through ParseJson.convertDateToJson only when the trimmed
				// text is non-blank. Otherwise dateNaissance stays null and the activity keeps
				// whatever date it already had.
				if (!"".equals(formulaire.dateNaissance.getText().toString()
						.trim())) {
					dateNaissance = new DateNaissance();
					dateNaissance
							.setDateNaissance(ParseJson
									.convertDateToJson(formulaire.dateNaissance
											.getText().toString()));
					creerCompteViewPagerIndicatorActivity
							.setDateNaissance(dateNaissance.getDateNaissance());
				}

				// The number is tested without trimming while the date is trimmed, so a number
				// made only of spaces counts as filled but a date made only of spaces counts as
				// empty.
				if ((null != formulaire.numeroSecuriteSociale && !""
						.equals(formulaire.numeroSecuriteSociale.getText()
								.toString()))
						|| (null != formulaire.dateNaissance && !""
								.equals(formulaire.dateNaissance.getText()
										.toString().trim()))) {

					if (formulaire.numeroSecuriteSociale.getText().toString() != null
							&& !""
									.equals(formulaire.numeroSecuriteSociale
											.getText().toString())) {

						if (formulaire.dateNaissance != null
								&& !""
										.equals(formulaire.dateNaissance
												.getText().toString().trim())) {

							// Utils.isValideNIR receives the field and the activity, not just the
							// text. When it returns true, nothing further happens on this click.
							if (!Utils.isValideNIR(
									formulaire.numeroSecuriteSociale,
									creerCompteViewPagerIndicatorActivity)) {
	
								if (null != formulaire.dateNaissance.getText()
										.toString()
										&& !""
												.equals(formulaire.dateNaissance
														.getText()
														.toString()
														.trim())) {

									layoutPbConnexion.setOnClickListener(null);
									// The stripped number is written with commit, a synchronous
									// write, before the request is sent, so it stays stored
									// whatever the service answers.
									preferences
											.edit()
											.putString(
													getResources()
															.getString(
																	R.string.ameli_code_securite_sociale_user),
													formulaire.numeroSecuriteSociale
															.getText()
															.toString()
															.replace(" ", ""))
											.commit();

									// A fresh IdentificationTO replaces any earlier one. In this
									// branch the date text is non-blank, so the DateNaissance
									// built above is non-null.
									LoginActivity.identificationTO = new IdentificationTO();
									LoginActivity.identificationTO
											.setNumSecuriteSociale(formulaire.numeroSecuriteSociale
													.getText().toString()
													.replace(" ", ""));
									LoginActivity.identificationTO
											.setDateNaissance(dateNaissance);

									// webHandler is passed here so that the outcome reaches
									// handleMessage above. The application context is used rather
									// than the activity.
									ServiceCnam.verifierUtilisateur(
											getActivity().getApplicationContext(),
											webHandler);

								} else {
									UtilsMetier
											.afficheAlertDialogOK(
													creerCompteViewPagerIndicatorActivity,
													getString(R.string.titre_alert_erreur),
													getString(R.string.pb_connexion_etape2_p2_saisie_incomplete),
													null);
								}
							}

						} else {
							UtilsMetier.afficheAlertDialogOK(
									creerCompteViewPagerIndicatorActivity,
									getString(R.string.titre_alert_erreur),
									getString(R.string.pb_connexion_etape2_p2_saisie_incomplete),
									null);
						}

					} else {
						UtilsMetier.afficheAlertDialogOK(
								creerCompteViewPagerIndicatorActivity,
								getString(R.string.titre_alert_erreur),
								getString(R.string.pb_connexion_etape2_p2_saisie_incomplete),
								null);
					}

				} else {
					UtilsMetier.afficheAlertDialogOK(
							creerCompteViewPagerIndicatorActivity,
							getString(R.string.titre_alert_erreur),
							getString(R.string.pb_connexion_etape2_p2_saisie_obligatoire),
							null);
				}
			}
		});
	}

	public void initBoutonAide() {
		// Builds a new help dialog on each click, and its neutral button cancels it.
		formulaire.btnAide.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(
						creerCompteViewPagerIndicatorActivity);
				dialog.setTitle(getString(R.string.help_numero_secu_titre));
				dialog.setMessage(getString(R.string.help_numero_secu_message));
				dialog.setNeutralButton(getString(R.string.fermer),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
				dialog.show();
			}
		});
	}

	/** Reinitialise les champs */
	public void clearForm() {
		// Resets only the number text. It depends on onCreateView having bound the field first.
		formulaire.numeroSecuriteSociale.setText("");
	}

	public ViewHolder getFormulaire() {
		// Returns the shared static holder, which is the same object for every instance of this
		// fragment.
		return formulaire;
	}

	public void hasErreurNumeroSecuriteSociale(int typeErreur) {
		// Values other than OBLIGATOIRE and INCOMPLET show nothing.
		switch (typeErreur) {
		case OBLIGATOIRE:
			UtilsMetier.afficheAlertDialogOK(
					creerCompteViewPagerIndicatorActivity,
					getString(R.string.titre_alert_erreur),
					getString(R.string.pb_connexion_etape2_p2_saisie_obligatoire),
					null);
			break;
		case INCOMPLET:
			UtilsMetier.afficheAlertDialogOK(
					creerCompteViewPagerIndicatorActivity,
					getString(R.string.titre_alert_erreur),
					getString(R.string.pb_connexion_etape2_p2_saisie_incomplete),
					null);
			break;
		}
	}
	
	/* Faire apparetre la boite de dialogue contenant le datePicker */
	private void showDateDialog(Calendar aDate) {
		// cacher le clavier non natif
		InputMethodManager keyboard = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden first so that it does not stay over the dialog. A new dialog is
		// built on every call.
		keyboard.hideSoftInputFromWindow(
				formulaire.dateNaissance.getWindowToken(), 0);

		AlertDialog dialogDateDebut = initDateNaissancePicker(aDate);
		dialogDateDebut.show();

	}

	/*
	 * Construction de la boite de dialogue qui contiendra le datePicker pour la
	 * date de naissance.
	 */
	private AlertDialog initDateNaissancePicker(Calendar date) {
		// Initialisation du cdpDateNaissance
		RelativeLayout relativeLayoutDate = (RelativeLayout) getActivity()
				.getLayoutInflater().inflate(R.layout.date_picker, null);
		// A fresh layout is inflated on each call, so each dialog owns its own picker.
		cdpDateNaissance = (CustomDatePicker) relativeLayoutDate
				.findViewById(R.id.customDatePicker);
		// FOCUS_BLOCK_DESCENDANTS stops the picker's child views from taking focus.
		cdpDateNaissance
				.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
		// The allowed range runs from Utils.getDateMilleNeufCentAns applied to the current time up
		// to the current time. Each change is forwarded to CustomDatePicker.updateDatePicker.
		cdpDateNaissance.init(date,
				Utils.getDateMilleNeufCentAns(Utils.getCurrentTime()),
				Utils.getCurrentTime(), new DatePicker.OnDateChangedListener() {

					@Override
					public void onDateChanged(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {

						CustomDatePicker v = (CustomDatePicker) view;
						v.updateDatePicker(year, monthOfYear, dayOfMonth);

					}
				});

		// Positions the picker on the given date's year, month and day after init.
		cdpDateNaissance.updateDate(date.get(Calendar.YEAR),
				date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

		// Declaration de la boite de dialogue
		AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
		dialog.setView(relativeLayoutDate);
		dialog.setTitle(getString(R.string.datenaissance_txt));
		// The define button hands the picker's date to updateDateNaissance, which may reject it
		// and open a new dialog before this one is dismissed.
		dialog.setButton(getString(R.string.definir),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						updateDateNaissance(cdpDateNaissance.getDate());
						dialog.dismiss();
					}
				});
		dialog.setButton2(getString(R.string.fermer),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();
					}
				});

		return dialog;
	}

	/** Mise à jour de la date de naissance */
	public void updateDateNaissance(Calendar date) {

		Calendar c = Calendar.getInstance();
		// Both bounds are built from year, month and day only, so they fall at midnight. dateMin
		// is today's day and month, 130 years earlier.
		Calendar dateMax = new GregorianCalendar(c.get(Calendar.YEAR),
				c.get(Calendar.MONTH), c.get(Calendar.DATE));
		Calendar dateMin = new GregorianCalendar(c.get(Calendar.YEAR),
				c.get(Calendar.MONTH), c.get(Calendar.DATE));
		dateMin.add(Calendar.YEAR, -130);

		// Si la date de naissance choisis est apres la date actuel
		if (Utils.apres(date, dateMax)) {
			Toast.makeText(
					getActivity(),
					R.string.erreur_date_naissance_futur,
					Toast.LENGTH_SHORT).show();
			showDateDialog(date);
		}
		// Si la date de naissance choisis est avant la date actuel moins 130
		// ans
		else if (Utils.avant(date, dateMin)) {
			Toast.makeText(
					getActivity(),
					R.string.erreur_date_naissance_passe,
					Toast.LENGTH_SHORT).show();
			showDateDialog(date);
		} else {
			// An accepted date becomes the picker's next starting point, clears any field error
			// and is shown in dd/MM/yyyy form.
			cDateNaissance = date;
			formulaire.dateNaissance.setError(null);
			formulaire.dateNaissance.setText(sdf.format(date.getTime()));
		}
	}
}
