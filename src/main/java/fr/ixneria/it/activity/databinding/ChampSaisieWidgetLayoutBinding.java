/*
 * Binds the champ_saisie_widget_layout layout, an input field, to typed fields. inflate builds the
 * tree, and bind resolves twelve children under the RelativeLayout root: the content container,
 * the edit text, a label, an error message, a warning frame and icon, several images and a
 * separator. It then stores them in an object whose fields never change. Every child is required,
 * and bind throws on the first one absent from the layout. Callers read and change the views only
 * through the public fields, because the binding holds no state of its own.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ChampSaisieWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout found under the root, kept apart from rootView, which getRoot returns.
   */
  @NonNull
  public final RelativeLayout champsaisieContenu;

  @NonNull
  public final ImageView croix;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout frameWarning;

  @NonNull
  public final ImageView iconWarning;

  @NonNull
  public final ImageView iconeDate;

  @NonNull
  public final ImageView imageDroite;

  /**
   * Typed as AppCompatImageView, so the view with the image_oeil id must be of that class or a
   * subclass. Otherwise bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageOeil;

  @NonNull
  public final TextView labelChamp;

  @NonNull
  public final LinearLayout linearLayoutCodeRenforceWidget;

  @NonNull
  public final TextView messageErreur;

  /**
   * Held as a plain View, so any view class is accepted for the separateur id.
   */
  @NonNull
  public final View separateur;

  /**
   * Takes the root plus the twelve children in the order bind finds them. Only bind calls it, with
   * non-null values.
   */
  private ChampSaisieWidgetLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout champsaisieContenu, @NonNull ImageView croix,
      @NonNull EditText editText, @NonNull FrameLayout frameWarning,
      @NonNull ImageView iconWarning, @NonNull ImageView iconeDate, @NonNull ImageView imageDroite,
      @NonNull AppCompatImageView imageOeil, @NonNull TextView labelChamp,
      @NonNull LinearLayout linearLayoutCodeRenforceWidget, @NonNull TextView messageErreur,
      @NonNull View separateur) {
    this.rootView = rootView;
    this.champsaisieContenu = champsaisieContenu;
    this.croix = croix;
    this.editText = editText;
    this.frameWarning = frameWarning;
    this.iconWarning = iconWarning;
    this.iconeDate = iconeDate;
    this.imageDroite = imageDroite;
    this.imageOeil = imageOeil;
    this.labelChamp = labelChamp;
    this.linearLayoutCodeRenforceWidget = linearLayoutCodeRenforceWidget;
    this.messageErreur = messageErreur;
    this.separateur = separateur;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChampSaisieWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller adds the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChampSaisieWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent only shapes layout params, and addView attaches when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.champ_saisie_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChampSaisieWidgetLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Twelve lookups run in a fixed order. Each one reassigns id first, so that a break leaves id
    // pointing at the view that failed.
    missingId: {
      id = R.id.champsaisie_contenu;
      // Lookups return the variable's type. A matching id on a view of another class throws
      // ClassCastException instead of reaching the null check.
      RelativeLayout champsaisieContenu = ViewBindings.findChildViewById(rootView, id);
      if (champsaisieContenu == null) {
        break missingId;
      }

      id = R.id.croix;
      ImageView croix = ViewBindings.findChildViewById(rootView, id);
      if (croix == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.frame_warning;
      FrameLayout frameWarning = ViewBindings.findChildViewById(rootView, id);
      if (frameWarning == null) {
        break missingId;
      }

      id = R.id.icon_warning;
      ImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      id = R.id.iconeDate;
      ImageView iconeDate = ViewBindings.findChildViewById(rootView, id);
      if (iconeDate == null) {
        break missingId;
      }

      id = R.id.image_droite;
      ImageView imageDroite = ViewBindings.findChildViewById(rootView, id);
      if (imageDroite == null) {
        break missingId;
      }

      id = R.id.image_oeil;
      AppCompatImageView imageOeil = ViewBindings.findChildViewById(rootView, id);
      if (imageOeil == null) {
        break missingId;
      }

      id = R.id.label_champ;
      TextView labelChamp = ViewBindings.findChildViewById(rootView, id);
      if (labelChamp == null) {
        break missingId;
      }

      id = R.id.linear_layout_code_renforce_widget;
      LinearLayout linearLayoutCodeRenforceWidget = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCodeRenforceWidget == null) {
        break missingId;
      }

      id = R.id.message_erreur;
      TextView messageErreur = ViewBindings.findChildViewById(rootView, id);
      if (messageErreur == null) {
        break missingId;
      }

      id = R.id.separateur;
      View separateur = ViewBindings.findChildViewById(rootView, id);
      if (separateur == null) {
        break missingId;
      }

      // Reached only when all twelve views are non-null. The root cast to RelativeLayout can still
      // throw ClassCastException for a root of another type.
      return new ChampSaisieWidgetLayoutBinding((RelativeLayout) rootView, champsaisieContenu,
          croix, editText, frameWarning, iconWarning, iconeDate, imageDroite, imageOeil, labelChamp,
          linearLayoutCodeRenforceWidget, messageErreur, separateur);
    }
    // For example, if champsaisie_contenu, croix and editText are found but frame_warning is
    // missing, id holds frame_warning, and the message carries that full resource name.
    // icon_warning and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
