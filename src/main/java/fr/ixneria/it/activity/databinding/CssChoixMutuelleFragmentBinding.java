/*
 * A plain holder of view references: the constructor fills every field once, and since they are
 * final they never change. Code using it reads the views directly instead of searching the layout
 * again. getRoot returns the RelativeLayout passed first, which is the view the fragment shows.
 */
package fr.ixneria.it.activity.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.widget.CustomRadioButtonComponent;

/**
 * Holds the views of the css_choix_mutuelle_fragment layout; MutuelleChoiceFragment looks each
 * one up and builds this holder.
 */
public final class CssChoixMutuelleFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so the root goes through the ViewBinding
   * interface while the other views are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cssMutuelleTitre;

  @NonNull
  public final MaterialButton cssBoutonSuivant;

  @NonNull
  public final CustomRadioButtonComponent cssCheckboxAppliquerTous;

  @NonNull
  public final LinearLayout cssCheckboxLayout;

  @NonNull
  public final RecyclerView cssListeBeneficiaires;

  @NonNull
  public final View autocompleteUnderline;

  /**
   * Stores the views in the order given and does no lookup or null check of its own, so the
   * NonNull marks rest on the caller.
   */
  public CssChoixMutuelleFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cssMutuelleTitre, @NonNull MaterialButton cssBoutonSuivant,
      @NonNull CustomRadioButtonComponent cssCheckboxAppliquerTous,
      @NonNull LinearLayout cssCheckboxLayout, @NonNull RecyclerView cssListeBeneficiaires,
      @NonNull View autocompleteUnderline) {
    this.rootView = rootView;
    this.cssMutuelleTitre = cssMutuelleTitre;
    this.cssBoutonSuivant = cssBoutonSuivant;
    this.cssCheckboxAppliquerTous = cssCheckboxAppliquerTous;
    this.cssCheckboxLayout = cssCheckboxLayout;
    this.cssListeBeneficiaires = cssListeBeneficiaires;
    this.autocompleteUnderline = autocompleteUnderline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
