/*
 * Holds typed references to the five required views of otp_custom_layout under a ConstraintLayout
 * root: an OtpTextView, a title TextView, and the error RelativeLayout, ImageView and message
 * TextView. inflate produces the tree and hands its root to bind, which resolves each id in turn
 * and either builds the binding or throws naming the first missing view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.codeOtpView.OtpTextView;

public final class OtpCustomLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView errorOtpMessage;

    @NonNull
    public final RelativeLayout errorOtpView;

    @NonNull
    public final ImageView exclamation;

    @NonNull
    public final OtpTextView otpView;

    @NonNull
    public final TextView titleTextview;

    @NonNull
    private final ConstraintLayout rootView;

    private OtpCustomLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView errorOtpMessage, @NonNull RelativeLayout errorOtpView,
            @NonNull ImageView exclamation, @NonNull OtpTextView otpView,
            @NonNull TextView titleTextview) {
        this.rootView = rootView;
        this.errorOtpMessage = errorOtpMessage;
        this.errorOtpView = errorOtpView;
        this.exclamation = exclamation;
        this.otpView = otpView;
        this.titleTextview = titleTextview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtpCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtpCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's own root, which bind requires;
        // the parent only supplies layout parameters until the explicit addView.
        View root = inflater.inflate(R.layout.otp_custom_layout, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtpCustomLayoutBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // Any null lookup exits the block with id left at the failing view's id; for example, if
        // error_otp_view and otp_view were both missing, error_otp_view would be reported because
        // it is looked up first.
        missingId: {
            id = R.id.error_otp_message;
            TextView errorOtpMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorOtpMessage == null) {
                break missingId;
            }

            id = R.id.error_otp_view;
            RelativeLayout errorOtpView = ViewBindings.findChildViewById(rootView, id);
            if (errorOtpView == null) {
                break missingId;
            }

            id = R.id.exclamation;
            ImageView exclamation = ViewBindings.findChildViewById(rootView, id);
            if (exclamation == null) {
                break missingId;
            }

            id = R.id.otp_view;
            OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
            if (otpView == null) {
                break missingId;
            }

            id = R.id.title_textview;
            TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
            if (titleTextview == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the cast fails with ClassCastException
            // if the root is not a ConstraintLayout.
            return new OtpCustomLayoutBinding((ConstraintLayout) rootView, errorOtpMessage,
                    errorOtpView, exclamation, otpView, titleTextview);
        }
        // The numeric id is converted to its resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
