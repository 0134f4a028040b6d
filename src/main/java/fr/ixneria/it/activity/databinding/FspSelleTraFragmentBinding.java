/*
 * Binds the views of the fsp_depot_doc_fragment layout to typed fields: a button, a document
 * picker widget, a NestedScrollView and two text views. inflate builds that layout, attaches it if
 * asked, and passes its root to bind. bind requires all five children and the RelativeLayout root,
 * throwing at the first one absent.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.DocumentPicker;

/**
 * Provides direct references to the views of the fsp_depot_doc_fragment layout.
 */
public final class FspSelleTraFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnValider;

  @NonNull
  public final DocumentPicker documentPicker;

  @NonNull
  public final NestedScrollView formulaireScroll;

  @NonNull
  public final TextView sousTitre;

  @NonNull
  public final TextView titre;

  private FspSelleTraFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnValider,
      @NonNull DocumentPicker documentPicker, @NonNull NestedScrollView formulaireScroll,
      @NonNull TextView sousTitre, @NonNull TextView titre) {
    this.rootView = rootView;
    this.btnValider = btnValider;
    this.documentPicker = documentPicker;
    this.formulaireScroll = formulaireScroll;
    this.sousTitre = sousTitre;
    this.titre = titre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FspSelleTraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FspSelleTraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is fsp_depot_doc_fragment, so edits to that layout resource change what
    // bind must find. The parent is used for layout parameters only; attaching is done below.
    View root = inflater.inflate(R.layout.fsp_depot_doc_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FspSelleTraFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so a break reports exactly the view that failed
    // and skips the remaining lookups.
    missingId: {
      id = R.id.btn_valider;
      Button btnValider = ViewBindings.findChildViewById(rootView, id);
      if (btnValider == null) {
        break missingId;
      }

      id = R.id.document_picker;
      // The result is cast to DocumentPicker; a view of another class under document_picker throws
      // ClassCastException rather than reaching the missing-id path.
      DocumentPicker documentPicker = ViewBindings.findChildViewById(rootView, id);
      if (documentPicker == null) {
        break missingId;
      }

      id = R.id.formulaire_scroll;
      NestedScrollView formulaireScroll = ViewBindings.findChildViewById(rootView, id);
      if (formulaireScroll == null) {
        break missingId;
      }

      id = R.id.sous_titre;
      TextView sousTitre = ViewBindings.findChildViewById(rootView, id);
      if (sousTitre == null) {
        break missingId;
      }

      // titre is checked last. If it alone is missing, the four earlier views are found and then
      // discarded before the exception is thrown.
      id = R.id.titre;
      TextView titre = ViewBindings.findChildViewById(rootView, id);
      if (titre == null) {
        break missingId;
      }

      return new FspSelleTraFragmentBinding((RelativeLayout) rootView, btnValider, documentPicker,
          formulaireScroll, sousTitre, titre);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
