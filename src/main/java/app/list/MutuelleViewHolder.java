/*
 * Plain public fields that stay null until the row's code assigns them.
 */
package app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of a beneficiary's mutuelle row, kept in the row's tag.
 */
public final class MutuelleViewHolder {
    public TextView prenomText;
    public TextView dateNaissanceText;
    public View mutuelleRow;
    public TextView mutuelleText;
    public View secondMutuelleRow;
    public TextView secondMutuelleText;
    public RelativeLayout typeLayout;
    public TextView typeText;
    public ImageView infoIcon;
    /**
     * Unlike the other fields, infoMessage holds text rather than a view; it is kept alongside the
     * row's views.
     */
    public String infoMessage;
}
