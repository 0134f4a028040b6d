/*
 * Gives background-task fragments a host activity for their service calls and for the progress
 * display. activite picks the activity to use and falls back to the ones held by DataManager when
 * the fragment is detached; the other methods all go through it. Progress is shown or hidden only
 * for the two host types tested. Any other activity, or null, is passed over without effect.
 */
package fr.ixneria.it.tools;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.ui.BaseActivity;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.metier.FragmentOrActivity;

/**
 * Base des contrôleurs de tâches de fond (appels de services sans écran propre) : les appels sont
 * rattachés à l'activité hôte, qui affiche la progression.
 */
public abstract class ATachesDeFond extends Fragment implements FragmentOrActivity {

    /** Activité hôte, ou l'activité courante si le contrôleur n'est rattaché à aucune. */
    private Activity activite() {
        if (getActivity() != null) {
            return getActivity();
        }
        // getActiviteCourante is preferred, and currentActivity is used only when it returns null.
        // The result can still be null.
        return DataManager.instance.getActiviteCourante() != null
                ? DataManager.instance.getActiviteCourante() : DataManager.instance.currentActivity;
    }

    /** @return l'activité hôte si elle reçoit les appels de services, sinon ce contrôleur */
    protected FragmentOrActivity getFragmentOrActivity() {
        Activity activite = activite();
        // A null host fails the instanceof test, so in that case the fragment itself is returned.
        return activite instanceof FragmentOrActivity ? (FragmentOrActivity) activite : this;
    }

    protected void afficherProgressBar() {
        Activity activite = activite();
        if (activite instanceof ActionBarFragmentActivity) {
            ((ActionBarFragmentActivity) activite).showProgressBar();
        } else if (activite instanceof BaseActivity) {
            ((BaseActivity) activite).showProgress();
        }
    }

    protected void cacherProgressBar() {
        Activity activite = activite();
        if (activite instanceof ActionBarFragmentActivity) {
            ((ActionBarFragmentActivity) activite).hideProgressBar();
        } else if (activite instanceof BaseActivity) {
            ((BaseActivity) activite).dismissProgress();
        }
    }
}
