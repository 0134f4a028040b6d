package belnevo;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Regroupe les widgets utilisés pour l'affichage de la liste des bénéficiaires.
 *
 * <p>
 * Cette classe contient des références vers :
 * <ul>
 *     <li>Une {@link ListView} qui affiche la liste des bénéficiaires.</li>
 *     <li>Un {@link TextView} pour le titre de la liste.</li>
 *     <li>Un {@link Button} de validation.</li>
 * </ul>
 *
 */
public final class ListViews {

    /**
     * ListView qui affiche la liste des bénéficiaires.
     */
    public ListView listView;

    /**
     * TextView affichant le titre de la liste.
     */
    public TextView messageView;

    /**
     * Bouton de validation.
     */
    public Button validateButton;
}
