/*
 * Bridges a cancellation signal to the print framework's layout callback: when the signal fires,
 * onCancel reports the layout as cancelled through the callback given at construction.
 */
package fr.ixneria.it.tools;

import android.os.CancellationSignal;
import android.print.PrintDocumentAdapter;

/**
 * Listener de layout pour la gestion de l'impression PDF.
 */
public final class LayoutCancelListener implements CancellationSignal.OnCancelListener {

    public final PrintDocumentAdapter.LayoutResultCallback layoutCallback;

    public LayoutCancelListener(PrintDocumentAdapter.LayoutResultCallback layoutCallback) {
        this.layoutCallback = layoutCallback;
    }

    @Override
    public final void onCancel() {
        layoutCallback.onLayoutCancelled();
    }
}
