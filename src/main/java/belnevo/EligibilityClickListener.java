package belnevo;

import android.view.View;

import fr.ixneria.it.tools.ScreenTag;

/**
 * Listener déclenché lorsqu'un utilisateur clique sur le bouton de validation du fragment EligibilityFragment.
 * <p>
 * Cette classe redirige vers l'écran d'éligibilité du double rattachement.
 */
public final class EligibilityClickListener implements View.OnClickListener {

    /**
     * Origine de l'écouteur (0 : création de la vue, 1 : réaffichage).
     */
    public final int kind;

    /**
     * Fragment actuellement affiché par l'utilisateur.
     */
    public final EligibilityFragment fragment;

    /**
     * Construit une instance d'un EligibilityClickListener pour gérer les clics
     * sur le bouton de validation du fragment EligibilityFragment.
     *
     * @param pFragment fragment d'éligibilité.
     * @param pKind     origine de l'écouteur.
     */
    public EligibilityClickListener(final EligibilityFragment pFragment, final int pKind) {
        this.kind = pKind;
        this.fragment = pFragment;
    }

    @Override
    public final void onClick(final View pView) {
        /*
         * Navigation vers l'écran d'éligibilité du double rattachement.
         */
        fragment.helper.navigate(ScreenTag.DOUBLERATTACHEMENTELIGIBILITEFRAGMENT_TAG, null);
    }
}
