/*
 * Binds the layout fragment_nouveau_ne_upload_doc to an object holding its RelativeLayout root and
 * seven ID'd views, including a CheckBox and the DocumentPicker widget from fr.ixneria.it.widget.
 * inflate delegates to bind, which looks up each view below the root, starting with attestation
 * and ending with mentions_legales_text_view. bind builds the instance only when all seven are
 * found; the first absent view produces a NullPointerException naming it.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.DocumentPicker;

public final class FragmentNouveauNeUploadDocBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final CheckBox attestation;
    /**
     * Typed as MaterialButton here, whereas the other bindings shown type btn_valider as a plain
     * Button. This layout's btn_valider must therefore be a MaterialButton or a subclass, or bind
     * fails with a ClassCastException.
     */
    @NonNull
    public final MaterialButton btnValider;
    /**
     * bind only checks that a DocumentPicker carries this ID and does not configure it.
     */
    @NonNull
    public final DocumentPicker documentPicker;
    @NonNull
    public final TextView fragmentLabel;
    /**
     * A ConstraintLayout nested under the RelativeLayout root. Like every other field, it is found
     * by ID alone, whatever its visibility when bind runs.
     */
    @NonNull
    public final ConstraintLayout groupFilePicked;
    @NonNull
    public final Button groupMentionsLegales;
    @NonNull
    public final TextView mentionsLegalesTextView;

    /**
     * Private, so bind is the only caller. It assigns the references unchecked because bind has
     * already confirmed each is non-null.
     */
    private FragmentNouveauNeUploadDocBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox attestation,
                                              @NonNull MaterialButton btnValider, @NonNull DocumentPicker documentPicker,
                                              @NonNull TextView fragmentLabel, @NonNull ConstraintLayout groupFilePicked,
                                              @NonNull Button groupMentionsLegales,
                                              @NonNull TextView mentionsLegalesTextView) {
        this.rootView = rootView;
        this.attestation = attestation;
        this.btnValider = btnValider;
        this.documentPicker = documentPicker;
        this.fragmentLabel = fragmentLabel;
        this.groupFilePicked = groupFilePicked;
        this.groupMentionsLegales = groupMentionsLegales;
        this.mentionsLegalesTextView = mentionsLegalesTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNouveauNeUploadDocBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNouveauNeUploadDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // The parent is given to the inflater only for layout params. Attachment is done below
        // because inflate with attachToRoot set to true returns the parent rather than the root
        // that bind needs.
        View root = inflater.inflate(R.layout.fragment_nouveau_ne_upload_doc, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNouveauNeUploadDocBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // A failed lookup leaves this labelled block early, with id holding the ID that was not
        // found.
        missingId:
        {
            id = R.id.attestation;
            CheckBox attestation = ViewBindings.findChildViewById(rootView, id);
            if (attestation == null) {
                break missingId;
            }

            id = R.id.btn_valider;
            MaterialButton btnValider = ViewBindings.findChildViewById(rootView, id);
            if (btnValider == null) {
                break missingId;
            }

            id = R.id.document_picker;
            DocumentPicker documentPicker = ViewBindings.findChildViewById(rootView, id);
            if (documentPicker == null) {
                break missingId;
            }

            id = R.id.fragment_label;
            TextView fragmentLabel = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLabel == null) {
                break missingId;
            }

            id = R.id.group_file_picked;
            ConstraintLayout groupFilePicked = ViewBindings.findChildViewById(rootView, id);
            if (groupFilePicked == null) {
                break missingId;
            }

            id = R.id.group_mentions_legales;
            Button groupMentionsLegales = ViewBindings.findChildViewById(rootView, id);
            if (groupMentionsLegales == null) {
                break missingId;
            }

            id = R.id.mentions_legales_text_view;
            TextView mentionsLegalesTextView = ViewBindings.findChildViewById(rootView, id);
            if (mentionsLegalesTextView == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout. Binding any other kind of root throws a
            // ClassCastException here, after all seven children were found.
            return new FragmentNouveauNeUploadDocBinding((RelativeLayout) rootView, attestation, btnValider,
                    documentPicker, fragmentLabel, groupFilePicked, groupMentionsLegales, mentionsLegalesTextView);
        }
        // If attestation is absent, the block is left at its first test and nothing else is
        // checked. The message names attestation even when later views are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
