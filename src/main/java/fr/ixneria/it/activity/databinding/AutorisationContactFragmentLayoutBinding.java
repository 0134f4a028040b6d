/*
 * Binds the contact-consent layout, which has a help icon, a title, form rows for e-mail, calls
 * and SMS, and three switches of type Boutons, to typed fields. Either inflate method inflates the
 * resource and then calls bind, and bind also accepts a root inflated elsewhere. bind resolves the
 * eight child views in a fixed order, and a missing one makes it throw a NullPointerException with
 * that ID's resource name instead of returning a partial object. The root has to be a
 * RelativeLayout or the final cast fails.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.Boutons;

public final class AutorisationContactFragmentLayoutBinding implements ViewBinding {
  /**
   * Root of the bound layout, exposed by getRoot; it is not one of the views searched for by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btAide;

  @NonNull
  public final LinearLayout formEmailAutoriserMail;

  @NonNull
  public final LinearLayout formTelephoneAutorisationContacter;

  @NonNull
  public final LinearLayout formTelephoneAutorisationSms;

  @NonNull
  public final TextView profilAutorisationContactTitre;

  @NonNull
  public final Boutons switchAutorisationMail;

  @NonNull
  public final Boutons switchAutorisationSmsTel;

  @NonNull
  public final Boutons switchAutorisationVoixTel;

  /**
   * Private, so every instance comes from bind with all eight views already found.
   */
  private AutorisationContactFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btAide, @NonNull LinearLayout formEmailAutoriserMail,
      @NonNull LinearLayout formTelephoneAutorisationContacter,
      @NonNull LinearLayout formTelephoneAutorisationSms,
      @NonNull TextView profilAutorisationContactTitre, @NonNull Boutons switchAutorisationMail,
      @NonNull Boutons switchAutorisationSmsTel, @NonNull Boutons switchAutorisationVoixTel) {
    this.rootView = rootView;
    this.btAide = btAide;
    this.formEmailAutoriserMail = formEmailAutoriserMail;
    this.formTelephoneAutorisationContacter = formTelephoneAutorisationContacter;
    this.formTelephoneAutorisationSms = formTelephoneAutorisationSms;
    this.profilAutorisationContactTitre = profilAutorisationContactTitre;
    this.switchAutorisationMail = switchAutorisationMail;
    this.switchAutorisationSmsTel = switchAutorisationSmsTel;
    this.switchAutorisationVoixTel = switchAutorisationVoixTel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutorisationContactFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutorisationContactFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent serves only for layout params and the
    // method returns the inflated root rather than parent.
    View root = inflater.inflate(R.layout.autorisation_contact_fragment_layout, parent, false);
    // With attachToParent true, a null parent leads to addView being called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutorisationContactFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out of this block leaves it equal to the
    // first ID that had no match.
    missingId: {
      id = R.id.btAide;
      // The search covers all descendants of the root but not the root itself.
      ImageView btAide = ViewBindings.findChildViewById(rootView, id);
      if (btAide == null) {
        break missingId;
      }

      id = R.id.form_email_autoriser_mail;
      LinearLayout formEmailAutoriserMail = ViewBindings.findChildViewById(rootView, id);
      if (formEmailAutoriserMail == null) {
        break missingId;
      }

      id = R.id.form_telephone_autorisation_contacter;
      LinearLayout formTelephoneAutorisationContacter = ViewBindings.findChildViewById(rootView, id);
      if (formTelephoneAutorisationContacter == null) {
        break missingId;
      }

      id = R.id.form_telephone_autorisation_sms;
      LinearLayout formTelephoneAutorisationSms = ViewBindings.findChildViewById(rootView, id);
      if (formTelephoneAutorisationSms == null) {
        break missingId;
      }

      id = R.id.profil_autorisation_contact_titre;
      TextView profilAutorisationContactTitre = ViewBindings.findChildViewById(rootView, id);
      if (profilAutorisationContactTitre == null) {
        break missingId;
      }

      id = R.id.switch_autorisation_mail;
      // The switches are Boutons views; a view of another class under this ID fails the cast on
      // assignment instead of being skipped.
      Boutons switchAutorisationMail = ViewBindings.findChildViewById(rootView, id);
      if (switchAutorisationMail == null) {
        break missingId;
      }

      id = R.id.switch_autorisation_sms_tel;
      Boutons switchAutorisationSmsTel = ViewBindings.findChildViewById(rootView, id);
      if (switchAutorisationSmsTel == null) {
        break missingId;
      }

      id = R.id.switch_autorisation_voix_tel;
      Boutons switchAutorisationVoixTel = ViewBindings.findChildViewById(rootView, id);
      if (switchAutorisationVoixTel == null) {
        break missingId;
      }

      // Only reached when none of the eight lookups returned null.
      return new AutorisationContactFragmentLayoutBinding((RelativeLayout) rootView, btAide,
          formEmailAutoriserMail, formTelephoneAutorisationContacter,
          formTelephoneAutorisationSms, profilAutorisationContactTitre, switchAutorisationMail,
          switchAutorisationSmsTel, switchAutorisationVoixTel);
    }
    // Example: if form_telephone_autorisation_sms is absent, the lookups before it still succeed
    // and the message names that ID, even if later IDs are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
