/*
 * Wraps a single CardView, set once in the constructor and never replaced.
 */
package widgets;

import androidx.cardview.widget.CardView;

/** Carte promotion de l'accueil, que l'adaptateur des cartes remplit avec l'image de la campagne. */
public class CardViewHolder {
    public final CardView card;

    public CardViewHolder(CardView card) {
        this.card = card;
    }
}
