/*
 * Inflates a label and two buttons and keeps the choice in activeButton, which select,
 * setItemSelected and reset change before refresh marks the matching button. Only select, reached
 * through the static helpers and switchButtonOnClick, calls the listener given to
 * setOnClickListener; the other setters change the state silently. mDiluting is always set to the
 * same value as activeButton.
 */
package fr.ixneria.it.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import fr.ixneria.it.activity.databinding.SwitchButtonLayoutBinding;

/**
 * Two-option switch (Oui on the left, Non on the right) with a label. activeButton is 0 while
 * nothing is chosen, 1 for the left option and 2 for the right one; the item is selected when the
 * left option is active.
 */
public class SwitchButton extends LinearLayout {
    public final SwitchButtonLayoutBinding binding;
    public int activeButton;
    public int mDiluting;
    /**
     * Kept apart from the view's own click listener; it receives this switch, not the tapped
     * button.
     */
    private View.OnClickListener clickListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this view during inflation adds the layout's root as a child; each button
        // then gets its own listener object built with this switch and an index.
        binding = SwitchButtonLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.leftButton.setOnClickListener(new SwitchButtonClickListener(this, 0));
        binding.rightButton.setOnClickListener(new SwitchButtonClickListener(this, 1));
        setClickable(true);
        refresh();
    }

    /**
     * Static helpers pick an option on a given switch; both go through select and so fire the
     * listener.
     */
    public static void selectFirstOption(SwitchButton switchButton, View view) {
        switchButton.select(1, view);
    }

    public static void selectSecondOption(SwitchButton switchButton, View view) {
        switchButton.select(2, view);
    }

    /** Appends the required mark to a label text. */
    public static String addRequiredMark(String label) {
        return label + " *";
    }

    private void select(int button, View view) {
        activeButton = button;
        mDiluting = button;
        refresh();
        if (clickListener != null) {
            clickListener.onClick(this);
        }
    }

    private void refresh() {
        binding.leftButton.setSelected(activeButton == 1);
        binding.rightButton.setSelected(activeButton == 2);
    }

    /**
     * Only stores the listener and never registers it on the view, so a click on the container
     * itself does not call it.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public int getActiveButton() {
        return activeButton;
    }

    /**
     * Only the left option means selected; both 0 and 2 give false, so an empty switch reads as
     * not selected.
     */
    public boolean getItemSelected() {
        return activeButton == 1;
    }

    public boolean isItemSelected() {
        return getItemSelected();
    }

    /**
     * Unlike select, this does not notify the listener; false picks the right option rather than
     * clearing.
     */
    public void setItemSelected(boolean selected) {
        activeButton = selected ? 1 : 2;
        mDiluting = activeButton;
        refresh();
    }

    /**
     * Null, true and false map to 0, 1 and 2.
     */
    public void setItemSelected(Boolean selected) {
        if (selected == null) {
            reset();
        } else {
            setItemSelected(selected.booleanValue());
        }
    }

    public boolean isChecked() {
        return activeButton == 1;
    }

    public boolean isLeftButtonSelected() {
        return activeButton == 1;
    }

    /**
     * True for both 0 and 2, so it differs from isUnset when nothing is chosen.
     */
    public boolean isOff() {
        return activeButton != 1;
    }

    public boolean isNothingButtonSelected() {
        return activeButton == 0;
    }

    public boolean isNoneSelected() {
        return activeButton == 0;
    }

    public boolean isUnset() {
        return activeButton == 0;
    }

    /** No option chosen yet. */
    public boolean hasError() {
        return activeButton == 0;
    }

    /** Chooses option 1 (left) or 2 (right) as a click would. */
    public void switchButtonOnClick(int button) {
        // Any int is stored as it is; only 1 and 2 mark a button.
        select(button, this);
    }

    public boolean isSelectionComplete() {
        return activeButton != 0;
    }

    /**
     * Clears the choice without calling the listener.
     */
    public void reset() {
        activeButton = 0;
        mDiluting = 0;
        refresh();
    }

    public void setLabelText(CharSequence text) {
        binding.label.setText(text);
    }

    public CharSequence getLabelText() {
        return binding.label.getText();
    }

    /** Sets the label and lets accessibility read the same text. */
    public void setLabelTextWithVocalisation(CharSequence text) {
        setLabelText(text);
        setLabelContentDescription(text);
    }

    /**
     * The button row gets the same description, so accessibility reads the label's text there too.
     */
    public void setLabelContentDescription(CharSequence description) {
        binding.label.setContentDescription(description);
        binding.buttonLayout.setContentDescription(description);
    }

    /** The conditions switch starts with nothing chosen; either option may then be picked. */
    public void switchOnClickAcceptCond() {
        reset();
    }

    /** The mail switch starts with nothing chosen; either option may then be picked. */
    public void switchOnClickAcceptMail() {
        reset();
    }
}
