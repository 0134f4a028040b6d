/*
 * The navigation calls the earlier screens make, in terms of Constante's fragment tags and
 * screens; FactoryFragmentSwitcher implements them on top of Navigator.
 */
package fr.ixneria.it.fragmentSwitcher;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import fr.ixneria.it.tools.Constante;

/**
 * Screen switching as the earlier screens call it: by the fragment tags and screens of Constante.
 */
public interface FragmentSwitcher {
    void ajoutFragment(Constante.FragmentSwitchEnum tag, Bundle args);

    Fragment searchFragmentByTag(int tagId);

    void navigationEcran(Constante.Ecran ecran, String url, boolean clearTask, Bundle args);

    void retourArriere(int count);

    void afficherListeObjet();
}
