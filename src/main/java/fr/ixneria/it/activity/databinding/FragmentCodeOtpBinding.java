/*
 * Binds the views of the fragment_code_otp layout to typed final fields under a ConstraintLayout
 * root. The two inflate overloads build the tree and pass its root to bind. bind resolves eleven
 * required children by id, stops with an exception at the first one absent, and otherwise calls
 * the private constructor with all of them. otpCustomView is exposed as its own class type, so
 * callers use that view's API directly.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.codeOtpView.OtpCustomView;

public final class FragmentCodeOtpBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout authentInfosUserSave;

    @NonNull
    public final CircleImageView authentUserPicture;

    @NonNull
    public final Button btnEnvoyerCodeOtp;

    @NonNull
    public final Button btnValiderCodeOtp;

    @NonNull
    public final NestedScrollView codeOtpFragmentScroll;

    @NonNull
    public final TextView emailMasquer;

    @NonNull
    public final LinearLayout layoutInfoSaisieOtp;

    @NonNull
    public final OtpCustomView otpCustomView;

    @NonNull
    public final Button recevoirNouveauCodeOtp;

    @NonNull
    public final TextView renseigneEmail;

    @NonNull
    public final TextView saisisCodeOtp;

    /**
     * bind casts the view it receives to ConstraintLayout, so the layout root must be of that
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, and only once every lookup has succeeded; no checks happen here.
     */
    private FragmentCodeOtpBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout authentInfosUserSave, @NonNull CircleImageView authentUserPicture,
            @NonNull Button btnEnvoyerCodeOtp, @NonNull Button btnValiderCodeOtp,
            @NonNull NestedScrollView codeOtpFragmentScroll, @NonNull TextView emailMasquer,
            @NonNull LinearLayout layoutInfoSaisieOtp, @NonNull OtpCustomView otpCustomView,
            @NonNull Button recevoirNouveauCodeOtp, @NonNull TextView renseigneEmail,
            @NonNull TextView saisisCodeOtp) {
        this.rootView = rootView;
        this.authentInfosUserSave = authentInfosUserSave;
        this.authentUserPicture = authentUserPicture;
        this.btnEnvoyerCodeOtp = btnEnvoyerCodeOtp;
        this.btnValiderCodeOtp = btnValiderCodeOtp;
        this.codeOtpFragmentScroll = codeOtpFragmentScroll;
        this.emailMasquer = emailMasquer;
        this.layoutInfoSaisieOtp = layoutInfoSaisieOtp;
        this.otpCustomView = otpCustomView;
        this.recevoirNouveauCodeOtp = recevoirNouveauCodeOtp;
        this.renseigneEmail = renseigneEmail;
        this.saisisCodeOtp = saisisCodeOtp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCodeOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root receives no layout parameters from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCodeOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the inflater returns the layout root rather than the
        // parent, while the parent still supplies layout parameters; attaching happens in the next
        // step.
        View root = inflater.inflate(R.layout.fragment_code_otp, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCodeOtpBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // A null lookup breaks out with id holding the failing id, and the throw below reports it.
        // Lookups run in field-name order, so if both email_masquer and otp_custom_view were
        // missing, email_masquer is reported.
        missingId: {
            id = R.id.authent_infos_user_save;
            RelativeLayout authentInfosUserSave = ViewBindings.findChildViewById(rootView, id);
            if (authentInfosUserSave == null) {
                break missingId;
            }

            id = R.id.authent_user_picture;
            CircleImageView authentUserPicture = ViewBindings.findChildViewById(rootView, id);
            if (authentUserPicture == null) {
                break missingId;
            }

            id = R.id.btn_envoyer_code_otp;
            Button btnEnvoyerCodeOtp = ViewBindings.findChildViewById(rootView, id);
            if (btnEnvoyerCodeOtp == null) {
                break missingId;
            }

            id = R.id.btn_valider_code_otp;
            Button btnValiderCodeOtp = ViewBindings.findChildViewById(rootView, id);
            if (btnValiderCodeOtp == null) {
                break missingId;
            }

            id = R.id.code_otp_fragment_scroll;
            NestedScrollView codeOtpFragmentScroll = ViewBindings.findChildViewById(rootView, id);
            if (codeOtpFragmentScroll == null) {
                break missingId;
            }

            id = R.id.email_masquer;
            TextView emailMasquer = ViewBindings.findChildViewById(rootView, id);
            if (emailMasquer == null) {
                break missingId;
            }

            id = R.id.layout_info_saisie_otp;
            LinearLayout layoutInfoSaisieOtp = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfoSaisieOtp == null) {
                break missingId;
            }

            id = R.id.otp_custom_view;
            // The custom view is found like any other child; assigning the generic result to
            // OtpCustomView makes a view of another class under this id fail with
            // ClassCastException.
            OtpCustomView otpCustomView = ViewBindings.findChildViewById(rootView, id);
            if (otpCustomView == null) {
                break missingId;
            }

            id = R.id.recevoir_nouveau_code_otp;
            Button recevoirNouveauCodeOtp = ViewBindings.findChildViewById(rootView, id);
            if (recevoirNouveauCodeOtp == null) {
                break missingId;
            }

            id = R.id.renseigne_email;
            TextView renseigneEmail = ViewBindings.findChildViewById(rootView, id);
            if (renseigneEmail == null) {
                break missingId;
            }

            id = R.id.saisis_code_otp;
            TextView saisisCodeOtp = ViewBindings.findChildViewById(rootView, id);
            if (saisisCodeOtp == null) {
                break missingId;
            }

            // Reached only when all eleven views were found; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new FragmentCodeOtpBinding((ConstraintLayout) rootView, authentInfosUserSave,
                    authentUserPicture, btnEnvoyerCodeOtp, btnValiderCodeOtp, codeOtpFragmentScroll,
                    emailMasquer, layoutInfoSaisieOtp, otpCustomView, recevoirNouveauCodeOtp,
                    renseigneEmail, saisisCodeOtp);
        }
        // The resource name, not the raw integer, goes into the message, so the failure names the
        // missing view directly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
