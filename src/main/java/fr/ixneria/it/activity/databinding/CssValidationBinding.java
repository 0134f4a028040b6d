/*
 * Wraps the css_validation layout, a RelativeLayout root holding a MaterialButton and a CheckBox.
 * inflate builds the tree, attaches it only on request, and passes it to bind. bind resolves the
 * button and then the checkbox, and returns a holder only when both exist. A missing view makes
 * bind throw with the resource name of the id it was looking for.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;

public final class CssValidationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton validationButton;

  @NonNull
  public final CheckBox validationDeclarationCheckbox;

  private CssValidationBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton validationButton,
      @NonNull CheckBox validationDeclarationCheckbox) {
    this.rootView = rootView;
    this.validationButton = validationButton;
    this.validationDeclarationCheckbox = validationDeclarationCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static CssValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.css_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssValidationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.validation_button;
      MaterialButton validationButton = ViewBindings.findChildViewById(rootView, id);
      if (validationButton == null) {
        break missingId;
      }

      // R.id field names mirror the layout ids character for character, so this one keeps its
      // camelCase form; renaming it in the layout changes this reference too.
      id = R.id.validationDeclarationCheckbox;
      CheckBox validationDeclarationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (validationDeclarationCheckbox == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found, so a wrong root
      // type is reported last.
      return new CssValidationBinding((RelativeLayout) rootView, validationButton,
          validationDeclarationCheckbox);
    }
    // For example, if the checkbox id is absent, the button lookup succeeds, id stays at
    // R.id.validationDeclarationCheckbox, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
