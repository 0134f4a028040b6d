/*
 * Handles clicks for two kinds of form cell, chosen by the constructor used. A radio button in a
 * picker dialog sets or clears the cell's message and flags, then closes the dialog. A switch
 * stores a resource string as the cell value and shows or hides the view that follows it.
 */
package fr.ixneria.it.tools;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import app.form.DateFieldState;

public final class CellChoiceClickListener implements android.view.View.OnClickListener {

    /**
     * 0 means the radio-button-in-dialog path and 1 the switch path; only the constructors set it.
     */
    public final int mode;
    public final KeyEvent.Callback target;
    public final RowViewBuilder screen;
    public final DateFieldState cell;
    public final View container;
    public final FormViews views;

    /**
     * Switch form: target is the switch row and container its parent, whose next child is toggled.
     */
    public CellChoiceClickListener(DateFieldState cell, View target, ViewGroup container, FormViews views, RowViewBuilder screen) {
        mode = 1;
        this.screen = screen;
        this.cell = cell;
        this.views = views;
        this.container = container;
        this.target = target;
    }

    /**
     * Dialog form: target is the AlertDialog that every mode-0 click dismisses.
     */
    public CellChoiceClickListener(RowViewBuilder screen, RadioButton container, FormViews views, DateFieldState cell, AlertDialog target) {
        mode = 0;
        this.screen = screen;
        this.container = container;
        this.views = views;
        this.cell = cell;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                FormViews fraudeHolder;
                FormViews reclamationHolder;
                boolean checked = ((RadioButton) container).isChecked();

                // The error text is only applied when the radio is checked and the message holds
                // at most one character, so an empty or one-character message gets cell.errorText.
                if (checked && views.message.getText().length() <= 1) {
                    views.message.setText(cell.errorText);
                    // the two picker kinds are matched by their position in the enum
                    switch (cell.pickerConfig.ordinal()) {
                        // Flags this cell and clears the message of the other picker's row, if
                        // that row was built.
                        case 0:
                            cell.readOnly = true;
                            reclamationHolder = screen.reclamationViews;
                            if (reclamationHolder != null) {
                                reclamationHolder.message.setText("");
                                screen.reclamationItem.required = false;
                            }
                            break;
                        case 1:
                            cell.required = true;
                            fraudeHolder = screen.fraudeViews;
                            if (fraudeHolder != null) {
                                fraudeHolder.message.setText("");
                                screen.fraudeItem.readOnly = false;
                            }
                            break;
                        default:
                            break;
                    }

                    ((AlertDialog) target).dismiss();
                    // Leaves the outer switch so the clearing path below runs only when the
                    // condition above failed.
                    break;
                }

                // Reached when the radio is unchecked or a message is already shown; it clears the
                // message and resets the matching flag.
                views.message.setText("");
                switch (cell.pickerConfig) {
                    case FRAUDE:
                        cell.readOnly = false;
                        break;
                    case RECLAMATION:
                        cell.required = false;
                        break;
                    default:
                        break;
                }

                ((AlertDialog) target).dismiss();
                break;
            default:
                // The cell value is one of two string resources, depending on the switch state.
                if (!views.switchButton.getItemSelected()) {
                    android.content.res.Resources ressources = screen.context.getResources();
                    String valueFalse = ressources.getString(2131953798);
                    cell.value = valueFalse;
                } else {
                    android.content.res.Resources ressources = screen.context.getResources();
                    String valueTrue = ressources.getString(2131953858);
                    cell.value = valueTrue;
                }

                // Only a valid cell controls the next sibling: it is shown and scrolled into view
                // when the switch is on, and hidden otherwise.
                if (cell.valid) {
                    android.view.View nextView = ((ViewGroup) container).getChildAt(((ViewGroup) container).indexOfChild((View) target) + 1);

                    if (views.switchButton.getItemSelected()) {
                        nextView.setVisibility(View.VISIBLE);
                        ((ViewGroup) container).requestChildFocus(nextView, nextView);
                    } else {
                        nextView.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
}
