/*
 * Holds the views of a document picker row: a root RelativeLayout, an action button, a
 * DocumentPicker and two text views. The variant number is stored as given and is read only by
 * getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.ixneria.it.widget.DocumentPicker;
import androidx.viewbinding.ViewBinding;

public final class DocumentPickerBinding implements ViewBinding {

    /**
     * The layout variant is chosen by the caller. No member other than getRoot reads it.
     */
    public final int variant;

    public final RelativeLayout rootLayout;

    public final Button actionButton;

    public final DocumentPicker documentPicker;

    public final TextView titleView;

    public final TextView subtitleView;

    public DocumentPickerBinding(RelativeLayout relativelayout, Button button, DocumentPicker documentpicker, TextView textview, TextView textview1, int variant) {
        this.variant = variant;
        rootLayout = relativelayout;
        actionButton = button;
        documentPicker = documentpicker;
        titleView = textview;
        subtitleView = textview1;
    }

    @Override
    public final View getRoot() {
        // Both layout variants share the same root view.
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

}
