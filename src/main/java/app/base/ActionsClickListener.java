/*
 * Runs the share, print or download action for a StorageFragment's file, with kind choosing the
 * branch. Every branch reads the file name and context from the owning fragment when the click
 * happens, not when the listener is built.
 */
package app.base;

import android.print.PrintManager;
import android.view.View;

import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.OutputStreamPair;
import fr.ixneria.it.tools.PermissionRequest;
import app.ui.BaseActivity;

/**
 * Click listener for the share, print and download actions.
 */
public final class ActionsClickListener implements View.OnClickListener {

    public final StorageFragment owner;
    public final int kind;  // 0 = share, 1 = print, 2 = download

    public ActionsClickListener(StorageFragment fragment, int k) {
        kind = k;
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            AppUtils.shareFile(owner.getContext(), owner.fileName, owner.rationaleText);
        } else if (kind == 1) {
            PrintManager printManager = (PrintManager) owner.getActivity().getSystemService("print");
            // The job name is a string resource, an underscore, then the file name, e.g.
            // prefix_report.pdf. The OutputStreamPair is passed as the print document adapter.
            String jobName = owner.getActivity().getString(2131951779) + "_" + owner.fileName;
            printManager.print(jobName, new OutputStreamPair(owner.getActivity(), owner.fileName), null);
        } else {
            // Any kind other than 0 or 1 is a download. Without permission it asks the activity
            // with the download request code instead of copying.
            if (!owner.permissionGranted) {
                ((BaseActivity) owner.getActivity()).requestPermissions(owner, PermissionRequest.REQUEST_DOWNLOAD);
            } else {
                AppUtils.copyFileToDownloads(owner.getContext(), owner.fileName);
            }
        }
    }
}
