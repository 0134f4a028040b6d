/*
 * Extends the platform DatePicker with optional lower and upper bounds, enforced by enabling or
 * disabling the picker's own plus and minus buttons for day, month and year, and adds
 * press-and-hold repetition on those buttons. Each constructor builds a ViewHolder, which digs the
 * three columns out of the platform view tree and wires their listeners. init stores the bounds
 * and listener, and updateDatePicker decides which buttons may be used by running verifierDateMax,
 * then verifierDateMin. A long press raises one of six flags and posts RptUpdater on the shared
 * Handler; RptUpdater steps the date, re-inits, re-checks the buttons and reposts itself every
 * REP_DELAY ms until the touch ends or the matching button is disabled.
 */
package fr.ixneria.it.widget;

import android.content.Context;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;

import fr.ixneria.it.tools.Utils;

import java.util.Calendar;
import java.util.GregorianCalendar;

@SuppressWarnings("deprecation")
public class CustomDatePicker extends DatePicker {
	/**
	 * The Jour EditText element.
	 */
	public EditText jourStatic;
	
	/**
	 * Bounds read by updateDatePicker; null on either side means no limit there, and the check for
	 * that side is skipped.
	 */
	private Calendar dateMin = null;
	private Calendar dateMax = null;
	/**
	 * Kept so that RptUpdater can pass the same listener back to the platform init on every
	 * repeated step.
	 */
	private OnDateChangedListener onDateChangedListener;

	/**
	 * Gives access to the six buttons and three fields; updateDatePicker dereferences it without a
	 * null check.
	 */
	private ViewHolder composants;

	/**
	 * RptUpdater steps are posted here and run on the looper of the thread that constructed the
	 * view.
	 */
	private Handler repeatUpdateHandler = new Handler();
	/**
	 * Flag pour incrementer le jour.
	 */
	private boolean mAutoIncrementDay = false;
	/**
	 * Flag pour decrementer le jour.
	 */
	private boolean mAutoDecrementDay = false;
	/**
	 * Flag pour incrementer le mois.
	 */
	private boolean mAutoIncrementMonth = false;
	/**
	 * Flag pour decrementer le mois.
	 */
	private boolean mAutoDecrementMonth = false;
	/**
	 * Flag pour incrementer l'annee.
	 */
	private boolean mAutoIncrementYear = false;
	/**
	 * Flag pour decrementer l'annee.
	 */
	private boolean mAutoDecrementYear = false;
	/**
	 * Delai de repetition du clic.
	 */
	private static final long REP_DELAY = 50;


	public CustomDatePicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The ViewHolder is created after super returns, because its lookup walks child views the
		// platform picker has already created.
		this.composants = new ViewHolder();
	}

	public CustomDatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.composants = new ViewHolder();
	}

	public CustomDatePicker(Context context) {
		super(context);
		this.composants = new ViewHolder();
	}

	/**
	 * Sets the platform picker to date first, then stores the bounds and listener, then calls
	 * updateDatePicker so the buttons reflect the bounds at once. date must not be null; dateMin
	 * and dateMax may be.
	 */
	public void init(Calendar date, Calendar dateMin, Calendar dateMax,
			OnDateChangedListener onDateChangedListener) {
		super.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
				date.get(Calendar.DATE), onDateChangedListener);
		this.dateMin = dateMin;
		this.dateMax = dateMax;
		this.onDateChangedListener = onDateChangedListener;
		updateDatePicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
				date.get(Calendar.DATE));
	}

	public ViewHolder getComposants() {
		return composants;
	}

	public Calendar getDateMin() {
		return dateMin;
	}

	/**
	 * Changing a bound does not touch the buttons; the new limit applies at the next
	 * updateDatePicker call.
	 */
	public void setDateMin(Calendar dateMin) {
		this.dateMin = dateMin;
	}

	public Calendar getDateMax() {
		return dateMax;
	}

	public void setDateMax(Calendar dateMax) {
		this.dateMax = dateMax;
	}

	public Calendar getDate() {
		// Builds a new calendar on each call from the displayed values (months are zero-based in
		// both APIs), so RptUpdater can add to it without changing the picker.
		return new GregorianCalendar(this.getYear(), this.getMonth(), this.getDayOfMonth());
	}

	/**
	 * Met a jour les composants du DatePicker..
	 * <p>
	 * C'est le coeur du DatePicker qui verifie les dates.
	 * 
	 * @param year
	 * @param monthOfYear
	 * @param dayOfMonth
	 */
	public void updateDatePicker(int year, int monthOfYear, int dayOfMonth) {
		// The date is rebuilt from the arguments rather than read from the picker.
		Calendar date = new GregorianCalendar(year, monthOfYear, dayOfMonth);
		// Every button is re-enabled first because both checks below only ever disable; without
		// this reset, a button turned off for an earlier date would stay off.
		composants.jourPlus.setEnabled(Boolean.TRUE);
		composants.jourMoins.setEnabled(Boolean.TRUE);
		composants.moisPlus.setEnabled(Boolean.TRUE);
		composants.moisMoins.setEnabled(Boolean.TRUE);
		composants.anneePlus.setEnabled(Boolean.TRUE);
		composants.anneeMoins.setEnabled(Boolean.TRUE);

		// The maximum check runs before the minimum check, and the order matters:
		// verifierDateMin's last tests read moisMoins and anneeMoins, which verifierDateMax may
		// already have disabled.
		if (dateMax != null) {
			verifierDateMax(date);
		}

		if (dateMin != null) {
			verifierDateMin(date);
		}
	}

	/**
	 * Verifie la date par rapport a la date maximale.
	 * 
	 * @param date
	 */
	private void verifierDateMax(Calendar date) {
		// At or past the maximum, all three plus buttons are disabled together, before the finer
		// tests below.
		if (Utils.apresOuEgal(date, dateMax)) {
			composants.anneePlus.setEnabled(Boolean.FALSE);
			composants.moisPlus.setEnabled(Boolean.FALSE);
			composants.jourPlus.setEnabled(Boolean.FALSE);
		}

		// Adding one year tests the date the year button would reach; if that is after the
		// maximum, year plus is disabled.
		Calendar dateTest = Utils.copy(date);
		dateTest.add(Calendar.YEAR, 1);

		if (Utils.apres(dateTest, dateMax)) {
			composants.anneePlus.setEnabled(Boolean.FALSE);
		}

		dateTest = Utils.copy(date);
		// Example with maximum 10 Feb 2013 and date 15 Mar 2012: one year on gives 15 Mar 2013,
		// past the maximum, so year plus is disabled; one month on gives 15 Apr 2012 and one day
		// on gives 16 Mar 2012, so those stay enabled. Calendar.add clamps the day, so 31 Jan 2012
		// plus one month tests 29 Feb 2012.
		dateTest.add(Calendar.MONTH, 1);

		if (Utils.apres(dateTest, dateMax)) {
			composants.moisPlus.setEnabled(Boolean.FALSE);
		}

		dateTest = Utils.copy(date);
		dateTest.add(Calendar.DAY_OF_MONTH, 1);

		if (Utils.apres(dateTest, dateMax)) {
			composants.jourPlus.setEnabled(Boolean.FALSE);
		}

		// getMinimum(DAY_OF_MONTH) is 1, so this applies on the first day of a month when the
		// month test above has already disabled month plus.
		if ((date.get(Calendar.DAY_OF_MONTH) == date
				.getMinimum(Calendar.DAY_OF_MONTH))
				&& !composants.moisPlus.isEnabled()) {
			composants.jourMoins.setEnabled(Boolean.FALSE);
		}

		// getMinimum(MONTH) is 0, January, so this applies in January when year plus is already
		// off.
		if ((date.get(Calendar.MONTH) == date.getMinimum(Calendar.MONTH))
				&& !composants.anneePlus.isEnabled()) {
			composants.moisMoins.setEnabled(Boolean.FALSE);
		}
	}

	/**
	 * Verifie la date par rapport a la date minimale.
	 * 
	 * @param date
	 */
	private void verifierDateMin(Calendar date) {
		// At or before the minimum, all three minus buttons are disabled together.
		if (Utils.avantOuEgal(date, dateMin)) {
			composants.anneeMoins.setEnabled(Boolean.FALSE);
			composants.moisMoins.setEnabled(Boolean.FALSE);
			composants.jourMoins.setEnabled(Boolean.FALSE);
		}

		Calendar dateTest = Utils.copy(date);
		// As in the maximum check, the month is kept here, so the test uses the same day one year
		// earlier.
		dateTest.add(Calendar.YEAR, -1);

		if (Utils.avant(dateTest, dateMin)) {
			composants.anneeMoins.setEnabled(Boolean.FALSE);
		}

		dateTest = Utils.copy(date);
		// Example with minimum 20 Jan 2012 and date 5 Feb 2012: one month back gives 5 Jan 2012,
		// before the minimum, so month minus is disabled; one day back gives 4 Feb 2012, so day
		// minus stays enabled.
		dateTest.add(Calendar.MONTH, -1);

		if (Utils.avant(dateTest, dateMin)) {
			composants.moisMoins.setEnabled(Boolean.FALSE);
		}

		dateTest = Utils.copy(date);
		dateTest.add(Calendar.DAY_OF_MONTH, -1);

		if (Utils.avant(dateTest, dateMin)) {
			composants.jourMoins.setEnabled(Boolean.FALSE);
		}

		// getActualMaximum uses the length of the date's own month, for example 30 in April and 29
		// in February 2012.
		if ((date.get(Calendar.DAY_OF_MONTH) == date
				.getActualMaximum(Calendar.DAY_OF_MONTH))
				&& !composants.moisMoins.isEnabled()) {
			composants.jourPlus.setEnabled(Boolean.FALSE);
		}

		// getMaximum(MONTH) is 11, December, for the Gregorian calendar.
		if ((date.get(Calendar.MONTH) == date.getMaximum(Calendar.MONTH))
				&& !composants.anneeMoins.isEnabled()) {
			composants.moisPlus.setEnabled(Boolean.FALSE);
		}
	}

	/**
	 * Retourne le Jour selectionner.
	 * @return
	 */
	public EditText getJourSelect(){
		// Returns the same day field that the ViewHolder stored in jourStatic during construction.
		return jourStatic;
	}

	/**
	 * Retourne la colonne du champ dans l'ordre du format de date, ou la valeur par defaut.
	 */
	private static int colonne(char[] ordre, char champ, int defaut) {
		// Linear scan of the order from DateFormat.getDateFormatOrder: with order d, M, y the day
		// is column 0; with M, d, y the month is column 0 and the day column 1.
		for (int i = 0; i < ordre.length; i++) {
			if (ordre[i] == champ) {
				return i;
			}
		}
		// The default is used only when the character is absent from the order.
		return defaut;
	}
	
	/**
	 * Repete l'incrementation ou la decrementation tant que le bouton est maintenu.
	 */
	class RptUpdater implements Runnable {
		
		/**
		 * Définit si la date est incrémenté en jour, mois ou année.
		 */
		public void run() {
			// Only the first raised flag in this order is served; when every flag is false, for
			// example after the touch ended, run does nothing and posts nothing, which ends the
			// repetition.
			if (mAutoIncrementDay) {
				Calendar date = getDate();
				date.add(Calendar.DAY_OF_MONTH, 1);
				// The platform init moves the displayed date, then updateDatePicker recomputes the
				// buttons, so the enabled test just below reflects the new date's limits.
				init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE), onDateChangedListener);
				updateDatePicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
	
				// A step is reposted only while the matching button stays enabled; once the new
				// date disables it, the flag is cleared and no further step is posted.
				if (composants.jourPlus.isEnabled()) {
					repeatUpdateHandler.postDelayed(new RptUpdater(), REP_DELAY);
				} else {
					mAutoIncrementDay = false;
				}
			} else if (mAutoDecrementDay) {
				Calendar date = getDate();
				date.add(Calendar.DAY_OF_MONTH, -1);
				init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE), onDateChangedListener);
				updateDatePicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
	
				if (composants.jourMoins.isEnabled()) {
					repeatUpdateHandler.postDelayed(new RptUpdater(), REP_DELAY);
				} else {
					mAutoDecrementDay = false;
				}
			} else if (mAutoIncrementMonth) {
				Calendar date = getDate();
				// Calendar.add clamps the day: 31 Mar plus one month gives 30 Apr, and that day is
				// then kept for the following steps.
				date.add(Calendar.MONTH, 1);
				init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE), onDateChangedListener);
				updateDatePicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
	
				if (composants.moisPlus.isEnabled()) {
					repeatUpdateHandler.postDelayed(new RptUpdater(), REP_DELAY);
				} else {
					mAutoIncrementMonth = false;
				}
			} else if (mAutoDecrementMonth) {
				Calendar date = getDate();
				date.add(Calendar.MONTH, -1);
				init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE), onDateChangedListener);
				updateDatePicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
	
				if (composants.moisMoins.isEnabled()) {
					repeatUpdateHandler.postDelayed(new RptUpdater(), REP_DELAY);
				} else {
					mAutoDecrementMonth = false;
				}
			} else if (mAutoIncrementYear) {
				Calendar date = getDate();
				// Here too the day is clamped: 29 Feb 2012 plus one year gives 28 Feb 2013.
				date.add(Calendar.YEAR, 1);
				init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE), onDateChangedListener);
				updateDatePicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
	
				if (composants.anneePlus.isEnabled()) {
					repeatUpdateHandler.postDelayed(new RptUpdater(), REP_DELAY);
				} else {
					mAutoIncrementYear = false;
				}
			} else if (mAutoDecrementYear) {
				Calendar date = getDate();
				date.add(Calendar.YEAR, -1);
				init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE), onDateChangedListener);
				updateDatePicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
	
				if (composants.anneeMoins.isEnabled()) {
					repeatUpdateHandler.postDelayed(new RptUpdater(), REP_DELAY);
				} else {
					mAutoDecrementYear = false;
				}
			}
		}
	}

	/**
	 * Classe centrale du CustomDatePicker.
	 */
	public class ViewHolder {
		/**
		 * The Jour element + l'incrémentation et décrémentation du jour.
		 */
		public ImageButton jourPlus;
		public EditText jour;
		public ImageButton jourMoins;
		
		/**
		 * The Mois element + l'incrémentation et décrémentation du mois.
		 */
		public ImageButton moisPlus;
		public EditText mois;
		public ImageButton moisMoins;
		
		/**
		 * The Annee element + l'incrémentation et décrémentation de l'année.
		 */
		public ImageButton anneePlus;
		public EditText annee;
		public ImageButton anneeMoins;

		public ViewHolder() {
			ViewGroup pickerGroup = (ViewGroup) CustomDatePicker.this.getChildAt(0);

			// Descends through first children until the first child is no longer a ViewGroup. That
			// group is one column whose first child is its plus button, so its parent is the row
			// holding the three columns.
			while (pickerGroup.getChildAt(0) instanceof ViewGroup) {
				pickerGroup = (ViewGroup) pickerGroup.getChildAt(0);
			}

			pickerGroup = (ViewGroup) pickerGroup.getParent();
			// The platform picker orders its columns after the locale's date format.
			char[] ordre = DateFormat.getDateFormatOrder(getContext());
			// The defaults 0, 1 and 2 are used only when the matching character is missing from
			// the order.
			int colJour = colonne(ordre, 'd', 0);
			int colMois = colonne(ordre, 'M', 1);
			int colAnnee = colonne(ordre, 'y', 2);
			// Each column must hold its plus button, text field and minus button at indices 0, 1
			// and 2; the casts throw ClassCastException if the layout differs.
			jourPlus = (ImageButton) ((ViewGroup) pickerGroup.getChildAt(colJour)).getChildAt(0);
			jour = (EditText) ((ViewGroup) pickerGroup.getChildAt(colJour)).getChildAt(1);
			// jourStatic exposes the day field outside the holder; getJourSelect returns it.
			jourStatic = jour;
			jourMoins = (ImageButton) ((ViewGroup) pickerGroup.getChildAt(colJour)).getChildAt(2);
			moisPlus = (ImageButton) ((ViewGroup) pickerGroup.getChildAt(colMois)).getChildAt(0);
			mois = (EditText) ((ViewGroup) pickerGroup.getChildAt(colMois)).getChildAt(1);
			moisMoins = (ImageButton) ((ViewGroup) pickerGroup.getChildAt(colMois)).getChildAt(2);
			anneePlus = (ImageButton) ((ViewGroup) pickerGroup.getChildAt(colAnnee)).getChildAt(0);
			annee = (EditText) ((ViewGroup) pickerGroup.getChildAt(colAnnee)).getChildAt(1);
			anneeMoins = (ImageButton) ((ViewGroup) pickerGroup.getChildAt(colAnnee)).getChildAt(2);
			jour.setFocusable(Boolean.TRUE);
			mois.setFocusable(Boolean.TRUE);
			annee.setFocusable(Boolean.TRUE);
			jour.setClickable(Boolean.TRUE);
			mois.setClickable(Boolean.TRUE);
			annee.setClickable(Boolean.TRUE);

			// A long press raises the day increment flag and posts the first step right away;
			// returning false reports the long click as not consumed.
			jourPlus.setOnLongClickListener(new OnLongClickListener() {
				public boolean onLongClick(View arg0) {
					mAutoIncrementDay = true;
					repeatUpdateHandler.post(new RptUpdater());
					return false;
				}
			});

			// The touch listener only watches for release or cancel to clear the flag, so
			// RptUpdater finds it false at its next run and stops; returning false leaves the
			// touch to the button's own handling.
			jourPlus.setOnTouchListener(new OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoIncrementDay) {
						mAutoIncrementDay = false;
					}
					return false;
				}
			});

			// The listener pairs below follow the same pattern for day minus and for the month and
			// year buttons, each tied to its own flag.
			jourMoins.setOnLongClickListener(new OnLongClickListener() {
				public boolean onLongClick(View arg0) {
					mAutoDecrementDay = true;
					repeatUpdateHandler.post(new RptUpdater());
					return false;
				}
			});

			jourMoins.setOnTouchListener(new OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoDecrementDay) {
						mAutoDecrementDay = false;
					}
					return false;
				}
			});

			moisPlus.setOnLongClickListener(new OnLongClickListener() {
				public boolean onLongClick(View arg0) {
					mAutoIncrementMonth = true;
					repeatUpdateHandler.post(new RptUpdater());
					return false;
				}
			});

			moisPlus.setOnTouchListener(new OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoIncrementMonth) {
						mAutoIncrementMonth = false;
					}
					return false;
				}
			});

			moisMoins.setOnLongClickListener(new OnLongClickListener() {
				public boolean onLongClick(View arg0) {
					mAutoDecrementMonth = true;
					repeatUpdateHandler.post(new RptUpdater());
					return false;
				}
			});

			moisMoins.setOnTouchListener(new OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoDecrementMonth) {
						mAutoDecrementMonth = false;
					}
					return false;
				}
			});

			anneePlus.setOnLongClickListener(new OnLongClickListener() {
				public boolean onLongClick(View arg0) {
					mAutoIncrementYear = true;
					repeatUpdateHandler.post(new RptUpdater());
					return false;
				}
			});

			anneePlus.setOnTouchListener(new OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoIncrementYear) {
						mAutoIncrementYear = false;
					}
					return false;
				}
			});

			anneeMoins.setOnLongClickListener(new OnLongClickListener() {
				public boolean onLongClick(View arg0) {
					mAutoDecrementYear = true;
					repeatUpdateHandler.post(new RptUpdater());
					return false;
				}
			});

			anneeMoins.setOnTouchListener(new OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoDecrementYear) {
						mAutoDecrementYear = false;
					}
					return false;
				}
			});

			// The one-argument setTextSize takes scaled pixels, so 30 is 30 sp.
			jour.setTextSize(30);
			mois.setTextSize(30);
			annee.setTextSize(30);
		}
	}
}
