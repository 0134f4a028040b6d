/*
 * Binds demande_code_fragment_layout, a RelativeLayout holding a validate button, date, mail and
 * NIR input widgets, two text views and a scroll view. Callers inflate it through either inflate
 * overload or pass an existing root to bind. Every path returns a binding only after all seven
 * children are found, so each public field is non-null for the binding's lifetime.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisieDate;
import fr.ixneria.it.widget.ChampSaisieMail;
import fr.ixneria.it.widget.ChampSaisieNir;

public final class DemandeCodeFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name does not follow its id: bind finds this button under
   * R.id.btn_valider_demande_code.
   */
  @NonNull
  public final Button btnValider;

  @NonNull
  public final ChampSaisieDate champDna;

  @NonNull
  public final ChampSaisieMail champMail;

  @NonNull
  public final ChampSaisieNir champNir;

  @NonNull
  public final TextView demandeMailContenu;

  /**
   * Found under R.id.srollView; the field, the id constant and the layout must keep the same
   * spelling for bind to resolve it.
   */
  @NonNull
  public final ScrollView srollView;

  @NonNull
  public final TextView txtPresentation;

  private DemandeCodeFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnValider, @NonNull ChampSaisieDate champDna,
      @NonNull ChampSaisieMail champMail, @NonNull ChampSaisieNir champNir,
      @NonNull TextView demandeMailContenu, @NonNull ScrollView srollView,
      @NonNull TextView txtPresentation) {
    this.rootView = rootView;
    this.btnValider = btnValider;
    this.champDna = champDna;
    this.champMail = champMail;
    this.champNir = champNir;
    this.demandeMailContenu = demandeMailContenu;
    this.srollView = srollView;
    this.txtPresentation = txtPresentation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeCodeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandeCodeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView; when false, parent may be
    // null and only shapes the LayoutParams the inflater gives the root.
    View root = inflater.inflate(R.layout.demande_code_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandeCodeFragmentLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception message.
    int id;
    // Each failing check jumps past the return to the code after this block, so reaching that code
    // means id names an absent view; a layout missing only champ_mail fails on the third lookup.
    missingId: {
      id = R.id.btn_valider_demande_code;
      Button btnValider = rootView.findViewById(id);
      if (btnValider == null) {
        break missingId;
      }

      id = R.id.champ_dna;
      ChampSaisieDate champDna = rootView.findViewById(id);
      if (champDna == null) {
        break missingId;
      }

      id = R.id.champ_mail;
      ChampSaisieMail champMail = rootView.findViewById(id);
      if (champMail == null) {
        break missingId;
      }

      id = R.id.champ_nir;
      ChampSaisieNir champNir = rootView.findViewById(id);
      if (champNir == null) {
        break missingId;
      }

      id = R.id.demande_mail_contenu;
      TextView demandeMailContenu = rootView.findViewById(id);
      if (demandeMailContenu == null) {
        break missingId;
      }

      id = R.id.srollView;
      ScrollView srollView = rootView.findViewById(id);
      if (srollView == null) {
        break missingId;
      }

      id = R.id.txt_presentation;
      TextView txtPresentation = rootView.findViewById(id);
      if (txtPresentation == null) {
        break missingId;
      }

      return new DemandeCodeFragmentLayoutBinding((RelativeLayout) rootView, btnValider, champDna,
          champMail, champNir, demandeMailContenu, srollView, txtPresentation);
    }
    // getResourceName turns the integer id into a package:type/entry string, so the message names
    // the view rather than a raw number; it throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
