/*
 * Inflates a layout by resource id and wraps the resulting view in the binding class chosen for
 * that id, returned as the caller's type T. One layout is treated as a merge: its binding gets the
 * views that inflating appended to the parent, counted from the child count taken beforehand. For
 * every other layout, the binding gets the layout's own root view, which is the parent's last
 * child when inflating attached to the parent. An id with no branch throws
 * IllegalArgumentException.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.ActionButtonBinding;
import app.binding.BulletinItemBinding;
import app.binding.BulletinSalaireItemBinding;
import app.binding.CarteVitaleBinding;
import app.binding.DateFieldBinding;
import app.binding.DocumentListBinding;
import app.binding.EmployerButtonBinding;
import app.binding.EmployerListBinding;
import app.binding.EmployerSummaryBinding;
import app.binding.EmployerViewBinding;
import app.binding.RadioChoiceHolder;
import app.binding.EmployersCheckButtonBinding;
import app.binding.ChampsFormBinding;
import app.binding.ConsentSwitchesBinding;
import app.binding.MailConsentBinding;
import app.binding.OtpBinding;
import app.binding.OtpLayoutBinding;
import app.binding.OtpValidationBinding;
import app.binding.PasswordChangeBinding;
import app.binding.ProfileBinding;
import app.binding.RecyclerListBinding;
import fr.ixneria.it.R;

/**
 * Inflates a data-bound layout and builds the binding written for it, as data binding's
 * DataBindingUtil does from its generated layout map.
 */
public final class DataBindingUtil {

    private DataBindingUtil() {
    }

    /**
     * The cast to T is unchecked, so asking for a binding class that does not match the layout
     * still compiles, and fails with ClassCastException where the caller stores the result.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BindingMapper> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        // Counts the parent's children before inflating so the merge branch can skip them; it is 0
        // when nothing is attached. Example: a parent with 3 children that gains 2 gives an array
        // of 5 - 3 = 2 views, read from indices 3 and 4.
        int before = attachToParent && parent != null ? parent.getChildCount() : 0;
        View root = inflater.inflate(layoutId, parent, attachToParent);
        if (layoutId == R.layout.signal_depot_employer) {
            // A merge layout: its views are the children it added to the parent.
            ViewGroup group = (ViewGroup) root;
            // LayoutInflater returns the parent itself when it attaches, so group is the parent
            // here; it also refuses a merge layout unless it is attached to a non-null parent.
            View[] views = new View[group.getChildCount() - before];
            for (int i = 0; i < views.length; i++) {
                views[i] = group.getChildAt(before + i);
            }
            return (T) new ChampsFormBinding(views);
        }
        // With attachToParent, inflate returned the parent, so the layout's root is taken to be
        // the child it appended last.
        if (attachToParent && parent != null) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        if (layoutId == R.layout.fragment_changement_nouveau_mot_de_passe) {
            return (T) new PasswordChangeBinding(root);
        } else if (layoutId == R.layout.fragment_modifier_email) {
            return (T) new MailConsentBinding(root);
        } else if (layoutId == R.layout.modifieremail_layout_otp) {
            return (T) new OtpValidationBinding(root);
        } else if (layoutId == R.layout.view_email_saisie_otp_generique) {
            return (T) new OtpBinding(root);
        } else if (layoutId == R.layout.fragment_modifier_email_vitale) {
            return (T) new CarteVitaleBinding(root);
        } else if (layoutId == R.layout.fragment_impression_liste) {
            return (T) new ActionButtonBinding(root);
        } else if (layoutId == R.layout.fragment_hub_bulletin_salaire) {
            return (T) new DocumentListBinding(root);
        } else if (layoutId == R.layout.simulij_bulletin_a_remplir_item) {
            return (T) new BulletinItemBinding(root);
        } else if (layoutId == R.layout.simulij_employeur_entete || layoutId == R.layout.simulij_employeur_pied) {
            // Header and footer share one binding class; the second argument is 0 for the header
            // and 1 for the footer.
            return (T) new EmployerSummaryBinding(root, layoutId == R.layout.simulij_employeur_entete ? 0 : 1);
        } else if (layoutId == R.layout.simulij_bulletin_rempli_item) {
            return (T) new BulletinSalaireItemBinding(root);
        } else if (layoutId == R.layout.last_working_day_employer_footer) {
            return (T) new EmployersCheckButtonBinding(root);
        } else if (layoutId == R.layout.view_saisie_otp_generique) {
            return (T) new OtpLayoutBinding(root);
        } else if (layoutId == R.layout.fragment_upload_photo) {
            return (T) new ProfileBinding(root);
        } else if (layoutId == R.layout.fragment_picker_2) {
            return (T) new RadioChoiceHolder(root);
        } else if (layoutId == R.layout.fragment_autorisation_contact) {
            return (T) new ConsentSwitchesBinding(root);
        } else if (layoutId == R.layout.fragment_debut_arret_travail) {
            return (T) new DateFieldBinding(root);
        } else if (layoutId == R.layout.fragment_dernier_jour_travaille) {
            return (T) new RecyclerListBinding(root);
        } else if (layoutId == R.layout.fragment_depot_bulletins_salaire) {
            return (T) new EmployerListBinding(root);
        } else if (layoutId == R.layout.last_working_day_employer_item) {
            return (T) new EmployerViewBinding(root);
        } else if (layoutId == R.layout.last_working_day_employer_one_employer_footer) {
            return (T) new EmployerButtonBinding(root);
        }
        // Reached for any id without a branch; the message gives the resource name rather than the
        // number.
        throw new IllegalArgumentException("No binding for layout " + root.getResources().getResourceName(layoutId));
    }
}
