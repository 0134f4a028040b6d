/*
 * Runs one of two jobs on a worker thread, chosen by which constructor built it. In mode 0 it
 * turns a scanner activity result into a ScanResult by copying each returned image and PDF through
 * CheckedChangeListener. It then completes the TaskCompletionSource with that result or an
 * exception, and cleans up the scan session whenever an intent was supplied. In mode 1 it has a
 * SyncRunner send to a SyncTarget when a network is connected, otherwise passes the work to the
 * runner's callback source, and reschedules on SynchronizationException.
 */
package app.valvono.ui;

import menu.MenuItem2;

import scanresult.ScanPage;
import scanresult.ScanPdf;
import scanresult.ScanResult;

import wrappers.AccountCallback;
import wrappers.Store;
import provider.CallbackSource;

import sync.SyncRunner;
import sync.SyncScheduler;
import transport.SyncTarget;

import tasks.TaskCompletionSource;

import androidx.lifecycle.IndexedAction;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.ArrayList;
import java.util.List;

public final class ScanResultTask implements Runnable {
    /**
     * Set only by the constructors: 0 for the scan-result job and 1 for the sync job. run sends
     * every nonzero value to the sync path.
     */
    public final int mode;
    public final int resultCode;
    /**
     * target, data and callback hold different types per mode. In mode 0 they are
     * CheckedChangeListener, TaskCompletionSource and Intent; in mode 1 they are SyncRunner,
     * Runnable and SyncTarget. Each job's casts therefore depend on mode matching the constructor
     * used.
     */
    public final Object target;
    public final Object callback;
    public final Object data;

    public ScanResultTask(CheckedChangeListener checkedChangeListener, int i, Intent intent, TaskCompletionSource taskCompletionSource) {
        this.mode = 0;
        this.target = checkedChangeListener;
        this.resultCode = i;
        this.data = intent;
        this.callback = taskCompletionSource;
    }

    public ScanResultTask(SyncRunner syncRunner, SyncTarget syncTarget, int i, Runnable runnable) {
        this.mode = 1;
        this.target = syncRunner;
        this.data = syncTarget;
        this.resultCode = i;
        this.callback = runnable;
    }

    // Mode 0 copies the scanner output into a result; any other mode sends once the network is up.
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                this.deliverScanResult();
                break;
            default:
                this.sendWhenConnected();
                break;
        }
    }

    private void deliverScanResult() {
        Intent intent = (Intent) this.data;
        int resultCode = this.resultCode;
        CheckedChangeListener checkedChangeListener = (CheckedChangeListener) this.target;
        try {
            Object result = null;
            // Leaving this block early means a copy failed and no result is delivered.
            parse:
            if (resultCode == -1 && intent != null) {
                List imageUris = intent.getParcelableArrayListExtra("uri_array_extra_result_image_uris");
                Uri pdfUri = (Uri) intent.getParcelableExtra("uri_extra_result_pdf_uri");
                // A missing page-count extra defaults to 0.
                int pageCount = intent.getIntExtra("int_extra_result_page_count", 0);
                ArrayList<Uri> copiedImages = new ArrayList<>();
                if (imageUris != null && !imageUris.isEmpty()) {
                    int size = imageUris.size();
                    for (int i = 0; i < size; i++) {
                        // Each image is copied with a .jpg extension. If the second of two copies
                        // returns null, the URI already copied is not used, and no partial result
                        // is produced.
                        Uri copied = checkedChangeListener.copyWithExtension((Uri) imageUris.get(i), ".jpg");
                        if (copied == null) {
                            break parse;
                        }
                        copiedImages.add(copied);
                    }
                }
                Uri copiedPdf;
                if (pdfUri != null) {
                    copiedPdf = checkedChangeListener.copyWithExtension(pdfUri, ".pdf");
                    if (copiedPdf == null) {
                        break parse;
                    }
                } else {
                    copiedPdf = null;
                }
                // Pages are built only after every copy succeeded, so a result holds only copied
                // URIs. With no images the page list is empty rather than null.
                ArrayList pages = new ArrayList<>();
                for (Uri uri : copiedImages) {
                    pages.add(new ScanPage(uri));
                }
                ScanPdf pdf = null;
                if (copiedPdf != null) {
                    pdf = new ScanPdf(copiedPdf, pageCount);
                }
                result = new ScanResult(pages, pdf);
            }
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.callback;
            if (result == null) {
                taskCompletionSource.task.setException(new IllegalStateException("Failed to handle result"));
            } else {
                taskCompletionSource.setResult(result);
            }
        } finally {
            // The session is cleaned up on success, on failure and when an exception is thrown, as
            // long as an intent was passed in.
            if (intent != null) {
                checkedChangeListener.cleanUpSession(intent.getStringExtra("string_extra_session_id"));
            }
        }
    }

    private void sendWhenConnected() {
        SyncRunner syncRunner = (SyncRunner) this.target;
        SyncTarget syncTarget = (SyncTarget) this.data;
        int resultCode = this.resultCode;
        Runnable runnable = (Runnable) this.callback;
        try {
            CallbackSource callbackSource = syncRunner.callbackSource;
            Store store = syncRunner.store;
            IndexedAction indexedAction = new IndexedAction(9, store);
            ((AccountCallback) callbackSource).execute(indexedAction);
            // getActiveNetworkInfo returns null when there is no active network. Both a null and a
            // disconnected network therefore take the deferred MenuItem2 path instead of send.
            NetworkInfo networkInfo = ((ConnectivityManager) syncRunner.context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                syncRunner.send(syncTarget, resultCode);
            } else {
                MenuItem2 menuItem2 = new MenuItem2(syncRunner, syncTarget, resultCode, 7);
                ((AccountCallback) syncRunner.callbackSource).execute(menuItem2);
            }
        } catch (SynchronizationException e) {
            SyncScheduler syncScheduler = syncRunner.scheduler;
            // On a SynchronizationException the target is rescheduled with resultCode raised by
            // one, so a value of 2 is scheduled again as 3.
            syncScheduler.schedule(syncTarget, resultCode + 1, false);
        } finally {
            // The runnable runs after every outcome, including the rescheduling branch and
            // exceptions not caught here.
            runnable.run();
        }
    }
}
