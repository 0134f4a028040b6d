package app.list;

import Z1.c0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holder whose view fields are left null here and must be assigned by the caller before use.
 */
public final class InfoHolder extends c0_2 {

    public RelativeLayout container;
    public TextView title;
    public TextView subtitle;
    public ImageView icon;

    public InfoHolder(View v) {
        super(v);
    }

}
