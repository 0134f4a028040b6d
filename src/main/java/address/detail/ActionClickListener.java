/*
 * Click listener that turns an integer action code, fixed at construction, into one navigation
 * step through the Navigator singleton. onClick shows a screen by tag, opens a configured URL,
 * pops the back stack or returns home, sometimes opening the profile afterwards. Any code outside
 * 0 to 12 falls through to the default branch.
 */
package address.detail;

import android.os.Bundle;
import android.view.View;

import app.enummap.Navigator;

import fr.ixneria.it.activity.GlutenPEC;
import fr.ixneria.it.fragment.demandes.gluten.DemandeGlutenSelectionFragment;
import fr.ixneria.it.tools.ConfigKey;
import fr.ixneria.it.tools.ScreenTag;

public final class ActionClickListener implements View.OnClickListener
{
    /**
     * Several codes share an effect: 4, 5 and 10 go home and then open the profile, 6 and 9 only
     * go home, and 11 and 12 open the same URL.
     */
    public final int actionId;

    public ActionClickListener( int i) {
        this.actionId = i;
    }

    @Override
    public final void onClick( View view) {
        int i = this.actionId;
        switch (i) {
            case 0:
                Navigator.getInstance().showScreen(ScreenTag.CHANGEMENT_ADRESSE_CHOIX_ADRESSE_FRANCE_DETAILLEE_TAG, null);
                return;
            case 1:
                Navigator.getInstance().openUrlFor(ConfigKey.url_cgu);
                return;
            case 2:
                // Removes exactly one entry from the back stack.
                Navigator.getInstance().popBack(1);
                return;
            case 3:
                Navigator.getInstance().showScreen(ScreenTag.CONDITION_TAG, null);
                return;
            case 4:
                Navigator.getInstance().goHome();
                // Called after goHome, so the profile is opened from the home state.
                Navigator.getInstance().openProfile();
                return;
            case 5:
                Navigator.getInstance().goHome();
                Navigator.getInstance().openProfile();
                return;
            case 6:
                Navigator.getInstance().goHome();
                return;
            case 7:
                // Codes 7 and 8 pass an empty Bundle, whereas codes 0 and 3 pass null.
                Navigator.getInstance().showScreen(ScreenTag.SAISIE_CAUSE_PVD_TAG, new Bundle());
                return;
            case 8:
                Navigator.getInstance().showScreen(ScreenTag.DEMANDE_CCV_CONFIRME_TAG, new Bundle());
                return;
            case 9:
                Navigator.getInstance().goHome();
                return;
            case 10:
                Navigator.getInstance().goHome();
                Navigator.getInstance().openProfile();
                return;
            case 11:
                Navigator.getInstance().openUrlFor(ConfigKey.url_mes_droits_sociaux);
                return;
            case 12:
                Navigator.getInstance().openUrlFor(ConfigKey.url_mes_droits_sociaux);
                return;
            default:
                GlutenPEC selectedPec = DemandeGlutenSelectionFragment.selectedPec;
                // Reached for 13 and for any other value, negatives included; the screen is shown
                // with no arguments.
                Navigator.getInstance().showScreen(ScreenTag.GLUTENDEMOFRAGMENT1_TAG, null);
                return;
        }
    }
}
