/*
 * Binds mentions_complementaires_item_layout, a RelativeLayout root holding one SwitchButton with
 * id ouinon. Both inflate overloads end in bind, which looks up that single child and either
 * returns the binding or throws a NullPointerException naming the id.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.SwitchButton;

public final class MentionsComplementairesItemLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SwitchButton ouinon;

    private MentionsComplementairesItemLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull SwitchButton ouinon) {
        this.rootView = rootView;
        this.ouinon = ouinon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MentionsComplementairesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MentionsComplementairesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the new root rather than the parent. With
        // attachToParent true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.mentions_complementaires_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MentionsComplementairesItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break here always means ouinon was missing, so the message can
        // only ever name that id.
        missingId: {
            id = R.id.ouinon;
            SwitchButton ouinon = ViewBindings.findChildViewById(rootView, id);
            if (ouinon == null) {
                break missingId;
            }

            // The root is cast only after the switch is found, so a non-RelativeLayout root yields
            // ClassCastException rather than the missing-view message.
            return new MentionsComplementairesItemLayoutBinding((RelativeLayout) rootView, ouinon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
