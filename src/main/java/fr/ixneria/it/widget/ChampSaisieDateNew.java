/*
 * Date field of the newer design that cannot be typed into. A tap opens a DatePickerDialog built
 * once, and the picked day is written back as dd/MM/yyyy using ChampSaisieDate's format. Unlike
 * ChampSaisieDate, it keeps no separate chosen-date field. calendar is the only state: it drives
 * where the picker opens and is updated by setMDateSaisie. With a listener set, the result goes
 * only to that listener, which must call setMDateSaisie for the text to change.
 */
package fr.ixneria.it.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date field of the newer design (dd/MM/yyyy): a tap or focus opens a date picker bounded by the
 * range; the picked date is written in the field and handed to the listener.
 */
public class ChampSaisieDateNew extends ChampSaisieNew {
    /**
     * The day the picker opens on: today, or a copy of the last date set.
     */
    public Calendar calendar = Calendar.getInstance();
    public DatePickerDialog datePickerDialog;
    public Long initialDate;
    /**
     * Set to -1 here and not read in this class.
     */
    public int nextFocusId = -1;
    private DatePickerDialog.OnDateSetListener listener;

    public ChampSaisieDateNew(Context context) {
        this(context, null);
    }

    public ChampSaisieDateNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No keyboard appears, and focus in touch mode is off, so the first tap counts as a click.
        editText.setInputType(InputType.TYPE_NULL);
        editText.setFocusableInTouchMode(false);
        editText.setOnClickListener(v -> showPicker());
        // Built once on today's date. showPicker moves it before each display.
        datePickerDialog = new DatePickerDialog(context, this::onDatePicked,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Opens whenever the input is tapped. There is no enabled check here and no focus listener,
     * unlike ChampSaisieDate.
     */
    public void showPicker() {
        datePickerDialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    private void onDatePicked(DatePicker view, int year, int month, int day) {
        // When a listener is present, the field is left to it, for example a
        // ChampSaisieDateListener that writes it and then passes on.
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

    public void setMDateSaisie(Calendar date) {
        // A null date empties the text and moves the next opening back to today.
        calendar = date == null ? Calendar.getInstance() : (Calendar) date.clone();
        editText.setText(date == null ? "" : new SimpleDateFormat(ChampSaisieDate.FORMAT, Locale.FRANCE).format(date.getTime()));
    }

    /** Bounds of the picker in epoch milliseconds; a null bound leaves that side open. */
    public void setRange(Long min, Long max) {
        DatePicker picker = datePickerDialog.getDatePicker();
        // A null minimum becomes 0, the epoch start. A null maximum keeps the picker's current
        // one.
        picker.setMinDate(min == null ? 0 : min);
        if (max != null) {
            picker.setMaxDate(max);
        }
        // Keeps the lower bound as given, null included.
        initialDate = min;
    }

    public void setDateRange(Long min, Long max) {
        setRange(min, max);
    }
}
