/*
 * Binds the profile menu layout to typed view fields, so callers reach its widgets without their
 * own lookups. A caller can inflate menu_profil_layout through either inflate overload, or pass an
 * already inflated root to bind. Both paths end in bind, which looks up nine child views by id,
 * fails on the first one absent, and passes them with the root to the private constructor. The
 * resulting object holds only final references and returns the root through getRoot.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.ixneria.it.activity.R;

public final class MenuProfilLayoutBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; the cast in bind requires it to be a FrameLayout, and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView iconProfil;

  @NonNull
  public final ImageButton informations;

  @NonNull
  public final LinearLayout layoutMenuprofilDeconnexion;

  @NonNull
  public final LinearLayout layoutMenuprofilInformations;

  @NonNull
  public final LinearLayout layoutMenuprofilParametres;

  @NonNull
  public final ImageButton logout;

  @NonNull
  public final RelativeLayout menuProfil;

  @NonNull
  public final ImageView menuProfilBackground;

  @NonNull
  public final ImageButton parameters;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it as
   * null.
   */
  private MenuProfilLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView iconProfil, @NonNull ImageButton informations,
      @NonNull LinearLayout layoutMenuprofilDeconnexion,
      @NonNull LinearLayout layoutMenuprofilInformations,
      @NonNull LinearLayout layoutMenuprofilParametres, @NonNull ImageButton logout,
      @NonNull RelativeLayout menuProfil, @NonNull ImageView menuProfilBackground,
      @NonNull ImageButton parameters) {
    this.rootView = rootView;
    this.iconProfil = iconProfil;
    this.informations = informations;
    this.layoutMenuprofilDeconnexion = layoutMenuprofilDeconnexion;
    this.layoutMenuprofilInformations = layoutMenuprofilInformations;
    this.layoutMenuprofilParametres = layoutMenuprofilParametres;
    this.logout = logout;
    this.menuProfil = menuProfil;
    this.menuProfilBackground = menuProfilBackground;
    this.parameters = parameters;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuProfilLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuProfilLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while leaving the view detached. Attaching happens only in the next step, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_profil_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so a layout missing any required id fails here.
    return bind(root);
  }

  @NonNull
  public static MenuProfilLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still names the lookup
    // that failed.
    int id;
    missingId: {
      // Each step sets id before searching, then breaks out on null. For example, if iconProfil
      // and informations are present but layout_menuprofil_deconnexion is absent, id equals
      // R.id.layout_menuprofil_deconnexion at the break and the later six lookups never run.
      id = R.id.iconProfil;
      CircleImageView iconProfil = ViewBindings.findChildViewById(rootView, id);
      if (iconProfil == null) {
        break missingId;
      }

      id = R.id.informations;
      ImageButton informations = ViewBindings.findChildViewById(rootView, id);
      if (informations == null) {
        break missingId;
      }

      id = R.id.layout_menuprofil_deconnexion;
      LinearLayout layoutMenuprofilDeconnexion = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuprofilDeconnexion == null) {
        break missingId;
      }

      id = R.id.layout_menuprofil_informations;
      LinearLayout layoutMenuprofilInformations = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuprofilInformations == null) {
        break missingId;
      }

      id = R.id.layout_menuprofil_parametres;
      LinearLayout layoutMenuprofilParametres = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuprofilParametres == null) {
        break missingId;
      }

      id = R.id.logout;
      ImageButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.menuProfil;
      RelativeLayout menuProfil = ViewBindings.findChildViewById(rootView, id);
      if (menuProfil == null) {
        break missingId;
      }

      id = R.id.menu_profil_background;
      ImageView menuProfilBackground = ViewBindings.findChildViewById(rootView, id);
      if (menuProfilBackground == null) {
        break missingId;
      }

      id = R.id.parameters;
      ImageButton parameters = ViewBindings.findChildViewById(rootView, id);
      if (parameters == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new MenuProfilLayoutBinding((FrameLayout) rootView, iconProfil, informations,
          layoutMenuprofilDeconnexion, layoutMenuprofilInformations, layoutMenuprofilParametres,
          logout, menuProfil, menuProfilBackground, parameters);
    }
    // Turns the failing numeric id into its resource name, so the exception message names the
    // missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
