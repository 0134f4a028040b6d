/*
 * A TextWatcher that stores the full text after every edit in the row state's value; the before
 * and during callbacks do nothing.
 */
package amount;

import android.text.Editable;
import android.text.TextWatcher;

import app.form.DateFieldState;
import fr.ixneria.it.tools.RowViewBuilder;

/**
 * Keeps the value of an editable text row up to date: each change of the input is stored in the
 * row's state.
 */
public final class AmountTextWatcher implements TextWatcher {

    public final RowViewBuilder builder;

    public final DateFieldState item;

    public AmountTextWatcher(RowViewBuilder builder, DateFieldState item) {
        this.builder = builder;
        this.item = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The whole text is copied on every change, so an emptied field stores "", not null.
        item.value = editable.toString();
    }
}
