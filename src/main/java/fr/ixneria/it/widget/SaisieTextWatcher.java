/*
 * Reacts to text edits in a ChampSaisieNew field, with the type chosen at construction. Type 0
 * re-evaluates whether the field's validate button may be enabled; any other value notifies the
 * field and toggles its placeholder. Only afterTextChanged does work, while the before and
 * on-change callbacks dispatch by type to private methods with empty bodies.
 */
package fr.ixneria.it.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.list.ChoiceListAdapter;

public final class SaisieTextWatcher implements TextWatcher {
    public final int type;
    public final ChampSaisieNew champSaisieNew;

    public SaisieTextWatcher(ChampSaisieNew champSaisieNew, int type) {
        this.type = type;
        this.champSaisieNew = champSaisieNew;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int type = this.type;
        ChampSaisieNew champSaisieNew = this.champSaisieNew;
        switch (type) {
            case 0:
                // The validate button is enabled only once every required view is filled in
                boolean incomplete = false;
                // When requiredViews is null the method returns without touching the validate
                // button.
                if (champSaisieNew.requiredViews != null) {
                    int i = 0;
                    while (true) {
                        // The loop stops at the first incomplete view; an empty list leaves
                        // incomplete false and so enables the button.
                        if (i >= champSaisieNew.requiredViews.size() || incomplete) {
                            break;
                        }
                        View view = (View) champSaisieNew.requiredViews.get(i);
                        // A ChampSaisieNew is incomplete when its entry is empty, a SwitchButton
                        // when unset, a ListView when its adapter has no selection; other view
                        // kinds count as complete. E.g. a filled field then an unset switch ends
                        // the loop after index 1 and disables the button.
                        if (view instanceof ChampSaisieNew) {
                            incomplete = TextUtils.isEmpty(((ChampSaisieNew) view).getSaisie());
                        } else if (view instanceof SwitchButton) {
                            incomplete = ((SwitchButton) view).isUnset();
                        } else if (view instanceof ListView) {
                            // The cast assumes every required ListView carries a
                            // ChoiceListAdapter.
                            ChoiceListAdapter choiceListAdapter = (ChoiceListAdapter) ((ListView) view).getAdapter();
                            incomplete = !choiceListAdapter.hasSelection();
                        }
                        i++;
                    }
                    View validateButton = champSaisieNew.validateButton;
                    validateButton.setEnabled(!incomplete);
                    return;
                }
                return;
            // The placeholder shows only while the input is empty.
            default:
                // onSaisieChanged runs on every edit, before the placeholder visibility is
                // updated.
                champSaisieNew.onSaisieChanged();
                if (TextUtils.isEmpty(((EditText) champSaisieNew.binding.input).getText())) {
                    ((TextView) champSaisieNew.binding.placeholder).setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((TextView) champSaisieNew.binding.placeholder).setVisibility(View.GONE);
                    return;
                }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Both branches call empty methods, so this callback has no effect for either type;
        // onTextChanged below works the same way.
        switch (this.type) {
            case 0:
                beforeTextChangedButtonState(i, i2, i3, charSequence);
                return;
            default:
                beforeTextChangedPlaceholder(i, i2, i3, charSequence);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
            case 0:
                onTextChangedButtonState(i, i2, i3, charSequence);
                return;
            default:
                onTextChangedPlaceholder(i, i2, i3, charSequence);
                return;
        }
    }

    private void beforeTextChangedButtonState(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onTextChangedButtonState(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onTextChangedPlaceholder(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void beforeTextChangedPlaceholder(int i, int i2, int i3, CharSequence charSequence) {
    }
}
