/*
 * One field, which stays null until the row's code assigns it.
 */
package app.list;

import android.widget.TextView;

/**
 * Holder of a label row, kept in the row's tag.
 */
public final class LibelleHolder {
    public TextView label;
}
