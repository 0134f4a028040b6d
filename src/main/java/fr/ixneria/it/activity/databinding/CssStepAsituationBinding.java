/*
 * Wraps the css_step_asituation layout, whose root must be a RelativeLayout, and exposes nine
 * children. They form three groups, allocataire, nationalite and situation, and each group has a
 * label TextView, a LinearLayout and a value TextView. inflate builds the tree and passes it to
 * bind, which resolves the nine ids group by group and builds the holder only when every one is
 * found. The first failed lookup ends bind with an exception naming that id.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class CssStepAsituationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields come in triples of label, layout and value. Code that updates one group touches
   * only its three fields and never the other groups.
   */
  @NonNull
  public final TextView allocataireLabel;

  @NonNull
  public final LinearLayout allocataireLayout;

  @NonNull
  public final TextView allocataireValue;

  @NonNull
  public final TextView nationaliteLabel;

  @NonNull
  public final LinearLayout nationaliteLayout;

  @NonNull
  public final TextView nationaliteValue;

  @NonNull
  public final TextView situationLabel;

  @NonNull
  public final LinearLayout situationLayout;

  @NonNull
  public final TextView situationValue;

  private CssStepAsituationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allocataireLabel, @NonNull LinearLayout allocataireLayout,
      @NonNull TextView allocataireValue, @NonNull TextView nationaliteLabel,
      @NonNull LinearLayout nationaliteLayout, @NonNull TextView nationaliteValue,
      @NonNull TextView situationLabel, @NonNull LinearLayout situationLayout,
      @NonNull TextView situationValue) {
    this.rootView = rootView;
    this.allocataireLabel = allocataireLabel;
    this.allocataireLayout = allocataireLayout;
    this.allocataireValue = allocataireValue;
    this.nationaliteLabel = nationaliteLabel;
    this.nationaliteLayout = nationaliteLayout;
    this.nationaliteValue = nationaliteValue;
    this.situationLabel = situationLabel;
    this.situationLayout = situationLayout;
    this.situationValue = situationValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssStepAsituationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssStepAsituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching keeps the parent's layout parameters on the
    // root. If attachToParent is true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.css_step_asituation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssStepAsituationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, so when several views are missing, the
    // error names the earliest one in that order.
    missingId: {
      id = R.id.allocataire_label;
      TextView allocataireLabel = ViewBindings.findChildViewById(rootView, id);
      if (allocataireLabel == null) {
        break missingId;
      }

      id = R.id.allocataire_layout;
      LinearLayout allocataireLayout = ViewBindings.findChildViewById(rootView, id);
      if (allocataireLayout == null) {
        break missingId;
      }

      id = R.id.allocataire_value;
      TextView allocataireValue = ViewBindings.findChildViewById(rootView, id);
      if (allocataireValue == null) {
        break missingId;
      }

      id = R.id.nationalite_label;
      TextView nationaliteLabel = ViewBindings.findChildViewById(rootView, id);
      if (nationaliteLabel == null) {
        break missingId;
      }

      id = R.id.nationalite_layout;
      LinearLayout nationaliteLayout = ViewBindings.findChildViewById(rootView, id);
      if (nationaliteLayout == null) {
        break missingId;
      }

      id = R.id.nationalite_value;
      TextView nationaliteValue = ViewBindings.findChildViewById(rootView, id);
      if (nationaliteValue == null) {
        break missingId;
      }

      id = R.id.situation_label;
      TextView situationLabel = ViewBindings.findChildViewById(rootView, id);
      if (situationLabel == null) {
        break missingId;
      }

      id = R.id.situation_layout;
      LinearLayout situationLayout = ViewBindings.findChildViewById(rootView, id);
      if (situationLayout == null) {
        break missingId;
      }

      id = R.id.situation_value;
      TextView situationValue = ViewBindings.findChildViewById(rootView, id);
      if (situationValue == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, so a wrong root type surfaces as
      // ClassCastException once all nine children have been found.
      return new CssStepAsituationBinding((RelativeLayout) rootView, allocataireLabel,
          allocataireLayout, allocataireValue, nationaliteLabel, nationaliteLayout,
          nationaliteValue, situationLabel, situationLayout, situationValue);
    }
    // For example, if only situation_layout is missing, seven lookups succeed, id is left at
    // R.id.situation_layout, and getResourceName turns it into the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
