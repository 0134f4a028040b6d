/*
 * Feeds an existing PDF to the Android print framework. The framework calls onLayout first, which
 * declares a document-type file with no page count. It then calls onWrite, which copies the file's
 * bytes unchanged to the destination descriptor in 8 KB chunks and reports all pages as written.
 * Both steps register a cancel listener and check the cancellation signal before or during the
 * work.
 */
package fr.ixneria.it.tools;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Prints a PDF file of the application's files directory: the file is copied as is to the print
 * framework's destination (firstStream reads the file, secondStream writes the destination).
 */
public final class OutputStreamPair extends PrintDocumentAdapter {

    public final Context context;

    public final String fileName;

    public InputStream firstStream;

    public OutputStream secondStream;

    public OutputStreamPair(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                         LayoutResultCallback callback, Bundle extras) {
        cancellationSignal.setOnCancelListener(new LayoutCancelListener(callback));
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // The true flag tells the framework that the content changed, so it goes on to request a
        // write.
        callback.onLayoutFinished(new PrintDocumentInfo.Builder(fileName)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        try {
            firstStream = new FileInputStream(new File(context.getFilesDir(), fileName));
            secondStream = new FileOutputStream(destination.getFileDescriptor());
            cancellationSignal.setOnCancelListener(new WriteCancelListener(this, callback));
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the file, so the > 0 test stops the copy there. The
            // loop also stops as soon as cancellation is seen, which leaves a partial copy behind.
            while ((read = firstStream.read(buffer)) > 0 && !cancellationSignal.isCanceled()) {
                secondStream.write(buffer, 0, read);
            }
            firstStream.close();
            secondStream.close();
            // When the write was cancelled, this method sends no finished callback.
            if (!cancellationSignal.isCanceled()) {
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        } catch (IOException e) {
            Log.e("Erreur", e.getMessage(), e);
            callback.onWriteFailed(e.getMessage());
        }
    }
}
