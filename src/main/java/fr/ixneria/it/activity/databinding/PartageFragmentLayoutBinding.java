/*
 * Wraps the sharing layout: three clickable RelativeLayout rows for download, email and print,
 * each with an ImageView logo, plus a title, a horizontal separator and the root itself. Both
 * inflate overloads pass the inflated root to bind. bind looks up eight children by ID in
 * declaration order and throws on the first absent one.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class PartageFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnDownload;

  @NonNull
  public final RelativeLayout btnEmail;

  @NonNull
  public final RelativeLayout btnImprim;

  @NonNull
  public final ImageView logoDownload;

  @NonNull
  public final ImageView logoEmail;

  @NonNull
  public final ImageView logoImprim;

  /**
   * Same object as getRoot(); bind sets it from rootView, not by lookup.
   */
  @NonNull
  public final RelativeLayout partageLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View separateurHorizontal;

  @NonNull
  public final TextView titrePartage;

  private PartageFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnDownload, @NonNull RelativeLayout btnEmail,
      @NonNull RelativeLayout btnImprim, @NonNull ImageView logoDownload,
      @NonNull ImageView logoEmail, @NonNull ImageView logoImprim,
      @NonNull RelativeLayout partageLayout, @NonNull View separateurHorizontal,
      @NonNull TextView titrePartage) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnEmail = btnEmail;
    this.btnImprim = btnImprim;
    this.logoDownload = logoDownload;
    this.logoEmail = logoEmail;
    this.logoImprim = logoImprim;
    this.partageLayout = partageLayout;
    this.separateurHorizontal = separateurHorizontal;
    this.titrePartage = titrePartage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartageFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartageFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so root is the layout's own RelativeLayout, then adds it by hand.
    // Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.partage_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartageFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before searching, so after a break id names the first absent view. For
    // example, if logo_email is absent the message names it, even when later views are absent too.
    missingId: {
      id = R.id.btn_download;
      RelativeLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_email;
      RelativeLayout btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_imprim;
      RelativeLayout btnImprim = ViewBindings.findChildViewById(rootView, id);
      if (btnImprim == null) {
        break missingId;
      }

      id = R.id.logo_download;
      ImageView logoDownload = ViewBindings.findChildViewById(rootView, id);
      if (logoDownload == null) {
        break missingId;
      }

      id = R.id.logo_email;
      ImageView logoEmail = ViewBindings.findChildViewById(rootView, id);
      if (logoEmail == null) {
        break missingId;
      }

      id = R.id.logo_imprim;
      ImageView logoImprim = ViewBindings.findChildViewById(rootView, id);
      if (logoImprim == null) {
        break missingId;
      }

      // partageLayout needs no lookup or null check because it is the root. If the root is not a
      // RelativeLayout, this cast throws ClassCastException before separateur_horizontal is
      // checked.
      RelativeLayout partageLayout = (RelativeLayout) rootView;

      id = R.id.separateur_horizontal;
      View separateurHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (separateurHorizontal == null) {
        break missingId;
      }

      id = R.id.titre_partage;
      TextView titrePartage = ViewBindings.findChildViewById(rootView, id);
      if (titrePartage == null) {
        break missingId;
      }

      return new PartageFragmentLayoutBinding((RelativeLayout) rootView, btnDownload, btnEmail,
          btnImprim, logoDownload, logoEmail, logoImprim, partageLayout, separateurHorizontal,
          titrePartage);
    }
    // getResourceName maps the int ID to a package:id/entry string, which is appended to the
    // message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
