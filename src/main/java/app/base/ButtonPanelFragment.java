/*
 * Base fragment for banners that turns a list of action names into buttons. Each name is matched
 * against ButtonId, given a label resource by label and a click handler by listener. A name that
 * matches no ButtonId, null included, becomes a button labeled with its raw text, with the same
 * handler as ids that have no branch. The public clone lets a banner be copied along with its
 * fields.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.adapter.ClickDispatcher;
import app.dialogs.DialogClickListener;
import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.tools.ButtonId;

/**
 * Banner shown in the activity's banner area, with a row of action buttons named by
 * {@link ButtonId}.
 */
public class ButtonPanelFragment extends Fragment implements Cloneable {

    /** A banner that closes on back takes the back press (see BaseActivity.onBackPressed). */
    public boolean closeOnBack;

    /** The fragment tag the banner manager gives this banner when it adds it (see BandeauTO). */
    public String tagUnique;

    /**
     * Adds one button per action name to the layout; vertical buttons take the whole width,
     * horizontal ones share it.
     */
    public final void addButtons(Context context, Navigator navigator, List<String> actions,
                                 LinearLayout layout, Bundle args, boolean vertical) {
        // Buttons are appended in list order after whatever the layout already holds; an empty
        // list adds nothing.
        for (String action : actions) {
            Button button = new Button(context);
            ButtonId id = null;
            try {
                // valueOf throws IllegalArgumentException for an unknown name and
                // NullPointerException for null; both leave id null.
                id = ButtonId.valueOf(action);
            } catch (IllegalArgumentException | NullPointerException e) {
                // Not a known button: the text itself is the label and the button closes.
            }
            button.setText(id == null ? action : context.getString(label(id)));
            // The handler is chosen from the same id as the label; a null id gets
            // ActionClickListener3 of kind 1.
            button.setOnClickListener(listener(id, context, navigator, args));
            // Vertical buttons get full width and natural height. Horizontal ones get zero width
            // with weight 1, so, for example, three buttons each take a third of the row whatever
            // their text length.
            LinearLayout.LayoutParams params = vertical
                    ? new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    : new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            layout.addView(button, params);
        }
    }

    /**
     * Several ids share one string, and ids with no case here fall back to bouton_default.
     */
    private static int label(ButtonId id) {
        switch (id) {
            case BOUTON_MESSAGERIE: return R.string.bouton_messagerie;
            case BOUTON_EMAIL_OUI: return R.string.bouton_email_oui;
            case BOUTON_EMAIL_NON: return R.string.bouton_email_non;
            case BOUTON_CMUC_APPELER: return R.string.bouton_cmuc_appeler;
            case BOUTON_CMUC_PRENDRE_RDV: return R.string.bouton_cmuc_prendre_rdv;
            case BOUTON_COMMANDER_CARTE_VITALE: return R.string.bouton_commander_carte_vitale;
            case BOUTON_MODIFIER_MES_INFORMATIONS: return R.string.bouton_modifier_mes_informations;
            case BOUTON_AGENDA: return R.string.bouton_agenda;
            case BOUTON_REFUSER_DONNEES_NAVIGATION: return R.string.bouton_refuser_donnees_navigation;
            case BOUTON_ACCEPTER_DONNEES_NAVIGATION: return R.string.bouton_accepter_donnees_navigation;
            // Both return-to-dashboard ids share one label, though their handlers differ (kinds 4
            // and 5).
            case BOUTON_RETOURNER_AU_TABLEAU_DE_BORD:
            case BOUTON_DSH_RETOURNER_AU_TABLEAU_DE_BORD: return R.string.bouton_retourner_au_tableau_de_bord;
            case BOUTON_DSH_DECLARER_RESSOURCES_INVALIDITE: return R.string.bouton_dsh_declarer_ressources_invalidite;
            case BOUTON_SIMULIJ_PRENDRE_RDV: return R.string.bouton_simulij_prendre_rdv;
            case BOUTON_SIMULIJ_REPRISE_PLUSTARD:
            case BOUTON_VERIFIER_COORDONNEES_PLUSTARD: return R.string.bouton_plus_tard;
            case BOUTON_SIMULIJ_REPRISE_MAINTENANT: return R.string.bouton_simulij_reprise_maintenant;
            case BOUTON_LOGOUT: return R.string.bouton_logout;
            case BOUTON_VERIFIER_COORDONNEES_VERIFIER: return R.string.bouton_verifier_coordonnees_verifier;
            default: return R.string.bouton_default;
        }
    }

    /**
     * Most ids map to an ActionClickListener3 kind. The profile, data-consent and DSH ids get
     * NavigationClickListener with the context. Messaging gets the banner arguments and navigator,
     * and the two ClickDispatcher cases get the navigator or the arguments.
     */
    private View.OnClickListener listener(ButtonId id, Context context, Navigator navigator, Bundle args) {
        if (id == null) {
            return new ActionClickListener3(this, 1);
        }
        switch (id) {
            case BOUTON_MESSAGERIE: return new DialogClickListener(this, args, navigator, 1);
            case BOUTON_EMAIL_OUI: return new ClickDispatcher(2, this, navigator);
            case BOUTON_COMMANDER_CARTE_VITALE: return new ActionClickListener3(this, 2);
            case BOUTON_AGENDA: return new ActionClickListener3(this, 3);
            case BOUTON_RETOURNER_AU_TABLEAU_DE_BORD: return new ActionClickListener3(this, 4);
            case BOUTON_DSH_RETOURNER_AU_TABLEAU_DE_BORD: return new ActionClickListener3(this, 5);
            // Both appointment ids share kind 6.
            case BOUTON_SIMULIJ_PRENDRE_RDV:
            case BOUTON_CMUC_PRENDRE_RDV: return new ActionClickListener3(this, 6);
            case BOUTON_SIMULIJ_REPRISE_PLUSTARD: return new ActionClickListener3(this, 7);
            case BOUTON_VERIFIER_COORDONNEES_VERIFIER: return new ActionClickListener3(this, 8);
            case BOUTON_LOGOUT: return new ActionClickListener3(this, 9);
            case BOUTON_MODIFIER_MES_INFORMATIONS: return new NavigationClickListener(this, context, 0);
            case BOUTON_REFUSER_DONNEES_NAVIGATION: return new NavigationClickListener(this, context, 1);
            case BOUTON_ACCEPTER_DONNEES_NAVIGATION: return new NavigationClickListener(this, context, 2);
            case BOUTON_DSH_DECLARER_RESSOURCES_INVALIDITE: return new NavigationClickListener(this, context, 3);
            case BOUTON_SIMULIJ_REPRISE_MAINTENANT: return new ClickDispatcher(3, this, args);
            // Ids that have a label but no branch here, such as BOUTON_EMAIL_NON,
            // BOUTON_CMUC_APPELER and BOUTON_VERIFIER_COORDONNEES_PLUSTARD, fall through to kind
            // 1.
            default: return new ActionClickListener3(this, 1);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy: the copy gets the current closeOnBack value and
        // shares the same tagUnique string.
        return super.clone();
    }
}
