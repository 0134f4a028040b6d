/*
 * Screen that copies a file, named in its arguments, to the downloads folder, with a download
 * button whose state follows the storage permission. Below Android 11 (API 30) the
 * write-external-storage permission is checked when the view is built; from Android 11 on it is
 * treated as granted. The DownloadListener callbacks update permissionGranted, copy the file once
 * REQUEST_DOWNLOAD is granted, and disable the button when it is revoked.
 */
package app.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.download.DownloadListener;
import fr.ixneria.it.R;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.PermissionRequest;

public class StorageFragment extends NavigationFragment implements DownloadListener {

    public View    downloadButton;
    public String  fileName;
    public String  rationaleText;

    /**
     * True when downloading may go ahead; set in onCreateView and updated by the permission
     * callbacks.
     */
    public boolean permissionGranted;

    public final void refreshDownloadButton() {

        // Holds whether the system would show a permission rationale; it stays true from API 30
        // on, where the check is skipped.
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            hasPermission = ActivityCompat.shouldShowRequestPermissionRationale(AppUtils.findActivity(getContext()), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // Enabled when the permission is granted or no rationale would be shown. Example below API
        // 30: not granted with a rationale gives false, so the button is dimmed to 0.25 alpha and
        // loses its listener; not granted without a rationale gives true.
        boolean enabled = permissionGranted || !hasPermission;
        if (downloadButton != null && !enabled) {
            downloadButton.setAlpha(0.25f);
            downloadButton.setOnClickListener(null);
        } else if (downloadButton != null) {
            downloadButton.setAlpha(1f);
            // A new code-2 listener is set on every refresh that enables the button.
            downloadButton.setOnClickListener(new ActionsClickListener(this, 2));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_storage, container, false);

        // Both keys are string resources, and the arguments are read without a null check, so they
        // must be set.
        fileName = this.getArguments().getString(getString(R.string.file_name));
        rationaleText = this.getArguments().getString(getString(R.string.permission_rationale));

        ImageView topbarButton = this.rootLayout.findViewById(R.id.actionbarButton);
        topbarButton.setOnClickListener(new ActionsClickListener(this, 0));

        downloadButton = rootLayout.findViewById(R.id.action_1);

        permissionGranted = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            permissionGranted = ContextCompat.checkSelfPermission(
                    this.getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }

        // Must run after permissionGranted is set, because it reads that field.
        refreshDownloadButton();

        ImageView closeButton = this.rootLayout.findViewById(R.id.closeButton);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(new ActionsClickListener(this, 1));

        return this.rootLayout;
    }

    @Override
    public final void onPermissionGranted(PermissionRequest requestCode) {
        if (requestCode == PermissionRequest.REQUEST_DOWNLOAD) {
            permissionGranted = true;
            // Copies right away; the button state is not refreshed on this path.
            AppUtils.copyFileToDownloads(this.getContext(), fileName);
        }
    }

    @Override
    public final void onPermissionRevoked(PermissionRequest requestCode) {
        if (requestCode == PermissionRequest.REQUEST_DOWNLOAD) {
            permissionGranted = false;
            refreshDownloadButton();
        }
    }
}
