/*
 * Binds the authentification_renforce_fragment_layout layout, whose root is a ConstraintLayout, to
 * typed fields that include widget classes from fr.ixneria.it.widget and a nested binding for an
 * included debug section. Both inflate overloads lead to bind, which searches each id in a fixed
 * order and throws on the first one it cannot find. Two fields are not plain lookups. motionLayout
 * is the root itself. debug is a view found by id and then handed to
 * AuthentificationFragmentLayoutDebugBinding.bind, whose own check must pass too before this
 * binding is built.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisieDate;
import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforce;
import fr.ixneria.it.widget.ChampSaisieNir;

public final class AuthentificationRenforceFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout authentInfosUserSave;

  @NonNull
  public final TextView authentUserName;

  @NonNull
  public final CircleImageView authentUserPicture;

  @NonNull
  public final MaterialButton btValider;

  @NonNull
  public final Button clickCreerCompte;

  @NonNull
  public final Button clickPbConnexion;

  /**
   * The lookup casts to this widget class through the inferred generic type, so a view with this
   * id but of another class fails with ClassCastException.
   */
  @NonNull
  public final ChampSaisieMotDePasseRenforce codeField;

  @NonNull
  public final LinearLayout contentArea;

  @NonNull
  public final ChampSaisieDate datenaissanceField;

  /**
   * Not a view but the binding of the included debug section; its text view is reached as
   * debug.urlBase, and debug.getRoot() is the FrameLayout found under R.id.debug.
   */
  @NonNull
  public final AuthentificationFragmentLayoutDebugBinding debug;

  @NonNull
  public final Button fcLink;

  @NonNull
  public final ImageView fconnectButton;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * The same object as rootView, since bind assigns the root here instead of searching for it;
   * this field can never be the reason for a missing-view exception.
   */
  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final ChampSaisieNir nirField;

  @NonNull
  public final LinearLayout ouLayout;

  @NonNull
  public final View separateurVertical;

  /**
   * Called only from bind, after every lookup and the nested debug bind have succeeded.
   */
  private AuthentificationRenforceFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout authentInfosUserSave, @NonNull TextView authentUserName,
      @NonNull CircleImageView authentUserPicture, @NonNull MaterialButton btValider,
      @NonNull Button clickCreerCompte, @NonNull Button clickPbConnexion,
      @NonNull ChampSaisieMotDePasseRenforce codeField, @NonNull LinearLayout contentArea,
      @NonNull ChampSaisieDate datenaissanceField,
      @NonNull AuthentificationFragmentLayoutDebugBinding debug, @NonNull Button fcLink,
      @NonNull ImageView fconnectButton, @NonNull LinearLayout linearLayout2,
      @NonNull ConstraintLayout motionLayout, @NonNull ChampSaisieNir nirField,
      @NonNull LinearLayout ouLayout, @NonNull View separateurVertical) {
    this.rootView = rootView;
    this.authentInfosUserSave = authentInfosUserSave;
    this.authentUserName = authentUserName;
    this.authentUserPicture = authentUserPicture;
    this.btValider = btValider;
    this.clickCreerCompte = clickCreerCompte;
    this.clickPbConnexion = clickPbConnexion;
    this.codeField = codeField;
    this.contentArea = contentArea;
    this.datenaissanceField = datenaissanceField;
    this.debug = debug;
    this.fcLink = fcLink;
    this.fconnectButton = fconnectButton;
    this.linearLayout2 = linearLayout2;
    this.motionLayout = motionLayout;
    this.nirField = nirField;
    this.ouLayout = ouLayout;
    this.separateurVertical = separateurVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthentificationRenforceFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthentificationRenforceFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the debug binding, the parent only provides layout params; attaching is a separate
    // step and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.authentification_renforce_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthentificationRenforceFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is recorded before each search so that a break reports the right view. If debug exists
    // but holds no url_base, the exception comes from the nested bind and names url_base, while id
    // here is still R.id.debug.
    missingId: {
      id = R.id.authent_infos_user_save;
      RelativeLayout authentInfosUserSave = ViewBindings.findChildViewById(rootView, id);
      if (authentInfosUserSave == null) {
        break missingId;
      }

      id = R.id.authent_user_name;
      TextView authentUserName = ViewBindings.findChildViewById(rootView, id);
      if (authentUserName == null) {
        break missingId;
      }

      id = R.id.authent_user_picture;
      CircleImageView authentUserPicture = ViewBindings.findChildViewById(rootView, id);
      if (authentUserPicture == null) {
        break missingId;
      }

      id = R.id.btValider;
      MaterialButton btValider = ViewBindings.findChildViewById(rootView, id);
      if (btValider == null) {
        break missingId;
      }

      id = R.id.clickCreerCompte;
      Button clickCreerCompte = ViewBindings.findChildViewById(rootView, id);
      if (clickCreerCompte == null) {
        break missingId;
      }

      id = R.id.clickPbConnexion;
      Button clickPbConnexion = ViewBindings.findChildViewById(rootView, id);
      if (clickPbConnexion == null) {
        break missingId;
      }

      id = R.id.code_field;
      ChampSaisieMotDePasseRenforce codeField = ViewBindings.findChildViewById(rootView, id);
      if (codeField == null) {
        break missingId;
      }

      id = R.id.contentArea;
      LinearLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.datenaissance_field;
      ChampSaisieDate datenaissanceField = ViewBindings.findChildViewById(rootView, id);
      if (datenaissanceField == null) {
        break missingId;
      }

      id = R.id.debug;
      // Typed as a plain View because it is the root of the included layout; its class is checked
      // only by the FrameLayout cast inside the nested bind.
      View debug = ViewBindings.findChildViewById(rootView, id);
      if (debug == null) {
        break missingId;
      }
      // The nested bind searches only beneath debug, so url_base must sit under that view. A
      // failure there throws straight out of this method and skips the remaining lookups.
      AuthentificationFragmentLayoutDebugBinding debugBinding = AuthentificationFragmentLayoutDebugBinding.bind(debug);

      id = R.id.fc_link;
      Button fcLink = ViewBindings.findChildViewById(rootView, id);
      if (fcLink == null) {
        break missingId;
      }

      id = R.id.fconnect_button;
      ImageView fconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (fconnectButton == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for by id. The cast here means a root
      // that is not a ConstraintLayout fails before nir_field is searched.
      ConstraintLayout motionLayout = (ConstraintLayout) rootView;

      id = R.id.nir_field;
      ChampSaisieNir nirField = ViewBindings.findChildViewById(rootView, id);
      if (nirField == null) {
        break missingId;
      }

      id = R.id.ou_layout;
      LinearLayout ouLayout = ViewBindings.findChildViewById(rootView, id);
      if (ouLayout == null) {
        break missingId;
      }

      id = R.id.separateur_vertical;
      // Typed as plain View, so a view of any class with this id satisfies the lookup.
      View separateurVertical = ViewBindings.findChildViewById(rootView, id);
      if (separateurVertical == null) {
        break missingId;
      }

      // Reached only when all 16 searched ids and the nested debug binding succeeded; the root is
      // cast again here, so rootView and motionLayout hold the same object.
      return new AuthentificationRenforceFragmentLayoutBinding((ConstraintLayout) rootView,
          authentInfosUserSave, authentUserName, authentUserPicture, btValider, clickCreerCompte,
          clickPbConnexion, codeField, contentArea, datenaissanceField, debugBinding, fcLink,
          fconnectButton, linearLayout2, motionLayout, nirField, ouLayout, separateurVertical);
    }
    // Turns the numeric id into its resource name for the message. If the nested debug bind
    // failed, this line is not reached, because that class throws with its own message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
