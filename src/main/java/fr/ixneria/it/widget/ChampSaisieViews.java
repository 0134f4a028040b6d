/*
 * Holder of one field's views, filled by ChampSaisieNew.inflateNew. Slots it does not set stay
 * null, so callers test them first, as ChampSaisieRecherche does for rightIcon. The pairs
 * placeholder and label, visibilityIcon and toggleIconView, and rightIcon and infoLabel each name
 * the same view.
 */
package fr.ixneria.it.widget;

import android.view.View;

/**
 * The views of an input field that its callers reach through binding, views or holder: each is
 * typed View so callers cast to what they need. input is the same view as editText.
 */
public final class ChampSaisieViews {
    public View editText;
    public View input;
    public View placeholder;
    public View label;
    public View errorView;
    public View separator;
    public View clearIcon;
    public View visibilityIcon;
    public View toggleIconView;
    public View iconView;
    public View calendarIcon;
    public View rightIcon;
    public View rulesLayout;
    /** The info icon beside the field (the right icon). */
    public View infoLabel;
}
