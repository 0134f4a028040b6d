/*
 * Date field that cannot be typed into: a tap or focus opens a DatePickerDialog built once in the
 * constructor, and the picked day is written back as dd/MM/yyyy. Two pieces of state work
 * together. mDateSaisie is the chosen date, or null, and calendar is the day the picker falls back
 * to. setMDateSaisie updates both along with the text. When a listener is set, the dialog's result
 * goes only to it, so that listener must call setMDateSaisie itself, as ChampSaisieDateListener
 * and the inner listener do. The range setters bound the picker in epoch milliseconds.
 */
package fr.ixneria.it.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date field (dd/MM/yyyy): a tap or focus opens a date picker bounded by the min and max dates;
 * the picked date is written in the field and handed to the listener.
 */
public class ChampSaisieDate extends ChampSaisie {
    public static final String FORMAT = "dd/MM/yyyy";
    /**
     * Starts as now. Replaced by a copy of each date set, and by now again on reinitialiser.
     */
    public Calendar calendar = Calendar.getInstance();
    public DatePickerDialog datePickerDialog;
    /**
     * Holds the lower bound last given to setDateRange, which may be null.
     */
    public Long initialDate;
    public Calendar defaultDate;
    public Calendar mDateSaisie;
    public int nextFocusId = -1;
    /**
     * When set, it takes over the dialog's result entirely.
     */
    private DatePickerDialog.OnDateSetListener listener;

    public ChampSaisieDate(Context context) {
        this(context, null);
    }

    public ChampSaisieDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no input type, no keyboard opens, so the text only changes through setMDateSaisie.
        editText.setInputType(InputType.TYPE_NULL);
        // Without focus in touch mode, a tap fires the click listener on the first touch instead
        // of taking focus.
        editText.setFocusableInTouchMode(false);
        editText.setOnClickListener(v -> showPicker());
        // Covers focus that arrives without a tap, for example when moving from field to field.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showPicker();
            }
        });
        // Built once, opening on today. showPicker moves it to the right day before each display.
        datePickerDialog = new DatePickerDialog(context, (view, year, month, day) -> onDatePicked(view, year, month, day),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** Inner form kept for the callers that build the listener from the field. */
    public class ChampSaisieDatePickerDateSetListener implements DatePickerDialog.OnDateSetListener {
        /**
         * Called after the field has been written, so it sees the new date.
         */
        private final DatePickerDialog.OnDateSetListener next;

        public ChampSaisieDatePickerDateSetListener(DatePickerDialog.OnDateSetListener next) {
            this.next = next;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // getInstance carries the current time of day. Only the year, month and day are
            // replaced, and the picker's month is 0-based like Calendar's.
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth);
            setMDateSaisie(picked);
            if (next != null) {
                next.onDateSet(view, year, month, dayOfMonth);
            }
        }
    }

    public void showPicker() {
        // Returns only when the view is not clickable and the input is disabled. Either one alone
        // still lets the picker open.
        if (!isClickable() && !editText.isEnabled()) {
            return;
        }
        // Opens on the chosen date first, then defaultDate, then the fallback calendar (today, or
        // the last date set).
        Calendar shown = mDateSaisie != null ? mDateSaisie : defaultDate != null ? defaultDate : calendar;
        datePickerDialog.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * With a listener, the field is not written here, so the text stays unchanged unless the
     * listener calls setMDateSaisie.
     */
    private void onDatePicked(DatePicker view, int year, int month, int day) {
        if (listener != null) {
            listener.onDateSet(view, year, month, day);
        } else {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            setMDateSaisie(picked);
        }
    }

    public void setListener(DatePickerDialog.OnDateSetListener value) {
        listener = value;
    }

    public Calendar getMDateSaisie() {
        return mDateSaisie;
    }

    public void setMDateSaisie(Calendar date) {
        // Keeps the caller's object itself, while calendar gets a clone.
        mDateSaisie = date;
        if (date != null) {
            calendar = (Calendar) date.clone();
            // Always formats with French conventions: day and month as two digits and a four-digit
            // year, joined by slashes.
            editText.setText(new SimpleDateFormat(FORMAT, Locale.FRANCE).format(date.getTime()));
        } else {
            editText.setText("");
        }
    }

    /**
     * The long max is boxed into a Long, so it is never null here.
     */
    public void setDateMinAndMax(Long min, long max) {
        setDateRange(min, max);
    }

    public void setBornes(long min, long max) {
        setDateRange(min, max);
    }

    public void setPeriod(long min, long max) {
        setDateRange(min, max);
    }

    /**
     * Both bounds are epoch milliseconds passed straight to the DatePicker.
     */
    public void setDateRange(Long min, Long max) {
        DatePicker picker = datePickerDialog.getDatePicker();
        // A null minimum becomes 0, the epoch start, so the lower side is in practice open.
        picker.setMinDate(min == null ? 0 : min);
        // A null maximum leaves whatever maximum the picker already had.
        if (max != null) {
            picker.setMaxDate(max);
        }
        initialDate = min;
    }

    public void displayCalendarIcon() {
        // Shown only when the layout has the icon. It opens the same picker as a tap on the input.
        if (binding.calendarIcon != null) {
            binding.calendarIcon.setVisibility(View.VISIBLE);
            binding.calendarIcon.setOnClickListener(v -> showPicker());
        }
    }

    /** Empties the field and forgets the picked date. */
    public void reinitialiser() {
        // Clears the date and text only. The picker bounds, defaultDate and the listener are kept,
        // and no listener is told of the clear.
        mDateSaisie = null;
        calendar = Calendar.getInstance();
        editText.setText("");
    }

    public void reset() {
        reinitialiser();
    }
}
