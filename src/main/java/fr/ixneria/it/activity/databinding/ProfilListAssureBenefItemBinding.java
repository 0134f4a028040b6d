/*
 * Binds a list item layout holding an alert image, two circular images and three text views to
 * typed, final fields. Both inflate overloads end in bind, which also works on a tree inflated
 * elsewhere. bind fills every field in a fixed order, then passes them to the private constructor.
 * The item container field is the root view itself, not a child found by ID, so it and getRoot
 * return the same object. A missing child stops binding at the first absent ID, so the exception
 * reports only that one.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.ixneria.it.activity.R;

public final class ProfilListAssureBenefItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for it by
   * ID.
   */
  @NonNull
  public final RelativeLayout layoutItemAssureBeneficiares;

  @NonNull
  public final ImageView profileAlerte;

  @NonNull
  public final TextView profileBirthday;

  @NonNull
  public final CircleImageView profileFondBlanc;

  /**
   * Fetched separately from profileFondBlanc by its own ID; setting one image does not touch the
   * other.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profileQualite;

  private ProfilListAssureBenefItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutItemAssureBeneficiares, @NonNull ImageView profileAlerte,
      @NonNull TextView profileBirthday, @NonNull CircleImageView profileFondBlanc,
      @NonNull CircleImageView profileImage, @NonNull TextView profileName,
      @NonNull TextView profileQualite) {
    this.rootView = rootView;
    this.layoutItemAssureBeneficiares = layoutItemAssureBeneficiares;
    this.profileAlerte = profileAlerte;
    this.profileBirthday = profileBirthday;
    this.profileFondBlanc = profileFondBlanc;
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.profileQualite = profileQualite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilListAssureBenefItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no parent supplies layout parameters, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilListAssureBenefItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that attachment happens only through addView
    // below, and only when attachToParent is true; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.profil_list_assure_benef_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilListAssureBenefItemBinding bind(@NonNull View rootView) {
    // This cast, and the one in the constructor call, need the layout's root element to be a
    // RelativeLayout; otherwise ClassCastException is thrown before any child is looked up.
    RelativeLayout layoutItemAssureBeneficiares = (RelativeLayout) rootView;

    // Every lookup below follows one pattern: search under rootView by ID, and on null throw
    // NullPointerException with the ID's full resource name, so later lookups never run.
    ImageView profileAlerte = ViewBindings.findChildViewById(rootView, R.id.profile_alerte);
    if (profileAlerte == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.profile_alerte)));
    }

    TextView profileBirthday = ViewBindings.findChildViewById(rootView, R.id.profile_birthday);
    if (profileBirthday == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.profile_birthday)));
    }

    // findChildViewById is generic, so a view with this ID that is not a CircleImageView fails at
    // this assignment with ClassCastException rather than with the null-check message.
    CircleImageView profileFondBlanc = ViewBindings.findChildViewById(rootView, R.id.profile_fond_blanc);
    if (profileFondBlanc == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.profile_fond_blanc)));
    }

    CircleImageView profileImage = ViewBindings.findChildViewById(rootView, R.id.profile_image);
    if (profileImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.profile_image)));
    }

    TextView profileName = ViewBindings.findChildViewById(rootView, R.id.profile_name);
    if (profileName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.profile_name)));
    }

    TextView profileQualite = ViewBindings.findChildViewById(rootView, R.id.profile_qualite);
    if (profileQualite == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.profile_qualite)));
    }

    // rootView is passed twice, as the root and as layoutItemAssureBeneficiares, which is why the
    // two fields always refer to the same view.
    return new ProfilListAssureBenefItemBinding((RelativeLayout) rootView,
        layoutItemAssureBeneficiares, profileAlerte, profileBirthday, profileFondBlanc,
        profileImage, profileName, profileQualite);
  }
}
