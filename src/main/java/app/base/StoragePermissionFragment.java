/*
 * Shows a download-and-print screen for a guide whose title and message come from the fragment
 * arguments. It keeps the combined download-print button active only while writing to storage is
 * possible. The storagePermitted flag starts true and, below API 30, follows the
 * WRITE_EXTERNAL_STORAGE grant; the REQUEST_DOWNLOAD permission callbacks change it later. Each
 * button, and the activity's placeholder view, gets a DownloadPrintClickListener whose code picks
 * its action.
 */
package app.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.di.factory.AlertHolder;
import app.download.DownloadListener;
import app.ui.BaseActivity;
import fr.ixneria.it.R;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.PermissionRequest;

public class StoragePermissionFragment extends ExtraButtonFragment implements DownloadListener {

    public static final int defaultMode = 0;

    public Context context;
    public boolean storagePermitted;
    public String downloadTitle;
    public String downloadMessage;
    public RelativeLayout actionButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated root is stored in the inherited rulesRequest.target rather than in a field
        // of this class, and every later lookup casts it back to RelativeLayout.
        this.rulesRequest.target = (RelativeLayout) inflater.inflate(R.layout.fragment_storage_permission, container, false);
        this.context = getContext();

        // The placeholder listener is cleared again in onDestroy, so the activity's view stops
        // holding a listener that points to this fragment.
        if (((BaseActivity) getActivity()).placeholderView != null) {
            ((BaseActivity) getActivity()).placeholderView.setOnClickListener(new DownloadPrintClickListener(this, 0));
        }

        this.downloadTitle = getArguments().getString(getString(R.string.attPDTitreGuide));
        this.downloadMessage = getArguments().getString(getString(R.string.attPDContennuGuide));
        ((RelativeLayout)this.rulesRequest.target).findViewById(R.id.btnDownload).setOnClickListener(new DownloadPrintClickListener(this, 1));
        RelativeLayout printButton = ((RelativeLayout)this.rulesRequest.target).findViewById(R.id.btnPrint);
        printButton.setVisibility(View.VISIBLE);
        printButton.setOnClickListener(new DownloadPrintClickListener(this, 2));
        this.actionButton = ((RelativeLayout)this.rulesRequest.target).findViewById(R.id.btnDownloadPrint);
        this.storagePermitted = true;
        // From API 30 the flag stays true with no check; below that it mirrors the current
        // write-permission grant.
        if (Build.VERSION.SDK_INT < 30) {
            this.storagePermitted = ContextCompat.checkSelfPermission(this.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
        // actionButton must be assigned before this call, because updateDownloadButton does
        // nothing while it is null.
        this.updateDownloadButton();
        return (RelativeLayout)this.rulesRequest.target;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (((BaseActivity) getActivity()).placeholderView != null) {
            ((BaseActivity) getActivity()).placeholderView.setOnClickListener(null);
        }
        AlertHolder.dialogHelper.dismiss(this);
    }

    @Override
    public final void onPermissionGranted(PermissionRequest permissionRequest) {
        // Only REQUEST_DOWNLOAD is handled. A grant sets the flag and calls copyFileToDownloads
        // with downloadTitle, and every other request is ignored.
        switch (permissionRequest) {
            case REQUEST_DOWNLOAD:
                this.storagePermitted = true;
                AppUtils.copyFileToDownloads(this.context, this.downloadTitle);
        }
    }

    @Override
    public final void onPermissionRevoked(PermissionRequest permissionRequest) {
        switch (permissionRequest) {
            case REQUEST_DOWNLOAD:
                // A revocation clears the flag and recomputes the button state at once.
                this.storagePermitted = false;
                this.updateDownloadButton();
        }
    }

    public final void updateDownloadButton() {
        // Avant Android 11, la permission d'écriture peut encore être redemandée
        boolean askForWriteExternalStoragePermission = Build.VERSION.SDK_INT < 30
                ? ActivityCompat.shouldShowRequestPermissionRationale(AppUtils.findActivity(this.context), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                : true;
        // Worked cases: when the flag is true the button is active. When the flag is false below
        // API 30, the button is active only if shouldShowRequestPermissionRationale returns false.
        // From API 30, where askForWriteExternalStoragePermission is always true, a false flag
        // disables the button.
        boolean activateDownloadPrint = this.storagePermitted || !askForWriteExternalStoragePermission;
        // Disabling dims the button to a quarter of full opacity and removes its listener, so taps
        // do nothing.
        if ((this.actionButton != null) && !activateDownloadPrint) {
            this.actionButton.setAlpha(0.25F);
            this.actionButton.setOnClickListener(null);
        } else if (this.actionButton != null) {
            this.actionButton.setAlpha(1.0F);
            // Each enabling call attaches a new listener with code 3, replacing the previous one.
            this.actionButton.setOnClickListener(new DownloadPrintClickListener(this, 3));
        }
    }

}
