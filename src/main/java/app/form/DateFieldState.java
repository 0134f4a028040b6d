/*
 * Holds the mutable state of a form field, chiefly a date entry: label, hint, value text, flags,
 * and optionally an item list, a calendar and a date picker dialog. Each constructor fills a
 * different subset and leaves the rest at Java defaults. The date-range constructor wires a
 * DatePickerDialog to a DateSetListener of type 0, so that each pick writes the calendar and the
 * dd/MM/yyyy value back into this object.
 */
package app.form;

import app.date.DateUtils;

import android.app.DatePickerDialog;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.tools.FormCellType;
import fr.ixneria.it.tools.ReportType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class DateFieldState {
    public boolean enabled;
    public ReportType pickerConfig;
    public boolean dense;
    public String hint;
    /**
     * Text shown for the field; DateSetListener overwrites it with the formatted pick.
     */
    public String value;
    public DatePickerDialog datePickerDialog;
    public String errorText;
    public FormCellType parent;
    public String label;
    /**
     * Null until the first pick, when DateSetListener creates it from a copy of
     * DateUtils.calendar.
     */
    public Calendar calendar;
    public boolean focused;
    public List items;
    public boolean readOnly;
    public String pendingText;
    public boolean touched;
    public boolean valid;
    public boolean changed;
    public boolean required;
    public boolean error;
    public boolean checked;
    public boolean selected;

    public DateFieldState(FormCellType parent2, String label2, String errorText2, String hint2, ReportType pickerConfig2) {
        this.touched = false;
        this.parent = parent2;
        this.label = label2;
        this.hint = hint2;
        this.errorText = errorText2;
        this.required = false;
        this.readOnly = false;
        this.pickerConfig = pickerConfig2;
    }

    /**
     * minDate and maxDate are epoch milliseconds, as DatePicker.setMinDate and setMaxDate expect;
     * DataManager.instance.context must be set before this runs, since it is dereferenced here.
     */
    public DateFieldState(FormCellType parent2, String label2, long minDate, long maxDate) {
        this.required = false;
        this.readOnly = false;
        this.touched = false;
        this.parent = parent2;
        this.label = label2;
        DateSetListener listener = new DateSetListener(0, this);
        // The picker opens on the day of a copy of the shared calendar; fields 1, 2 and 5 are
        // Calendar.YEAR, MONTH and DAY_OF_MONTH.
        Calendar calendar2 = (Calendar) DateUtils.calendar.clone();
        this.datePickerDialog = new DatePickerDialog(DataManager.instance.context, listener, calendar2.get(1), calendar2.get(2), calendar2.get(5));
        this.datePickerDialog.getDatePicker().setMinDate(minDate);
        this.datePickerDialog.getDatePicker().setMaxDate(maxDate);
        // Button -1 is DialogInterface.BUTTON_POSITIVE; giving the dialog itself as the click
        // listener lets that button pass the chosen date to the listener.
        this.datePickerDialog.setButton(-1, DataManager.instance.context.getResources().getString(2131952209), this.datePickerDialog);
        // Sets no title on the dialog.
        this.datePickerDialog.setTitle((CharSequence) null);
    }

    public DateFieldState(FormCellType parent2, String label2) {
        this.required = false;
        this.readOnly = false;
        this.touched = false;
        this.parent = parent2;
        this.label = label2;
    }

    public DateFieldState(FormCellType parent2, String label2, String value2) {
        this.required = false;
        this.readOnly = false;
        this.touched = false;
        this.parent = parent2;
        this.label = label2;
        this.value = value2;
    }

    public DateFieldState(FormCellType parent2, String label2, ArrayList items2) {
        this.required = false;
        this.readOnly = false;
        this.touched = false;
        this.parent = parent2;
        this.label = label2;
        this.items = items2;
    }

    /**
     * Delegates with a null value, then records the dense flag.
     */
    public DateFieldState(FormCellType parent2, String label2, boolean dense2) {
        this(parent2, label2, (String) null);
        this.dense = dense2;
    }

    public DateFieldState(FormCellType parent2) {
        this.required = false;
        this.readOnly = false;
        this.touched = false;
        this.parent = parent2;
    }

    /**
     * Leaves every field at its Java default: false for flags and null for references.
     */
    public DateFieldState() {
    }
}
