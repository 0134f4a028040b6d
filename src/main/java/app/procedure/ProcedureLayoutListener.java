/*
 * A one-shot global layout listener shared by three screens.
 */
package app.procedure;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Relance un layout une fois le premier passage de layout effectué : à son premier appel, l'écouteur
 * se retire de la vue racine de l'écran et lui demande un nouveau layout. Kind tells the screens
 * apart (0 procedure list, 1 reassurance, 2 attestation menu); they all do the same.
 */
public final class ProcedureLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View layout;
    public final int kind;

    public ProcedureLayoutListener(View layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing itself before requestLayout matters: the new layout pass fires the global
        // layout event again, and a listener still registered would request a layout on every pass
        // without end.
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        layout.requestLayout();
    }
}
