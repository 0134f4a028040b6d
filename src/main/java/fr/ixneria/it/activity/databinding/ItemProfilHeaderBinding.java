/*
 * Binds the item_profil_header layout: a RelativeLayout root holding one CircleImageView. bind
 * performs the single id lookup and either returns the binding or throws naming the absent view.
 * Both inflate overloads create the view tree and delegate to bind.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.ixneria.it.activity.R;

public final class ItemProfilHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library and is handled through its
   * ImageView methods.
   */
  @NonNull
  public final CircleImageView photoProfil;

  private ItemProfilHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView photoProfil) {
    this.rootView = rootView;
    this.photoProfil = photoProfil;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfilHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfilHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to build layout params; attaching happens through addView
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_profil_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfilHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single required view, leaving the block always means photoProfil was absent, and id
    // names it in the message.
    missingId: {
      id = R.id.photoProfil;
      CircleImageView photoProfil = ViewBindings.findChildViewById(rootView, id);
      if (photoProfil == null) {
        break missingId;
      }

      return new ItemProfilHeaderBinding((RelativeLayout) rootView, photoProfil);
    }
    // Reached only through the break, so id is R.id.photoProfil and the message ends with
    // id/photoProfil.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
