/*
 * Wraps the css_questions_ressources layout, whose root must be a RelativeLayout, and gives typed
 * access to its button, header and list. Both inflate methods build the view tree and then hand it
 * to bind, and bind can also be called on a view inflated elsewhere. bind looks up each child by
 * id in a fixed order and builds the holder only when all three are found. Otherwise it throws,
 * naming the first id it could not find, so a caller never gets a partly filled object.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;

public final class CssQuestionsRessourcesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton cssBtnSuivant;

  @NonNull
  public final LinearLayout cssHeader;

  @NonNull
  public final RecyclerView cssListeMembre;

  private CssQuestionsRessourcesBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton cssBtnSuivant, @NonNull LinearLayout cssHeader,
      @NonNull RecyclerView cssListeMembre) {
    this.rootView = rootView;
    this.cssBtnSuivant = cssBtnSuivant;
    this.cssHeader = cssHeader;
    this.cssListeMembre = cssListeMembre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssQuestionsRessourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssQuestionsRessourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters. Attaching
    // happens on the next line, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.css_questions_ressources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssQuestionsRessourcesBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block with id still holding the id that failed, so
    // the lines after the block can report which view was missing.
    missingId: {
      id = R.id.css_btn_suivant;
      MaterialButton cssBtnSuivant = ViewBindings.findChildViewById(rootView, id);
      if (cssBtnSuivant == null) {
        break missingId;
      }

      id = R.id.css_header;
      LinearLayout cssHeader = ViewBindings.findChildViewById(rootView, id);
      if (cssHeader == null) {
        break missingId;
      }

      id = R.id.css_liste_membre;
      RecyclerView cssListeMembre = ViewBindings.findChildViewById(rootView, id);
      if (cssListeMembre == null) {
        break missingId;
      }

      return new CssQuestionsRessourcesBinding((RelativeLayout) rootView, cssBtnSuivant, cssHeader,
          cssListeMembre);
    }
    // For example, if css_header is absent, the button lookup succeeds and id is left at
    // R.id.css_header. The message then ends with that entry's name, in package:id/css_header
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
