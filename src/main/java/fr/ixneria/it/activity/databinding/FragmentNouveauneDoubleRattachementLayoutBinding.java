/*
 * Binds the layout fragment_nouveaune_double_rattachement_layout to an object holding its
 * RelativeLayout root and nine ID'd views. These include the SwitchButton widget from
 * fr.ixneria.it.widget, a RadioGroup, two RadioButtons, an ImageButton and a MaterialButton. Both
 * inflate overloads end in bind, which searches the root for each ID in a fixed order and builds
 * the instance only when all nine are found. Otherwise bind throws a NullPointerException naming
 * the first missing ID, so a returned binding always has every field set.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.SwitchButton;

public final class FragmentNouveauneDoubleRattachementLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * bind requires the view with this ID to be a SwitchButton or subclass; another class fails
     * the assignment with a ClassCastException.
     */
    @NonNull
    public final SwitchButton choixInscriptionSwitch;
    @NonNull
    public final LinearLayout choixParentLayout;
    /**
     * The group and its two radio buttons are separate fields. bind finds each one by its own ID
     * searched from the root, so these fields do not depend on where the buttons sit in the tree.
     */
    @NonNull
    public final RadioGroup choixParentRadioGroup;
    @NonNull
    public final TextView choixParentText;
    @NonNull
    public final ImageButton infosParentButton;
    @NonNull
    public final RadioButton radioPremierParent;
    @NonNull
    public final RadioButton radioSecondParent;
    @NonNull
    public final MaterialButton suivantButton;
    @NonNull
    public final TextView titreText;

    /**
     * Private and called only from bind, after all nine lookups have returned non-null views; no
     * checks are repeated here.
     */
    private FragmentNouveauneDoubleRattachementLayoutBinding(@NonNull RelativeLayout rootView,
                                                             @NonNull SwitchButton choixInscriptionSwitch,
                                                             @NonNull LinearLayout choixParentLayout,
                                                             @NonNull RadioGroup choixParentRadioGroup,
                                                             @NonNull TextView choixParentText,
                                                             @NonNull ImageButton infosParentButton,
                                                             @NonNull RadioButton radioPremierParent,
                                                             @NonNull RadioButton radioSecondParent,
                                                             @NonNull MaterialButton suivantButton,
                                                             @NonNull TextView titreText) {
        this.rootView = rootView;
        this.choixInscriptionSwitch = choixInscriptionSwitch;
        this.choixParentLayout = choixParentLayout;
        this.choixParentRadioGroup = choixParentRadioGroup;
        this.choixParentText = choixParentText;
        this.infosParentButton = infosParentButton;
        this.radioPremierParent = radioPremierParent;
        this.radioSecondParent = radioSecondParent;
        this.suivantButton = suivantButton;
        this.titreText = titreText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNouveauneDoubleRattachementLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Without a parent, the inflater cannot build layout params for the root, so its layout_
        // attributes take effect only once the caller adds it to a ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNouveauneDoubleRattachementLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params alone. Attaching with attachToRoot set to true
        // would make inflate return the parent, and bind must receive the inflated root.
        View root = inflater.inflate(R.layout.fragment_nouveaune_double_rattachement_layout, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNouveauneDoubleRattachementLayoutBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // Any null lookup breaks out of this labelled block past the return. id keeps the ID that
        // failed, which the code after the block reports.
        missingId:
        {
            id = R.id.choix_inscription_switch;
            SwitchButton choixInscriptionSwitch = ViewBindings.findChildViewById(rootView, id);
            if (choixInscriptionSwitch == null) {
                break missingId;
            }

            id = R.id.choix_parent_layout;
            LinearLayout choixParentLayout = ViewBindings.findChildViewById(rootView, id);
            if (choixParentLayout == null) {
                break missingId;
            }

            id = R.id.choix_parent_radio_group;
            RadioGroup choixParentRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (choixParentRadioGroup == null) {
                break missingId;
            }

            id = R.id.choix_parent_text;
            TextView choixParentText = ViewBindings.findChildViewById(rootView, id);
            if (choixParentText == null) {
                break missingId;
            }

            id = R.id.infos_parent_button;
            ImageButton infosParentButton = ViewBindings.findChildViewById(rootView, id);
            if (infosParentButton == null) {
                break missingId;
            }

            // radio_premier_parent is checked before radio_second_parent. When both are absent,
            // only radio_premier_parent appears in the exception.
            id = R.id.radio_premier_parent;
            RadioButton radioPremierParent = ViewBindings.findChildViewById(rootView, id);
            if (radioPremierParent == null) {
                break missingId;
            }

            id = R.id.radio_second_parent;
            RadioButton radioSecondParent = ViewBindings.findChildViewById(rootView, id);
            if (radioSecondParent == null) {
                break missingId;
            }

            id = R.id.suivant_button;
            MaterialButton suivantButton = ViewBindings.findChildViewById(rootView, id);
            if (suivantButton == null) {
                break missingId;
            }

            id = R.id.titre_text;
            TextView titreText = ViewBindings.findChildViewById(rootView, id);
            if (titreText == null) {
                break missingId;
            }

            // The cast requires the root given to bind to be a RelativeLayout; a different root
            // throws ClassCastException even when all nine children exist.
            return new FragmentNouveauneDoubleRattachementLayoutBinding((RelativeLayout) rootView,
                    choixInscriptionSwitch, choixParentLayout, choixParentRadioGroup, choixParentText,
                    infosParentButton, radioPremierParent, radioSecondParent, suivantButton, titreText);
        }
        // Looks up the failing int ID's full name for the message. For example, a missing
        // titre_text, the last lookup, produces a message ending in a name of the form
        // package:id/titre_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
