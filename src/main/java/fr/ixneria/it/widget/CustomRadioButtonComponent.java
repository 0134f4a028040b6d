/*
 * Horizontal row of an image mark and a stretching text, both built in code, that acts as a
 * checkbox or radio item. Clicks go through performClick to a CheckToggleListener and then to any
 * listener a screen set on the row. setChecked stores the state, redraws through refresh, and
 * tells the checked-change listener only on a real change. readOnly and radioMode are each written
 * by two setters, so the last call wins. onInitializeAccessibilityNodeInfo reports the state, the
 * selection mode and the list position.
 */
package fr.ixneria.it.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A check mark (or radio mark) followed by a text, the whole row being clickable. In radio mode a
 * checked component stays checked when clicked again; a read-only one never changes.
 */
public class CustomRadioButtonComponent extends LinearLayout {
    public boolean checked;
    public boolean readOnly;
    public boolean radioMode;
    public final ImageView mark;
    public final TextView text;
    private Function1<? super Boolean, ?> checkedChangeListener;
    private SelectionMode accessibilityMode = SelectionMode.MULTI_CHOICE;
    /**
     * -1 means no list position, which keeps collection info out of the accessibility node.
     */
    private int position = -1;
    private int count;
    /**
     * Built with this row, so the click handling works on the row's own state.
     */
    private final CheckToggleListener toggle = new CheckToggleListener(this, 0);

    public CustomRadioButtonComponent(Context context) {
        this(context, null);
    }

    public CustomRadioButtonComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRadioButtonComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mark = new ImageView(context);
        text = new TextView(context);
        addView(mark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 lets the text take all the space the mark leaves. These
        // LinearLayout params are what setRadioTextMarginStart later casts.
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        init();
    }

    /** The whole row takes clicks (see performClick); shows the current state. */
    public void init() {
        setClickable(true);
        refresh();
    }

    /** A click toggles the mark first, then runs the listener that a screen may have set on the row. */
    @Override
    public boolean performClick() {
        // Runs before super, so a click listener set on the row runs only after the toggle.
        toggle.onClick(this);
        return super.performClick();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean value) {
        // Computed before the write, since the old value is lost afterwards.
        boolean changed = checked != value;
        setCheckedWithoutListener(value);
        // As a CompoundButton: the listener hears of a change only.
        if (changed && checkedChangeListener != null) {
            checkedChangeListener.invoke(value);
        }
    }

    public void setCheckedWithoutListener(boolean value) {
        checked = value;
        refresh();
    }

    /** Checks the component when it gains focus from a keyboard or accessibility move. */
    public void onChecked() {
        // Read-only rows and rows already checked stay as they are, so no listener call is made.
        if (!readOnly && !checked) {
            setChecked(true);
        }
    }

    public void refresh() {
        // The mark's and the row's selected states follow checked, so selectors on either can
        // style it. Both modes use the platform checkbox images.
        mark.setSelected(checked);
        mark.setImageResource(checked ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        setSelected(checked);
    }

    public void setText(CharSequence value) {
        text.setText(value);
    }

    /** The plain look of the label: dark text of normal weight; callers then adjust size and margins. */
    public void applyDefaultStyle() {
        text.setTextColor(getContext().getColor(fr.ixneria.it.R.color.black));
        text.setTypeface(android.graphics.Typeface.DEFAULT);
    }

    public void setTextSizeComponent(float sizeSp) {
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public void setRadioTextMarginStart(int margin) {
        ((LayoutParams) text.getLayoutParams()).setMarginStart(margin);
        text.requestLayout();
    }

    public void setRadioContainerMarginStart(float margin) {
        ((MarginLayoutParams) mark.getLayoutParams()).setMarginStart((int) margin);
        mark.requestLayout();
    }

    public void setAccessibilityMode(SelectionMode mode) {
        accessibilityMode = mode;
        // Single-item mode also makes the row radio-like, and any other mode clears radioMode,
        // even one set by setPreventUncheck.
        radioMode = mode == SelectionMode.SINGLE_ITEM;
    }

    public void setAccessibilityText(String value) {
        // A null value leaves just the label; for example label "Yes" with value "1 of 2" gives
        // "Yes, 1 of 2".
        setContentDescription(text.getText() + (value == null ? "" : ", " + value));
    }

    public void setOnCheckedChangeListener(Function1<? super Boolean, ?> listener) {
        checkedChangeListener = listener;
    }

    public void setOnCheckedChangeListener(Function2<? super CustomRadioButtonComponent, ? super Boolean, ?> listener) {
        // Adapts the two-argument listener by passing this row as its first argument; it replaces
        // any listener set before.
        checkedChangeListener = value -> listener.invoke(this, value);
    }

    public void setComponentEnabled(boolean enabled) {
        setEnabled(enabled);
        text.setEnabled(enabled);
        mark.setEnabled(enabled);
        // Shares readOnly with setConfirmationMode, so the later call decides.
        readOnly = !enabled;
    }

    /** Records the place of this component in its list, announced by accessibility services. */
    public void selectPosition(int index, int total) {
        position = index;
        count = total;
        // Sends a focus event so accessibility services read the new position at once; setPosition
        // records the position without one.
        sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    public void setPosition(int index, int total) {
        updatePosition(index, total);
    }

    /** In confirmation mode the component only shows the choice already made. */
    public void setConfirmationMode(boolean confirmation) {
        // Changes only readOnly, leaving the enabled state and the look as they are.
        readOnly = confirmation;
    }

    /** Clicking a checked component leaves it checked. */
    public void setPreventUncheck(boolean prevent) {
        // Shares radioMode with setAccessibilityMode, so the later call decides.
        radioMode = prevent;
    }

    public void updatePosition(int index, int total) {
        position = index;
        count = total;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setCheckable(true);
        info.setChecked(checked);
        // Reported as the RadioButton or CheckBox class so services announce the matching role.
        info.setClassName(accessibilityMode == SelectionMode.SINGLE_ITEM
                ? android.widget.RadioButton.class.getName() : android.widget.CheckBox.class.getName());
        // Only a recorded position adds collection info. For example, after selectPosition(2, 5)
        // the node is at row 2 with span 1, column 0, and marked selected when checked; count only
        // gates this and is not reported.
        if (position >= 0 && count > 0) {
            info.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(position, 1, 0, 1, false, checked));
        }
    }
}
