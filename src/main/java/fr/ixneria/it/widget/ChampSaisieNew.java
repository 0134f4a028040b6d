/*
 * Input field built on the newer layout. inflateNew inflates that layout into the field and points
 * both the field's own view references and the shared ChampSaisieViews holder at its views.
 * Several holder slots alias one view, so code written against either name reaches the same
 * widget. showError adds the exclamation icon to the inherited error display, and the small
 * accessors expose the label and restyle the placeholder.
 */
package fr.ixneria.it.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import fr.ixneria.it.activity.databinding.ChampSaisieWidgetLayoutNewBinding;

/**
 * Input field of the newer design: the label stands as a placeholder inside the field while it is
 * empty, and an exclamation mark shows beside an error.
 */
public class ChampSaisieNew extends ChampSaisie {

    public ChampSaisieNew(Context context) {
        this(context, null);
    }

    public ChampSaisieNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inflateViews(Context context) {
        // Overrides the layout hook so this design's views take the place of the base ones.
        inflateNew(this, context);
    }

    /** Fills the holder of a field from the newer layout. */
    static void inflateNew(ChampSaisie champ, Context context) {
        // Attached to champ (third argument true), so the inflated views become the field's
        // children.
        ChampSaisieWidgetLayoutNewBinding b = ChampSaisieWidgetLayoutNewBinding.inflate(LayoutInflater.from(context), champ, true);
        champ.editText = b.editText;
        champ.messageErreur = b.messageErreur;
        champ.labelView = b.placeholderChamp;
        ChampSaisieViews v = champ.binding;
        v.editText = b.editText;
        v.input = b.editText;
        v.placeholder = b.placeholderChamp;
        v.label = b.placeholderChamp;
        v.errorView = b.messageErreur;
        v.separator = b.separateur;
        v.clearIcon = b.croix;
        v.visibilityIcon = b.imageOeil;
        v.toggleIconView = b.imageOeil;
        v.iconView = b.exclamation;
        v.calendarIcon = b.iconeDate;
        v.rightIcon = b.imageDroite;
        v.infoLabel = b.imageDroite;
        v.rulesLayout = b.linearLayoutCodeRenforceWidget;
        // The cross clears the text through the field's own clearEditText.
        b.croix.setOnClickListener(view -> champ.clearEditText());
    }

    /** Marks the field as the one to correct (its input shows activated). */
    public void setHighlighted(boolean highlighted) {
        editText.setActivated(highlighted);
    }

    /** Text appearance of the label shown as placeholder. */
    public void setPlaceholderTextAppearance(int style) {
        // instanceof is also false for null, so a layout without a placeholder is skipped
        // silently.
        if (binding.placeholder instanceof android.widget.TextView) {
            ((android.widget.TextView) binding.placeholder).setTextAppearance(style);
        }
    }

    /** Refreshes the clear icon and the validate button from the text. */
    public void refreshFields() {
        // Subclasses that override onSaisieChanged, such as ChampSaisieTelephoneNew, are refreshed
        // through here as well.
        onSaisieChanged();
    }

    /** The field's label, shown as its placeholder and read by accessibility. */
    public String getHintText() {
        return label;
    }

    /**
     * Same value as getHintText.
     */
    public String getContentDescriptionText() {
        return label;
    }

    @Override
    public void showError(boolean error, String message) {
        super.showError(error, message);
        if (binding.iconView != null) {
            // GONE rather than INVISIBLE, so the icon takes no room when there is no error.
            binding.iconView.setVisibility(error ? View.VISIBLE : View.GONE);
        }
    }

}
