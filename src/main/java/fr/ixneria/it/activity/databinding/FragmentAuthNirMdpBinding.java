/*
 * Gives typed access to the views of the fragment_auth_nir_mdp layout. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated tree to bind. Both
 * routes end in bind, which looks up every required child by id and hands the results to the
 * private constructor. The resulting object holds one final reference per view plus the
 * FrameLayout root. A view missing from the layout therefore shows up as an exception at bind
 * time, and no field of a returned binding is ever null.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforce;
import fr.ixneria.it.widget.ChampSaisieNir;

/**
 * Instances can only come from bind, because the constructor is private; each public field is
 * assigned once and never changes afterwards.
 */
public final class FragmentAuthNirMdpBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout authentInfosUserSave;

    @NonNull
    public final TextView authentUserName;

    @NonNull
    public final CircleImageView authentUserPicture;

    @NonNull
    public final MaterialButton btnRetourConnexionMdp;

    @NonNull
    public final Button btnSeconnecter;

    @NonNull
    public final Button creerMonCompte;

    /**
     * Nested binding for the included sub-layout with id debug, so that sub-layout's own children
     * are reached through this object instead of through a plain View.
     */
    @NonNull
    public final AuthentificationFragmentLayoutDebugBinding debug;

    @NonNull
    public final RelativeLayout errorCommonView;

    @NonNull
    public final TextView errorMdpMessage;

    @NonNull
    public final ImageView exclamation;

    @NonNull
    public final Button fcLink;

    @NonNull
    public final ImageView fconnectButton;

    @NonNull
    public final AppCompatImageView imgTouchId;

    @NonNull
    public final TextView labelMotDePasse;

    @NonNull
    public final TextView labelNir;

    @NonNull
    public final ConstraintLayout layoutAuthBio;

    @NonNull
    public final ConstraintLayout layoutAuthNirMdp;

    @NonNull
    public final ChampSaisieMotDePasseRenforce motDePasseField;

    @NonNull
    public final Button motDePasseOublie;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final ChampSaisieNir nirField;

    @NonNull
    public final LinearLayout ouLayout;

    @NonNull
    public final LinearLayout ouuLayout;

    @NonNull
    public final TextView txtChampsObligatoire;

    @NonNull
    public final TextView txtTouchId;

    /**
     * Top of the inflated tree; bind casts the view it receives to FrameLayout, so the layout's
     * root must be of that type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Called only from bind, after every lookup has succeeded; it stores the references and does
     * no checking of its own.
     */
    private FragmentAuthNirMdpBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout authentInfosUserSave,
            @NonNull TextView authentUserName, @NonNull CircleImageView authentUserPicture,
            @NonNull MaterialButton btnRetourConnexionMdp, @NonNull Button btnSeconnecter,
            @NonNull Button creerMonCompte, @NonNull AuthentificationFragmentLayoutDebugBinding debug,
            @NonNull RelativeLayout errorCommonView, @NonNull TextView errorMdpMessage,
            @NonNull ImageView exclamation, @NonNull Button fcLink, @NonNull ImageView fconnectButton,
            @NonNull AppCompatImageView imgTouchId, @NonNull TextView labelMotDePasse,
            @NonNull TextView labelNir, @NonNull ConstraintLayout layoutAuthBio,
            @NonNull ConstraintLayout layoutAuthNirMdp, @NonNull ChampSaisieMotDePasseRenforce motDePasseField,
            @NonNull Button motDePasseOublie, @NonNull NestedScrollView nestedScrollView,
            @NonNull ChampSaisieNir nirField, @NonNull LinearLayout ouLayout, @NonNull LinearLayout ouuLayout,
            @NonNull TextView txtChampsObligatoire, @NonNull TextView txtTouchId) {
        this.rootView = rootView;
        this.authentInfosUserSave = authentInfosUserSave;
        this.authentUserName = authentUserName;
        this.authentUserPicture = authentUserPicture;
        this.btnRetourConnexionMdp = btnRetourConnexionMdp;
        this.btnSeconnecter = btnSeconnecter;
        this.creerMonCompte = creerMonCompte;
        this.debug = debug;
        this.errorCommonView = errorCommonView;
        this.errorMdpMessage = errorMdpMessage;
        this.exclamation = exclamation;
        this.fcLink = fcLink;
        this.fconnectButton = fconnectButton;
        this.imgTouchId = imgTouchId;
        this.labelMotDePasse = labelMotDePasse;
        this.labelNir = labelNir;
        this.layoutAuthBio = layoutAuthBio;
        this.layoutAuthNirMdp = layoutAuthNirMdp;
        this.motDePasseField = motDePasseField;
        this.motDePasseOublie = motDePasseOublie;
        this.nestedScrollView = nestedScrollView;
        this.nirField = nirField;
        this.ouLayout = ouLayout;
        this.ouuLayout = ouuLayout;
        this.txtChampsObligatoire = txtChampsObligatoire;
        this.txtTouchId = txtTouchId;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same view object that was passed to bind.
        return rootView;
    }

    @NonNull
    public static FragmentAuthNirMdpBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout parameters from, so the
        // root gets none and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthNirMdpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can still build the root's
        // layout parameters from it, while attaching is done explicitly below; inflate then
        // returns the layout root itself, which is what bind needs, rather than the parent it
        // would return if attaching there.
        View root = inflater.inflate(R.layout.fragment_auth_nir_mdp, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first absent view; a rootView that is not a
     * FrameLayout is only caught by the cast at the end, after all lookups succeed.
     */
    @NonNull
    public static FragmentAuthNirMdpBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // The labeled block is an early exit: any null result breaks out with id still holding the
        // id that failed, and only the return at the end avoids the throw below. Lookups run in
        // field-name order, so if both label_nir and nir_field were missing, label_nir is the one
        // reported.
        missingId: {
            id = R.id.authent_infos_user_save;
            // findChildViewById searches the children of rootView and their descendants, so an id
            // carried only by rootView itself is not found.
            RelativeLayout authentInfosUserSave = ViewBindings.findChildViewById(rootView, id);
            if (authentInfosUserSave == null) {
                break missingId;
            }

            id = R.id.authent_user_name;
            TextView authentUserName = ViewBindings.findChildViewById(rootView, id);
            if (authentUserName == null) {
                break missingId;
            }

            id = R.id.authent_user_picture;
            CircleImageView authentUserPicture = ViewBindings.findChildViewById(rootView, id);
            if (authentUserPicture == null) {
                break missingId;
            }

            id = R.id.btn_retour_connexion_mdp;
            MaterialButton btnRetourConnexionMdp = ViewBindings.findChildViewById(rootView, id);
            if (btnRetourConnexionMdp == null) {
                break missingId;
            }

            id = R.id.btn_seconnecter;
            Button btnSeconnecter = ViewBindings.findChildViewById(rootView, id);
            if (btnSeconnecter == null) {
                break missingId;
            }

            id = R.id.creer_mon_Compte;
            Button creerMonCompte = ViewBindings.findChildViewById(rootView, id);
            if (creerMonCompte == null) {
                break missingId;
            }

            id = R.id.debug;
            View debug = ViewBindings.findChildViewById(rootView, id);
            if (debug == null) {
                break missingId;
            }
            // The nested binding is created only after the null check, so its bind never receives
            // null; the debug view was fetched as a plain View because typed access to its
            // contents comes through this binding.
            AuthentificationFragmentLayoutDebugBinding binding_debug = AuthentificationFragmentLayoutDebugBinding.bind(debug);

            id = R.id.error_common_view;
            RelativeLayout errorCommonView = ViewBindings.findChildViewById(rootView, id);
            if (errorCommonView == null) {
                break missingId;
            }

            id = R.id.error_mdp_message;
            TextView errorMdpMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMdpMessage == null) {
                break missingId;
            }

            id = R.id.exclamation;
            ImageView exclamation = ViewBindings.findChildViewById(rootView, id);
            if (exclamation == null) {
                break missingId;
            }

            id = R.id.fc_link;
            Button fcLink = ViewBindings.findChildViewById(rootView, id);
            if (fcLink == null) {
                break missingId;
            }

            id = R.id.fconnect_button;
            ImageView fconnectButton = ViewBindings.findChildViewById(rootView, id);
            if (fconnectButton == null) {
                break missingId;
            }

            id = R.id.img_touch_id;
            AppCompatImageView imgTouchId = ViewBindings.findChildViewById(rootView, id);
            if (imgTouchId == null) {
                break missingId;
            }

            id = R.id.label_mot_de_passe;
            TextView labelMotDePasse = ViewBindings.findChildViewById(rootView, id);
            if (labelMotDePasse == null) {
                break missingId;
            }

            id = R.id.label_nir;
            TextView labelNir = ViewBindings.findChildViewById(rootView, id);
            if (labelNir == null) {
                break missingId;
            }

            id = R.id.layout_auth_bio;
            ConstraintLayout layoutAuthBio = ViewBindings.findChildViewById(rootView, id);
            if (layoutAuthBio == null) {
                break missingId;
            }

            id = R.id.layout_auth_nir_mdp;
            ConstraintLayout layoutAuthNirMdp = ViewBindings.findChildViewById(rootView, id);
            if (layoutAuthNirMdp == null) {
                break missingId;
            }

            id = R.id.mot_de_passe_field;
            // The variable's declared type drives the cast of the generic lookup result, so a view
            // of another class under this id fails with ClassCastException rather than breaking
            // out of the block.
            ChampSaisieMotDePasseRenforce motDePasseField = ViewBindings.findChildViewById(rootView, id);
            if (motDePasseField == null) {
                break missingId;
            }

            id = R.id.mot_de_passe_oublie;
            Button motDePasseOublie = ViewBindings.findChildViewById(rootView, id);
            if (motDePasseOublie == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.nir_field;
            ChampSaisieNir nirField = ViewBindings.findChildViewById(rootView, id);
            if (nirField == null) {
                break missingId;
            }

            id = R.id.ou_layout;
            LinearLayout ouLayout = ViewBindings.findChildViewById(rootView, id);
            if (ouLayout == null) {
                break missingId;
            }

            id = R.id.ouu_layout;
            LinearLayout ouuLayout = ViewBindings.findChildViewById(rootView, id);
            if (ouuLayout == null) {
                break missingId;
            }

            id = R.id.txt_champs_obligatoire;
            TextView txtChampsObligatoire = ViewBindings.findChildViewById(rootView, id);
            if (txtChampsObligatoire == null) {
                break missingId;
            }

            id = R.id.txt_touch_id;
            TextView txtTouchId = ViewBindings.findChildViewById(rootView, id);
            if (txtTouchId == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups returned views; the FrameLayout cast
            // throws ClassCastException if rootView has another type.
            return new FragmentAuthNirMdpBinding((FrameLayout) rootView, authentInfosUserSave,
                    authentUserName, authentUserPicture, btnRetourConnexionMdp, btnSeconnecter,
                    creerMonCompte, binding_debug, errorCommonView, errorMdpMessage, exclamation,
                    fcLink, fconnectButton, imgTouchId, labelMotDePasse, labelNir, layoutAuthBio,
                    layoutAuthNirMdp, motDePasseField, motDePasseOublie, nestedScrollView, nirField,
                    ouLayout, ouuLayout, txtChampsObligatoire, txtTouchId);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // ends in a readable name such as id/nir_field instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
