/*
 * Hosts the payment screens in a ViewPager with a tab bar: a payments list, a search form and a
 * search-results page, in that order. onCreate fills the static fields (fragments, pager,
 * titleIndicator) that every other method reads, so it must run before any of them. The search
 * fragment calls back through DatePaiementListener. Each callback builds a date-picker dialog
 * whose confirm button writes the chosen date back into the search fragment at index 1.
 * afficherMesResultats and cacherMesResultats call the adapter's own toggles, then refresh the tab
 * bar or move the pager back to the list.
 */
package fr.ixneria.it.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import com.viewpagerindicator.TabPageIndicator;

import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.adapter.PaiementViewPagerAdapter;
import fr.ixneria.it.fragment.ListePaiementsActivity;
import fr.ixneria.it.fragment.ListeResultatRecherchePaiementsActivity;
import fr.ixneria.it.fragment.RecherchePaiementsActivity;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.widget.CustomDatePickerSearch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Classe de gestion des paiements.
 */
public class PaimentViewPagerIndicatorActivity extends ActionBarFragmentActivity implements
		RecherchePaiementsActivity.DatePaiementListener {

	/** Date picker debut. */
	private static CustomDatePickerSearch cdpDebut;

	/** Date picker fin. */
	private static CustomDatePickerSearch cdpFin;

	/** Formatage de la date. */
	private static final SimpleDateFormat sdf = new SimpleDateFormat("EEEE dd MMMM yyyy",
			Locale.FRANCE);

	/** Liste des fragments. */
	private static List<Fragment> fragments;

	/** Le viewpager des paiements. */
	private static ViewPager pager;

	/** Affichage des onglets. */
	private static TabPageIndicator titleIndicator;

	/*
	 * (non-Javadoc)
	 * @see fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paiement_viewpager);

		// Order matters: position 0 is the list, 1 is the search form that both date dialogs cast
		// to RecherchePaiementsActivity, and 2 is the results page that afficherMesResultats
		// selects.
		PaimentViewPagerIndicatorActivity.fragments = new ArrayList<Fragment>();
		PaimentViewPagerIndicatorActivity.fragments.add(Fragment.instantiate(this,
				ListePaiementsActivity.class.getName()));
		PaimentViewPagerIndicatorActivity.fragments.add(Fragment.instantiate(this,
				RecherchePaiementsActivity.class.getName()));
		PaimentViewPagerIndicatorActivity.fragments.add(Fragment.instantiate(this,
				ListeResultatRecherchePaiementsActivity.class.getName()));

		PaiementViewPagerAdapter adapter;
		// Kept static so the public helpers below (setCurrentItem, getCurrentPage,
		// getNbPageVisible) can reach the pager without another view lookup.
		PaimentViewPagerIndicatorActivity.pager = (ViewPager) findViewById(R.id.viewPager);
		adapter = new PaiementViewPagerAdapter(super.getSupportFragmentManager(),
				PaimentViewPagerIndicatorActivity.fragments);
		PaimentViewPagerIndicatorActivity.pager.setAdapter(adapter);
		PaimentViewPagerIndicatorActivity.pager.setCurrentItem(3);

		PaimentViewPagerIndicatorActivity.titleIndicator = (TabPageIndicator) findViewById(R.id.titlepageindicator);
		// Binding happens after setAdapter, because the indicator builds its tabs from the pager's
		// adapter.
		PaimentViewPagerIndicatorActivity.titleIndicator.setViewPager(PaimentViewPagerIndicatorActivity.pager);
	}

	/*
	 * (non-Javadoc)
	 * @see fr.ixneria.it.fragment.RecherchePaiementsActivity.DatePaiementListener#onSetDateDebutClicked(java.util.Calendar)
	 */
	@Override
	public void onSetDateDebutClicked(final Calendar date) {
		// Each call inflates a fresh dialog and picker, replacing the static cdpDebut that the
		// dialog's confirm button reads.
		final AlertDialog dialogDateFin = initDatePickerDebut(date);
		dialogDateFin.show();
	}

	/*
	 * (non-Javadoc)
	 * @see fr.ixneria.it.fragment.RecherchePaiementsActivity.DatePaiementListener#onSetDateFinClicked(java.util.Calendar)
	 */
	@Override
	public void onSetDateFinClicked(final Calendar date) {
		// Same flow as the start date, but through cdpFin. The confirmed date is sent to the
		// search fragment with 2 instead of 1.
		final AlertDialog dialogDateFin = initDatePickerFin(date);
		dialogDateFin.show();
	}

	/**
	 * Inits the date picker debut.
	 * 
	 * @param date
	 *            the date
	 * @return the alert dialog
	 */
	private AlertDialog initDatePickerDebut(final Calendar date) {
		// RelativeLayout contient le calendrier paremétré
		final RelativeLayout relativeLayoutDate = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.date_picker_search, null);
		// The picker comes from the layout inflated just above with no parent, so it belongs only
		// to this dialog.
		PaimentViewPagerIndicatorActivity.cdpDebut = (CustomDatePickerSearch) relativeLayoutDate.findViewById(R.id.customDatePicker);
		// Initialised with the requested date, bounds taken from
		// Utils.getDateMoinsSixMois(Utils.getCurrentTime()) and Utils.getCurrentTime(), and a
		// listener that forwards each change to updateDatePicker.
		PaimentViewPagerIndicatorActivity.cdpDebut.init(date, Utils
				.getDateMoinsSixMois(Utils.getCurrentTime()), Utils.getCurrentTime(),
				new DatePicker.OnDateChangedListener() {

					@Override
					public void onDateChanged(final DatePicker view, final int year,
							final int monthOfYear, final int dayOfMonth) {
						final CustomDatePickerSearch v = (CustomDatePickerSearch) view;
						if ("1".equals(PaimentViewPagerIndicatorActivity.cdpDebut.getJourSelect()
								.getText().toString())) {
							v.updateDatePicker(year, monthOfYear, dayOfMonth);
						} else {
							v.updateDatePicker(year, monthOfYear, dayOfMonth);
						}
					}
				});
		// Moves the picker to the given Calendar. Calendar.MONTH is zero-based, as
		// DatePicker.updateDate expects, so no offset is applied.
		PaimentViewPagerIndicatorActivity.cdpDebut.updateDate(date.get(Calendar.YEAR),
				date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final AlertDialog dialog = builder.create();
		dialog.setView(relativeLayoutDate);
		// The title is the picker's date formatted by sdf ("EEEE dd MMMM yyyy", French locale):
		// weekday name, two-digit day, full month name and four-digit year.
		dialog.setTitle(PaimentViewPagerIndicatorActivity.sdf.format(PaimentViewPagerIndicatorActivity.cdpDebut.getDate().getTime()));

		dialog.setButton(getString(R.string.definir), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				// On confirm, the picker's date has its day of month replaced by the selected day
				// label, and is then passed to the search fragment with 1, the start-date slot. A
				// one-character label such as "7" becomes "07", which still parses to 7.
				if (PaimentViewPagerIndicatorActivity.cdpDebut.getJourSelect().getText().toString()
						.length() == 1) {
					final Calendar c = PaimentViewPagerIndicatorActivity.cdpDebut.getDate();
					c.set(Calendar.DATE, Integer.valueOf(
							"0" + PaimentViewPagerIndicatorActivity.cdpDebut.getJourSelect().getText().toString())
							.intValue());
					((RecherchePaiementsActivity) PaimentViewPagerIndicatorActivity.fragments.get(1))
							.updateDate(c, 1);
				} else {
					// A two-character label such as "15" is parsed as is. A non-numeric label
					// would make Integer.valueOf throw NumberFormatException.
					final Calendar c = PaimentViewPagerIndicatorActivity.cdpDebut.getDate();
					c.set(Calendar.DATE, Integer.valueOf(
							PaimentViewPagerIndicatorActivity.cdpDebut.getJourSelect().getText()
									.toString()).intValue());
					((RecherchePaiementsActivity) PaimentViewPagerIndicatorActivity.fragments.get(1))
							.updateDate(c, 1);
				}
				// Here "dialog" is the clicked DialogInterface parameter, which shadows the outer
				// local variable.
				dialog.dismiss();
			}
		});
		// The second button only closes the dialog and leaves the search fragment untouched.
		dialog.setButton2(getString(R.string.fermer), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				dialog.dismiss();
			}
		});
		return dialog;
	}

	/**
	 * Inits the date picker fin.
	 * 
	 * @param date
	 *            the date
	 * @return the alert dialog
	 */
	private AlertDialog initDatePickerFin(final Calendar date) {
		// RelativeLayout contient le calendrier paremétré
		final RelativeLayout relativeLayoutDate = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.date_picker_search, null);
		PaimentViewPagerIndicatorActivity.cdpFin = (CustomDatePickerSearch) relativeLayoutDate.findViewById(R.id.customDatePicker);
		// Same bounds as the start picker, so both ends of the search range share one allowed
		// window.
		PaimentViewPagerIndicatorActivity.cdpFin.init(date, Utils
				.getDateMoinsSixMois(Utils.getCurrentTime()), Utils.getCurrentTime(),
				new DatePicker.OnDateChangedListener() {

					@Override
					public void onDateChanged(final DatePicker view, final int year,
							final int monthOfYear, final int dayOfMonth) {
						final CustomDatePickerSearch v = (CustomDatePickerSearch) view;
						v.updateDatePicker(year, monthOfYear, dayOfMonth);
					}

				});
		PaimentViewPagerIndicatorActivity.cdpFin.updateDate(date.get(Calendar.YEAR),
				date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final AlertDialog dialog = builder.create();
		dialog.setTitle(PaimentViewPagerIndicatorActivity.sdf.format(PaimentViewPagerIndicatorActivity.cdpFin.getDate().getTime()));
		dialog.setView(relativeLayoutDate);
		dialog.setButton(getString(R.string.definir), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				// The same day-label handling as in the start dialog, but the date goes to the
				// search fragment with 2, the end-date slot.
				if (PaimentViewPagerIndicatorActivity.cdpFin.getJourSelect().getText().toString()
						.length() == 1) {
					final Calendar c = PaimentViewPagerIndicatorActivity.cdpFin.getDate();
					c.set(Calendar.DATE, Integer.valueOf("0" + PaimentViewPagerIndicatorActivity.cdpFin.getJourSelect().getText().toString()).intValue());
					((RecherchePaiementsActivity) PaimentViewPagerIndicatorActivity.fragments.get(1))
							.updateDate(c, 2);
				} else {
					final Calendar c = PaimentViewPagerIndicatorActivity.cdpFin.getDate();
					c.set(Calendar.DATE, Integer.valueOf(
							PaimentViewPagerIndicatorActivity.cdpFin.getJourSelect().getText()
									.toString()).intValue());
					((RecherchePaiementsActivity) PaimentViewPagerIndicatorActivity.fragments.get(1))
							.updateDate(c, 2);
				}

				dialog.dismiss();
			}
		});
		dialog.setButton2(getString(R.string.fermer), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				dialog.dismiss();
			}
		});
		return dialog;
	}

	/**
	 * Affiche l'onglet des résultats de recherche et met à jour la barre d'onglets.
	 */
	public void afficherMesResultats() {
		@SuppressWarnings("unchecked")
		final PaiementViewPagerAdapter paiementViewPagerAdapter = (PaiementViewPagerAdapter) PaimentViewPagerIndicatorActivity.pager.getAdapter();
		// The adapter is changed first, so the indicator refreshes below rebuild the tabs from the
		// new page count.
		paiementViewPagerAdapter.afficherOngletMesResultats();

		// Mis a jour de la barre d'onglets (style et nombre d'onglets)
		PaimentViewPagerIndicatorActivity.titleIndicator.setCurrentItem(0);
		PaimentViewPagerIndicatorActivity.titleIndicator.notifyDataSetChanged();
		// Ends on index 2, the results fragment added third in onCreate.
		PaimentViewPagerIndicatorActivity.titleIndicator.setCurrentItem(2);
		PaimentViewPagerIndicatorActivity.titleIndicator.notifyDataSetChanged();
	}

	/**
	 * Affiche la popup d'erreur pour la recherche.
	 * 
	 * @param msg
	 *            Message correspondant a l'exception d'origine
	 */
	public void afficherPopupErreurRecherche(final String msg) {
		// Shows the given message under the error title, with a single close button.
		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(getString(R.string.titre_alert_erreur));
		alertDialog.setMessage(msg);
		// The listener is empty because AlertDialog buttons dismiss their dialog on their own.
		alertDialog.setButton(getString(R.string.fermer), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				// Nothing
			}
		});
		alertDialog.show();
	}

	/**
	 * Methode perrmettant de cacher l'onget resultats (fait reprendre les libelles affichages aux ongets)
	 */
	public void cacherMesResultats() {
		@SuppressWarnings("unchecked")
		final PaiementViewPagerAdapter paiementViewPagerAdapter = (PaiementViewPagerAdapter) PaimentViewPagerIndicatorActivity.pager.getAdapter();

		// After the adapter drops the results tab, the pager returns to page 0, the payments list.
		paiementViewPagerAdapter.cacherOngletMesResultats();
		PaimentViewPagerIndicatorActivity.pager.setCurrentItem(0);
	}

	/**
	 * Methode permettant de passer a la page passee en parametre
	 * 
	 * @param position
	 *            Position de la page a aller cherche
	 */
	public void setCurrentItem(final int position) {
		// There is no range check here. ViewPager clamps out-of-range positions, so position 5
		// with three pages lands on page 2.
		PaimentViewPagerIndicatorActivity.pager.setCurrentItem(position);
	}

	/**
	 * Retourne la page courante.
	 * 
	 * @return page courante
	 */
	public int getCurrentPage() {
		return PaimentViewPagerIndicatorActivity.pager.getCurrentItem();
	}

	/**
	 * Methode permettant de recupere la quantié de pages visibles.
	 * 
	 * @return Quantité de pages à l'instant t
	 */
	public int getNbPageVisible() {
		// Reads the adapter's current count, so the value changes when the results tab is shown or
		// hidden.
		return PaimentViewPagerIndicatorActivity.pager.getAdapter().getCount();
	}

	/**
	 * Pour la barre des onglets.
	 * 
	 * @return This view's height, in pixels.
	 */
	public int getTabHeight() {
		// Height in pixels; it is 0 until the tab bar has been laid out.
		return PaimentViewPagerIndicatorActivity.titleIndicator.getHeight();
	}

	/*
	 * (non-Javadoc)
	 * @see androidx.fragment.app.FragmentActivity#onActivityResult(int, int,
	 * android.content.Intent)
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// The result code is reused as the page index: a result of 2 opens the third page, and
		// RESULT_OK (-1) is clamped to page 0.
		setCurrentItem(resultCode);
	}
}
