/*
 * A plain holder of public fields typed as View, so callers cast each one to its widget type; any
 * field not assigned at inflation stays null.
 */
package app.garsatix;

import android.view.View;

/**
 * Views of the CEAM screen of one beneficiary, found once when its layout is inflated.
 */
public final class CeamViews {
    public View beneficiairesLayout;
    public View nameText;
    public View birthDateText;
    public View statusTitle;
    public View selectorLayout;
    public View demandeButton;
    public View pvdButton;
    public View statusMessage;
    public View profileImage;
    public View defaultImage;
    public View infoLayout;
    public View imageLayout;
    public View noImageText;
}
