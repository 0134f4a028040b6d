/*
 * Lets a fragment reach the views of fragment_selletra_upload_doc through typed fields. The
 * inflate overloads build the tree and pass it to bind, which resolves each child by id in field
 * order and only then calls the private constructor. The DocumentPicker widget and the
 * ConstraintLayout group are found the same way as the plain views, and the lookup casts each one
 * to its declared type. A binding holds no state of its own beyond these references.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.DocumentPicker;

/**
 * Binds fragment_selletra_upload_doc under a RelativeLayout root; all nine child fields are
 * required, so none is null on a returned binding.
 */
public final class FragmentSelletraUploadDocBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox attestation;

  @NonNull
  public final TextView attestationTextView;

  @NonNull
  public final MaterialButton btnValider;

  @NonNull
  public final DocumentPicker documentPicker;

  @NonNull
  public final AppCompatImageView expandArrow;

  @NonNull
  public final TextView fragmentLabel;

  @NonNull
  public final ConstraintLayout groupFilePicked;

  @NonNull
  public final TextView mentionsLegalesTextView;

  @NonNull
  public final TextView textViewMentionsLegalesTitre;

  /**
   * Private, so bind is the only path that creates an instance, and it passes only non-null views.
   * Each argument is stored as given.
   */
  private FragmentSelletraUploadDocBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox attestation, @NonNull TextView attestationTextView,
      @NonNull MaterialButton btnValider, @NonNull DocumentPicker documentPicker,
      @NonNull AppCompatImageView expandArrow, @NonNull TextView fragmentLabel,
      @NonNull ConstraintLayout groupFilePicked, @NonNull TextView mentionsLegalesTextView,
      @NonNull TextView textViewMentionsLegalesTitre) {
    this.rootView = rootView;
    this.attestation = attestation;
    this.attestationTextView = attestationTextView;
    this.btnValider = btnValider;
    this.documentPicker = documentPicker;
    this.expandArrow = expandArrow;
    this.fragmentLabel = fragmentLabel;
    this.groupFilePicked = groupFilePicked;
    this.mentionsLegalesTextView = mentionsLegalesTextView;
    this.textViewMentionsLegalesTitre = textViewMentionsLegalesTitre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentSelletraUploadDocBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-built LayoutParams and is returned detached, leaving
    // the caller to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelletraUploadDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself. parent, when given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_selletra_upload_doc, parent, false);
    // Attaching happens before bind. If bind throws, the view stays in parent, and a null parent
    // with true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelletraUploadDocBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      // Lookups follow this sequence. With both attestation and document_picker absent, only
      // attestation is reported, because the first break stops the search.
      id = R.id.attestation;
      CheckBox attestation = ViewBindings.findChildViewById(rootView, id);
      if (attestation == null) {
        break missingId;
      }

      id = R.id.attestation_text_view;
      TextView attestationTextView = ViewBindings.findChildViewById(rootView, id);
      if (attestationTextView == null) {
        break missingId;
      }

      id = R.id.btn_valider;
      MaterialButton btnValider = ViewBindings.findChildViewById(rootView, id);
      if (btnValider == null) {
        break missingId;
      }

      id = R.id.document_picker;
      // A view that has this id but is not a DocumentPicker throws ClassCastException at this
      // assignment, before the null check.
      DocumentPicker documentPicker = ViewBindings.findChildViewById(rootView, id);
      if (documentPicker == null) {
        break missingId;
      }

      id = R.id.expand_arrow;
      AppCompatImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.fragment_label;
      TextView fragmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLabel == null) {
        break missingId;
      }

      id = R.id.group_file_picked;
      // The lookup is cast to ConstraintLayout the same way. A different layout class under this
      // id throws ClassCastException here.
      ConstraintLayout groupFilePicked = ViewBindings.findChildViewById(rootView, id);
      if (groupFilePicked == null) {
        break missingId;
      }

      id = R.id.mentions_legales_text_view;
      TextView mentionsLegalesTextView = ViewBindings.findChildViewById(rootView, id);
      if (mentionsLegalesTextView == null) {
        break missingId;
      }

      id = R.id.text_view_mentions_legales_titre;
      TextView textViewMentionsLegalesTitre = ViewBindings.findChildViewById(rootView, id);
      if (textViewMentionsLegalesTitre == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the layout root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new FragmentSelletraUploadDocBinding((RelativeLayout) rootView, attestation,
          attestationTextView, btnValider, documentPicker, expandArrow, fragmentLabel,
          groupFilePicked, mentionsLegalesTextView, textViewMentionsLegalesTitre);
    }
    // Reached only through a break, with id still naming the failed view. The resource name makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
