/*
 * Gives typed, non-null access to the views of the
 * R.layout.changement_nom_usage_document_fragment_layout resource: a NestedScrollView, a title
 * TextView, a RadioGroup with two RadioButtons, and a DocumentPicker. Both inflate overloads end
 * in bind. bind looks up every view by id below the root and then calls the private constructor,
 * so an instance exists only when all six views were found. The fields are final, so a binding
 * stays tied to the one view tree it was built from.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.DocumentPicker;

public final class ChangementNomUsageDocumentFragmentLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot with its concrete RelativeLayout type. bind
   * casts the given view to this type after the lookups, so a root of another class ends in
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is assigned once, from bind, with a value already checked for null, so
   * callers can use these fields without their own null checks.
   */
  @NonNull
  public final RadioButton choixActe;

  @NonNull
  public final RadioButton choixLivretFamille;

  @NonNull
  public final DocumentPicker documentPicker;

  @NonNull
  public final RadioGroup groupTypeDocument;

  @NonNull
  public final NestedScrollView scrollTelechargementDocumentChgNomUsage;

  @NonNull
  public final TextView textTitreChgNomUsageTelechargementDocument;

  private ChangementNomUsageDocumentFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton choixActe, @NonNull RadioButton choixLivretFamille,
      @NonNull DocumentPicker documentPicker, @NonNull RadioGroup groupTypeDocument,
      @NonNull NestedScrollView scrollTelechargementDocumentChgNomUsage,
      @NonNull TextView textTitreChgNomUsageTelechargementDocument) {
    this.rootView = rootView;
    this.choixActe = choixActe;
    this.choixLivretFamille = choixLivretFamille;
    this.documentPicker = documentPicker;
    this.groupTypeDocument = groupTypeDocument;
    this.scrollTelechargementDocumentChgNomUsage = scrollTelechargementDocumentChgNomUsage;
    this.textTitreChgNomUsageTelechargementDocument = textTitreChgNomUsageTelechargementDocument;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangementNomUsageDocumentFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is attached to nothing and gets no layout params
    // derived from a parent. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangementNomUsageDocumentFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attachment is
    // done by hand below, so the view passed to bind is always the layout's own root; with
    // attachToRoot set to true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.changement_nom_usage_document_fragment_layout, parent, false);
    // If attachToParent is true, parent must not be null, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangementNomUsageDocumentFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, the resource id is stored in id. When a lookup returns null and control
    // breaks out of this block, id still names that view. Views are checked in the order written,
    // and only the first missing one is reported.
    missingId: {
      id = R.id.choix_acte;
      RadioButton choixActe = ViewBindings.findChildViewById(rootView, id);
      if (choixActe == null) {
        break missingId;
      }

      id = R.id.choix_livret_famille;
      RadioButton choixLivretFamille = ViewBindings.findChildViewById(rootView, id);
      if (choixLivretFamille == null) {
        break missingId;
      }

      id = R.id.document_picker;
      DocumentPicker documentPicker = ViewBindings.findChildViewById(rootView, id);
      if (documentPicker == null) {
        break missingId;
      }

      id = R.id.group_type_document;
      RadioGroup groupTypeDocument = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeDocument == null) {
        break missingId;
      }

      id = R.id.scroll_telechargement_document_chg_nom_usage;
      NestedScrollView scrollTelechargementDocumentChgNomUsage = ViewBindings.findChildViewById(rootView, id);
      if (scrollTelechargementDocumentChgNomUsage == null) {
        break missingId;
      }

      id = R.id.text_titre_chg_nom_usage_telechargement_document;
      TextView textTitreChgNomUsageTelechargementDocument = ViewBindings.findChildViewById(rootView, id);
      if (textTitreChgNomUsageTelechargementDocument == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new ChangementNomUsageDocumentFragmentLayoutBinding((RelativeLayout) rootView, choixActe,
          choixLivretFamille, documentPicker, groupTypeDocument, scrollTelechargementDocumentChgNomUsage,
          textTitreChgNomUsageTelechargementDocument);
    }
    // Example: choix_acte is found but choix_livret_famille is not. The second check breaks out
    // with id equal to R.id.choix_livret_famille, so the message ends with that id's full resource
    // name, in the package:id/choix_livret_famille form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
