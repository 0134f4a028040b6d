/*
 * Public View fields that callers cast to their widget types; fields left unassigned stay null.
 */
package app.garsatix;

import android.view.View;

/**
 * Views of the CEAM departure date screen, found once when its layout is inflated.
 */
public final class DateDepartViews {
    public View scrollView;
    public View optionSwitch;
    public View lastNameView;
    public View submitButton;
    public View addressView;
    public View birthDateView;
    public View selectorLayout;
}
