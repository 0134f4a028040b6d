/*
 * Base fragment whose navigation goes through the FactoryFragmentSwitcher singleton and whose
 * loading wheel belongs to the host activity. Back and home delegate to the switcher, while the
 * progress methods cast the host, so the fragment must be attached to an
 * ActionBarFragmentActivity. requireActivity throws IllegalStateException when the fragment is
 * detached, and any other host type fails the cast.
 */
package fr.ixneria.it.fragment;

import androidx.fragment.app.Fragment;

import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher;
import fr.ixneria.it.metier.FragmentOrActivity;

/**
 * Base of the screens shown by FactoryFragmentSwitcher; the activity hands it the back and home
 * presses.
 */
public class GenericFragment extends Fragment implements FragmentOrActivity {

    /**
     * Retour a l'ecran precedent.
     */
    public void retourArriere() {
        FactoryFragmentSwitcher.getInstance().retourArriere(1);
    }

    /**
     * Retour a l'ecran d'accueil.
     */
    public void retourHome() {
        FactoryFragmentSwitcher.getInstance().retourHome();
    }

    /**
     * Affiche la roue de chargement de l'activité hôte (une ActionBarFragmentActivity).
     */
    public void afficherProgressBar() {
        ((ActionBarFragmentActivity) requireActivity()).showProgressBar();
    }

    /**
     * Masque la roue de chargement de l'activité hôte.
     */
    public void cacherProgressBar() {
        ((ActionBarFragmentActivity) requireActivity()).hideProgressBar();
    }
}
