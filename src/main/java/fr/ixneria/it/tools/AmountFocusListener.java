/*
 * Switches an amount field between an editable form and a displayed euro form as focus changes. On
 * focus it strips the euro suffix and allows at most two decimals; on blur
 * RowViewBuilder.formatEuroAmount reformats it.
 */
package fr.ixneria.it.tools;

import android.text.InputFilter;
import android.view.View;
import app.form.DateFieldState;

public final class AmountFocusListener implements android.view.View.OnFocusChangeListener {

    public final FormViews views;
    public final DateFieldState cell;
    public final RowViewBuilder screen;

    public AmountFocusListener(RowViewBuilder screen, FormViews views, DateFieldState cell) {
        this.screen = screen;
        this.views = views;
        this.cell = cell;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Commas become dots because DecimalKeyListener only accepts a dot, so "12,50 €" is
            // turned into "12.50".
            views.input.setText(views.input.getText().toString().replace(',', '.').replace(" €", ""));
            DecimalKeyListener decimalListener = new DecimalKeyListener(false, true);
            decimalListener.maxDecimals = 2;
            views.input.setFilters(new InputFilter[]{decimalListener});
        } else {
            RowViewBuilder.formatEuroAmount(screen, views, cell);
        }
    }
}
