/*
 * Binds the css_consentement_drm layout: one validate button, one check box, a scroll container
 * and seven numbered text views become typed fields. The inflate overloads create the view tree
 * from that layout and pass its root to bind, which looks up all ten children by id in a fixed
 * order, stops at the first one missing and throws, and otherwise builds the binding through the
 * private constructor. Callers therefore never see a partly filled instance.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;

public final class CssConsentementDrmBinding implements ViewBinding {

  public final MaterialButton btnValider;

  public final CheckBox checkbox;

  public final NestedScrollView formulaireScroll;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  private final RelativeLayout rootView;

  /**
   * Private and reached only from bind, after each argument has been checked non-null; the eleven
   * arguments map one-to-one onto the final fields.
   */
  private CssConsentementDrmBinding(RelativeLayout rootView, MaterialButton btnValider,
      CheckBox checkbox, NestedScrollView formulaireScroll, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7) {
    this.rootView = rootView;
    this.btnValider = btnValider;
    this.checkbox = checkbox;
    this.formulaireScroll = formulaireScroll;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @NonNull
  public static CssConsentementDrmBinding bind(@NonNull View rootView) {
    // Shared by every lookup step so that, after a break, it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.btn_valider;
      MaterialButton btnValider = ViewBindings.findChildViewById(rootView, id);
      if (btnValider == null) {
        break missingId;
      }
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }
      id = R.id.formulaire_scroll;
      NestedScrollView formulaireScroll = ViewBindings.findChildViewById(rootView, id);
      if (formulaireScroll == null) {
        break missingId;
      }
      // The seven text views are resolved one by one; if textView4 is absent, textView1 to
      // textView3 were found, id is R.id.textView4 and textView5 onward are never looked up.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }
      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }
      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }
      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }
      // Casts the root to RelativeLayout, which throws ClassCastException when the layout's top
      // element is another type.
      return new CssConsentementDrmBinding((RelativeLayout) rootView, btnValider, checkbox,
          formulaireScroll, textView1, textView2, textView3, textView4, textView5, textView6,
          textView7);
    }
    // getResourceName gives the id's package:type/entry form, making the NullPointerException
    // message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CssConsentementDrmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the returned root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssConsentementDrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind runs on the layout's own root rather than on parent,
    // which LayoutInflater returns when asked to attach.
    View root = inflater.inflate(R.layout.css_consentement_drm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
