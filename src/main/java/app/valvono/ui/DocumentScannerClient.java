/*
 * Connects to a document scanner service through a GmsClient subclass. The constructor hands every
 * argument to the base class, and createServiceInterface turns the returned binder into a service
 * interface. The other overrides return fixed values, among them the interface descriptor string
 * and an action string.
 */
package app.valvono.ui;

import docscanservice.DocumentScannerService;
import docscanservice.DocumentScannerServiceProxy;

import gmsapi.ConnectionFailureListener;
import gmsapi.ConnectionListener;

import gmscommon.ApiFeature;

import scanfeatures.DocumentScanFeatures;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.appcompat.widget.W0_2;

import com.google.android.gms.common.internal.GmsClient;

public final class DocumentScannerClient extends GmsClient {
    public DocumentScannerClient(Context context, Looper looper, int i, W0_2 settings, ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        super(context, looper, i, settings, connectionListener, failureListener);
    }

    @Override
    public final int d() {
        return 17895000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null. A binder in the same process gives its local
        // DocumentScannerService directly, and any other binder is wrapped in a
        // DocumentScannerServiceProxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.mlkit.vision.valvono.ui.aidls.IDocumentScannerService");
        return queryLocalInterface instanceof DocumentScannerService ? (DocumentScannerService) queryLocalInterface : new DocumentScannerServiceProxy(iBinder);
    }

    @Override
    public final ApiFeature[] o() {
        return new ApiFeature[]{DocumentScanFeatures.DOCUMENT_SCANNER};
    }

    /**
     * Same descriptor string as the one used for the local lookup in createServiceInterface.
     */
    @Override
    public final String r() {
        return "com.google.mlkit.vision.valvono.ui.aidls.IDocumentScannerService";
    }

    @Override
    public final String s() {
        return "com.google.android.gms.mlkit.valvono.ui.DocumentScanningChimeraService.START";
    }

    @Override
    public final boolean t() {
        return true;
    }

    @Override
    public final boolean u() {
        return true;
    }
}
