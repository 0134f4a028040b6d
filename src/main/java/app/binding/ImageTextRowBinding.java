/*
 * Holds the views of a row with an icon, a button and a text label under a RelativeLayout root,
 * plus a variant number. The static factory fixes the variant at 1, and getRoot returns the same
 * root whatever the variant is.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import fr.ixneria.it.R;

public final class ImageTextRowBinding implements ViewBinding {

    /**
     * Set by the caller, or to 1 by bind. Only getRoot reads it.
     */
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

    /**
     * Binds the information layout (variant 1).
     */
    public static ImageTextRowBinding bind(View root) {
        // The view passed in must itself be the RelativeLayout root, because it is cast before its
        // children are looked up by id. The icon, button and text are then passed in constructor
        // order.
        return new ImageTextRowBinding((RelativeLayout) root, root.findViewById(R.id.information_icon),
                root.findViewById(R.id.information_button), root.findViewById(R.id.information_text), 1);
    }
}
