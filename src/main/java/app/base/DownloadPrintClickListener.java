/*
 * The kind picks an action on the owner's file, identified by downloadTitle and handled through
 * the owner's context.
 */
package app.base;

import android.print.PrintManager;
import android.view.View;

import app.di.factory.AlertHolder;
import app.ui.BaseActivity;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.OutputStreamPair;
import fr.ixneria.it.tools.PermissionRequest;

/**
 * Buttons of the download guide banner: 0 closes it, 2 prints the file, 1 and 3 download it once
 * the storage permission is granted (asking for it otherwise).
 */
public final class DownloadPrintClickListener implements View.OnClickListener {
    public final StoragePermissionFragment owner;
    public final int kind;

    public DownloadPrintClickListener(StoragePermissionFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Dismissal goes through the shared dialog helper rather than through the fragment
                // itself.
                AlertHolder.dialogHelper.dismiss(owner);
                return;
            case 2:
                // "print" is the value of Context.PRINT_SERVICE, so the cast to PrintManager
                // holds.
                PrintManager printManager = (PrintManager) owner.context.getSystemService("print");
                // The job name joins a string resource and the file title with an underscore.
                String jobName = owner.context.getString(2131951779) + "_" + owner.downloadTitle;
                // OutputStreamPair is passed as the document adapter that feeds the print
                // framework; null attributes leave the print defaults.
                printManager.print(jobName, new OutputStreamPair(owner.context, owner.downloadTitle), null);
                return;
            // Kinds 1 and 3, and any other unlisted value, land here.
            default:
                // Without permission the request goes through the host activity with this banner
                // as the requester, and nothing is copied on this click.
                if (owner.storagePermitted) {
                    AppUtils.copyFileToDownloads(owner.context, owner.downloadTitle);
                } else {
                    ((BaseActivity) owner.requireActivity()).requestPermissions(owner, PermissionRequest.REQUEST_DOWNLOAD);
                }
        }
    }
}
