/*
 * Dialog button handler whose action is chosen by the integer kind fixed at construction. Kinds 0,
 * 1, 4, 6, 7 and 9 to 12 cancel the dialog, kinds 2 and 5 dismiss it, and kinds 3, 8 and any
 * unlisted value leave it open.
 */
package app.coordonnees;

import android.content.DialogInterface;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.fragment.demandes.gluten.DemandeGlutenListeProduit;

import java.util.List;

public final class ButtonClickListener2 implements DialogInterface.OnClickListener {

    /**
     * Selects the branch taken in onClick. Only 0 to 12 are matched; any other value falls to the
     * default branch, which does nothing.
     */
    public final int kind;

    public ButtonClickListener2(int p) {
        this.kind = p;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // On Android, cancel() also runs any cancel listener set on the dialog before closing it,
        // while dismiss() only closes it, so the branches that cancel and those that dismiss are
        // not interchangeable.
        switch (this.kind) {
            case 0:
                dialog.cancel();
                return;
            case 1:
                dialog.cancel();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                return;
            case 4:
                dialog.cancel();
                return;
            case 5:
                dialog.dismiss();
                return;
            case 6:
                 dialog.cancel();
                return;
            case 7:
                dialog.cancel();
                return;
            case 8:
                return;
            case 9:
                dialog.cancel();
                return;
            case 10:
                String str = ParentActivity.savedLink;
                dialog.cancel();
                return;
            case 11:
                dialog.cancel();
                return;
            case 12:
                List produits = DemandeGlutenListeProduit.listeProduits;

                dialog.cancel();

                return;
            default:
                return;
        }
    }
}
