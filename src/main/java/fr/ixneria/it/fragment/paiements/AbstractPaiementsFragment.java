/*
 * Base screen for the payment list, with date and type filters and payments grouped by month. On
 * first view creation it binds the filter header widgets into the getChamps() slots and reads the
 * month count from config. It may show a one-time help dialog and a daily alert, then builds the
 * summary header and calls remplirPaiements to group payments by year-month before the subclass
 * builds its adapter. bindViews must run before initDates or remplirPaiements, because both cast
 * the getChamps() slots to ChampSaisieDate. Data loading is left to onViewCreated unless monthly
 * statements were preselected.
 */
package fr.ixneria.it.fragment.paiements;

import app.capture.DialogHelper;
import app.base.BaseScreenFragment;
import app.camera.AppComponent;
import app.date.DateUtils;
import app.form.BeneficiaireItem;
import app.form.DateSetListener;
import app.attestation.ResponseHandler;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityeo.DetailPaiementEO;
import fr.ixneria.it.entityto.GenericPaiementTO;
import fr.ixneria.it.entityto.MNPRNotificationFormateTO;
import fr.ixneria.it.entityto.PaiementTO;
import fr.ixneria.it.entityto.ParcelableSpannableString;
import fr.ixneria.it.tools.AttachmentUtils;
import fr.ixneria.it.tools.ConfigKey;
import fr.ixneria.it.tools.DialogType;
import fr.ixneria.it.tools.Screen;
import fr.ixneria.it.tools.AccessRight;
import fr.ixneria.it.widget.ChampSaisieDate;
import fr.ixneria.it.widget.ChampSaisieDateListener;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractPaiementsFragment extends BaseScreenFragment {

	public RelativeLayout rootLayout; // FragmentLayout

	public ViewGroup headerLayout;

	public final ResponseHandler responseHandler = new ResponseHandler(18, this);

	public Button button;

	public TextView summaryText;

	public TextView amountText;

	public TextView dateText;

	public TextView countText;

	public TextView statusText;

	/**
	 * Month count read from config releves_mensuels_nb_mois in onCreateView. Monthly statements
	 * are offered only when it exceeds 6, and for indefini sessions it sets how far back the start
	 * date may go.
	 */
	public int nbMois;

	public DecimalFormat montantFormat;

	public SharedPreferences prefs;

	/**
	 * Format of the paiementsParMois keys: month index 2 of a year gives the four-digit year
	 * followed by 03. Keys built by hand in remplirPaiements follow the same shape, so both kinds
	 * land on the same entries.
	 */
	public final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyyMM");

	/**
	 * Filled from DataManager.consulterPaiements() in remplirPaiements. initDates reads the date
	 * of its last element, and the index lists in paiementsParMois point into it.
	 */
	public List paiements;

	/**
	 * Insertion-ordered map from a yyyyMM key to a List of Integer indexes into paiements. It is
	 * seeded with the end month and the six months before it, so those keys exist even when they
	 * hold no payment.
	 */
	public LinkedHashMap paiementsParMois;

	public View filtresView;

	public int rang;

	/**
	 * Created as false in onCreateView on first creation only, and null before that.
	 */
	public AtomicBoolean chargementEnCours;

	/**
	 * Taken from the selectRelevesMensuels argument. When true, onViewCreated skips
	 * chargerDonnees.
	 */
	public boolean relevesMensuelsSelected;

	public boolean paiementsNonTransmisSelected;

	public ArrayList listeSelection;

	public NaturePrestationFilter typeFiltre = NaturePrestationFilter.TOUS;

	public boolean tousSelectionne = true;

	/**
	 * Shared by both date fields: remplirPaiements wraps it in one ChampSaisieDateListener per
	 * field.
	 */
	public final DateSetListener dateChangeListener = new DateSetListener(1, this);

	/**
	 * Set back to null by reinitialiserFiltres, together with tousSelectionne = true and
	 * typeFiltre = TOUS.
	 */
	public BeneficiaireItem filtre;

	public boolean filtreModifie = false;

	public boolean filtreActif = false;

	/**
	 * Maps a payment type code to a label from the current activity's resources. Unknown codes and
	 * null return an empty string, since the constant-first equals does not throw on a null
	 * argument.
	 */
	public static String getLibelleTypePaiement(String typePaiement) {
		Context context = DataManager.instance.currentActivity;
		if ("PAIEMENT_A_UN_TIERS".equals(typePaiement)) {
			return context.getString(2131953861);
		}
		if ("REMBOURSEMENT_SOINS".equals(typePaiement)) {
			return context.getString(2131953864);
		}
		if ("INDEMNITE_JOURNALIERE".equals(typePaiement)) {
			return context.getString(2131953860);
		}
		if ("RENTE".equals(typePaiement)) {
			return context.getString(2131953865);
		}
		if ("PENSION_INVALIDITE".equals(typePaiement)) {
			return context.getString(2131953863);
		}
		return "";
	}

	/**
	 * Inclusive range check that returns true when calendar is neither before the start nor after
	 * the end. With withoutDays, all three dates are cut to the first of their month, so only year
	 * and month count. For example, a start on day 20 of month M and a calendar on day 5 of M both
	 * become day 1 of M and compare equal, so the date is inside. Without it, calendar is compared
	 * to the full start and end dates.
	 */
	public static boolean isDateInPeriode(Calendar calendar, boolean withoutDays, Calendar dateDebutSelectionnee, Calendar dateFinSelectionnee) {
		Calendar startInclusive = new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
		boolean before;
		boolean after;
		if (withoutDays) {
			Calendar startSelectionnee = new GregorianCalendar(dateDebutSelectionnee.get(Calendar.YEAR), dateDebutSelectionnee.get(Calendar.MONTH), 1);
			before = DateUtils.isBeforeDay(startInclusive, startSelectionnee);
		} else {
			before = DateUtils.isBeforeDay(calendar, dateDebutSelectionnee);
		}
		if (withoutDays) {
			Calendar endInclusive = new GregorianCalendar(dateFinSelectionnee.get(Calendar.YEAR), dateFinSelectionnee.get(Calendar.MONTH), 1);
			after = DateUtils.isAfterDay(startInclusive, endInclusive);
		} else {
			after = DateUtils.isAfterDay(calendar, dateFinSelectionnee);
		}
		return !after && !before;
	}

	// Initialiser la date de saisie
	public final void initDates() {
		// For an indefini beneficiary the start is six months back. Otherwise it is the date of
		// the last payment in the list, or today when the list is empty.
		final Calendar dateDebut = Calendar.getInstance();
		if (DataManager.getSession().indefini) {
			dateDebut.add(Calendar.MONTH, -6);
		} else if (!paiements.isEmpty()) {
			// Date du dernier paiement de la liste
			dateDebut.setTimeInMillis(((PaiementTO) paiements.get(paiements.size() - 1)).getDateInMillis());
		}
		// Now serves as the end field's value and as the upper bound of both fields' periods.
		final Calendar dateFin = Calendar.getInstance();
		((ChampSaisieDate) getChamps().primary).reset();
		((ChampSaisieDate) getChamps().primary).setMDateSaisie(dateDebut);
		// For indefini sessions, the start field's lower bound reaches back nbMois months when
		// monthly statements are available. For example, nbMois 12 lets the picker go back twelve
		// months while the default start stays six months back. Otherwise the bound is the default
		// start itself.
		if (DataManager.getSession().indefini) {
			final Calendar dateDebutMin = Calendar.getInstance();
			dateDebutMin.add(Calendar.MONTH, -nbMois);
			final long debutDebutMillis = isRelevesMensuelsAvailable() ? dateDebutMin.getTimeInMillis() : dateDebut.getTimeInMillis();
			((ChampSaisieDate) getChamps().primary).setPeriod(debutDebutMillis, dateFin.getTimeInMillis());
		} else {
			((ChampSaisieDate) getChamps().primary).setPeriod(dateDebut.getTimeInMillis(), dateFin.getTimeInMillis());
		}
		((ChampSaisieDate) getChamps().secondary).reset();
		((ChampSaisieDate) getChamps().secondary).setMDateSaisie(dateFin);
		((ChampSaisieDate) getChamps().secondary).setPeriod(dateDebut.getTimeInMillis(), dateFin.getTimeInMillis());
	}

	/**
	 * Restores the default filters: dates through initDates, all beneficiaries, first spinner
	 * entry and nature filter TOUS. It needs bindViews to have filled the getChamps() slots.
	 */
	public final void reinitialiserFiltres() {
		initDates();
		tousSelectionne = true;
		filtre = null;
		((Spinner) getChamps().tertiary).setSelection(0);
		typeFiltre = NaturePrestationFilter.TOUS;
		getChamps().getClass();
	}

	public abstract void setChargement(boolean visible);

	public abstract void initialiserAdapter();

	public abstract void afficherDetail(DetailPaiementEO detail);

	/**
	 * Stores the filter widgets in the getChamps() slots that the rest of this class casts back.
	 * The date fields' icons are made visible when present, and initListeners runs last so
	 * subclasses find the slots filled.
	 */
	public void bindViews(View filtresView) {
		getChamps().primary = (ChampSaisieDate) filtresView.findViewById(2131362478);
		getChamps().secondary = (ChampSaisieDate) filtresView.findViewById(2131362481);
		ImageView startIcon = (ImageView) ((ChampSaisieDate) getChamps().primary).holder.iconView;
		if (startIcon != null) {
			startIcon.setVisibility(View.VISIBLE);
		}
		ImageView endIcon = (ImageView) ((ChampSaisieDate) getChamps().secondary).holder.iconView;
		if (endIcon != null) {
			endIcon.setVisibility(View.VISIBLE);
		}
		getChamps().tertiary = (Spinner) filtresView.findViewById(2131363045);
		getChamps().quaternary = (TextView) filtresView.findViewById(2131362252);
		initListeners();
	}

	public abstract AppComponent getChamps();

	public abstract ListView getListView();

	public abstract void afficherBandeauInfo();

	public abstract void chargerDonnees();

	public abstract void initListeners();

	/**
	 * True only when the configured month count is above 6 and the monthly statements access right
	 * is granted. For example, nbMois 6 gives false whatever the right.
	 */
	public final boolean isRelevesMensuelsAvailable() {
		return nbMois > 6 && AccessRight.accesOK(AccessRight.EVVOVEX_RELEVES_MENSUELS);
	}

	/**
	 * Reloads paiements, resets both date fields, then rebuilds paiementsParMois from scratch. It
	 * must run after bindViews and after nbMois is set, because initDates uses both.
	 */
	public final void remplirPaiements() {
		paiements = DataManager.consulterPaiements();

		// Date de saisie
		initDates();
		final Calendar dateFin = ((ChampSaisieDate) getChamps().secondary).getMDateSaisie();

		LinkedHashMap<String, Object> releves = new LinkedHashMap<>();
		// Cloned, so stepping back month by month moves a copy rather than the Calendar returned
		// by getMDateSaisie.
		Calendar dateDebutHorsReleve = (Calendar) dateFin.clone();

		// Runs for i = 0 to 6 and seeds seven keys: the end month and the six before it, newest
		// first.
		for (int i = 0; i <= 6;  ++i) {
			String sDate = monthFormat.format(dateDebutHorsReleve.getTime());
			if (releves.get(sDate) == null) {
				releves.put(sDate, new ArrayList<>());
			}
			dateDebutHorsReleve.add(Calendar.MONTH, -1);
		}
		paiementsParMois = releves;

		// - Remplissage de la table de correspondance AnneeMois -> paiements associés
		List lst = paiements;
		final Calendar debut = ((ChampSaisieDate) getChamps().primary).getMDateSaisie();
		final Calendar fin = ((ChampSaisieDate) getChamps().secondary).getMDateSaisie();

		StringBuilder sb = new StringBuilder();

		// Parcours les paiements et ajouts à la table de correspondance en fonction de leur date
		// - Pour chaque paiement
		for (int i = 0; i < lst.size(); ++i) {
			// Each list entry is read as a GenericPaiementTO, and the map stores its index i
			// rather than the object.
			GenericPaiementTO paiement = (GenericPaiementTO) lst.get(i);
			// - Récupère le mois du paiement
			Calendar date = (Calendar) DateUtils.calendrierReference.clone();
			date.setTimeInMillis(Long.valueOf(paiement.getDatePaiement()));

			// Only payments between the start and end days, bounds included, are grouped. The
			// others get no entry.
			if (!DateUtils.isBeforeDay(date, debut) && !DateUtils.isAfterDay(date, fin)) {
				// - Génère la clef
				sb.append(date.get(Calendar.YEAR));
				// Le mois est entre 0 et 11
				final int month = date.get(Calendar.MONTH) + 1;

				// Zero-padding keeps the key in yyyyMM form, so month index 2 gives the year
				// followed by 03, not 3. Without it, keys for months 1 to 9 would miss the seeded
				// entries.
				if (month < 10) {
					sb.append(0);
				}
				sb.append(month);
				final String strYearMonth = sb.toString();
				// - Ajoute la clef à la liste si elle n'a pas encore été ajoutée
				if (!paiementsParMois.containsKey(strYearMonth)) {
					// A month outside the seeded seven-month window gets its key here, after the
					// seeded keys in map order.
					paiementsParMois.put(sb.toString(), new ArrayList<>());
				}

				// - Ajoute la clef à la liste de correspondance AnneeMois -> Paiements
				if (paiementsParMois.get(strYearMonth) != null) {
					((List) paiementsParMois.get(strYearMonth)).add(i);
				}
				// The builder is shared across iterations and only appended inside this branch, so
				// it is cleared before the next key.
				sb.setLength(0);
			}
		}
		((ChampSaisieDate) getChamps().primary).setListener(new ChampSaisieDateListener((ChampSaisieDate) getChamps().primary, dateChangeListener));
		((ChampSaisieDate) getChamps().secondary).setListener(new ChampSaisieDateListener((ChampSaisieDate) getChamps().secondary, dateChangeListener));
	}

	// Instanciation du fragment
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Two preference files are used: prefs for the daily alert, and one named by
		// AttachmentUtils.computeSha1Label for the one-time statements help flag.
		prefs = getActivity().getSharedPreferences(getString(2131953776), Context.MODE_PRIVATE);
		SharedPreferences preferences = getActivity().getSharedPreferences(AttachmentUtils.computeSha1Label(getContext()), Context.MODE_PRIVATE);

		// Setup runs only once. When the view is recreated, the kept rootLayout is returned
		// unchanged and nothing in this block runs again.
		if (rootLayout == null) {
			// Inflated with the list view as parent for its layout params but not attached; it
			// becomes the list header at the end of this block.
			filtresView = inflater.inflate(2131558593, getListView(), false);

			bindViews(filtresView);
			if (getArguments() != null) {
				relevesMensuelsSelected = getArguments().getBoolean("selectRelevesMensuels", false);
				paiementsNonTransmisSelected = getArguments().getBoolean("selectPaiementsNonTransmis", false);
			}
			// Bandeaux d'informations
			nbMois = Integer.parseInt(DataManager.instance.getValeurConfig(ConfigKey.releves_mensuels_nb_mois));

			// Relies on nbMois being read just above, because isRelevesMensuelsAvailable depends
			// on it. parseInt throws if the config value is not an integer.
			final boolean hasSeenReleveBandeau = preferences.getBoolean(getString(2131953882), false);

			// The help dialog is shown once per preference file, and its flag is written right
			// after it is shown.
			if (isRelevesMensuelsAvailable() && !hasSeenReleveBandeau) {
				final String infoRelevesMessage = getString(2131951854, nbMois);
				final SpannableString spannableString = new SpannableString(infoRelevesMessage);

				// Les 21 derniers caractères du message forment le lien cliquable
				spannableString.setSpan(new ActionClickableSpan(2), spannableString.length() - 21, spannableString.length(), 18);

				// Colours the same final 21 characters that carry the clickable span.
				spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(2131100562)), spannableString.length() - 21, spannableString.length(),
						0);

				DialogHelper.show(DialogType.AIDE, new ParcelableSpannableString(spannableString), null);

				// commit writes synchronously, so the flag is stored before setup goes on.
				preferences.edit().putBoolean(getString(2131953882), true).commit();
			}

			afficherBandeauAlerteAmeliGo(prefs);

			chargementEnCours = new AtomicBoolean(false);

			// rootLayout is assigned only here, so if anything above throws, it stays null and the
			// next onCreateView repeats the whole setup.
			rootLayout = (RelativeLayout) inflater.inflate(2131558808, container, false);

			// Inflated with no parent. Its text views and button are kept in fields for subclasses
			// to fill.
			headerLayout = (ViewGroup) inflater.inflate(2131558809, null);
			summaryText = (TextView) headerLayout.findViewById(2131363210);
			amountText = (TextView) headerLayout.findViewById(2131363020);
			dateText = (TextView) headerLayout.findViewById(2131363019);
			countText = (TextView) headerLayout.findViewById(2131363209);
			statusText = (TextView) headerLayout.findViewById(2131363211);
			button = (Button) headerLayout.findViewById(2131362029);

			// Cast to DecimalFormat so that applyPattern can replace the default pattern with one
			// from resources.
			montantFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.FRANCE);
			montantFormat.applyPattern(getString(2131953926));

			// paiements and paiementsParMois are filled before the subclass's initialiserAdapter
			// runs.
			remplirPaiements();

			initialiserAdapter();

			if (DataManager.getSession().isMAlwaysDisplayBandeauxInfo()) {
				afficherBandeauInfo();
			}

			// Added only on first creation, as the last step of setup.
			getListView().addHeaderView(filtresView);
		}

		return rootLayout;
	}

	// Alerte "paiement non transmis", affichée au plus une fois par jour
	private void afficherBandeauAlerteAmeliGo(SharedPreferences preferences) {
		// Only the first notification whose screen value maps to ECR_PAIEMENT_NON_TRANSMIS is
		// handled; unknown values map to ECR_AUCUN. The stored timestamp key is per beneficiary,
		// built from getNirOD.
		if (DataManager.getNotifications() != null) {
			final List<MNPRNotificationFormateTO> listeNotifications = DataManager.getNotifications().getListeNotifications();
			if (listeNotifications != null) {
				for (MNPRNotificationFormateTO notificationTO : listeNotifications) {
					if (Screen.enumFromString(notificationTO.getEcran(), Screen.ECR_AUCUN) == Screen.ECR_PAIEMENT_NON_TRANSMIS) {
						final String keyBandeauPaiementNonTransmisDismissDate = getString(2131953883) + "_" + DataManager.getBeneficiaireCourant().getNirOD();
						String paiementNonTransmisInfoLastDismiss = preferences.getString(keyBandeauPaiementNonTransmisDismissDate, "");
						String currentTime = DateUtils.formatDate("dd-MMMM-yyyy HH:mm:ss", new Date());
						// An empty stored value means the alert was never shown, so it is shown at
						// once.
						if (!"".equals(paiementNonTransmisInfoLastDismiss)) {
							DateFormat dateFormat = new SimpleDateFormat("dd-MMMM-yyyy HH:mm:ss");
							long dayDiff;
							try {
								Date previousDate = dateFormat.parse(paiementNonTransmisInfoLastDismiss);
								// Counts whole days by integer division: 30 hours apart gives 1,
								// so the alert shows again, and 23 hours gives 0, so it is
								// skipped. The current time goes through the same pattern, so both
								// sides lose sub-second precision in the same way.
								dayDiff = (dateFormat.parse(currentTime).getTime() - previousDate.getTime()) / (24 * 60 * 60 * 1000);
							} catch (Exception e) {
								Log.e("UtilsDate", e.getMessage(), e);
								// A parse failure counts as zero days, so the alert is not shown.
								dayDiff = 0;
							}
							if (dayDiff < 1) {
								// Leaves the loop without showing the alert or updating the
								// timestamp.
								break;
							}
						}

						DialogHelper.show(DialogType.ALERTE, getString(2131951850), null, null);
						final String keySaveCurrentTime = getString(2131953883) + "_" + DataManager.getBeneficiaireCourant().getNirOD();
						// Stores the time the alert was shown, keyed per beneficiary.
						preferences.edit().putString(keySaveCurrentTime, DateUtils.formatDate("dd-MMMM-yyyy HH:mm:ss", new Date())).commit();
						break;
					}
				}
			}
		}
	}

	/**
	 * Loads data unless monthly statements were preselected through the arguments. This runs on
	 * every view creation, unlike the once-only setup in onCreateView.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (!relevesMensuelsSelected) {
			chargerDonnees();
		}
	}

}
