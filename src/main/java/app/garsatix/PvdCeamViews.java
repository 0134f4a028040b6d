/*
 * Public View fields that callers cast to their widget types; fields left unassigned stay null.
 */
package app.garsatix;

import android.view.View;

/**
 * Views of the CEAM loss/theft (PVD) declaration screen, found once when its layout is inflated.
 */
public final class PvdCeamViews {
    public View validateButton;
    public View birthDateView;
    public View firstNameView;
    public View beneficiaryLayout;
    public View infoLayout;
    public View checkBox;
    public View dateField;
}
