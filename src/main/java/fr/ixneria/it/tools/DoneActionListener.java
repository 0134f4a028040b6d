/*
 * Reformats an amount field as euros when the keyboard's Done action is pressed, the same
 * formatting used when the field loses focus.
 */
package fr.ixneria.it.tools;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import app.form.DateFieldState;

public final class DoneActionListener implements TextView.OnEditorActionListener {

    public final FormViews views;
    public final DateFieldState cell;
    public final RowViewBuilder screen;

    public DoneActionListener(RowViewBuilder screen, FormViews views, DateFieldState cell) {
        this.screen = screen;
        this.views = views;
        this.cell = cell;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_DONE){
            RowViewBuilder.formatEuroAmount(screen, views, cell);
            // Returning true consumes Done, so the keyboard's default action does not run.
            return true;
        }
        // Other actions are passed on for default handling.
        return false;
    }
}
