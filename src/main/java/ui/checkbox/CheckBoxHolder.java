/*
 * Pairs a MaterialCheckBox, fixed at construction, with a mutable CheckBoxPresenter that stays
 * null until assigned.
 */
package ui.checkbox;

import com.google.android.material.checkbox.MaterialCheckBox;

import widget.CheckBoxPresenter;

public final class CheckBoxHolder {
    public CheckBoxPresenter presenter;
    public final MaterialCheckBox checkBox;

    public CheckBoxHolder(MaterialCheckBox materialCheckBox) {
        this.checkBox = materialCheckBox;
    }
}
