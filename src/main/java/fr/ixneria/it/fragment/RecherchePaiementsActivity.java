/*
 * Runs the payment search form inside a pager activity and sends the search, then a detail
 * request, through ServiceCnam. The start and end dates begin as one month ago and now. Tapping a
 * date field passes its Calendar to the host activity through DatePaiementListener, and updateDate
 * later writes a picked date back to both the Calendar and the text field. The search button
 * checks the dates and builds a PaiementCritereTO from the text fields and the selected
 * beneficiary. It then hands webHandler to ServiceCnam.recherchePaiement. The handler moves from a
 * search result (17) to a detail request, then to the results page (16). block_layout stays
 * visible from the click until a final or error code arrives.
 */
package fr.ixneria.it.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import fr.ixneria.it.TO.BeneficiaireTO;
import fr.ixneria.it.TO.PaiementCritereTO;
import fr.ixneria.it.TO.PaiementTO;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.PaimentViewPagerIndicatorActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class RecherchePaiementsActivity extends Fragment
{

	/**
	 * Codes passed to showDateDialog and updateDate to say which of the two dates is meant.
	 */
	public static final int DATE_DEBUT = 1;
	public static final int DATE_FIN = 2;

	/**
	 * Gives the dd/MM/yyyy text shown in both fields, which is also the date text sent in the
	 * search criteria.
	 */
	private static final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);

	/**
	 * The host activity must implement this, or onAttach throws.
	 */
	public interface DatePaiementListener
	{
		void onSetDateDebutClicked(Calendar date);

		void onSetDateFinClicked(Calendar date);
	}

	/**
	 * Static and reset on every onCreateView. The search checks read these Calendars, while the
	 * criteria read the field text, so updateDate must keep both in step.
	 */
	public static Calendar cDateFin;
	public static Calendar cDateDebut;
	private RelativeLayout viewRecherchePaiements;
	private static Spinner choixBeneficiaire;
	private List<CharSequence> beneficiaires;
	private static EditText dateDebut;
	private static EditText dateFin;
	private DatePaiementListener mDatePaiementListener;
	private PaimentViewPagerIndicatorActivity paimentViewPagerIndicatorActivity;
	/**
	 * Overlay shown while a request runs, and hidden again by the handler on the final or error
	 * codes.
	 */
	private RelativeLayout block_layout;

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		try
		{
			mDatePaiementListener = (DatePaiementListener) activity;
		}
		catch (ClassCastException e)
		{
			// Rethrown with a message that names the activity missing the interface.
			throw new ClassCastException(activity.toString() + " must implement DatePaiementListener in Activity");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Used for the error popups and afficherMesResultats, so the fragment only works inside
		// that activity type.
		paimentViewPagerIndicatorActivity = ((PaimentViewPagerIndicatorActivity) getActivity());

		cDateFin = Calendar.getInstance();
		cDateDebut = Calendar.getInstance();
		// The start is the same moment one month earlier. Calendar clamps the day, so starting
		// from a 31st it lands on the last day of a shorter month.
		cDateDebut.add(Calendar.MONTH, -1);
		viewRecherchePaiements = (RelativeLayout) inflater.inflate(R.layout.recherche_paiement, container, false);
		block_layout = (RelativeLayout) viewRecherchePaiements.findViewById(R.id.block_layout);

		dateDebut = (EditText) viewRecherchePaiements.findViewById(R.id.rp_editDateDebut);
		dateDebut.setText(sdf.format(cDateDebut.getTime()));
		dateDebut.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showDateDialog(cDateDebut, DATE_DEBUT);
			}
		});

		dateFin = (EditText) viewRecherchePaiements.findViewById(R.id.rp_editDateFin);
		dateFin.setText(sdf.format(cDateFin.getTime()));
		dateFin.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showDateDialog(cDateFin, DATE_FIN);
			}
		});

		choixBeneficiaire = (Spinner) viewRecherchePaiements.findViewById(R.id.rp_spinnerChoixBeneficiaire);
		// Must run before the adapter is built, because it fills beneficiaires.
		initListBenef();

		final ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(getActivity(), R.layout.simple_spinner_dropdown_item, beneficiaires);
		adapter.setDropDownViewResource(R.layout.multiline_spinner_dropdown_item);
		choixBeneficiaire.setAdapter(adapter);

		Button rechercher = (Button) viewRecherchePaiements.findViewById(R.id.rp_rechercher);
		rechercher.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The checks do not stop at the first failure, so every message is joined into one
				// popup.
				boolean errors = Boolean.FALSE;
				final Calendar c = Calendar.getInstance();
				// Built from year, month and day only, so today's date carries no time of day in
				// the future-date checks.
				final Calendar dateDuJour = new GregorianCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
				StringBuffer messageErrors = new StringBuffer();

				if (Utils.apres(cDateDebut, cDateFin))
				{
					errors = Boolean.TRUE;
					messageErrors.append(getString(R.string.rp_erreur_date_debut)).append("\n");
				}

				if (Utils.plusDeSixMois(cDateDebut, cDateFin))
				{
					errors = Boolean.TRUE;
					messageErrors.append(getString(R.string.rp_erreur_date_periode)).append("\n");
				}

				if (Utils.apres(cDateDebut, dateDuJour))
				{
					errors = Boolean.TRUE;
					messageErrors.append(getString(R.string.rp_erreur_date_debut_futur)).append("\n");
				}

				if (Utils.apres(cDateFin, dateDuJour))
				{
					errors = Boolean.TRUE;
					messageErrors.append(getString(R.string.rp_erreur_date_fin_futur)).append("\n");
				}

				if (!errors)
				{
					block_layout.setVisibility(View.VISIBLE);
					block_layout.setOnClickListener(null);

					// The beneficiary list in the criteria is always null here, and a single
					// beneficiary goes in the separate fields below.
					List<BeneficiaireTO> benefs = null;
					PaiementCritereTO paiementCritere = new PaiementCritereTO();
					// Uses the displayed text rather than the Calendars, so the service receives
					// dd/MM/yyyy strings.
					paiementCritere.setDateDebut(dateDebut.getText().toString());
					paiementCritere.setDateFin(dateFin.getText().toString());
					paiementCritere.setListeBeneficiaires(benefs);
					// Asks for the first page: up to 10 elements from index 0.
					paiementCritere.setNbMaxElements(10);
					paiementCritere.setNumStartElement(0);

					// A single spinner entry means the user has no beneficiaries. The user's own
					// identity is used when the list has one entry or when the user's own label is
					// selected.
					if (beneficiaires.size() == 1 || (choixBeneficiaire.getSelectedItem().toString()).equals(LoginActivity.etatCivilTO.getPrenom() + " " + Utils.getNomUtilisateur()))
					{
						paiementCritere.setBeneficiaireDateNaissance(LoginActivity.etatCivilTO.getDateNaissance());
						paiementCritere.setBeneficiairePrenom(LoginActivity.etatCivilTO.getPrenom());
						paiementCritere.setBeneficiaireRang(LoginActivity.identificationTO.getRang());

					}
					else if (beneficiaires.size() > 1 && !choixBeneficiaire.getSelectedItem().toString().equals(getString(R.string.recherche_tous)))
					{
						// Any other entry except "tous" is matched by its label. If no label
						// matches, the beneficiary fields stay unset, just as they do for "tous".
						BeneficiaireTO benef = getBenefWithName(choixBeneficiaire.getSelectedItem().toString());

						if (benef != null)
						{
							paiementCritere.setBeneficiairePrenom(benef.getPrenomBenef());
							paiementCritere.setBeneficiaireRang(benef.getRang());
							paiementCritere.setBeneficiaireDateNaissance(benef.getDateNaissance());
						}
					}

					// Drops the results of any earlier search before the new request starts.
					LoginActivity.rechercheDetailPaiementTO = null;
					LoginActivity.recherchePaiementTO = null;

					ServiceCnam.recherchePaiement(paiementCritere, webHandler);

				}
				else
				{
					paimentViewPagerIndicatorActivity.afficherPopupErreurRecherche(messageErrors.toString());
				}
			}
		});
		return viewRecherchePaiements;
	}

	/**
	 * Rebuilds each beneficiary label exactly as initListBenef does and returns the first equal
	 * one. The user's own label is not in this array, so it gives null.
	 */
	public BeneficiaireTO getBenefWithName(String strBenef)
	{
		BeneficiaireTO arrBenef = null;
		for (BeneficiaireTO benef : LoginActivity.etatCivilTO.getBeneficiaires())
		{
			String strBenefTmp = benef.getPrenomBenef() + " " + Utils.getNomBenef(benef);

			if (strBenef.equals(strBenefTmp)) { return benef; }
		}
		return arrBenef;
	}

	/**
	 * With beneficiaries, the list is "tous" first, then every label sorted, the user's included.
	 * For example, a user with two beneficiaries gets four entries. Without beneficiaries, it
	 * holds only the user's label.
	 */
	public void initListBenef()
	{
		beneficiaires = new ArrayList<CharSequence>();
		if (LoginActivity.etatCivilTO.getBeneficiaires() != null && LoginActivity.etatCivilTO.getBeneficiaires().length > 0)
		{
			beneficiaires.add(getString(R.string.recherche_tous));

			List<String> lTmp = new ArrayList<String>();
			lTmp.add(LoginActivity.etatCivilTO.getPrenom() + " " + Utils.getNomUtilisateur());
			for (BeneficiaireTO benef : LoginActivity.etatCivilTO.getBeneficiaires())
			{
				lTmp.add(benef.getPrenomBenef() + " " + Utils.getNomBenef(benef));
			}

			// Only the names are sorted, so "tous" stays at the top.
			Collections.sort(lTmp);
			for (String benef : lTmp)
			{
				beneficiaires.add(benef);
			}

		}
		else
		{
			StringBuffer sb = new StringBuffer(LoginActivity.etatCivilTO.getPrenom());
			sb.append(" ");
			sb.append(Utils.getNomUtilisateur());
			String nom = sb.toString();
			beneficiaires.add(nom);
		}

	}

	/**
	 * Hands the live Calendar to the host activity. An unknown type is ignored.
	 */
	private void showDateDialog(Calendar aDate, int typeDate)
	{
		switch (typeDate)
		{
			case DATE_DEBUT:
				mDatePaiementListener.onSetDateDebutClicked(aDate);
				break;
			case DATE_FIN:
				mDatePaiementListener.onSetDateFinClicked(aDate);
				break;
			default:
				break;
		}
	}

	/**
	 * Replaces the static Calendar rather than changing it, and refreshes the matching field. It
	 * needs onCreateView to have run, since it reads viewRecherchePaiements.
	 */
	public void updateDate(Calendar date, int typeDate)
	{
		switch (typeDate)
		{
			case DATE_DEBUT:
				cDateDebut = date;
				EditText dateDebut = (EditText) viewRecherchePaiements.findViewById(R.id.rp_editDateDebut);
				dateDebut.setText(sdf.format(date.getTime()));
				break;
			case DATE_FIN:
				cDateFin = date;
				EditText dateFin = (EditText) viewRecherchePaiements.findViewById(R.id.rp_editDateFin);
				dateFin.setText(sdf.format(date.getTime()));
				break;
			default:
				break;
		}
	}

	// Handles the result codes sent back by the payment search and payment detail services
	private Handler webHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// msg.what carries the service result code, and unlisted codes are ignored.
			switch (msg.what)
			{
				case 17:
				{
					// For a non-empty search result, the sorted list replaces the stored one and
					// is sent for details. The overlay stays up until code 16 or an error code
					// arrives.
					if (LoginActivity.recherchePaiementTO.getListePaiements() != null && LoginActivity.recherchePaiementTO.getListePaiements().size() != 0)
					{

						List<PaiementTO> listPaiementTmp = ListeResultatRecherchePaiementsActivity.getListeRecherchePaiementTriee();
						LoginActivity.recherchePaiementTO.setListePaiements(listPaiementTmp);

						ServiceCnam.detailsPaiement(getActivity(), webHandler, listPaiementTmp, 1);
					}
					else
					{
						block_layout.setVisibility(View.GONE);

						// For an empty or null list, the message is chosen by codeRetourWS. Any
						// unlisted code gets the "no payment" message.
						if (LoginActivity.recherchePaiementTO.getCodeRetourWS().equals("TW_EXCEPTION"))
						{
							UtilsMetier.afficheAlertDialogOK(paimentViewPagerIndicatorActivity, getString(R.string.titre_alert_paiement), getString(R.string.tw_exception), null);
						}
						else if (LoginActivity.recherchePaiementTO.getCodeRetourWS().equals("W1_EXCEPTION"))
						{
							UtilsMetier.afficheAlertDialogOK(paimentViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.w1_exception), null);
						}
						else if (LoginActivity.recherchePaiementTO.getCodeRetourWS().equals("AUCUN_SERVICE_EXCEPTION"))
						{
							UtilsMetier.afficheAlertDialogOK(paimentViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur),
							    getString(R.string.aucun_service_exception), null);
						}
						else
						{
							UtilsMetier.afficheAlertDialogOK(paimentViewPagerIndicatorActivity, getString(R.string.titre_alert_paiement),
							    getString(R.string.recherche_aucun_paiement), null);
						}

					}
					break;
				}
				// Details have arrived, so the results page is shown.
				case 16:
				{
					paimentViewPagerIndicatorActivity.afficherMesResultats();
					block_layout.setVisibility(View.GONE);
					break;
				}
				// Each error code shows a popup and hides the overlay so the form can be used
				// again.
				case 100:
				{
					UtilsMetier.afficheAlertDialogOK(paimentViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.form_code_erreur_client), null);
					block_layout.setVisibility(View.GONE);
					break;
				}
				case 110:
				{
					UtilsMetier.afficheAlertDialogOK(paimentViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.service_indisponible), null);
					block_layout.setVisibility(View.GONE);
					break;
				}
				// Codes 110 and 120 show the same message.
				case 120:
				{
					UtilsMetier.afficheAlertDialogOK(paimentViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.service_indisponible), null);
					block_layout.setVisibility(View.GONE);
					break;
				}
				case 130:
				{
					UtilsMetier.afficheAlertDialogOK(paimentViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.bouquet_service_indisponible), null);
					block_layout.setVisibility(View.GONE);
					break;
				}
				default:
					break;
			}
		}

	};
}
