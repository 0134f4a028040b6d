/*
 * Wraps the inflated home fragment layout, whose root is a ScrollView, and holds references to its
 * grid, three frames and a nested binding for the directory card. Callers get an instance from
 * inflate, which builds the view tree and then binds it, or from bind on a tree they already have.
 * bind resolves every required view once, up front, and throws before any instance exists if one
 * is absent.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class HomeFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same object as rootView: bind casts the root itself to ScrollView rather than searching for a
   * child, so both fields refer to one view.
   */
  @NonNull
  public final ScrollView ameliLayout;

  /**
   * Built by DashboardAnnuairesanteCardBinding.bind from the view found under card_annuairesante,
   * so callers reach the card through a binding rather than a raw view.
   */
  @NonNull
  public final DashboardAnnuairesanteCardBinding cardAnnuairesante;

  @NonNull
  public final GridLayout dahsboardLayout;

  @NonNull
  public final FrameLayout frameDemarches;

  @NonNull
  public final FrameLayout frameDocuments;

  @NonNull
  public final FrameLayout framePaiements;

  private HomeFragmentLayoutBinding(@NonNull ScrollView rootView, @NonNull ScrollView ameliLayout,
      @NonNull DashboardAnnuairesanteCardBinding cardAnnuairesante,
      @NonNull GridLayout dahsboardLayout, @NonNull FrameLayout frameDemarches,
      @NonNull FrameLayout frameDocuments, @NonNull FrameLayout framePaiements) {
    this.rootView = rootView;
    this.ameliLayout = ameliLayout;
    this.cardAnnuairesante = cardAnnuairesante;
    this.dahsboardLayout = dahsboardLayout;
    this.frameDemarches = frameDemarches;
    this.frameDocuments = frameDocuments;
    this.framePaiements = framePaiements;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching, if
    // requested, happens explicitly on the next lines before binding.
    View root = inflater.inflate(R.layout.home_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentLayoutBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id reported in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ScrollView fails with
      // ClassCastException rather than with the missing-view exception.
      ScrollView ameliLayout = (ScrollView) rootView;

      // Each lookup first stores its id so the exit path below can name it; lookups run in order
      // and the first missing view ends the block.
      id = R.id.card_annuairesante;
      View cardAnnuairesante = ViewBindings.findChildViewById(rootView, id);
      if (cardAnnuairesante == null) {
        break missingId;
      }
      DashboardAnnuairesanteCardBinding binding_cardAnnuairesante = DashboardAnnuairesanteCardBinding.bind(cardAnnuairesante);

      id = R.id.dahsboard_layout;
      GridLayout dahsboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (dahsboardLayout == null) {
        break missingId;
      }

      id = R.id.frame_demarches;
      FrameLayout frameDemarches = ViewBindings.findChildViewById(rootView, id);
      if (frameDemarches == null) {
        break missingId;
      }

      id = R.id.frame_documents;
      FrameLayout frameDocuments = ViewBindings.findChildViewById(rootView, id);
      if (frameDocuments == null) {
        break missingId;
      }

      id = R.id.frame_paiements;
      FrameLayout framePaiements = ViewBindings.findChildViewById(rootView, id);
      if (framePaiements == null) {
        break missingId;
      }

      return new HomeFragmentLayoutBinding((ScrollView) rootView, ameliLayout,
          binding_cardAnnuairesante, dahsboardLayout, frameDemarches, frameDocuments,
          framePaiements);
    }
    // Reached only through a break; for example, if the card is found but dahsboard_layout is not,
    // id still holds R.id.dahsboard_layout and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
