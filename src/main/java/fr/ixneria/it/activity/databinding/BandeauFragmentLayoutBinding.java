/*
 * Binds the banner layout, with its icon, close image, alert text, two link texts, a button row
 * and a separator, to typed fields on an object built once per inflated root. The inflate methods
 * inflate the banner resource and call bind, and bind can be called directly on an existing root.
 * bind resolves ten descendants of the root in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. Nested containers such as contenuBandeau and infos are
 * found wherever they sit below the root, since the search is not limited to direct children.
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

public final class BandeauFragmentLayoutBinding implements ViewBinding {
  /**
   * Root of the banner, returned by getRoot; it must be a RelativeLayout for bind to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boutonsBandeau;

  @NonNull
  public final RelativeLayout contenuBandeau;

  @NonNull
  public final ImageView fermerBandeauImg;

  @NonNull
  public final ImageView iconeBandeau;

  @NonNull
  public final RelativeLayout infos;

  @NonNull
  public final RelativeLayout layoutBandeau;

  /**
   * Declared as plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View separateurHorizontalSup;

  @NonNull
  public final TextView txtLienEmail;

  @NonNull
  public final TextView txtLienSavoirPlus;

  @NonNull
  public final TextView txtMsgAlerte;

  /**
   * Private; bind is the only caller and passes only views it found.
   */
  private BandeauFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boutonsBandeau, @NonNull RelativeLayout contenuBandeau,
      @NonNull ImageView fermerBandeauImg, @NonNull ImageView iconeBandeau,
      @NonNull RelativeLayout infos, @NonNull RelativeLayout layoutBandeau,
      @NonNull View separateurHorizontalSup, @NonNull TextView txtLienEmail,
      @NonNull TextView txtLienSavoirPlus, @NonNull TextView txtMsgAlerte) {
    this.rootView = rootView;
    this.boutonsBandeau = boutonsBandeau;
    this.contenuBandeau = contenuBandeau;
    this.fermerBandeauImg = fermerBandeauImg;
    this.iconeBandeau = iconeBandeau;
    this.infos = infos;
    this.layoutBandeau = layoutBandeau;
    this.separateurHorizontalSup = separateurHorizontalSup;
    this.txtLienEmail = txtLienEmail;
    this.txtLienSavoirPlus = txtLienSavoirPlus;
    this.txtMsgAlerte = txtMsgAlerte;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BandeauFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BandeauFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach; the root's layout params still come from
    // parent when one is given.
    View root = inflater.inflate(R.layout.bandeau_fragment_layout, parent, false);
    // Here parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BandeauFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup finds nothing, the break exits here with id set to that lookup's ID, and the
    // error is built from it.
    missingId: {
      id = R.id.boutons_bandeau;
      // The lookup walks the root's descendants only, so these IDs must sit below the root, not on
      // it.
      LinearLayout boutonsBandeau = ViewBindings.findChildViewById(rootView, id);
      if (boutonsBandeau == null) {
        break missingId;
      }

      id = R.id.contenu_bandeau;
      RelativeLayout contenuBandeau = ViewBindings.findChildViewById(rootView, id);
      if (contenuBandeau == null) {
        break missingId;
      }

      id = R.id.fermer_bandeau_img;
      ImageView fermerBandeauImg = ViewBindings.findChildViewById(rootView, id);
      if (fermerBandeauImg == null) {
        break missingId;
      }

      id = R.id.icone_bandeau;
      ImageView iconeBandeau = ViewBindings.findChildViewById(rootView, id);
      if (iconeBandeau == null) {
        break missingId;
      }

      id = R.id.infos;
      RelativeLayout infos = ViewBindings.findChildViewById(rootView, id);
      if (infos == null) {
        break missingId;
      }

      id = R.id.layout_bandeau;
      RelativeLayout layoutBandeau = ViewBindings.findChildViewById(rootView, id);
      if (layoutBandeau == null) {
        break missingId;
      }

      id = R.id.separateur_horizontal_sup;
      View separateurHorizontalSup = ViewBindings.findChildViewById(rootView, id);
      if (separateurHorizontalSup == null) {
        break missingId;
      }

      id = R.id.txt_lien_email;
      TextView txtLienEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtLienEmail == null) {
        break missingId;
      }

      id = R.id.txt_lien_savoir_plus;
      TextView txtLienSavoirPlus = ViewBindings.findChildViewById(rootView, id);
      if (txtLienSavoirPlus == null) {
        break missingId;
      }

      id = R.id.txt_msg_alerte;
      TextView txtMsgAlerte = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgAlerte == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed; the root cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new BandeauFragmentLayoutBinding((RelativeLayout) rootView, boutonsBandeau,
          contenuBandeau, fermerBandeauImg, iconeBandeau, infos, layoutBandeau,
          separateurHorizontalSup, txtLienEmail, txtLienSavoirPlus, txtMsgAlerte);
    }
    // Names only the first ID missing in lookup order, so if boutons_bandeau and txt_msg_alerte
    // were both absent, only boutons_bandeau appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
