package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import views.ViewSource;

/**
 * View holder for an icon, label and button row, with two layout variants.
 */
public final class ImageTextRowBinding implements ViewSource {

    public final int variant;
    public final RelativeLayout root;
    public final ImageView icon;
    public final Button actionButton;
    public final TextView label;

    public ImageTextRowBinding(RelativeLayout relativelayout, ImageView imageview, Button button, TextView textview, int variant) {
        this.variant = variant;
        root = relativelayout;
        icon = imageview;
        actionButton = button;
        label = textview;
    }

    /**
     * Every variant returns the same root; the switch does not change the result.
     */
    @Override
    public final View getRoot() {
        // Both layout variants share the same root view.
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}
