/*
 * A static helper, with no instances, that asks ConnectivityManager about the active network
 * through DataManager.instance's context.
 */
package fr.ixneria.it.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import fr.ixneria.it.data.DataManager;

/**
 * Tells whether the device has a network connection; web service calls are not sent without one.
 */
public final class ConnectivityReceiver {

    private ConnectivityReceiver() {
    }

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) DataManager.instance.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        // False when the service, an active network or its connection is missing.
        return network != null && network.isConnected();
    }
}
