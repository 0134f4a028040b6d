/*
 * Wraps a padded white-on-gray text view in a popup window sized to its content; show drops it
 * below the anchor view.
 */
package fr.ixneria.it.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Tooltip: a message shown in a popup under the view that was touched, closed by a touch outside.
 */
public class InfoBulle extends PopupWindow {

    public InfoBulle(Context context, String message) {
        super(context);
        TextView text = new TextView(context);
        // Twelve density-independent pixels turned into pixels, for example 24 at density 2.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.DKGRAY);
        setContentView(text);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside touch and focus lets a touch outside the
        // popup, or the back key, dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
