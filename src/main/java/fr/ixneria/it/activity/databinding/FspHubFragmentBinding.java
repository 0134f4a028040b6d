/*
 * Binds the views of the fsp_hub_fragment layout to typed fields: a button, a RecyclerView, a
 * description text and a NestedScrollView under a RelativeLayout root. inflate builds the layout
 * without attaching it, adds it to the parent only on request, then passes the root to bind. bind
 * resolves all four children or throws.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

/**
 * Provides direct references to the views of the fsp_hub_fragment layout.
 */
public final class FspHubFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnValider;

  @NonNull
  public final RecyclerView fspHub;

  @NonNull
  public final TextView hubDescription;

  @NonNull
  public final NestedScrollView scroll;

  private FspHubFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnValider,
      @NonNull RecyclerView fspHub, @NonNull TextView hubDescription,
      @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.btnValider = btnValider;
    this.fspHub = fspHub;
    this.hubDescription = hubDescription;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FspHubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FspHubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters. Attaching is left to the next step so that
    // bind always receives the layout's root and not the parent.
    View root = inflater.inflate(R.layout.fsp_hub_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FspHubFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it holding the id that was not found.
    // With btn_valider and fsp_hub present but hub_description absent, the message names
    // hub_description.
    missingId: {
      id = R.id.btn_valider;
      // btn_valider is read as a plain Button here, so any Button subclass in the layout satisfies
      // the assignment.
      Button btnValider = ViewBindings.findChildViewById(rootView, id);
      if (btnValider == null) {
        break missingId;
      }

      id = R.id.fsp_hub;
      RecyclerView fspHub = ViewBindings.findChildViewById(rootView, id);
      if (fspHub == null) {
        break missingId;
      }

      id = R.id.hub_description;
      TextView hubDescription = ViewBindings.findChildViewById(rootView, id);
      if (hubDescription == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      return new FspHubFragmentBinding((RelativeLayout) rootView, btnValider, fspHub,
          hubDescription, scroll);
    }
    // The exception is a NullPointerException even though nothing null was dereferenced; callers
    // catching failures from bind must expect that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
