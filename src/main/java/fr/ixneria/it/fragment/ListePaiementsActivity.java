package fr.ixneria.it.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.ixneria.it.TO.PaiementTO;
import fr.ixneria.it.activity.DetailsPaimentViewPagerIndicatorActivity;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.PaimentViewPagerIndicatorActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.adapter.ListePaiementsAdapter;
import fr.ixneria.it.item.paiement.PaiementItem;
import fr.ixneria.it.item.paiement.TitrePaiementItem;
import fr.ixneria.it.UtilsDate;
import fr.ixneria.it.metier.UtilsMetier;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Ecran de liste des paiements
 * 
 */
@SuppressLint({ "UseValueOf", "HandlerLeak" })
public class ListePaiementsActivity extends androidx.fragment.app.Fragment {

	@SuppressLint("HandlerLeak")
	final int VALEUR_NULL = -10;
	TextView titreIndicateurListe;
	ListView iList;
	FragmentActivity activity;
	List<Object> listePaiement;
	private List<PaiementTO> listePaiementsTO;
	TextView aucunPaiemennt;
	// On regle le nombre d'éléments du scroll par défaut et l'incrément pour le
	// bas de liste
	private int nbPaiementIncr = 5;
	// Both counters start at one increment, 5, and grow by 5 per load.
	private int nbPaiementBase = this.nbPaiementIncr;
	private int nbPaiementAffiche = this.nbPaiementIncr;

	RelativeLayout viewListePaiements;

	// Permet d'implémenter la classe PaimentViewPagerIndicatorActivity
	private PaimentViewPagerIndicatorActivity paimentViewPagerIndicatorActivity;

	private int positionItem;
	private ListePaiementsAdapter adapter;
	/**
	 * Handler des messages de retour des services
	 */
	private Handler webHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// Codes 100, 110 and 120 all hide the progress bar and show the same "service
			// unavailable" alert. Code 16 only hides the bar.
			switch (msg.what) {
			case 100:
				paimentViewPagerIndicatorActivity.hideProgressBar();
				UtilsMetier.afficheAlertDialogOK(paimentViewPagerIndicatorActivity,
						getString(R.string.titre_alert_erreur),
						getString(R.string.service_indisponible), null);
				break;
			case 110:
				paimentViewPagerIndicatorActivity.hideProgressBar();
				UtilsMetier.afficheAlertDialogOK(paimentViewPagerIndicatorActivity,
						getString(R.string.titre_alert_erreur),
						getString(R.string.service_indisponible), null);
				break;
			case 120:
				paimentViewPagerIndicatorActivity.hideProgressBar();
				UtilsMetier.afficheAlertDialogOK(paimentViewPagerIndicatorActivity,
						getString(R.string.titre_alert_erreur),
						getString(R.string.service_indisponible), null);
				break;
			case 16:
				paimentViewPagerIndicatorActivity.hideProgressBar();
				break;
				
			// pas d'action
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// On récupère l'activité parente afin de pouvoir accéder directement à
		// ses méthodes
		paimentViewPagerIndicatorActivity = (PaimentViewPagerIndicatorActivity) getActivity();
		// création de la vue que l'on va retourner
		viewListePaiements = (RelativeLayout) inflater.inflate(	R.layout.liste_paiements, container, false);
		/** Liste des paiements **/
		titreIndicateurListe = (TextView) viewListePaiements.findViewById(R.id.itp_date_fixe);
		// On récupère la liste triée des paiements
		listePaiementsTO = getListePaiementTriee();

		activity = getActivity();
		iList = (ListView) viewListePaiements.findViewById(R.id.listPaiements);

		// aucun paiement
		aucunPaiemennt = (TextView) viewListePaiements.findViewById(R.id.aucun_paiement);

		listePaiement = new ArrayList<Object>();

		// These return codes only raise an alert. The list below is still built from whatever
		// payments are present.
		if (LoginActivity.listePaiementTO.getCodeRetourWS().equals("TW_EXCEPTION")) {
			UtilsMetier.afficheAlertDialogOK(
					paimentViewPagerIndicatorActivity,
					getString(R.string.titre_alert_paiement),
					getString(R.string.tw_exception), null);

		} else if (LoginActivity.listePaiementTO.getCodeRetourWS().equals("W1_EXCEPTION")) {
			UtilsMetier.afficheAlertDialogOK(
					paimentViewPagerIndicatorActivity,
					getString(R.string.titre_alert_erreur),
					getString(R.string.w1_exception), null);
		}
		// si il y a au moins 1 paiement. on affiche la liste des paiement.
		int moisCourant = VALEUR_NULL;
		if (listePaiementsTO != null && listePaiementsTO.size() > 0) {

			// If there are fewer payments than one page, only those are shown. For example, 3
			// payments give 3 rows instead of 5.
			if (listePaiementsTO.size() <= nbPaiementBase) {
				// On regle le nombre de paiements a afficher si moins de 5
				// paiements
				nbPaiementBase = listePaiementsTO.size();
			}
			positionItem = 0;

			for (int i = 0; i < nbPaiementBase; i++) {

				String datePaiement = "";
				datePaiement = UtilsDate.convertTimestampToStringDate(
						listePaiementsTO.get(i).getDatePaiement());
				// The date string is read as day/month/year by fixed positions: day 0-2, month
				// 3-5, year 6-10. The month has 1 subtracted because GregorianCalendar months
				// start at 0. For example "14/03/2015" gives annee 2015, mois 2, jour 14.
				int annee = Integer.valueOf(datePaiement.substring(6, 10));
				int mois = Integer.valueOf(datePaiement.substring(3, 5)) - 1;
				int jour = Integer.valueOf(datePaiement.substring(0, 2));

				// A month header row goes in before the first payment and again whenever the month
				// differs from the previous payment's. This groups rows by month only because the
				// list was sorted beforehand.
				if (moisCourant == VALEUR_NULL || moisCourant != mois) {

					// On initialise un objet de type "TitrePaiementItem" avec
					// comme paramètre "une date" à partir de l'année, du mois
					// et du jour du paiement.
					listePaiement.add(new TitrePaiementItem(new GregorianCalendar(annee, mois, jour).getTime()));
				}

				// On initialise un objet de type "PaiementItem" avec comme
				// paramètre "une date" à partir de sa date de paiement et on
				// joute ce
				// même paramètre au niveau de sa nature du montant versé, de
				// son identifiant paiement

				listePaiement.add(new PaiementItem(	new GregorianCalendar(annee, mois, jour).getTime(),
						getNaturePaiement(i),
						new Double(listePaiementsTO.get(i).getMontantVerse().doubleValue()),
						listePaiementsTO.get(i).getIdentifiantPaiement(),
						positionItem));

				// positionItem is a running index over payments only, with headers not counted. It
				// carries across loads and is sent to the detail screen as POSITION_PAIEMENT.
				positionItem++;
				moisCourant = mois;
			}

			// Permet d'implementer la classe ListePaiementsAdapter afin de
			// remplir la liste
			adapter = new ListePaiementsAdapter(getActivity()
					.getApplicationContext(), listePaiement);

			// The "more payments" footer is added only when some payments were left out of the
			// first page.
			if (listePaiementsTO.size() > this.nbPaiementBase) {
				// ajoute dans la liste l'item "plus de paiements"
				iList.addFooterView(getActivity().getLayoutInflater().inflate(
						R.layout.item_more_paiement, null));
			}

			iList.setAdapter(adapter);

			iList.setOnScrollListener(new AbsListView.OnScrollListener() {
				// Permet de detecter le scroll effectué par l'utilisateur
				@Override
				public void onScrollStateChanged(AbsListView view,
						int scrollState) {
					// ne rien faire
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,
						int visibleItemCount, int totalItemCount) {

					// The first visible position indexes straight into listePaiement, so the title
					// follows whichever header or payment is at the top.
					if (listePaiement.get(firstVisibleItem) instanceof TitrePaiementItem) {
						updateTitleListe(
								((TitrePaiementItem) listePaiement.get(view.getFirstVisiblePosition())).getDate());

					} else if (listePaiement.get(firstVisibleItem) instanceof PaiementItem) {
						updateTitleListe(
								((PaiementItem) listePaiement.get(view.getFirstVisiblePosition())).getDate());
					}
				}
			});

			// implementation de "onItemClick"
			iList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {

					// Payment rows are told apart from header rows by their ip_titre view. The
					// footer is recognised by imp_plusdepaiement. Header taps do nothing.
					if (arg1.findViewById(R.id.ip_titre) != null) {
						// We start the next Activity
						Intent intent = new Intent(
								paimentViewPagerIndicatorActivity.getApplicationContext(),
								DetailsPaimentViewPagerIndicatorActivity.class);

						// On recupere l'identifiant du paiement.
						String id = ((PaiementItem) iList.getAdapter().getItem(position)).getIdPaiement();
						int pos = ((PaiementItem) iList.getAdapter().getItem(position)).getPosition();
						
						intent.putExtra("CURRENT_PAGE",	paimentViewPagerIndicatorActivity.getCurrentPage());
						intent.putExtra("NB_PAGE_VISIBLE",paimentViewPagerIndicatorActivity.getNbPageVisible());
						intent.putExtra("ID_PAIEMENT",id);
						intent.putExtra("POSITION_PAIEMENT",pos);
						intent.putExtra("NB_PAIEMENT",nbPaiementBase);
						intent.putExtra("ECRAN", 0x00);
						intent.putExtra("TAB_HEIGHT", paimentViewPagerIndicatorActivity.getTabHeight());
						intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						startActivityForResult(intent, 9999);

					} else if (arg1.findViewById(R.id.imp_plusdepaiement) != null) {
						affichePlusPaiement(arg1);
					}
				}
			});
		} else {
			iList.setVisibility(View.GONE);
			// Two blank lines keep the title band at its usual height when there are no payments.
			titreIndicateurListe.setText("         \n         ");
			titreIndicateurListe.setBackgroundResource(R.drawable.bg_listepaiements);
			aucunPaiemennt.setVisibility(View.VISIBLE);
			// When there is no payment, this code picks which message is shown.
			if (LoginActivity.listePaiementTO.getCodeRetourWS().equals("AUCUN_SERVICE_EXCEPTION")) {
				aucunPaiemennt.setText(getString(R.string.aucun_service_exception));
			} else {
				aucunPaiemennt.setText(getString(R.string.aucun_paiement));
			}
		}

		return viewListePaiements;
		
	}
	
	public void affichePlusPaiement(View arg1) {
		// The last element is always a PaiementItem, since every loop pass ends by adding one
		// after any header. A header is never the tail.
		PaiementItem paiementItem = (PaiementItem) listePaiement.get(listePaiement.size() - 1);
		Date dernierMois = paiementItem.getDate();
		Calendar c = new GregorianCalendar();
		c.setTime(paiementItem.getDate());
		c.add(Calendar.MONTH, -1);
		// This is the target count after one more page. For example, base 5 plus increment 5 gives
		// 10, then it is clamped below to the list size, say 7.
		this.nbPaiementAffiche = this.nbPaiementBase + this.nbPaiementIncr;

		if (listePaiementsTO.size() <= this.nbPaiementAffiche) {
			// On regle le nombre de paiements a afficher s'il reste moins
			// de paiements que l'incrément
			nbPaiementAffiche = listePaiementsTO.size();
		}

		// Grouping carries on from the last payment already shown, so a continuing month gets no
		// second header. Date.getMonth is zero-based, which matches mois.
		int moisCourant = paiementItem.getDate().getMonth();
		// On affiche les nouveaux paiements dans la liste
		for (int i = nbPaiementBase; i < nbPaiementAffiche; i++) {
			String datePaiement = "";
			datePaiement = UtilsDate
					.convertTimestampToStringDate(listePaiementsTO.get(i).getDatePaiement());
			int annee = Integer.valueOf(datePaiement.substring(6, 10));
			int mois = Integer.valueOf(datePaiement.substring(3, 5)) - 1;
			int jour = Integer.valueOf(datePaiement.substring(0, 2));

			// On affiche le nouveau mois
			if (moisCourant != mois) {
				// On initialise un objet de type "TitrePaiementItem" avec
				// comme paramètre "une date" à partir de l'année, du mois
				// et du jour du paiement.
				listePaiement.add(new TitrePaiementItem(
						new GregorianCalendar(annee, mois, jour)
								.getTime()));
			}

			// On initialise un objet de type "PaiementItem" avec comme
			// paramètre "une date" à partir de sa date de paiement et on
			// joute ce
			// même paramètre au niveau de sa nature du montant versé, de
			// son identifiant paiement
			listePaiement
					.add(new PaiementItem(new GregorianCalendar(annee, mois,
							jour).getTime(),
							getNaturePaiement(i), new Double(
									listePaiementsTO.get(i)
											.getMontantVerse().doubleValue()),
							listePaiementsTO.get(i).getIdentifiantPaiement(),
							positionItem));
			positionItem++;
			moisCourant = mois;
		}

		// gestion du nombre de paiement de "This" instance !!!
		this.nbPaiementBase += this.nbPaiementIncr;

		if (listePaiementsTO.size() <= nbPaiementBase) {
			// On regle le nombre de paiements a afficher sur la taille de
			// la liste
			nbPaiementBase = listePaiementsTO.size();
		}

		// On enleve l'item "plus de paiements" pour le deplacer en bas
		// de liste
		iList.removeFooterView(arg1);

		// The footer is re-added only while payments remain and fewer than 20 are shown. With
		// steps of 5 this allows loads at 5, 10 and 15. Once 20 are shown, no more can be loaded
		// from the list.
		if (listePaiementsTO.size() > this.nbPaiementAffiche
				&& nbPaiementAffiche < 20) {
			// ajoute dans la liste l'item "plus de paiements"
			iList.addFooterView(activity.getLayoutInflater().inflate(
					R.layout.item_more_paiement, null));
		}

		adapter.notifyDataSetChanged();

	}

	// The list is sorted in place, so the shared list held by LoginActivity is reordered too. The
	// order comes from PaiementTO.compareTo.
	public static List<PaiementTO> getListePaiementTriee() {

		List<PaiementTO> listPaiement = LoginActivity.listePaiementTO.getListePaiements();

		Collections.sort(listPaiement, new Comparator<PaiementTO>() {
			public int compare(PaiementTO lhs, PaiementTO rhs) {
				return lhs.compareTo(rhs);
			}
		});

		return listPaiement;
	}

	public void updateTitleListe(Date d) {

		SimpleDateFormat sdfDate = new SimpleDateFormat(
				this.getResources().getString(R.string.pattern_itp_date), Locale.FRANCE);
		String date = sdfDate.format(d);

		// The first character is upper-cased and the rest lower-cased. An empty formatted date
		// would throw here.
		String newDate = date.substring(0, 1).toUpperCase(Locale.getDefault())
				+ date.substring(1, date.length()).toLowerCase(Locale.getDefault());
		titreIndicateurListe.setText(newDate);

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The fragment is marked user-visible again whenever its state is saved.
		setUserVisibleHint(true);
	}

	public String getNaturePaiement(int index) {
		String nPaiementList = listePaiementsTO.get(index).getNaturePrestation();
		// determination du nom du type de prestations en fonction du code
		return "PAIEMENT_A_UN_TIERS".equals(nPaiementList) ?
				getString(R.string.paiement_paiement_a_un_tiers) :
					
				"REMBOURSEMENT_SOINS".equals(nPaiementList) ? 
						getString(R.string.paiement_remboursement_soins) :
							
				"INDEMNITE_JOURNALIERE".equals(nPaiementList) ? 
						getString(R.string.paiement_indemnite_journaliere) :
							
				"RENTE".equals(nPaiementList) ? 
						getString(R.string.paiement_rente) :
							
				"PENSION_INVALIDITE".equals(nPaiementList) ?
								getString(R.string.paiement_pension_invalidite) :
									
				"inconnu";
	}
}
