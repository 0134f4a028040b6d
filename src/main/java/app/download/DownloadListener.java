/*
 * The two outcomes a screen hears after asking for a permission, each given the request.
 */
package app.download;

import fr.ixneria.it.tools.PermissionRequest;

/**
 * Screen waiting for the answer to a permission request made through BaseActivity.
 */
public interface DownloadListener {
    void onPermissionGranted(PermissionRequest request);

    void onPermissionRevoked(PermissionRequest request);
}
