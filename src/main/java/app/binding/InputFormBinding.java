/*
 * Abstract base for a data-bound input form that holds a date field, an image button, two
 * spinners, two text views, a text field and a phone field, along with a handler and an item. The
 * constructor only stores the views it is given and passes the root view to BindingMapper.
 * Subclasses must implement setHandler and setItem.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import ui.binding.BindingMapper;
import app.depot.EmployeurAware;
import app.depot.EmployeurUiState;
import fr.ixneria.it.widget.ChampSaisieDateNew;
import fr.ixneria.it.widget.ChampSaisieNew;
import fr.ixneria.it.widget.ChampSaisieTelephoneNew;

public abstract class InputFormBinding extends BindingMapper {

    /**
     * Set once to 0 in the static initialiser.
     */
    public static final int DEFAULT_VALUE;

    public final Spinner optionSpinner;

    public final ChampSaisieNew textField;

    public final ChampSaisieTelephoneNew phoneField;

    public final ChampSaisieDateNew dateField;

    public final ImageButton actionButton;

    public final Spinner typeSpinner;

    public final TextView titleView;

    public final TextView labelView;

    public EmployeurAware handler;

    public EmployeurUiState item;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order differs from the field order: the third argument goes to typeSpinner,
     * the sixth to optionSpinner, and the two text views to titleView and then labelView.
     */
    public InputFormBinding(View view, ChampSaisieDateNew champsaisiedatenew, ImageButton imagebutton, Spinner spinner, TextView textview, TextView textview1, Spinner spinner1, ChampSaisieNew champsaisienew, ChampSaisieTelephoneNew champsaisietelephonenew) {
        super(null, view, 0);
        dateField = champsaisiedatenew;
        actionButton = imagebutton;
        typeSpinner = spinner;
        titleView = textview;
        labelView = textview1;
        optionSpinner = spinner1;
        textField = champsaisienew;
        phoneField = champsaisietelephonenew;
    }

    public abstract void setHandler(EmployeurAware employeraware);

    public abstract void setItem(EmployeurUiState employeruistate);
}
