/*
 * Date-set listener that first writes the picked day into a date field of either design, then
 * passes the same arguments on to an optional next listener. Holding the field's setter as a
 * Consumer lets one class serve both ChampSaisieDate and ChampSaisieDateNew.
 */
package fr.ixneria.it.widget;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Writes the picked date in its field, then hands it on to the screen's listener.
 */
public class ChampSaisieDateListener implements DatePickerDialog.OnDateSetListener {
    private final java.util.function.Consumer<Calendar> champ;
    private final DatePickerDialog.OnDateSetListener next;

    public ChampSaisieDateListener(ChampSaisieDate champ, DatePickerDialog.OnDateSetListener next) {
        // Binds the setter now, so this listener keeps the same field for its whole life.
        this.champ = champ::setMDateSaisie;
        this.next = next;
    }

    public ChampSaisieDateListener(ChampSaisieDateNew champ, DatePickerDialog.OnDateSetListener next) {
        this.champ = champ::setMDateSaisie;
        this.next = next;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Keeps the current time of day and replaces only year, 0-based month and day.
        Calendar picked = Calendar.getInstance();
        picked.set(year, month, dayOfMonth);
        champ.accept(picked);
        // The order matters: the field is already filled when the next listener runs, so it can
        // read the new date from the field.
        if (next != null) {
            next.onDateSet(view, year, month, dayOfMonth);
        }
    }
}
