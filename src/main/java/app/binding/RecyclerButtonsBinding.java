/*
 * Holds the views of the household composition screen: a RelativeLayout root, two MaterialButtons
 * and a RecyclerView, plus a variant number that getRoot does not distinguish. inflate builds it
 * from css_composition_foyer and tags it as variant 0.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import fr.ixneria.it.R;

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


    /** The household composition (css_composition_foyer): validate first, add a member second. */
    public static RecyclerButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the inflated root itself, which can then be
        // cast. It is added to parent only when attachToParent is true, so parent must be non-null
        // in that case.
        View root = inflater.inflate(R.layout.css_composition_foyer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Children are found by id under the new root, in constructor order: the validate button,
        // the add-member button, then the list.
        return new RecyclerButtonsBinding((RelativeLayout) root, root.findViewById(R.id.btn_valider),
                root.findViewById(R.id.css_add_member), root.findViewById(R.id.css_composition_foyer_liste), 0);
    }
}
