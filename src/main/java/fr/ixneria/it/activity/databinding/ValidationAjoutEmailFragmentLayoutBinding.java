/*
 * Gives typed access to the views of the validation_ajout_email_fragment_layout layout, whose root
 * is a RelativeLayout. The inflate overloads inflate that layout and pass its root to bind, and
 * bind can also wrap a tree that already exists. bind requires five child views by id, in a fixed
 * order, and throws an exception naming the first one it cannot find. partageLayout is not looked
 * up; it is the root itself.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ValidationAjoutEmailFragmentLayoutBinding implements ViewBinding {
    /**
     * Root returned by getRoot, and the same object as partageLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnValider;

    @NonNull
    public final RelativeLayout contenuBandeau;

    @NonNull
    public final ImageView iconeBandeau;

    /**
     * Filled by casting the root, not by an id lookup, so it always equals rootView.
     */
    @NonNull
    public final RelativeLayout partageLayout;

    /**
     * Typed as a plain View, so a view of any class under separateur_horizontal_sup satisfies the
     * lookup.
     */
    @NonNull
    public final View separateurHorizontalSup;

    @NonNull
    public final TextView txtValidationAjoutEmail;

    /**
     * Private; only bind calls it, after every lookup has succeeded.
     */
    private ValidationAjoutEmailFragmentLayoutBinding(@NonNull RelativeLayout rootView,
                                                      @NonNull Button btnValider,
                                                      @NonNull RelativeLayout contenuBandeau,
                                                      @NonNull ImageView iconeBandeau,
                                                      @NonNull RelativeLayout partageLayout,
                                                      @NonNull View separateurHorizontalSup,
                                                      @NonNull TextView txtValidationAjoutEmail) {
        this.rootView = rootView;
        this.btnValider = btnValider;
        this.contenuBandeau = contenuBandeau;
        this.iconeBandeau = iconeBandeau;
        this.partageLayout = partageLayout;
        this.separateurHorizontalSup = separateurHorizontalSup;
        this.txtValidationAjoutEmail = txtValidationAjoutEmail;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ValidationAjoutEmailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ValidationAjoutEmailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so that attaching is done with addView below, while parent still informs
        // the root's layout params. attachToParent set to true with a null parent makes addView
        // throw.
        View root = inflater.inflate(R.layout.validation_ajout_email_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ValidationAjoutEmailFragmentLayoutBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that, after a break, it still names the lookup that
        // failed.
        int id;
        // Lookups run in order, and the first null breaks to the throw, so only the earliest
        // missing view is reported.
        missingId: {
            id = R.id.btnValider;
            Button btnValider = ViewBindings.findChildViewById(rootView, id);
            if (btnValider == null) {
                break missingId;
            }

            id = R.id.contenu_bandeau;
            RelativeLayout contenuBandeau = ViewBindings.findChildViewById(rootView, id);
            if (contenuBandeau == null) {
                break missingId;
            }

            id = R.id.iconeBandeau;
            ImageView iconeBandeau = ViewBindings.findChildViewById(rootView, id);
            if (iconeBandeau == null) {
                break missingId;
            }

            // Cast of the root, placed between lookups. It does not update id, so a later failure
            // still reports its own id, and a root that is not a RelativeLayout throws
            // ClassCastException instead.
            RelativeLayout partageLayout = (RelativeLayout) rootView;

            id = R.id.separateur_horizontal_sup;
            View separateurHorizontalSup = ViewBindings.findChildViewById(rootView, id);
            if (separateurHorizontalSup == null) {
                break missingId;
            }

            id = R.id.txt_validation_ajout_email;
            TextView txtValidationAjoutEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtValidationAjoutEmail == null) {
                break missingId;
            }

            return new ValidationAjoutEmailFragmentLayoutBinding((RelativeLayout) rootView, btnValider,
                    contenuBandeau, iconeBandeau, partageLayout, separateurHorizontalSup,
                    txtValidationAjoutEmail);
        }
        // Turns the failing numeric id into its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
