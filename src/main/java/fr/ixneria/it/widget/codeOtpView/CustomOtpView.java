/*
 * Wraps the OTP digit input with a title and an error line, and relays its events. Every
 * interaction clears the error state and reports the current code to the change listener.
 * Completion reaches only a listener that also implements OtpListener. The error text and its
 * visibility are set separately, so a caller sets the message and then shows it. The menu paste
 * item feeds the clipboard's first item into the input.
 */
package fr.ixneria.it.widget.codeOtpView;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.otp.OtpEventListener;
import fr.ixneria.it.activity.databinding.OtpCustomLayoutBinding;
import otp.OnOtpChangeListener;
import otp.OtpListener;

/**
 * OTP code block: a title, the digit boxes and an error message under them. Its listener hears of
 * each change of the code and of its completion; a paste menu item fills the boxes from the
 * clipboard.
 */
public class CustomOtpView extends ConstraintLayout {
    public final OtpCustomLayoutBinding binding;
    /**
     * Null until setOtpListener is called; until then, changes and completion go unreported.
     */
    public OnOtpChangeListener otpListener;

    public CustomOtpView(Context context) {
        this(context, null);
    }

    public CustomOtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = OtpCustomLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.otpView.setOtpListener(new OtpEventListener() {
            @Override
            public void onInteraction() {
                // Any typing or tap hides a shown error before the new code is reported, so an
                // error lasts only until the user touches the input again.
                showErrorState(false);
                if (otpListener != null) {
                    otpListener.onOtpChanged(getOtpValue());
                }
            }

            @Override
            public void onOtpComplete(String otp) {
                // A plain OnOtpChangeListener is never told of completion, and onOtpCompleted
                // carries no code, so the listener reads it with getOtpValue.
                if (otpListener instanceof OtpListener) {
                    ((OtpListener) otpListener).onOtpCompleted();
                }
            }
        });
        // Starts with the error line and the exclamation mark hidden, and the boxes in their
        // neutral state.
        showErrorState(false);
    }

    public void setOtpListener(OnOtpChangeListener listener) {
        otpListener = listener;
    }

    public OtpTextView getOtpTextView() {
        return binding.otpView;
    }

    public TextView getTitleTextView() {
        return binding.titleTextview;
    }

    public String getOtpValue() {
        return binding.otpView.getOtp();
    }

    /** Number of digits of the code, with the spoken title and the spoken hint of the boxes. */
    public void configurerLongueur(int length, String contentDescription, String accessibilite) {
        // A length different from the current one rebuilds the boxes and clears the code typed so
        // far; the same length keeps it.
        binding.otpView.setLength(length);
        binding.titleTextview.setContentDescription(contentDescription);
        binding.otpView.setContentDescription(accessibilite);
    }

    public void setError(String message) {
        // Sets only the text; the message stays hidden until setErrorShown(true) is called.
        binding.errorOtpMessage.setText(message);
    }

    public void setErrorShown(boolean shown) {
        showErrorState(shown);
    }

    /** Shows or hides the error message, and marks the boxes in error. */
    public void showErrorState(boolean error) {
        binding.errorOtpView.setVisibility(error ? View.VISIBLE : View.GONE);
        binding.exclamation.setVisibility(error ? View.VISIBLE : View.GONE);
        if (error) {
            binding.otpView.showError();
        } else {
            binding.otpView.resetState();
        }
    }

    public void setInputEnabled(boolean enabled) {
        binding.otpView.setInputEnabled(enabled);
    }

    /** The paste item (android.R.id.paste) fills the code from the clipboard. */
    public boolean handleMenuItem(MenuItem item) {
        if (item.getItemId() != android.R.id.paste) {
            // Any other item is left to the caller by returning false.
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            // coerceToText turns a URI or intent clip into text. pasteOtp keeps only the digits
            // and cuts them to the code length, so "12 34-56" fills 123456. With no clipboard or
            // an empty clip, the code is untouched, yet the paste item still counts as handled.
            binding.otpView.pasteOtp(clip.getItemAt(0).coerceToText(getContext()));
        }
        return true;
    }

    public boolean onContextItemSelected(MenuItem item) {
        return handleMenuItem(item);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return handleMenuItem(item);
    }
}
