/*
 * Builds and shows the payments list. chargerDonnees walks paiementsParMois, whose keys are in
 * yyyyMM form and whose values are indices into the payment list. It keeps the months and payments
 * that fall inside the two date fields and adds one header row per month. It then adds one row per
 * payment that passes the beneficiary, nature and transmission filters, and feeds all rows to a
 * RadioListAdapter. afficherDetail stores the fetched details in the session, then either reloads
 * the list or opens the tapped payment, whose row position indexes paiementDetails.
 */
package fr.ixneria.it.fragment.paiements;

import app.ui.BaseActivity;
import app.list.RadioListAdapter;
import app.clicks.ActionClickListener;
import app.date.DateUtils;
import app.clicks2.ClickDispatcher;
import app.attestation.ResponseHandler;
import app.di.factory.ListViewHelper;
import app.camera.AppComponent;
import app.form.BeneficiaireItem;
import app.form.PaymentTransmissionData;
import app.base.ActionLinkSpan;
import messagerie.ui.ItemClickHandler;
import app.enummap.Navigator;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityeo.DetailPaiementEO;
import fr.ixneria.it.entityto.BeneficiaireTO;
import fr.ixneria.it.entityto.DetailPaiementFormateTO;
import fr.ixneria.it.entityto.GenericPaiementTO;
import fr.ixneria.it.entityto.PaiementTO;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.AppSection;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.DetailScreen;
import fr.ixneria.it.tools.ScreenTag;
import fr.ixneria.it.tools.AccessRight;
import fr.ixneria.it.tools.TagMesPaiements;
import fr.ixneria.it.tools.TransmissionState;
import fr.ixneria.it.widget.ChampSaisieDate;


import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Affiche la liste des paiements dans un {@link android.widget.ListView}.
 *
 */
public class PaiementListFragment extends AbstractPaiementsFragment
{
	/**
	 * contient la liste des objets affichées par le listView.
	 *
	 */
	public ArrayList<PaymentTransmissionData> displayedItems;

	/**
	 * item selectionné .
	 */
	public PaymentTransmissionData selectedPaiement;

	/**
	 * {@link android.widget.ListView} contenant l'ensemble des paiements à
	 * afficher.
	 */
	public ListView listView;

	/**
	 * Les objets de la vue.
	 *
	 */
	public final AppComponent views = new AppComponent(13);

	/**
	 * Active ou désactive une liste déroulante et la vue de l'élément sélectionné.
	 */
	public static void setSpinnerEnabled(Spinner spinner, boolean enabled)
	{
		// Does nothing until the spinner exists and has an adapter; the selected item view, null
		// when nothing is shown, is toggled along with the spinner.
		if (spinner != null && spinner.getAdapter() != null)
		{
			spinner.getAdapter();
			spinner.setEnabled(enabled);
			if (spinner.getSelectedView() != null)
			{
				spinner.getSelectedView().setEnabled(enabled);
			}
		}
	}

	/**
	 * Rebuilds displayedItems from scratch and binds a new adapter on each call, so it can run
	 * again whenever a filter, the period or the loaded details change.
	 */
	@Override
	public final void chargerDonnees()
	{
		paiementCount = 0;
		paiementDetails.clear();
		listeSelection = new ArrayList<>();

		displayedItems = new ArrayList<>();

		// When "all" is not selected no rows are built, the list stays empty and the empty-state
		// texts are shown.
		if (tousSelectionne)
		{
			Map.Entry<String, List<Integer>> entryPmnt;
			Iterator<Map.Entry<String, List<Integer>>> iterPmnt;
			Calendar calendar;
			ArrayList<PaymentTransmissionData> itemsPmnt;
			// position du mois courant parmi tous les mois parcourus
			int indexMois;

			// rang counts the month header rows added so far; subtracting it from the row count
			// gives each payment row its position in paiementDetails.
			rang = 0;
			indexMois = 0;

			iterPmnt = paiementsParMois.entrySet().iterator();
			// Cloned so that setting fields leaves the shared DateUtils calendar untouched; the
			// same copy is later reused for each payment timestamp.
			calendar = (Calendar) DateUtils.calendar.clone();

			calendar.setTimeZone(TimeZone.getTimeZone("Europe/Paris"));

			itemsPmnt = new ArrayList<>();

			while (iterPmnt.hasNext())
			{
				entryPmnt = iterPmnt.next();
				// Day is set to 1 before year and month so that a leftover day such as 31 cannot
				// roll a 30-day month into the next one; key "202403" gives year 2024 and month
				// index 2.
				calendar.set(Calendar.DAY_OF_MONTH, 1);
				calendar.set(Calendar.YEAR, Integer.parseInt(entryPmnt.getKey().substring(0, 4)));
				calendar.set(Calendar.MONTH, Integer.parseInt(entryPmnt.getKey().substring(4)) - 1);

				// A month outside the two date fields adds neither a header nor any of its
				// payments, but indexMois still advances.
				if (isDateInPeriode(calendar, true, ((ChampSaisieDate) views.primary).getMDateSaisie(), ((ChampSaisieDate) views.secondary).getMDateSaisie()))
				{
					PaymentTransmissionData paiement;
					int dernierPaiement;

					paiement = new PaymentTransmissionData();
					dernierPaiement = (indexMois == 0) ? -1 : indexMois - 1;

					// sent marks a header row; payment rows are created with sent false, which the
					// last-row check below relies on.
					paiement.sent = true;

					DateFormat formatter = new SimpleDateFormat(getString(R.string.formatDateMMyyyy), Locale.FRANCE);
					Calendar tempCal = (Calendar) DateUtils.calendar.clone();

					tempCal.set(Calendar.DAY_OF_MONTH, 1);
					tempCal.set(Calendar.YEAR, Integer.parseInt(entryPmnt.getKey().substring(0, 4)));
					tempCal.set(Calendar.MONTH, Integer.parseInt(entryPmnt.getKey().substring(4)) - 1);

					String dateStr = formatter.format(tempCal.getTime());
					// Only the first character is upper-cased and the rest lower-cased, so "aBC
					// 2024" becomes "Abc 2024".
					paiement.name = dateStr.substring(0, 1).toUpperCase() + dateStr.substring(1).toLowerCase();


					// On a header, confirmed tells whether the month holds any payment index at
					// all, before any filter is applied.
					if (entryPmnt.getValue().size() == 0)
					{
						paiement.confirmed = false;
					} else
					{
						paiement.confirmed = true;

						if (dernierPaiement != -1)

						{
							// recherche d'un paiement autre qu'une rente ou une pension d'invalidité
							boolean caisseNat = false;
							int i = 0;

							while (i < entryPmnt.getValue().size() && !caisseNat)
							{
								GenericPaiementTO paiementMois = (GenericPaiementTO) DataManager.getListePaiements().get(entryPmnt.getValue().get(i));
								caisseNat = !paiementMois.getNaturePrestation().equals("RENTE")
										&& !paiementMois.getNaturePrestation().equals("PENSION_INVALIDITE");
								i++;
							}

						}
					}


					itemsPmnt.add(paiement);

					rang++;

					// With filtreActif set, only month headers are added and they are kept at the
					// end.
					if (filtreActif == false)
					{
						Iterator<Integer> iterPMT = entryPmnt.getValue().iterator();
						int indexPMT;

						while (iterPMT.hasNext())
						{
							indexPMT = iterPMT.next();
							PaiementTO payment = (PaiementTO) paiements.get(indexPMT);

							// The payment timestamp is read as epoch milliseconds and checked
							// against the period on its own, so a kept month can still drop some
							// of its payments.
							calendar.setTimeInMillis(Long.valueOf(payment.getDatePaiement()));

							if (isDateInPeriode(calendar, false, ((ChampSaisieDate) views.primary).getMDateSaisie(), ((ChampSaisieDate) views.secondary).getMDateSaisie()))
							{
								BeneficiaireItem beneficiaireItem = filtre;
								boolean matchRecherche = true;
								boolean matchNature = false;

								// The beneficiary filter applies only when the chosen item has a
								// first name; the item without one, shown with the
								// paiements_Beneficiaires label, keeps every payment.
								if (beneficiaireItem != null && beneficiaireItem.prenom != null)
								{
									matchRecherche = false;

									// A payment matches only if its fetched detail lists a
									// beneficiary with the same first name and a birth date equal
									// once converted by toSlashDate; with no details loaded, or an
									// index past the stored list, it is dropped.
									if (DataManager.getListePaiements().size() > indexPMT
											&& DataManager.getDetailsPaiements() != null)
									{
										String identifiantPaiement = ((PaiementTO) DataManager.getListePaiements().get(indexPMT)).getIdentifiantPaiement();
										DetailPaiementFormateTO detailPaiement = DataManager.getDetailsPaiements().get(identifiantPaiement);

										if (detailPaiement != null)
										{
											for (BeneficiaireTO beneficiaire : detailPaiement.getListeBeneficiaires())
											{

												if (beneficiaireItem.prenom.equals(beneficiaire.getPrenom()))
												{
													final String dateNaissance = DateUtils.toSlashDate(beneficiaire.getDateNaissance().getDateNaissance());
													if (beneficiaireItem.dateNaissance.equals(dateNaissance))
													{

														matchRecherche = true;
													}

												}
											}
										}
									}
								}

								if (matchRecherche)
								{
									// TOUS accepts every nature; otherwise the mapped nature must
									// equal the filter, so a code unknown to natFiltreFromNatPmnt
									// shows only under TOUS.
									if (typeFiltre == NaturePrestationFilter.TOUS || typeFiltre == NaturePrestationFilter.natFiltreFromNatPmnt(payment.getNaturePrestation()))
									{
										matchNature = true;
									}

									if (matchRecherche && matchNature)
									{
										String valeurPmnt;
										PaymentTransmissionData item;
										// Day of month is zero-padded to two digits: 7 becomes
										// "07", while 15 stays "15".
										String jourStr = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
										if (jourStr.length() == 1)
										{
											jourStr = "0" + jourStr;
										}

										// paiementDetails and paiementCount take every match, or
										// only untransmitted ones once filtreModifie is set.
										if (filtreModifie == false || (filtreModifie == true && TransmissionState.NON_TRANSMIS.value().equals(payment.getTransmission())))
										{
											payment.getIdentifiantPaiement();
											paiementDetails.add(payment);
											paiementCount++;
										}

										// filtreActif is always false here, so with filtreModifie
										// set a transmitted payment also gets no row, keeping rows
										// and paiementDetails in the same order.
										if (filtreActif == false && filtreModifie == true)
										{
											if (!(TransmissionState.NON_TRANSMIS.value().equals(payment.getTransmission())))
											{
												continue;
											}
										}

										valeurPmnt = montantFormat.format(payment.getMontantVerse());

										item = new PaymentTransmissionData(0);
										item.sent = false;
										item.confirmed = false;

										item.name = jourStr;
										item.bic = payment.getNaturePrestation();
										item.iban = getLibelleTypePaiement(payment.getNaturePrestation());
										item.reference = valeurPmnt;

										// Rows so far minus headers gives this payment's index in
										// paiementDetails: after 2 headers and 3 payment rows,
										// size 5 minus rang 2 gives 3, the fourth entry.
										item.amountCents = itemsPmnt.size() - rang;
										item.transmission = payment.getTransmission();

										itemsPmnt.add(item);

										listeSelection.add(indexPMT);
									}
								}
							}
						}

						// If the last row is a month header, meaning that month shows no payment,
						// its confirmed flag is cleared, since size < 1 is always false inside
						// this branch.
						if (itemsPmnt.size() > 0)
						{
							PaymentTransmissionData lastItem;

							lastItem = itemsPmnt.get(itemsPmnt.size() - 1);
							if (lastItem.sent)
							{
								lastItem.confirmed = (itemsPmnt.size() < 1);
							}
						}
					}
				}

				indexMois++;
			}

			// When every row is a header, or none were built, the list is emptied so that the
			// empty-state texts show instead of bare month names.
			if (itemsPmnt.size() - rang == 0 && filtreActif == false)
			{
				itemsPmnt = new ArrayList<>();
			}

			displayedItems = itemsPmnt;
		}

		RadioListAdapter adapter;

		adapter = new RadioListAdapter(getActivity(), displayedItems);

		listView.setAdapter(adapter);

		if (displayedItems.size() == 0)
		{
			countText.setVisibility(View.GONE);
			statusText.setVisibility(View.GONE);
			summaryText.setVisibility(View.VISIBLE);

			if (AccessRight.accesOK(AccessRight.EVVOVEX_DELAIS_TRAITEMENT))
			{
				dateText.setVisibility(View.VISIBLE);
			} else
			{
				dateText.setVisibility(View.GONE);
			}

			final String text = getString(R.string.paiement_vide);

			final SpannableString span = new SpannableString(text);

			final ActionLinkSpan link = new ActionLinkSpan(this, 1);
			// The whole empty-list message is one link, an ActionLinkSpan with action 1, coloured
			// with colorLink.
			span.setSpan(link, 0, span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			final int colorLinks = getResources().getColor(R.color.colorLink);
			span.setSpan(new ForegroundColorSpan(colorLinks), 0, span.length(), 0);

			dateText.setText(span);
			TextView tvReleveMensuel;
			dateText.setMovementMethod(LinkMovementMethod.getInstance());

			if (isRelevesMensuelsAvailable())
			{
				tvReleveMensuel = amountText;
				tvReleveMensuel.setVisibility(View.VISIBLE);
			} else
			{
				amountText.setVisibility(View.GONE);
			}

			final String viewText = getString(R.string.paiements_releves_mensuels);
			final SpannableString spanReleve = new SpannableString(viewText);

			final ActionClickableSpan linkReleve = new ActionClickableSpan(0);
			// Only the last 31 characters of the message become the clickable, link-coloured part,
			// so the resource text must be at least 31 characters long or setSpan throws
			// IndexOutOfBoundsException.
			spanReleve.setSpan(linkReleve, spanReleve.length() - 31, spanReleve.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			final int colorLinksRelev = getResources().getColor(R.color.colorLink);
			spanReleve.setSpan(new ForegroundColorSpan(colorLinksRelev), spanReleve.length() - 31, spanReleve.length(), 0);

			amountText.setText(spanReleve);
			amountText.setMovementMethod(LinkMovementMethod.getInstance());
		} else
		{
			countText.setVisibility(View.VISIBLE);
			// The plural string is used only above one; a count of 0, possible when only headers
			// are shown, uses the singular string.
			countText.setText(getString((paiementCount > 1) ? R.string.paiement_nombre : R.string.paiement_nombre_singulier, paiementCount));

			// The status link is hidden only when monthly statements are unavailable and fewer
			// than 50 payments are counted.
			if (!isRelevesMensuelsAvailable() && paiementCount < 50)
			{
				statusText.setVisibility(View.GONE);
			} else
			{
				statusText.setVisibility(View.VISIBLE);
			}

			final String viewText = getString(R.string.paiements_affichage);
			final SpannableString spanReleve = new SpannableString(viewText);

			final ActionClickableSpan linkReleve = new ActionClickableSpan(1);
			spanReleve.setSpan(linkReleve, spanReleve.length() - 31, spanReleve.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			final int colorLinks = getResources().getColor(R.color.colorLink);
			spanReleve.setSpan(new ForegroundColorSpan(colorLinks), spanReleve.length() - 31, spanReleve.length(), 0);

			statusText.setText(spanReleve);
			statusText.setMovementMethod(LinkMovementMethod.getInstance());

			summaryText.setVisibility(View.GONE);
			dateText.setVisibility(View.GONE);
			amountText.setVisibility(View.GONE);
		}

		if (button != null)
		{
			// Visibility here depends on the restricted session flag alone, overriding the wider
			// checks made in initialiserAdapter.
			if (DataManager.INSTANCE.session.restricted == true)
			{
				button.setVisibility(View.GONE);
			} else
			{
				button.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Ce boolean passe à true si le détail de paiement est demandé au clic sur le paiement. Le but est de recharger la liste après le service des
	 * détails.
	 */
	public boolean remplirDetailPmt = false;

	/**
	 * La liste des paiements pour l'affichage du détail.
	 */
	public final ArrayList<PaiementTO> paiementDetails = new ArrayList<>();

	public final ResponseHandler actionHandler = new ResponseHandler(17, this);

	// Nombre de paiements affichés
	public int paiementCount = 0;

	// Evénements sur le fragment affichant les détails
	public final Navigator eventBus = Navigator.getInstance();


	/**
	 * Rend visible la seconde case à cocher de filtrage.
	 *
	 */
	@Override
	public final void afficherBandeauInfo()
	{

		((CheckBox) views.senary).setVisibility(View.VISIBLE);
	}

	@Override
	public final AppComponent getChamps()
	{
		return views;
	}

	@Override
	public final ListView getListView()
	{
		return listView;
	}

	/**
	 * Remplit la liste déroulante des bénéficiaires, masquée s'il n'y en a qu'un.
	 */
	@Override
	public final void initListeners()
	{
		final int serviceCount;
		ArrayList<BeneficiaireItem> beneficiaires;

		final ArrayAdapter<String> adapter;

		serviceCount = AppUtils.pendingCount;


		beneficiaires = AppUtils.buildBeneficiaireItems(false, true, AppSection.LOGIN);


		// With exactly one beneficiary the spinner and its label are hidden and filtre is left as
		// it was; otherwise the spinner lists first names.
		if (beneficiaires.size() == 1)
		{
			((Spinner) views.tertiary).setVisibility(View.GONE);
			((TextView) views.quaternary).setVisibility(View.GONE);
		} else
		{
			final ArrayList<String> libellesItems = new ArrayList<>();
			for (BeneficiaireItem beneficiaireItem : beneficiaires)
			{
				String prenom = beneficiaireItem.prenom;
				// An item without a first name gets the generic beneficiaries label;
				// chargerDonnees treats it as no beneficiary filter.
				if (prenom == null)
				{
					libellesItems.add(getResources().getString(R.string.paiements_Beneficiaires));
				} else
				{
					libellesItems.add(prenom);
				}
			}

			((Spinner) views.tertiary).setOnItemSelectedListener(new SelectionListener(this, beneficiaires));
			adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_dark, libellesItems);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			((Spinner) views.tertiary).setAdapter(adapter);
			// filtre starts on the first item, matching the spinner's initial selection before any
			// listener call.
			filtre = beneficiaires.get(0);
		}

	}

	@Override
	public final void bindViews(final View rootView)
	{
		// The base class binds its views first; the two checkboxes are then looked up, and each
		// gets a ToggleCheckListener with its own index, 0 for relevesMensuelsCBox and 1 for
		// stopCBox.
		super.bindViews(rootView);

		views.quinary = rootView.findViewById(R.id.relevesMensuelsCBox);
		((CheckBox) views.quinary).setVisibility(View.GONE);
		views.senary = rootView.findViewById(R.id.stopCBox);
		((CheckBox) views.senary).setTextColor(getResources().getColor(R.color.colorControlHighlight));

		((CheckBox) views.quinary).setOnCheckedChangeListener(new ToggleCheckListener(this, rootView, 0));
		((CheckBox) views.senary).setOnCheckedChangeListener(new ToggleCheckListener(this, rootView, 1));

	}

	/**
	 * Fixe l'état des champs de saisie de la période.
	 *
	 * @param etat <code>true</code> les éléments sont activés, sinon <code>false</code>.
	 */
	@Override
	public final void setChargement(final boolean etat)
	{
		final AppComponent views = this.views;

		if (!etat)
		{
			((ChampSaisieDate) views.primary).setEnabledAndKeepContent(false);
			((ChampSaisieDate) views.secondary).setEnabledAndKeepContent(false);
		} else
		{
			// Outside the "all" selection the date fields are not re-enabled; only their text is
			// greyed with the hint colour.
			if (tousSelectionne)
			{
				((ChampSaisieDate) views.primary).setEnabledAndKeepContent(true);
				((ChampSaisieDate) views.secondary).setEnabledAndKeepContent(true);
			} else
			{
				((ChampSaisieDate) views.primary).getEditText().setTextColor(getResources().getColor(R.color.textHintColor));
				((ChampSaisieDate) views.secondary).getEditText().setTextColor(getResources().getColor(R.color.textHintColor));
			}
		}
	}

	/**
	 * Initialise le {@link android.widget.ListView} des paiements et le bouton complémentaire.
	 */
	@Override
	public final void initialiserAdapter()
	{
		listView = rootLayout.findViewById(R.id.paiement_list);

		// headerLayout is attached as a footer, so it sits below the last payment row.
		listView.addFooterView(headerLayout);

		// The button needs an unrestricted session, available notifications and
		// AppUtils.hasNoPayments false; chargerDonnees later resets its visibility from the
		// restricted flag alone.
		if (!DataManager.INSTANCE.session.restricted && AppUtils.isNotificationsAvailable() && !AppUtils.hasNoPayments())
		{
			button.setOnClickListener(new ActionClickListener(20, this));
			button.setVisibility(View.VISIBLE);
		} else
		{
			button.setVisibility(View.GONE);
		}
	}

	@Override
	public final void afficherDetail(DetailPaiementEO result)
	{
		// Details are indexed by payment identifier; a later entry with the same identifier
		// overwrites an earlier one.
		if (result != null && result.getDetailPaiements() != null && result.getDetailPaiements().size() != 0)
		{

			Map<String, DetailPaiementFormateTO> detailPaiementsMap = new HashMap<>();

			for (DetailPaiementFormateTO detailPaiement : result.getDetailPaiements())
			{
				detailPaiementsMap.put(detailPaiement.getIdentifiantPaiement(), detailPaiement);
			}

			DataManager.getSession().setDetailsPaiements(detailPaiementsMap);
			DataManager.setCodeRetour(result.getCodeRetourWS().getCode());

			// A set remplirDetailPmt means the list must be rebuilt with the new details, after
			// which the flag is cleared; otherwise the tapped payment opens.
			if (remplirDetailPmt)
			{
				chargerDonnees();
				remplirDetailPmt = false;
			} else
			{
				openPaiementDetail(selectedPaiement);
			}

		} else
		{
			// A null or empty result clears the return code and shows the failure message instead
			// of navigating.
			DataManager.setCodeRetour(null);
			ServiceUtils.showActivityMessage(getActivity(), getString(R.string.msg_failedOperation));
		}
	}

	/**
	 * Rebuilds the month table from the payments just stored, before the list is loaded again.
	 */
	public final void refreshList()
	{
		remplirPaiements();
	}

	public final void openPaiementDetail(PaymentTransmissionData paiement)
	{
		// The detail screen receives the row's position in paiementDetails, the whole matched list
		// and the nature code kept in bic.
		Bundle bundle = new Bundle();
		bundle.putInt("POSITION_PAIEMENT", paiement.amountCents);
		bundle.putParcelableArrayList("LISTE_PAIEMENTS", paiementDetails);
		bundle.putString("TYPE_DETAIL_PAIEMENT", paiement.bic);
		eventBus.navigate(ScreenTag.DETAIL_PAIEMENT_TAG, bundle);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup dynamicLayout, final Bundle savedInstanceState)
	{
		// rootLayout is kept across view recreation, so inflation and the item click listener are
		// set up only the first time.
		if (rootLayout == null)
		{
			super.onCreateView(inflater, dynamicLayout, savedInstanceState);
			listView.setOnItemClickListener(new ItemClickHandler(2, this));
		}
		return rootLayout;
	}

	@Override
	public final void onResume()
	{
		ListViewHelper.instance.showIfEnabled(requireContext(), listView);
		AppUtils2.trackTag(new TagMesPaiements(DetailScreen.ACCUEIL_RUBRIQUE), getActivity());
		super.onResume();
	}

	@Override
	public final void onStart()
	{
		super.onStart();

		// A stored filter choice is replayed by clicking its checkbox, which toggles it and fires
		// its listener; relevesMensuelsSelected takes precedence over
		// paiementsNonTransmisSelected.
		if (relevesMensuelsSelected == true)
		{
			((CheckBox) views.quinary).performClick();
		} else if (paiementsNonTransmisSelected == true)
		{
			((CheckBox) views.senary).performClick();
		}

		ListViewHelper.instance.showIfEnabled(requireContext(), listView);
	}

	@Override
	public final void onStop()
	{
		ListViewHelper.instance.hide(requireContext(), listView);
		super.onStop();
	}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		// The host activity must be a BaseActivity, or the casts below throw ClassCastException.
		super.onViewCreated(view, savedInstanceState);
		((BaseActivity) getActivity()).setToolbarTitle(getString(R.string.home_logo_Paiements));
		((BaseActivity) getActivity()).setFirstAction("", R.drawable.ic_tuto, new ClickDispatcher(6, this), R.string.tutorial_title);
	}
}
