/*
 * Maps the fragment_creation_compte_etape_2 layout, whose root is a LinearLayout, to twelve typed
 * view fields. These include three custom input widgets and a RelativeLayout found by the id
 * champ_NumSerieCarteVitaleGroup. The static inflate overloads produce the view tree and pass its
 * root to bind, which is also the entry point for a root inflated elsewhere. bind walks the ids
 * one by one, and a single absent id aborts with an exception naming it. A returned instance
 * therefore always holds every view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisieCarteVitale1New;
import fr.ixneria.it.widget.ChampSaisieCarteVitale2New;
import fr.ixneria.it.widget.ChampSaisieIbanNew;

public final class FragmentCreationCompteEtape2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView breadcrumb;

  @NonNull
  public final Button btnValider;

  @NonNull
  public final ChampSaisieIbanNew champIban;

  @NonNull
  public final ChampSaisieCarteVitale1New champNumSerieCarteVitale1;

  @NonNull
  public final ChampSaisieCarteVitale2New champNumSerieCarteVitale2;

  /**
   * Found by its own id, independently of champNumSerieCarteVitale1 and 2, so removing this view
   * from the layout makes bind throw even if both of those fields remain.
   */
  @NonNull
  public final RelativeLayout champNumSerieCarteVitaleGroup;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView hintIban;

  @NonNull
  public final ImageView infoIban;

  @NonNull
  public final ImageView infoSerial;

  @NonNull
  public final TextView labelIban;

  @NonNull
  public final TextView labelSerial;

  /**
   * Private; bind is the only caller, and it passes each view only after checking it is non-null.
   */
  private FragmentCreationCompteEtape2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView breadcrumb, @NonNull Button btnValider,
      @NonNull ChampSaisieIbanNew champIban,
      @NonNull ChampSaisieCarteVitale1New champNumSerieCarteVitale1,
      @NonNull ChampSaisieCarteVitale2New champNumSerieCarteVitale2,
      @NonNull RelativeLayout champNumSerieCarteVitaleGroup, @NonNull TextView error,
      @NonNull TextView hintIban, @NonNull ImageView infoIban, @NonNull ImageView infoSerial,
      @NonNull TextView labelIban, @NonNull TextView labelSerial) {
    this.rootView = rootView;
    this.breadcrumb = breadcrumb;
    this.btnValider = btnValider;
    this.champIban = champIban;
    this.champNumSerieCarteVitale1 = champNumSerieCarteVitale1;
    this.champNumSerieCarteVitale2 = champNumSerieCarteVitale2;
    this.champNumSerieCarteVitaleGroup = champNumSerieCarteVitaleGroup;
    this.error = error;
    this.hintIban = hintIban;
    this.infoIban = infoIban;
    this.infoSerial = infoSerial;
    this.labelIban = labelIban;
    this.labelSerial = labelSerial;
  }

  /**
   * Returns the LinearLayout bind cast the root to, with the type narrowed from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root is built without parent layout params and
   * left unattached for the caller to place.
   */
  @NonNull
  public static FragmentCreationCompteEtape2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreationCompteEtape2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the layout root; attaching then happens through
    // addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_creation_compte_etape_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the root of this layout; the lookups search inside it, and a root that is not a
   * LinearLayout fails the cast after the lookups succeed.
   */
  @NonNull
  public static FragmentCreationCompteEtape2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    // Lookups stop at the first miss; e.g. with champ_iban missing, id stays at R.id.champ_iban
    // and the three ChampSaisieCarteVitale lookups after it never run.
    missingId: {
      id = R.id.breadcrumb;
      ImageView breadcrumb = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumb == null) {
        break missingId;
      }

      id = R.id.btn_valider;
      Button btnValider = ViewBindings.findChildViewById(rootView, id);
      if (btnValider == null) {
        break missingId;
      }

      id = R.id.champ_iban;
      ChampSaisieIbanNew champIban = ViewBindings.findChildViewById(rootView, id);
      if (champIban == null) {
        break missingId;
      }

      // These ids keep their mixed case, as in R.id.champ_NumSerieCarteVitale1, unlike the
      // lowercase ids elsewhere in this class; the layout must use exactly this spelling.
      id = R.id.champ_NumSerieCarteVitale1;
      ChampSaisieCarteVitale1New champNumSerieCarteVitale1 = ViewBindings.findChildViewById(rootView, id);
      if (champNumSerieCarteVitale1 == null) {
        break missingId;
      }

      id = R.id.champ_NumSerieCarteVitale2;
      ChampSaisieCarteVitale2New champNumSerieCarteVitale2 = ViewBindings.findChildViewById(rootView, id);
      if (champNumSerieCarteVitale2 == null) {
        break missingId;
      }

      id = R.id.champ_NumSerieCarteVitaleGroup;
      RelativeLayout champNumSerieCarteVitaleGroup = ViewBindings.findChildViewById(rootView, id);
      if (champNumSerieCarteVitaleGroup == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.hint_iban;
      TextView hintIban = ViewBindings.findChildViewById(rootView, id);
      if (hintIban == null) {
        break missingId;
      }

      id = R.id.info_iban;
      ImageView infoIban = ViewBindings.findChildViewById(rootView, id);
      if (infoIban == null) {
        break missingId;
      }

      id = R.id.info_serial;
      ImageView infoSerial = ViewBindings.findChildViewById(rootView, id);
      if (infoSerial == null) {
        break missingId;
      }

      id = R.id.label_iban;
      TextView labelIban = ViewBindings.findChildViewById(rootView, id);
      if (labelIban == null) {
        break missingId;
      }

      id = R.id.label_serial;
      TextView labelSerial = ViewBindings.findChildViewById(rootView, id);
      if (labelSerial == null) {
        break missingId;
      }

      // All twelve views were found; the LinearLayout cast is the last thing that can still fail.
      return new FragmentCreationCompteEtape2Binding((LinearLayout) rootView, breadcrumb, btnValider,
          champIban, champNumSerieCarteVitale1, champNumSerieCarteVitale2, champNumSerieCarteVitaleGroup,
          error, hintIban, infoIban, infoSerial, labelIban, labelSerial);
    }
    // Only reachable via break, so id names the first missing view, turned into its full
    // package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
