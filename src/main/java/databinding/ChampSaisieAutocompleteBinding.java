/*
 * Holds the views of one autocomplete input under a ConstraintLayout root, as final public fields
 * that the constructor fills once and nothing reassigns. The caller finds the views and passes
 * nine of them. Each pair of names holds one object, so reading either name gives the same view,
 * and a change made through one shows through the other.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fr.ixneria.it.widget.autocomplete.CustomAutoCompleteTextView;

/**
 * Views of an autocomplete field, found by the field itself. Some views go by two names:
 * champAutocomplete and autoCompleteTextView, champRechercheCroixLayout and clearButton,
 * champRechercheLoaderLayout and loader, placeholder and hintView.
 */
public final class ChampSaisieAutocompleteBinding implements ViewBinding {
    /**
     * Private, and exposed only by getRoot, which returns it as given.
     */
    private final ConstraintLayout rootView;
    public final CustomAutoCompleteTextView champAutocomplete;
    public final CustomAutoCompleteTextView autoCompleteTextView;
    public final RelativeLayout champRechercheCroixLayout;
    public final RelativeLayout clearButton;
    public final RelativeLayout champRechercheLoaderLayout;
    public final RelativeLayout loader;
    public final ImageView errorIcon;
    public final TextView label;
    public final TextView errorText;
    public final TextView placeholder;
    public final TextView hintView;
    public final View underline;

    /**
     * Nine arguments fill thirteen fields: each doubly named view is assigned from one argument to
     * both of its fields, so a null argument leaves both names null. No lookup or check is done
     * here.
     */
    public ChampSaisieAutocompleteBinding(ConstraintLayout rootView, CustomAutoCompleteTextView champAutocomplete,
            RelativeLayout champRechercheCroixLayout, RelativeLayout champRechercheLoaderLayout, ImageView errorIcon,
            TextView label, TextView errorText, TextView placeholder, View underline) {
        this.rootView = rootView;
        this.champAutocomplete = champAutocomplete;
        this.autoCompleteTextView = champAutocomplete;
        this.champRechercheCroixLayout = champRechercheCroixLayout;
        this.clearButton = champRechercheCroixLayout;
        this.champRechercheLoaderLayout = champRechercheLoaderLayout;
        this.loader = champRechercheLoaderLayout;
        this.errorIcon = errorIcon;
        this.label = label;
        this.errorText = errorText;
        this.placeholder = placeholder;
        this.hintView = placeholder;
        this.underline = underline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
