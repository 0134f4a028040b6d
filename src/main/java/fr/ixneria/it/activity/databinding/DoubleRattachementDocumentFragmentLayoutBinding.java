/*
 * Binds the double rattachement document fragment layout, rooted in a RelativeLayout, to typed
 * fields for its picker, radio choices, scroll area and title. inflate builds the view tree and
 * hands its root to bind, and bind can also be called on a tree built elsewhere. bind resolves the
 * ids one after another in a fixed order and stops at the first absent one with a
 * NullPointerException that names it. A binding object therefore exists only when every field
 * holds a view.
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

@SuppressWarnings("checkstyle:MissingJavadocType")
public final class DoubleRattachementDocumentFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's own DocumentPicker view; the generic lookup in bind casts at the
   * assignment, so a view with this id of another class would fail there with ClassCastException.
   */
  @NonNull
  public final DocumentPicker documentPicker;

  @NonNull
  public final RadioButton doubleRattachementChoixActe;

  /**
   * Exposed apart from the two RadioButton fields; bind looks each of them up by its own id and
   * sets up no relation among them.
   */
  @NonNull
  public final RadioGroup groupTypeDocument;

  @NonNull
  public final RadioButton mesDemandesDoubleLivret;

  @NonNull
  public final NestedScrollView scrollTelechargementDocumentChgNomUsage;

  @NonNull
  public final TextView textTitreEnfantTelechargementDocument;

  private DoubleRattachementDocumentFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull DocumentPicker documentPicker, @NonNull RadioButton doubleRattachementChoixActe,
      @NonNull RadioGroup groupTypeDocument, @NonNull RadioButton mesDemandesDoubleLivret,
      @NonNull NestedScrollView scrollTelechargementDocumentChgNomUsage,
      @NonNull TextView textTitreEnfantTelechargementDocument) {
    this.rootView = rootView;
    this.documentPicker = documentPicker;
    this.doubleRattachementChoixActe = doubleRattachementChoixActe;
    this.groupTypeDocument = groupTypeDocument;
    this.mesDemandesDoubleLivret = mesDemandesDoubleLivret;
    this.scrollTelechargementDocumentChgNomUsage = scrollTelechargementDocumentChgNomUsage;
    this.textTitreEnfantTelechargementDocument = textTitreEnfantTelechargementDocument;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleRattachementDocumentFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not applied and nothing is attached; the
    // caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleRattachementDocumentFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind expects; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.double_rattachement_document_fragment_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleRattachementDocumentFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out with id set to the id that was not found; views found before it
    // are discarded along with the block.
    missingId: {
      id = R.id.documentPicker;
      DocumentPicker documentPicker = ViewBindings.findChildViewById(rootView, id);
      if (documentPicker == null) {
        break missingId;
      }

      id = R.id.double_rattachement_choix_acte;
      RadioButton doubleRattachementChoixActe = ViewBindings.findChildViewById(rootView, id);
      if (doubleRattachementChoixActe == null) {
        break missingId;
      }

      id = R.id.group_type_document;
      RadioGroup groupTypeDocument = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeDocument == null) {
        break missingId;
      }

      id = R.id.mes_demandes_double_livret;
      RadioButton mesDemandesDoubleLivret = ViewBindings.findChildViewById(rootView, id);
      if (mesDemandesDoubleLivret == null) {
        break missingId;
      }

      id = R.id.scroll_telechargement_document_chg_nom_usage;
      NestedScrollView scrollTelechargementDocumentChgNomUsage = ViewBindings.findChildViewById(rootView, id);
      if (scrollTelechargementDocumentChgNomUsage == null) {
        break missingId;
      }

      id = R.id.text_titre_enfant_telechargement_document;
      TextView textTitreEnfantTelechargementDocument = ViewBindings.findChildViewById(rootView, id);
      if (textTitreEnfantTelechargementDocument == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type throws ClassCastException at this
      // cast after all six lookups have succeeded.
      return new DoubleRattachementDocumentFragmentLayoutBinding((RelativeLayout) rootView,
          documentPicker, doubleRattachementChoixActe, groupTypeDocument, mesDemandesDoubleLivret,
          scrollTelechargementDocumentChgNomUsage, textTitreEnfantTelechargementDocument);
    }
    // The exception message carries the full resource name of the first missing id, for example
    // the entry name after "id/", not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
