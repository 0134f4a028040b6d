/*
 * Binds mentions_complementaires_layout: a LinearLayout root with a Button and a subtitle
 * TextView. inflate inflates the layout and passes its root to bind. bind finds the two children
 * by id, button first, and throws a NullPointerException naming the first one that is missing.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class MentionsComplementairesLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button groupMentionsComplementaires;

    @NonNull
    public final TextView mentionsComplementairesSoustitre;

    private MentionsComplementairesLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull Button groupMentionsComplementaires, @NonNull TextView mentionsComplementairesSoustitre) {
        this.rootView = rootView;
        this.groupMentionsComplementaires = groupMentionsComplementaires;
        this.mentionsComplementairesSoustitre = mentionsComplementairesSoustitre;
    }

    /**
     * Returned as LinearLayout, the root's declared type, so callers can use LinearLayout methods
     * on it directly.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MentionsComplementairesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MentionsComplementairesLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns this layout's root rather than the parent, and bind
        // receives the LinearLayout it casts. attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.mentions_complementaires_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MentionsComplementairesLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out with id still set to the view that failed. For example, if
        // only the subtitle is missing, the button is found first and the message names
        // mentions_complementaires_soustitre.
        missingId: {
            id = R.id.group_mentions_complementaires;
            Button groupMentionsComplementaires = ViewBindings.findChildViewById(rootView, id);
            if (groupMentionsComplementaires == null) {
                break missingId;
            }

            id = R.id.mentions_complementaires_soustitre;
            TextView mentionsComplementairesSoustitre = ViewBindings.findChildViewById(rootView, id);
            if (mentionsComplementairesSoustitre == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after both children are found, so a root of another
            // type fails here with ClassCastException.
            return new MentionsComplementairesLayoutBinding((LinearLayout) rootView, groupMentionsComplementaires,
                    mentionsComplementairesSoustitre);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
