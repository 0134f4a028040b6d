/*
 * Wraps resumer_dsh_fragment_layout, rooted in a RelativeLayout, and exposes a WebView, a
 * NestedScrollView and a CheckBox. inflate builds the tree and delegates to bind. bind finds the
 * three views by id in that order and either returns a fully populated binding or throws, naming
 * the first id it could not find.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ResumerDshFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as WebView, so the view carrying this id in the layout must be a WebView or a subclass.
   * Otherwise the result of the generic lookup fails with ClassCastException on assignment.
   */
  @NonNull
  public final WebView resumeDeclarationDsh;

  @NonNull
  public final NestedScrollView scrollResumeDsh;

  @NonNull
  public final CheckBox validerDeclarationDsh;

  private ResumerDshFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView resumeDeclarationDsh, @NonNull NestedScrollView scrollResumeDsh,
      @NonNull CheckBox validerDeclarationDsh) {
    this.rootView = rootView;
    this.resumeDeclarationDsh = resumeDeclarationDsh;
    this.scrollResumeDsh = scrollResumeDsh;
    this.validerDeclarationDsh = validerDeclarationDsh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumerDshFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumerDshFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens solely through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.resumer_dsh_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumerDshFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the error reported. If scroll_resume_dsh is missing, the CheckBox is never
    // looked up, so a layout lacking both views reports only scroll_resume_dsh.
    missingId: {
      id = R.id.resume_declaration_dsh;
      WebView resumeDeclarationDsh = ViewBindings.findChildViewById(rootView, id);
      if (resumeDeclarationDsh == null) {
        break missingId;
      }

      id = R.id.scroll_resume_dsh;
      NestedScrollView scrollResumeDsh = ViewBindings.findChildViewById(rootView, id);
      if (scrollResumeDsh == null) {
        break missingId;
      }

      id = R.id.valider_declaration_dsh;
      CheckBox validerDeclarationDsh = ViewBindings.findChildViewById(rootView, id);
      if (validerDeclarationDsh == null) {
        break missingId;
      }

      // The cast runs after every lookup has succeeded, so a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view exception.
      return new ResumerDshFragmentLayoutBinding((RelativeLayout) rootView, resumeDeclarationDsh,
          scrollResumeDsh, validerDeclarationDsh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
