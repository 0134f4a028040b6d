package fr.ixneria.it.fragment;

import androidx.fragment.app.Fragment;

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
}
