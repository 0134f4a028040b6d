package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for a list with two action buttons, in two layout variants.
 */
public final class RecyclerButtonsBinding implements ViewBinding {

    public final int variant;

    public final RelativeLayout root;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final RecyclerView itemList;

    public RecyclerButtonsBinding(RelativeLayout relativelayout, MaterialButton materialbutton, MaterialButton materialbutton1, RecyclerView recyclerview, int variant) {
        this.variant = variant;
        root = relativelayout;
        firstButton = materialbutton;
        secondButton = materialbutton1;
        itemList = recyclerview;
    }

    /**
     * The variant is stored but does not affect which view is returned.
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
