/*
 * Binds the R.layout.changement_nom_usage_information_fragment_layout resource to typed fields:
 * three RadioButtons and their RadioGroup, a LinearLayout holding a ChampSaisieNom input, and a
 * NestedScrollView. A binding is obtained through inflate, which creates the view tree and passes
 * its root to bind, or through bind directly on an existing tree. bind either fills all seven
 * fields or throws, so a constructed binding never holds a null view. Nothing is shared between
 * instances; each binding refers only to the tree it was created from.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisieNom;

public final class ChangementNomUsageInformationFragmentLayoutBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot as a RelativeLayout. The cast in bind requires the
   * root passed there to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields below are final and set only by the private constructor, which bind calls
   * after every lookup has succeeded.
   */
  @NonNull
  public final RadioButton choixMotifAutreSituation;

  @NonNull
  public final RadioButton choixMotifDivorce;

  @NonNull
  public final RadioButton choixMotifMariage;

  @NonNull
  public final RadioGroup groupMotif;

  @NonNull
  public final LinearLayout layoutSaisiNouveauNomUsage;

  @NonNull
  public final ChampSaisieNom nouveauNomUsage;

  @NonNull
  public final NestedScrollView scrollChangementNomUsageInformation;

  private ChangementNomUsageInformationFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton choixMotifAutreSituation, @NonNull RadioButton choixMotifDivorce,
      @NonNull RadioButton choixMotifMariage, @NonNull RadioGroup groupMotif,
      @NonNull LinearLayout layoutSaisiNouveauNomUsage, @NonNull ChampSaisieNom nouveauNomUsage,
      @NonNull NestedScrollView scrollChangementNomUsageInformation) {
    this.rootView = rootView;
    this.choixMotifAutreSituation = choixMotifAutreSituation;
    this.choixMotifDivorce = choixMotifDivorce;
    this.choixMotifMariage = choixMotifMariage;
    this.groupMotif = groupMotif;
    this.layoutSaisiNouveauNomUsage = layoutSaisiNouveauNomUsage;
    this.nouveauNomUsage = nouveauNomUsage;
    this.scrollChangementNomUsageInformation = scrollChangementNomUsageInformation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangementNomUsageInformationFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is created without a parent's layout
    // params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangementNomUsageInformationFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself, which is
    // the view bind expects. The parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.changement_nom_usage_information_fragment_layout, parent, false);
    // Attaching is done after inflation and before binding. A true flag with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangementNomUsageInformationFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable always holds the id of the view being looked up, so the code after this
    // block can name the view that caused a break. The order of checks decides which id is
    // reported when several views are missing.
    missingId: {
      id = R.id.choix_motif_autre_situation;
      RadioButton choixMotifAutreSituation = ViewBindings.findChildViewById(rootView, id);
      if (choixMotifAutreSituation == null) {
        break missingId;
      }

      id = R.id.choix_motif_divorce;
      RadioButton choixMotifDivorce = ViewBindings.findChildViewById(rootView, id);
      if (choixMotifDivorce == null) {
        break missingId;
      }

      id = R.id.choix_motif_mariage;
      RadioButton choixMotifMariage = ViewBindings.findChildViewById(rootView, id);
      if (choixMotifMariage == null) {
        break missingId;
      }

      id = R.id.group_motif;
      RadioGroup groupMotif = ViewBindings.findChildViewById(rootView, id);
      if (groupMotif == null) {
        break missingId;
      }

      id = R.id.layout_saisi_nouveau_nom_usage;
      LinearLayout layoutSaisiNouveauNomUsage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaisiNouveauNomUsage == null) {
        break missingId;
      }

      id = R.id.nouveau_nom_usage;
      ChampSaisieNom nouveauNomUsage = ViewBindings.findChildViewById(rootView, id);
      if (nouveauNomUsage == null) {
        break missingId;
      }

      id = R.id.scroll_changement_nom_usage_information;
      NestedScrollView scrollChangementNomUsageInformation = ViewBindings.findChildViewById(rootView, id);
      if (scrollChangementNomUsageInformation == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point. The cast of rootView is the last step that can
      // still fail, with ClassCastException.
      return new ChangementNomUsageInformationFragmentLayoutBinding((RelativeLayout) rootView,
          choixMotifAutreSituation, choixMotifDivorce, choixMotifMariage, groupMotif,
          layoutSaisiNouveauNomUsage, nouveauNomUsage, scrollChangementNomUsageInformation);
    }
    // Turns the saved numeric id into its resource name. For example, a missing group_motif yields
    // a message ending in a name of the form package:id/group_motif, which points to the exact
    // view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
