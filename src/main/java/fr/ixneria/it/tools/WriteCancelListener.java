/*
 * Handles cancellation of a PDF write: onCancel closes both streams held in the OutputStreamPair,
 * then tells the print framework through the write callback that the write was cancelled.
 */
package fr.ixneria.it.tools;

import android.os.CancellationSignal;
import android.print.PrintDocumentAdapter;

import java.io.IOException;

/**
 * L'action Annuler se décompose en fermeture du flux d'écriture PDF
 * et déclenchement du callback onWriteCancelled().
 */
public final class WriteCancelListener implements CancellationSignal.OnCancelListener {

    public final OutputStreamPair streams;

    public final PrintDocumentAdapter.WriteResultCallback writeCallback;

    public WriteCancelListener(OutputStreamPair streams, PrintDocumentAdapter.WriteResultCallback writeCallback) {
        this.streams = streams;
        this.writeCallback = writeCallback;
    }

    @Override
    public final void onCancel() {
        // An IOException from either close is printed and swallowed, so onWriteCancelled below is
        // still reached.
        try {
            streams.firstStream.close();
            streams.secondStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        writeCallback.onWriteCancelled();
    }
}
