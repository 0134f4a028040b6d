/*
 * Binds each view of the fsp_conditions_fragment layout to a typed field so callers reach it
 * without repeated lookups. A caller gets an instance either from inflate, which builds the layout
 * and then hands its root to bind, or by calling bind on a root built elsewhere. The private
 * constructor is reached only through bind. After bind returns, the root and all nine child fields
 * are non-null and never reassigned. A missing child makes bind throw instead of returning a
 * partial binding.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisieDateNew;

/**
 * Provides direct references to the views of the fsp_conditions_fragment layout.
 */
public final class FspConditionsFragmentBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it is given to RelativeLayout, so a root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnValider;

  @NonNull
  public final ChampSaisieDateNew champDateMaternit;

  @NonNull
  public final NestedScrollView formulaireScroll;

  @NonNull
  public final TextView introductionTextView;

  @NonNull
  public final TextView labelChampObligatoire;

  @NonNull
  public final CheckBox maladieAvecAldButton;

  @NonNull
  public final CheckBox maladieSansAldButton;

  @NonNull
  public final CheckBox maternitButton;

  @NonNull
  public final ImageButton navigationIconInfo;

  private FspConditionsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnValider, @NonNull ChampSaisieDateNew champDateMaternit,
      @NonNull NestedScrollView formulaireScroll, @NonNull TextView introductionTextView,
      @NonNull TextView labelChampObligatoire, @NonNull CheckBox maladieAvecAldButton,
      @NonNull CheckBox maladieSansAldButton, @NonNull CheckBox maternitButton,
      @NonNull ImageButton navigationIconInfo) {
    this.rootView = rootView;
    this.btnValider = btnValider;
    this.champDateMaternit = champDateMaternit;
    this.formulaireScroll = formulaireScroll;
    this.introductionTextView = introductionTextView;
    this.labelChampObligatoire = labelChampObligatoire;
    this.maladieAvecAldButton = maladieAvecAldButton;
    this.maladieSansAldButton = maladieSansAldButton;
    this.maternitButton = maternitButton;
    this.navigationIconInfo = navigationIconInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FspConditionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FspConditionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it. Passing false
    // keeps the returned view the layout's own root. With true the inflater would return the
    // parent, which bind would then search and cast instead.
    View root = inflater.inflate(R.layout.fsp_conditions_fragment, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so bind gets the same root in both cases; parent
      // must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FspConditionsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. Breaking out of this labeled block
    // therefore leaves id naming the first view that was not found, and the code after the block
    // reports it.
    missingId: {
      id = R.id.btn_valider;
      // findChildViewById is generic, so assigning its result to MaterialButton casts it. A view
      // under btn_valider of an unrelated type throws ClassCastException here rather than taking
      // the missing-id path.
      MaterialButton btnValider = ViewBindings.findChildViewById(rootView, id);
      if (btnValider == null) {
        break missingId;
      }

      // Checks run in field order. For example, if btn_valider is found but champ_date_maternité
      // is not, the break happens with id still set to champ_date_maternité, and the later ids are
      // never looked up.
      id = R.id.champ_date_maternité;
      ChampSaisieDateNew champDateMaternit = ViewBindings.findChildViewById(rootView, id);
      if (champDateMaternit == null) {
        break missingId;
      }

      id = R.id.formulaire_scroll;
      NestedScrollView formulaireScroll = ViewBindings.findChildViewById(rootView, id);
      if (formulaireScroll == null) {
        break missingId;
      }

      id = R.id.introductionTextView;
      TextView introductionTextView = ViewBindings.findChildViewById(rootView, id);
      if (introductionTextView == null) {
        break missingId;
      }

      id = R.id.label_champ_obligatoire;
      TextView labelChampObligatoire = ViewBindings.findChildViewById(rootView, id);
      if (labelChampObligatoire == null) {
        break missingId;
      }

      id = R.id.maladie_avec_ald_button;
      CheckBox maladieAvecAldButton = ViewBindings.findChildViewById(rootView, id);
      if (maladieAvecAldButton == null) {
        break missingId;
      }

      id = R.id.maladie_sans_ald_button;
      CheckBox maladieSansAldButton = ViewBindings.findChildViewById(rootView, id);
      if (maladieSansAldButton == null) {
        break missingId;
      }

      id = R.id.maternité_button;
      CheckBox maternitButton = ViewBindings.findChildViewById(rootView, id);
      if (maternitButton == null) {
        break missingId;
      }

      id = R.id.navigation_icon_info;
      ImageButton navigationIconInfo = ViewBindings.findChildViewById(rootView, id);
      if (navigationIconInfo == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every constructor argument is non-null.
      return new FspConditionsFragmentBinding((RelativeLayout) rootView, btnValider,
          champDateMaternit, formulaireScroll, introductionTextView, labelChampObligatoire,
          maladieAvecAldButton, maladieSansAldButton, maternitButton, navigationIconInfo);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
