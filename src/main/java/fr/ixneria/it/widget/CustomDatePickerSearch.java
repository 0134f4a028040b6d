/*
 * Extends DatePicker to keep a day/month/year choice inside optional lower and upper Calendar
 * bounds by turning the spinner's plus and minus arrow buttons on and off. At construction the
 * inner ViewHolder walks the picker's view tree to find each column's buttons and text field, and
 * it attaches touch listeners to them. init sets the date, bounds and listener, then
 * updateDatePicker works out which arrows may stay enabled by testing the date one day, month or
 * year away against each bound. RptUpdater is posted through the shared Handler and keeps stepping
 * the date while one of six auto flags is set. The touch listeners clear those flags when the
 * finger is released.
 */
package fr.ixneria.it.widget;

import android.content.Context;
import android.os.Handler;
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

public class CustomDatePickerSearch extends DatePicker {

    /**
     * Optional bounds. A null value means no limit on that side, because updateDatePicker skips
     * the matching check.
     */
    private Calendar dateMin = null;
    private Calendar dateMax = null;

    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds the view. RptUpdater reschedules itself on this handler.
     */
    private Handler repeatUpdateHandler = new Handler();
    /**
     * One flag per arrow direction. RptUpdater acts on the first flag set, in the order day+,
     * day−, month+, month−, year+, year−. The touch listeners reset the flags on release or
     * cancel.
     */
    private boolean mAutoIncrementDay = false;
    private boolean mAutoDecrementDay = false;
    private boolean mAutoIncrementMonth = false;
    private boolean mAutoDecrementMonth = false;
    private boolean mAutoIncrementYear = false;
    private boolean mAutoDecrementYear = false;
    /**
     * Milliseconds between two repeated steps, which gives 20 steps per second while a flag stays
     * set.
     */
    private final static long REP_DELAY = 50;
    private OnDateChangedListener onDateChangedListener;

    public CustomDatePickerSearch(Context context) {
        super(context);
    }

    public CustomDatePickerSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDatePickerSearch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * date must be non-null because its fields are read directly. Its month is 0-based, as
     * DatePicker.init expects.
     */
    public void init(Calendar date, Calendar dateMin, Calendar dateMax, OnDateChangedListener onDateChangedListener){

        super.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), onDateChangedListener);
        this.dateMin = dateMin;
        this.dateMax = dateMax;
        this.onDateChangedListener = onDateChangedListener;

        // Runs after the bounds are stored, since the arrow checks read dateMin and dateMax.
        updateDatePicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

    }

    /**
     * Built by a field initializer, which runs after the DatePicker constructor has created its
     * child views, so ViewHolder finds them in place.
     */
    private ViewHolder composants = new ViewHolder();

    public ViewHolder getComposants(){ return composants; }

    public Calendar getDateMin() {
        return dateMin;
    }
    /**
     * Only stores the bound. The arrow states change at the next updateDatePicker call.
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

    /**
     * Returns a new calendar built from the picker's fields, set to midnight. Callers can add to
     * it without moving the picker.
     */
    public Calendar getDate(){
        return new GregorianCalendar(getYear(), getMonth(), getDayOfMonth());
    }

    /**
     * Testes pour les fleches
     */
    public void updateDatePicker(int year, int monthOfYear, int dayOfMonth){

        Calendar date = new GregorianCalendar(year, monthOfYear, dayOfMonth);

        //Réactivation de toutes les fleches
        composants.jourPlus.setEnabled(Boolean.TRUE);
        composants.jourMoins.setEnabled(Boolean.TRUE);
        composants.moisPlus.setEnabled(Boolean.TRUE);
        composants.moisMoins.setEnabled(Boolean.TRUE);
        composants.anneePlus.setEnabled(Boolean.TRUE);
        composants.anneeMoins.setEnabled(Boolean.TRUE);

        // The max check runs before the min check. Each check can only disable arrows, so the
        // reset above is what turns back on any arrows an earlier date left disabled.
        if(dateMax != null){
            verifierDateMaxPourRecherche(date);
        }
        if(dateMin != null){
            verifierDateMinPourRecherche(date);
        }

    }

                /**
     * Méthodes pour les activer ou non
     */

    private void verifierDateMaxPourRecherche(Calendar date){

        //date présente
        if(Utils.apresOuEgal(date, dateMax)) {
            // A date on or past the upper bound, as judged by Utils.apresOuEgal, loses all three
            // plus arrows.
            composants.anneePlus.setEnabled(Boolean.FALSE);
            composants.moisPlus.setEnabled(Boolean.FALSE);
            composants.jourPlus.setEnabled(Boolean.FALSE);
        }

        // année + 1
        Calendar dateTest = Utils.copy(date);
        // Year test: one year ahead, forced to January. For example, 15 Mar 2020 becomes 15 Jan
        // 2021, so year-plus is disabled when even the earliest month of the next year falls after
        // dateMax.
        dateTest.add(Calendar.YEAR, 1);
        dateTest.set(Calendar.MONTH, Calendar.JANUARY);
        if(Utils.apres(dateTest, dateMax)){
            composants.anneePlus.setEnabled(Boolean.FALSE);
        }

        // mois +1
        dateTest = Utils.copy(date);
        // December rolls into January of the next year. For other months, add clamps the day, so
        // 31 Jan 2021 is tested as 28 Feb 2021.
        if(dateTest.get(Calendar.MONTH) == Calendar.DECEMBER){
            dateTest.add(Calendar.YEAR, 1);
            dateTest.set(Calendar.MONTH, Calendar.JANUARY);
        } else{
            dateTest.add(Calendar.MONTH, 1);
        }
        if(Utils.apres(dateTest, dateMax)){
            composants.moisPlus.setEnabled(Boolean.FALSE);
        }

        // jour +1
        dateTest = Utils.copy(date);
        // add rolls across month and year ends, so 31 Dec 2020 is tested as 1 Jan 2021.
        dateTest.add(Calendar.DAY_OF_MONTH, 1);
        if(Utils.apres(dateTest, dateMax)){
            composants.jourPlus.setEnabled(Boolean.FALSE);
        }
        if(date.get(Calendar.DAY_OF_MONTH) == date.getMinimum(Calendar.DAY_OF_MONTH) && !composants.moisPlus.isEnabled()){
            composants.jourMoins.setEnabled(Boolean.FALSE);
        }


    }

    private void verifierDateMinPourRecherche(Calendar date){

        //date présente
        if(Utils.avantOuEgal(date, dateMin)){
            // This mirrors the max check: a date on or before dateMin loses all three minus
            // arrows.
            composants.anneeMoins.setEnabled(Boolean.FALSE);
            composants.moisMoins.setEnabled(Boolean.FALSE);
            composants.jourMoins.setEnabled(Boolean.FALSE);
        }

        // année -1
        Calendar dateTest = Utils.copy(date);
        // Year test: one year back, forced to December. For example, 15 Mar 2020 becomes 15 Dec
        // 2019, the latest month of the previous year.
        dateTest.add(Calendar.YEAR, -1);
        dateTest.set(Calendar.MONTH, Calendar.DECEMBER);
        if(Utils.avant(dateTest, dateMin)){
            composants.anneeMoins.setEnabled(Boolean.FALSE);
        }

        // mois -1
        dateTest = Utils.copy(date);
        // January steps back to December of the previous year. Other months go back one, with the
        // day clamped, so 31 Mar 2021 is tested as 28 Feb 2021.
        if(dateTest.get(Calendar.MONTH) == Calendar.JANUARY){
            dateTest.add(Calendar.YEAR, -1);
            dateTest.set(Calendar.MONTH, Calendar.DECEMBER);
        } else{
            dateTest.add(Calendar.MONTH, -1);
        }
        if(Utils.avant(dateTest, dateMin)){
            composants.moisMoins.setEnabled(Boolean.FALSE);
        }

        // jour -1
        dateTest = Utils.copy(date);
        // For example, 1 Jan 2021 is tested as 31 Dec 2020.
        dateTest.add(Calendar.DAY_OF_MONTH, -1);
        if(Utils.avant(dateTest, dateMin)){
            composants.jourMoins.setEnabled(Boolean.FALSE);
        }
        if(date.get(Calendar.DAY_OF_MONTH) == date.getMaximum(Calendar.DAY_OF_MONTH) && !composants.moisMoins.isEnabled()){
            composants.jourPlus.setEnabled(Boolean.FALSE);
        }


    }

    //Class outil pour les composants
    public class ViewHolder {
        public ImageButton jourPlus;
        public EditText jour;
        public ImageButton jourMoins;

        public ImageButton moisPlus;
        public EditText mois;
        public ImageButton moisMoins;

        public ImageButton anneePlus;
        public EditText annee;
        public ImageButton anneeMoins;

        /**
         * Children 0, 1 and 2 of the parent group are read as the day, month and year columns.
         * Inside each column, children 0, 1 and 2 are taken as the plus button, the text field and
         * the minus button. The casts throw ClassCastException if the picker's layout does not
         * hold these widgets at those positions.
         */
        public ViewHolder(){
            //descend jusqu'au ViewGroup le plus profond, son parent contient les trois colonnes jour / mois / année
            ViewGroup pickerGroup = ((ViewGroup) CustomDatePickerSearch.this.getChildAt(0));
            while (pickerGroup.getChildAt(0) instanceof ViewGroup) {
                pickerGroup = (ViewGroup) pickerGroup.getChildAt(0);
            }
            ViewGroup pickerGroup1 = (ViewGroup) pickerGroup.getParent();

            this.jourPlus = (ImageButton) (((ViewGroup) pickerGroup1.getChildAt(0)).getChildAt(0));
            this.jour = (EditText) (((ViewGroup) pickerGroup1.getChildAt(0)).getChildAt(1));
            // Also kept in jourStatic so getJourSelect can return it.
            jourStatic = jour;
            this.jourMoins = (ImageButton) (((ViewGroup) pickerGroup1.getChildAt(0)).getChildAt(2));

            this.moisPlus = (ImageButton) (((ViewGroup) pickerGroup1.getChildAt(1)).getChildAt(0));
            this.mois = (EditText) (((ViewGroup) pickerGroup1.getChildAt(1)).getChildAt(1));
            this.moisMoins = (ImageButton) (((ViewGroup) pickerGroup1.getChildAt(1)).getChildAt(2));

            this.anneePlus = (ImageButton) (((ViewGroup) pickerGroup1.getChildAt(2)).getChildAt(0));
            this.annee = (EditText) (((ViewGroup) pickerGroup1.getChildAt(2)).getChildAt(1));
            this.anneeMoins = (ImageButton) (((ViewGroup) pickerGroup1.getChildAt(2)).getChildAt(2));


            this.jour.setFocusable(Boolean.TRUE);  this.mois.setFocusable(Boolean.TRUE);  this.annee.setFocusable(Boolean.TRUE);
            this.jour.setClickable(Boolean.TRUE); this.mois.setClickable(Boolean.TRUE); this.annee.setClickable(Boolean.TRUE);

            this.jourPlus.setOnLongClickListener(null); this.jourMoins.setOnLongClickListener(null);
            this.moisPlus.setOnLongClickListener(null); this.moisMoins.setOnLongClickListener(null);
            this.anneePlus.setOnLongClickListener(null); this.anneeMoins.setOnLongClickListener(null);


            // Each listener only clears its auto flag on release or cancel. It returns false, so
            // the button still handles its normal click. Once the flag is cleared, RptUpdater
            // stops reposting for that direction.
            this.jourPlus.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if( (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoIncrementDay ){
                        mAutoIncrementDay = false;
                    }
                    return false;
                }
            });

            this.jourMoins.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if( (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoDecrementDay ){
                        mAutoDecrementDay = false;
                    }
                    return false;
                }
            });

            this.moisPlus.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if( (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoIncrementMonth ){
                        mAutoIncrementMonth = false;
                    }
                    return false;
                }
            });

            this.moisMoins.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if( (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoDecrementMonth ){
                        mAutoDecrementMonth = false;
                    }
                    return false;
                }
            });

            // On release with an upper bound set, the year typed in the field plus one, with the
            // current month and day, is tested against dateMax. If Utils.apres puts it after
            // dateMax, the date moves to dateMax's month and day in the current year before the
            // button handles the touch. For example, 15 Aug 2020 with dateMax 10 Mar 2021 becomes
            // 10 Mar 2020. Integer.valueOf throws NumberFormatException if the field holds no
            // number.
            this.anneePlus.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //Gestion de l'année max
                    if(event.getAction() == MotionEvent.ACTION_UP && dateMax != null
                            && Utils.apres(new GregorianCalendar(Integer.valueOf(annee.getText().toString()) + 1, getMonth(), getDayOfMonth()), dateMax)){
                        // le clic du bouton ajoute ensuite l'année
                        updateDate(Integer.valueOf(annee.getText().toString()), dateMax.get(Calendar.MONTH), dateMax.get(Calendar.DAY_OF_MONTH));
                    }
                    if( (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoIncrementYear ){
                        mAutoIncrementYear = false;
                    }
                    return false;
                }
            });

            // Mirrors the year-plus listener against dateMin. For example, 15 Aug 2020 with
            // dateMin 20 Oct 2019 tests 15 Aug 2019, and if that falls before the bound the date
            // becomes 20 Oct 2020.
            this.anneeMoins.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //Gestion de l'année min
                    if(event.getAction() == MotionEvent.ACTION_UP && dateMin != null
                            && Utils.avant(new GregorianCalendar(Integer.valueOf(annee.getText().toString()) - 1, getMonth(), getDayOfMonth()), dateMin)){
                        // le clic du bouton retire ensuite l'année
                        updateDate(Integer.valueOf(annee.getText().toString()), dateMin.get(Calendar.MONTH), dateMin.get(Calendar.DAY_OF_MONTH));
                    }
                    if( (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoDecrementYear ){
                        mAutoDecrementYear = false;
                    }
                    return false;
                }
            });

            this.jour.setTextSize(30);
            this.mois.setTextSize(30);
            this.annee.setTextSize(30);
        }
    }

    /**
     * Assigned by the ViewHolder constructor during the field initialization above. This
     * declaration has no initializer, so that value is not overwritten.
     */
    public EditText jourStatic;

    public EditText getJourSelect(){
        return jourStatic;
    }

    /**
     * Class pour rester sur le bouton jour ou autres quand on effectue un long clic
     */
    class RptUpdater implements Runnable {
        @Override
        public void run() {
            // Each run handles only the first flag set. Every branch steps the date by one unit,
            // applies it, recomputes the arrows, and posts a new runner after REP_DELAY only while
            // the matching arrow stays enabled. Repetition therefore stops at a bound, or once a
            // touch listener clears the flag.
            if( mAutoIncrementDay ){

                Calendar date = getDate();
                date.add(Calendar.DAY_OF_MONTH, 1);
                // This call resolves to DatePicker's int-based init overload, so the stored bounds
                // stay untouched. updateDatePicker then applies those bounds to the arrows.
                init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), onDateChangedListener);
                updateDatePicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

                if(composants.jourPlus.isEnabled()){
                    repeatUpdateHandler.postDelayed( new RptUpdater(), REP_DELAY);
                }

            } else if( mAutoDecrementDay ){

                Calendar date = getDate();
                date.add(Calendar.DAY_OF_MONTH, -1);
                init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), onDateChangedListener);
                updateDatePicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

                if(composants.jourMoins.isEnabled()){
                    repeatUpdateHandler.postDelayed( new RptUpdater(), REP_DELAY);
                }

            } else if( mAutoIncrementMonth ){

                Calendar date = getDate();
                // Month steps clamp the day, so 31 Jan plus one month gives 28 or 29 Feb. Later
                // steps keep that smaller day, so the next step gives 28 Mar, not 31 Mar.
                date.add(Calendar.MONTH, 1);
                init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), onDateChangedListener);
                updateDatePicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

                if(composants.moisPlus.isEnabled()){
                    repeatUpdateHandler.postDelayed( new RptUpdater(), REP_DELAY);
                }

            } else if( mAutoDecrementMonth ){

                Calendar date = getDate();
                date.add(Calendar.MONTH, -1);
                init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), onDateChangedListener);
                updateDatePicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

                if(composants.moisMoins.isEnabled()){
                    repeatUpdateHandler.postDelayed( new RptUpdater(), REP_DELAY);
                }

            } else if( mAutoIncrementYear ){

                Calendar date = getDate();
                // A year step from 29 Feb lands on 28 Feb when the target year is not a leap year.
                date.add(Calendar.YEAR, 1);
                init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), onDateChangedListener);
                updateDatePicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

                if(composants.anneePlus.isEnabled()){
                    repeatUpdateHandler.postDelayed( new RptUpdater(), REP_DELAY);
                }

            } else if( mAutoDecrementYear ){

                Calendar date = getDate();
                date.add(Calendar.YEAR, -1);
                init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), onDateChangedListener);
                updateDatePicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

                // Repetition stops at dateMin, because updateDatePicker disables year-minus when
                // 15 Dec of the previous year (for a 15 Mar date) falls before the bound.
                if(composants.anneeMoins.isEnabled()){
                    repeatUpdateHandler.postDelayed( new RptUpdater(), REP_DELAY);
                }

            }
        }
    }

}
