/*
 * Binds the css_depot_document_generique layout to its RelativeLayout root and five children,
 * including a DocumentPicker. Either inflate overload inflates the layout and delegates to bind,
 * which checks the ids in sequence and constructs the binding only when all are found. If one is
 * missing, it throws a NullPointerException carrying that view's resource name. getRoot returns
 * the root for placing the form on screen.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.DocumentPicker;

public final class CssDepotDocumentGeneriqueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnValider;

  /**
   * DocumentPicker comes from the app's widget package; bind only locates it and sets nothing on
   * it.
   */
  @NonNull
  public final DocumentPicker documentPicker;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView sousTitre;

  @NonNull
  public final TextView titre;

  /**
   * Private and check-free; bind passes it only non-null views.
   */
  private CssDepotDocumentGeneriqueBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnValider, @NonNull DocumentPicker documentPicker,
      @NonNull NestedScrollView scrollview, @NonNull TextView sousTitre, @NonNull TextView titre) {
    this.rootView = rootView;
    this.btnValider = btnValider;
    this.documentPicker = documentPicker;
    this.scrollview = scrollview;
    this.sousTitre = sousTitre;
    this.titre = titre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssDepotDocumentGeneriqueBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssDepotDocumentGeneriqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams only; the optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.css_depot_document_generique, parent, false);
    // A true flag with a null parent fails at addView, so callers must pair attach with a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssDepotDocumentGeneriqueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // This id is written in camelCase in the layout, unlike the others, so the field keeps the
      // same name.
      id = R.id.sousTitre;
      TextView sousTitre = ViewBindings.findChildViewById(rootView, id);
      if (sousTitre == null) {
        break missingId;
      }

      // Last lookup: if titre alone is missing, the four views above are found, and the exception
      // names titre.
      id = R.id.titre;
      TextView titre = ViewBindings.findChildViewById(rootView, id);
      if (titre == null) {
        break missingId;
      }

      // Reached only after all five views were found; the root must be a RelativeLayout.
      return new CssDepotDocumentGeneriqueBinding((RelativeLayout) rootView, btnValider,
          documentPicker, scrollview, sousTitre, titre);
    }
    // id holds the failed lookup's id, turned into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
