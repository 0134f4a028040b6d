/*
 * Bridges the scanner's activity result to the delegate activity's own result. onActivityResult
 * hands the raw result code and intent to a ScanResultTask on CheckedChangeListener's executor. It
 * then attaches a fresh ScanDelegate as the main-thread success listener and a CallbackHost as the
 * failure listener on the same task. onSuccess sets the activity result, reports a status with a
 * page count and finishes the activity.
 */
package app.valvono.ui;

import status.ErrorCode;

import scanresult.ScanPdf;
import scanresult.ScanResult;

import app.shared.CallbackHost;

import activityresult.ResultCallback;
import activityresult.ResultData;

import tasks.OnSuccessListener;
import tasks.OverlayCollector;
import tasks.TaskCompletionSource;
import tasks.TaskExecutors;

import android.content.Intent;

import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity;

import java.util.List;

public final class ScanDelegate implements OnSuccessListener, ResultCallback {
    public final GmsDocumentScanningDelegateActivity activity;

    public ScanDelegate(GmsDocumentScanningDelegateActivity gmsDocumentScanningDelegateActivity) {
        this.activity = gmsDocumentScanningDelegateActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        int size;
        ScanResult scanResult = (ScanResult) obj;
        GmsDocumentScanningDelegateActivity gmsDocumentScanningDelegateActivity = this.activity;
        // A non-null result is returned as RESULT_OK (-1) with the result attached under
        // extra_scanning_result. A null result is treated as a cancel, with RESULT_CANCELED (0), a
        // CANCELLED status and a page count of 0.
        if (scanResult != null) {
            Intent intent = new Intent();
            intent.putExtra("extra_scanning_result", scanResult);
            gmsDocumentScanningDelegateActivity.setResult(-1, intent);
            // The reported count prefers the page list: three pages give 3 whatever the PDF holds.
            // Only when the list is null does it fall back to the PDF's pageCount, and to 0 when
            // there is no PDF either.
            List list = scanResult.pages;
            if (list != null) {
                size = list.size();
            } else {
                ScanPdf pdf = scanResult.pdf;
                size = pdf != null ? pdf.pageCount : 0;
            }
            gmsDocumentScanningDelegateActivity.reportResult(ErrorCode.NO_ERROR, size);
            gmsDocumentScanningDelegateActivity.finish();
            return;
        }
        gmsDocumentScanningDelegateActivity.setResult(0);
        gmsDocumentScanningDelegateActivity.reportResult(ErrorCode.CANCELLED, 0);
        gmsDocumentScanningDelegateActivity.finish();
    }

    @Override
    public final void onActivityResult(Object obj) {
        ResultData resultData = (ResultData) obj;
        GmsDocumentScanningDelegateActivity gmsDocumentScanningDelegateActivity = this.activity;
        CheckedChangeListener checkedChangeListener = new CheckedChangeListener(gmsDocumentScanningDelegateActivity.getApplicationContext());
        int i = resultData.resultCode;
        Intent intent = resultData.data;
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        CheckedChangeListener.executor.execute(new ScanResultTask(checkedChangeListener, i, intent, taskCompletionSource));
        ScanDelegate scanDelegate = new ScanDelegate(gmsDocumentScanningDelegateActivity);
        OverlayCollector overlayCollector = taskCompletionSource.task;
        // The success listener runs on the main executor, so setResult and finish happen there
        // rather than on the worker that built the result.
        overlayCollector.addOnSuccessListener(TaskExecutors.MAIN_EXECUTOR, scanDelegate);
        overlayCollector.addOnFailureListener(new CallbackHost(10, gmsDocumentScanningDelegateActivity));
    }
}
