/*
 * The view is final, so a card keeps the view it was built with.
 */
package app.cards;

import android.view.View;

/** Carte paiements de l'accueil : la vue de la carte, que l'adaptateur des cartes remplit ou retire. */
public class PaiementsCard {
    public final View view;

    public PaiementsCard(View view) {
        this.view = view;
    }
}
