/*
 * Holds a LinearLayout root and the ImageView inside it, and returns the root from getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageRowBinding implements ViewBinding {

    public final LinearLayout root;

    public final ImageView icon;

    public ImageRowBinding(LinearLayout linearlayout, ImageView imageview) {
        root = linearlayout;
        icon = imageview;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
