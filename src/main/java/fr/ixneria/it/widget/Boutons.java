/*
 * A LinearLayout of single-choice buttons. onFinishInflate routes every inflated child's click to
 * select, which marks that child alone as selected and then calls the listener. setItemSelected
 * and setItemSelectedId change the selection from code without calling the listener. applyTo goes
 * through select, so it does call it. Children added after inflation get no click handling.
 */
package fr.ixneria.it.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import fr.ixneria.it.R;

/**
 * Row of choice buttons declared in the layout (typically Oui / Non): a click selects the clicked
 * child, deselects the others and is handed on to the listener.
 */
public class Boutons extends LinearLayout {
    /**
     * Two names for one selection; every selecting method sets both.
     */
    public View selectedButton;
    public View boutonSelectionne;
    public final java.util.List<android.widget.TextView> listeBoutons = new java.util.ArrayList<>();
    private View.OnClickListener listener;

    public Boutons(Context context) {
        this(context, null);
    }

    public Boutons(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // Every child gets the click handler, TextView or not. Only TextViews go into
            // listeBoutons, so setContentDescriptionsEnabled skips the other children.
            getChildAt(i).setOnClickListener(this::select);
            if (getChildAt(i) instanceof android.widget.TextView) {
                listeBoutons.add((android.widget.TextView) getChildAt(i));
            }
        }
    }

    private void select(View button) {
        selectedButton = button;
        boutonSelectionne = button;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(getChildAt(i) == button);
        }
        if (listener != null) {
            // The listener receives this row, not the clicked child, so it reads the choice
            // through getIdSelectionne.
            listener.onClick(this);
        }
    }

    /**
     * The value is only stored and called from select. It is never passed to the View, so a click
     * on the row itself does nothing.
     */
    @Override
    public void setOnClickListener(View.OnClickListener value) {
        listener = value;
    }

    /** Id of the selected button, or -1 (View.NO_ID) when none is selected. */
    public int getIdSelectionne() {
        return selectedButton == null ? View.NO_ID : selectedButton.getId();
    }

    /** Selects the Oui button (R.id.oui) for true, the other one for false. */
    public void setItemSelected(boolean oui) {
        selectedButton = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // For true, only the R.id.oui child is selected. For false, every other child is
            // selected, and the first of them becomes selectedButton. With [oui, non] and false,
            // non is selected.
            boolean selected = (child.getId() == R.id.oui) == oui;
            child.setSelected(selected);
            if (selected && selectedButton == null) {
                selectedButton = child;
            }
        }
        boutonSelectionne = selectedButton;
    }

    /** Selects the given button as a click on it does. */
    public void applyTo(android.widget.TextView button) {
        select(button);
    }

    /** Selects the button with the given id, as setItemSelected does, without telling the listener. */
    public void setItemSelectedId(int id) {
        selectedButton = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An id that matches no child clears the selection, and getIdSelectionne then returns
            // View.NO_ID.
            child.setSelected(child.getId() == id);
            if (child.getId() == id) {
                selectedButton = child;
            }
        }
        boutonSelectionne = selectedButton;
    }

    /** When enabled, each button's text is also what accessibility reads for it. */
    public void setContentDescriptionsEnabled(boolean enabled) {
        for (android.widget.TextView button : listeBoutons) {
            button.setContentDescription(enabled ? button.getText() : null);
        }
    }
}
