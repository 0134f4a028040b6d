/*
 * Draws a row of digit boxes with a transparent edit text laid over them. The edit text holds the
 * code, and updateChildren copies its characters into the boxes and marks one box as active. Box
 * taps go through ClickHandler, focus changes go to handleFocus, and text changes go to
 * CarteInputListener. setLength rebuilds the boxes and the length filter together, so box count,
 * filter and otpLength stay equal.
 */
package fr.ixneria.it.widget.codeOtpView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import address.detail.CarteInputListener;
import app.adapter.ClickHandler;
import app.otp.OtpEventListener;

/**
 * OTP code input: one box a digit over a hidden edit text that takes the typing. The listener is
 * told of each interaction and of the complete code.
 */
public class OtpTextView extends FrameLayout {
    public static final int DEFAULT_LENGTH = 6;
    public OtpEventListener otpListener;
    /**
     * Box count and maximum code length; only setLength changes it, so the boxes and the filter
     * follow it.
     */
    public int otpLength = DEFAULT_LENGTH;
    /**
     * Index of the box picked by a tap, or -1 when none is picked, as after setOTP.
     */
    public int currentPosition = -1;
    public List<ItemView> itemViews = new ArrayList<>();
    public TextView lastTextView;
    public final OTPChildEditText otpChildEditText;
    /**
     * Holds only the boxes, so buildBoxes can clear and refill them without touching the edit
     * text.
     */
    private final LinearLayout boxes = new LinearLayout(getContext());

    /** One digit box; state 0 is neutral, 1 active, -1 error and 2 success. */
    public static class ItemView extends TextView {
        public ItemView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextSize(20);
            setViewState(0);
        }

        public void setViewState(int state) {
            GradientDrawable box = new GradientDrawable();
            box.setCornerRadius(8);
            // Any state other than -1, 1 and 2 draws the neutral gray stroke.
            int color = state == -1 ? Color.RED : state == 1 ? Color.BLUE : state == 2 ? Color.GREEN : Color.GRAY;
            box.setStroke(3, color);
            setBackground(box);
        }
    }

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 44 dp in pixels: at density 2.0 this is 88 px, the same height as each box, so the edit
        // text covers exactly the row of boxes.
        int size = (int) (44 * context.getResources().getDisplayMetrics().density);
        addView(boxes, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The boxes are built before the edit text exists, and the filter uses the same otpLength,
        // so both start at DEFAULT_LENGTH.
        buildBoxes();
        otpChildEditText = new OTPChildEditText(context);
        otpChildEditText.setMaxLength(otpLength);
        addView(otpChildEditText, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        otpChildEditText.addTextChangedListener(new CarteInputListener(2, this, otpChildEditText));
        otpChildEditText.setOnFocusChangeListener((v, hasFocus) -> handleFocus(this, v));
    }

    /** One box per digit of the code. */
    private void buildBoxes() {
        boxes.removeAllViews();
        itemViews.clear();
        int size = (int) (44 * getContext().getResources().getDisplayMetrics().density);
        for (int i = 0; i < otpLength; i++) {
            ItemView item = new ItemView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // The gap after each box is a fifth of its size, for example 17 px for an 88 px box.
            params.setMarginEnd(size / 5);
            boxes.addView(item, params);
            item.setOnClickListener(new ClickHandler(i, 2, this));
            itemViews.add(item);
        }
        // Needs an otpLength of at least 1; with 0, the get throws IndexOutOfBoundsException.
        lastTextView = itemViews.get(otpLength - 1);
    }

    /** Changes the number of digits of the code; the code typed so far is cleared. The same length again (a rebind) keeps it. */
    public void setLength(int length) {
        if (length == otpLength) {
            return;
        }
        otpLength = length;
        buildBoxes();
        otpChildEditText.setMaxLength(length);
        setOTP("");
    }

    /** Shows the code in the boxes and marks the active one (-1 for none). */
    public static void updateChildren(OtpTextView view, CharSequence code, int active) {
        for (int i = 0; i < view.itemViews.size(); i++) {
            ItemView item = view.itemViews.get(i);
            // Trim turns a blank character into an empty box, and positions past the end of the
            // code are emptied.
            item.setText(code != null && i < code.length() ? String.valueOf(code.charAt(i)).trim() : "");
            // An active index of -1, or one beyond the boxes, leaves every box neutral.
            item.setViewState(i == active ? 1 : 0);
        }
    }

    /** A tap on a box puts the cursor on that digit and opens the keyboard. */
    public static void onDigitClick(OtpTextView view, int position) {
        int length = view.otpChildEditText.length();
        // Clamped to the last typed digit: with "12" typed, a tap on box 5 gives position 1, and
        // with nothing typed it gives 0.
        view.currentPosition = Math.min(position, Math.max(length - 1, 0));
        view.otpChildEditText.requestFocus();
        if (length > 0) {
            // Selects the one digit under the cursor, so the next key replaces it; skipped when
            // the field is empty, where there is nothing to select.
            view.otpChildEditText.setSelection(view.currentPosition, Math.min(view.currentPosition + 1, length));
        }
        updateChildren(view, view.otpChildEditText.getText(), view.currentPosition);
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view.otpChildEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Marks the box of the next digit while the input has the focus. */
    public static void handleFocus(OtpTextView view, View focused) {
        // With 3 of 6 digits typed, the active box is 3. A full code keeps it on the last box, 5,
        // and losing focus gives -1, meaning no active box.
        int next = focused.hasFocus() ? Math.min(view.otpChildEditText.length(), view.otpLength - 1) : -1;
        updateChildren(view, view.otpChildEditText.getText(), next);
    }

    public void setOtpListener(OtpEventListener listener) {
        otpListener = listener;
    }

    public OtpEventListener getOtpListener() {
        return otpListener;
    }

    /** The code typed in, blanks left out. */
    public String getOtp() {
        // All whitespace is dropped, so "12 34" reads as "1234".
        return otpChildEditText.getText() == null ? "" : otpChildEditText.getText().toString().replaceAll("\\s", "");
    }

    public String getOtpValue() {
        return getOtp();
    }

    public void setOTP(CharSequence code) {
        currentPosition = -1;
        otpChildEditText.setText(code);
    }

    /** Pastes a code: only its digits, at most the length of the code. */
    public void pasteOtp(CharSequence code) {
        // Only digits are kept and any excess is cut: "Code: 1234567" with a length of 6 gives
        // "123456", and null pastes an empty code.
        String digits = code == null ? "" : code.toString().replaceAll("[^0-9]", "");
        setOTP(digits.length() > otpLength ? digits.substring(0, otpLength) : digits);
    }

    public int getLength() {
        return otpLength;
    }

    public void resetState() {
        for (ItemView item : itemViews) {
            item.setViewState(0);
        }
    }

    public void showError() {
        // Marks every box, the active one included, until resetState or the next updateChildren.
        for (ItemView item : itemViews) {
            item.setViewState(-1);
        }
    }

    public void setInputEnabled(boolean enabled) {
        otpChildEditText.setEnabled(enabled);
        for (ItemView item : itemViews) {
            item.setEnabled(enabled);
        }
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        // Focus asked of this view goes to the edit text, so the keyboard attaches to the input
        // and not to the frame.
        return otpChildEditText.requestFocus(direction, previouslyFocusedRect);
    }
}
