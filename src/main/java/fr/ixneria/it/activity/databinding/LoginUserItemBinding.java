/*
 * Wraps the login_user_item layout, giving typed access to its root RelativeLayout, a name text,
 * two circular images and an image view. inflate inflates the layout and hands the result to bind,
 * which casts the root, then finds four child views by id in a fixed order and throws if any is
 * missing.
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

/**
 * Binding for login_user_item. layoutItemEvvovex is the root view itself, not a child lookup, so
 * it always equals getRoot().
 */
public final class LoginUserItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout layoutItemEvvovex;

    @NonNull
    public final CircleImageView loginFondBlanc;

    @NonNull
    public final TextView loginUserName;

    @NonNull
    public final CircleImageView loginUserPicture;

    @NonNull
    public final ImageView suppression;

    /**
     * Private, so instances come only through bind after all four child lookups have succeeded.
     */
    private LoginUserItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutItemEvvovex,
            @NonNull CircleImageView loginFondBlanc, @NonNull TextView loginUserName,
            @NonNull CircleImageView loginUserPicture, @NonNull ImageView suppression) {
        this.rootView = rootView;
        this.layoutItemEvvovex = layoutItemEvvovex;
        this.loginFondBlanc = loginFondBlanc;
        this.loginUserName = loginUserName;
        this.loginUserPicture = loginUserPicture;
        this.suppression = suppression;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false keeps the returned view the layout root rather than the
        // parent, so bind receives the RelativeLayout it casts; the parent still supplies layout
        // params. A true attachToParent with a null parent ends in a NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.login_user_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginUserItemBinding bind(@NonNull View rootView) {
        // Holds the last id searched. The root cast sets no id, so a failure can only be named
        // from the four lookups below.
        int id;
        missingId: {
            // The root stands in for layoutItemEvvovex directly, so no id is checked for it and
            // it can never be the missing view.
            final RelativeLayout layoutItemEvvovex = (RelativeLayout)rootView;
            // Because the root cast runs first, a root that is not a RelativeLayout fails with
            // ClassCastException before any child lookup is attempted.
            id = R.id.login_fond_blanc;
            CircleImageView loginFondBlanc = ViewBindings.findChildViewById(rootView, id);
            if (loginFondBlanc == null) {
                break missingId;
            }

            id = R.id.login_user_name;
            TextView loginUserName = ViewBindings.findChildViewById(rootView, id);
            if (loginUserName == null) {
                break missingId;
            }

            id = R.id.login_user_picture;
            CircleImageView loginUserPicture = ViewBindings.findChildViewById(rootView, id);
            if (loginUserPicture == null) {
                break missingId;
            }

            id = R.id.suppression;
            ImageView suppression = ViewBindings.findChildViewById(rootView, id);
            if (suppression == null) {
                break missingId;
            }

            // The root is cast again here; it is the same object already held as
            // layoutItemEvvovex.
            return new LoginUserItemBinding((RelativeLayout) rootView, layoutItemEvvovex, loginFondBlanc,
                    loginUserName, loginUserPicture, suppression);
        }
        // Reached only after a break. For example, a missing suppression image leaves id set to
        // R.id.suppression, and its full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
