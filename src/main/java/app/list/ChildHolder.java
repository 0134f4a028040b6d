/*
 * Public fields only, filled by whoever builds the cell. type records the cell type the views were
 * made for, so a cached holder can be checked against the cell it is reused for.
 */
package app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fr.ixneria.it.tools.ProfilCellType;

/**
 * Views of one profile cell, kept in the cell's tag with the cell type they were built for; the
 * views a layout lacks stay null.
 */
public final class ChildHolder {
    public ProfilCellType type;
    public View container;
    public ImageView icon;
    public TextView title;
    public TextView primaryText;
    public TextView secondaryText;
    public TextView helpText;
    public TextView helpLabel;
    public TextView footerText;
    public TextView footerLabel;
    public TextView extraText;
    public TextView extraLabel;
}
