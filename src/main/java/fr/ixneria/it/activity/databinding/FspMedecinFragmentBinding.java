/*
 * Binds the views of the fsp_medecin_fragment layout, including a custom identifier input widget
 * and its enclosing LinearLayout, to typed fields. inflate builds the layout, optionally attaches
 * it, and delegates to bind. bind looks up eight children in a fixed order and stops at the first
 * one absent. Either every field is set or an exception is thrown, so holders of an instance never
 * see a null view.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisieIdentifiantMedecin;

/**
 * Provides direct references to the views of the fsp_medecin_fragment layout.
 */
public final class FspMedecinFragmentBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so the layout's top element must be that class or
   * a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnValider;

  @NonNull
  public final ChampSaisieIdentifiantMedecin champIdentificationMedecin;

  @NonNull
  public final NestedScrollView formulaireScroll;

  @NonNull
  public final LinearLayout identificationMedecinBloc;

  @NonNull
  public final TextView labelChampObligatoire;

  @NonNull
  public final TextView labelInfoAideMedecin;

  @NonNull
  public final TextView labelRappelSection;

  @NonNull
  public final ImageButton navigationIconInfoMedecin;

  private FspMedecinFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnValider,
      @NonNull ChampSaisieIdentifiantMedecin champIdentificationMedecin,
      @NonNull NestedScrollView formulaireScroll,
      @NonNull LinearLayout identificationMedecinBloc,
      @NonNull TextView labelChampObligatoire, @NonNull TextView labelInfoAideMedecin,
      @NonNull TextView labelRappelSection, @NonNull ImageButton navigationIconInfoMedecin) {
    this.rootView = rootView;
    this.btnValider = btnValider;
    this.champIdentificationMedecin = champIdentificationMedecin;
    this.formulaireScroll = formulaireScroll;
    this.identificationMedecinBloc = identificationMedecinBloc;
    this.labelChampObligatoire = labelChampObligatoire;
    this.labelInfoAideMedecin = labelInfoAideMedecin;
    this.labelRappelSection = labelRappelSection;
    this.navigationIconInfoMedecin = navigationIconInfoMedecin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FspMedecinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FspMedecinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root. Passing true would make the inflater return
    // the parent, which bind would then cast and search instead.
    View root = inflater.inflate(R.layout.fsp_medecin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FspMedecinFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces a null check followed by a throw on every lookup. Any break jumps
    // to the single error path below, with id holding the lookup that failed.
    missingId: {
      id = R.id.btn_valider;
      Button btnValider = ViewBindings.findChildViewById(rootView, id);
      if (btnValider == null) {
        break missingId;
      }

      id = R.id.champ_identification_medecin;
      // The generic lookup casts the result to ChampSaisieIdentifiantMedecin. A view of a
      // different class under this id raises ClassCastException instead of reaching the missing-id
      // message.
      ChampSaisieIdentifiantMedecin champIdentificationMedecin = ViewBindings.findChildViewById(rootView, id);
      if (champIdentificationMedecin == null) {
        break missingId;
      }

      // formulaire_scroll and label_champ_obligatoire are ids shared with
      // FspConditionsFragmentBinding. Because each bind searches only below its own root, the same
      // id yields a different view per layout.
      id = R.id.formulaire_scroll;
      NestedScrollView formulaireScroll = ViewBindings.findChildViewById(rootView, id);
      if (formulaireScroll == null) {
        break missingId;
      }

      id = R.id.identification_medecin_bloc;
      LinearLayout identificationMedecinBloc = ViewBindings.findChildViewById(rootView, id);
      if (identificationMedecinBloc == null) {
        break missingId;
      }

      id = R.id.label_champ_obligatoire;
      TextView labelChampObligatoire = ViewBindings.findChildViewById(rootView, id);
      if (labelChampObligatoire == null) {
        break missingId;
      }

      id = R.id.label_info_aide_medecin;
      TextView labelInfoAideMedecin = ViewBindings.findChildViewById(rootView, id);
      if (labelInfoAideMedecin == null) {
        break missingId;
      }

      id = R.id.label_rappel_section;
      TextView labelRappelSection = ViewBindings.findChildViewById(rootView, id);
      if (labelRappelSection == null) {
        break missingId;
      }

      id = R.id.navigation_icon_info_medecin;
      ImageButton navigationIconInfoMedecin = ViewBindings.findChildViewById(rootView, id);
      if (navigationIconInfoMedecin == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new FspMedecinFragmentBinding((RelativeLayout) rootView, btnValider,
          champIdentificationMedecin, formulaireScroll, identificationMedecinBloc,
          labelChampObligatoire, labelInfoAideMedecin, labelRappelSection,
          navigationIconInfoMedecin);
    }
    // getResourceName gives the id's resource name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
