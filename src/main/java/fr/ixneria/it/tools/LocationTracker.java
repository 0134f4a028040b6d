/*
 * Obtains a device location for a ChangeAddressFragment. The constructor registers the tracker as
 * the permission listener on DataManager.instance, and also on the host activity when that
 * activity is a BaseActivity. It then checks the location permissions. If fine or coarse location
 * is already granted, it goes straight to onPermissionGranted(SEARCH_LOCATION), which calls
 * requestLocation. Otherwise it may ask the system for both permissions. requestLocation
 * subscribes this tracker to location updates and stores the last known position in lastLocation.
 * The STOP_SERVICES path unsubscribes the tracker and clears the activity's listener.
 */
package fr.ixneria.it.tools;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import address.detail.ChangeAddressFragment;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import app.download.DownloadListener;
import app.ui.BaseActivity;
import fr.ixneria.it.data.DataManager;

import java.util.ArrayList;

public final class LocationTracker implements LocationListener, DownloadListener {
    public final Context context;
    /**
     * Set on each requestLocation call, and read by STOP_SERVICES to unsubscribe; it stays null
     * until requestLocation has run.
     */
    public LocationManager locationManager;
    /**
     * Kept across calls, so a value stored by an earlier call also makes a later call skip the GPS
     * branch.
     */
    public Location lastLocation;
    public ArrayList listeners;
    public Activity activity;

    public final void requestLocation() {
        try {
            // Any failure from here on, including a SecurityException when permission is missing,
            // is caught below and only printed, leaving lastLocation as it was.
            this.locationManager = (LocationManager) this.context.getSystemService("location");
            boolean gpsEnabled = this.locationManager.isProviderEnabled("gps");
            boolean networkEnabled = this.locationManager.isProviderEnabled("network");
            // With both providers disabled, no updates are requested and lastLocation is not
            // touched.
            if (gpsEnabled || networkEnabled) {
                if (networkEnabled) {
                    // The char literal widens to 60000, passed as the minimum time between updates
                    // in milliseconds; 10.0F is the minimum distance in metres.
                    this.locationManager.requestLocationUpdates("network", (long) '\uea60', 10.0F, (LocationListener) this);
                    Log.d("Network", "Network");

                    if (this.locationManager != null) {
                        this.lastLocation = this.locationManager.getLastKnownLocation("network");
                    }
                }

                // GPS is only queried when the network gave no last known location
                if (gpsEnabled && this.lastLocation == null) {
                    this.locationManager.requestLocationUpdates("gps", (long) '\uea60', 10.0F, (LocationListener) this);
                    Log.d("GPS Enabled", "GPS Enabled");

                    if (this.locationManager != null) {
                        this.lastLocation = this.locationManager.getLastKnownLocation("gps");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (this.listeners != null) {
            for (ChangeAddressFragment listener : (ArrayList<ChangeAddressFragment>) this.listeners) {
            }
        }

    }

    @Override
    public final void onPermissionGranted(PermissionRequest clickListenerWrapper) {
        // Only SEARCH_LOCATION and STOP_SERVICES have an effect; any other PermissionRequest value
        // is ignored.
        switch (clickListenerWrapper) {
            case SEARCH_LOCATION:
                this.requestLocation();
                break;
            case STOP_SERVICES:
                if (this.locationManager != null) {
                    // Without this call the LocationManager keeps delivering updates to this
                    // tracker after it is stopped.
                    this.locationManager.removeUpdates((LocationListener) this);
                }

                if (this.activity instanceof BaseActivity) {
                    ((BaseActivity) this.activity).permissionListener = null;
                }
                break;
            default:
                break;
        }

    }

    @Override
    public final void onPermissionRevoked(PermissionRequest itemLongClicked) {
        if (this.listeners != null) {
            for (ChangeAddressFragment listener : (ArrayList<ChangeAddressFragment>) this.listeners) {
            }
        }

    }

    @Override
    public final void onLocationChanged(Location location) {
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String prov, int status, Bundle extras) {
    }

    public LocationTracker(FragmentActivity hostActivity, ChangeAddressFragment changeAddressFragment) {
        // With a null host only context is set, so nothing is registered and no permission check
        // or request happens.
        this.context = hostActivity;
        if (hostActivity != null) {

            // Overwrites any listener set earlier, so the tracker constructed most recently
            // receives the callbacks.
            DataManager.instance.permissionListener = (DownloadListener) this;

            this.listeners = new ArrayList();
            this.listeners.add(changeAddressFragment);
            this.activity = AppUtils.findActivity((Context) hostActivity);
            if (this.activity instanceof BaseActivity) {
                ((BaseActivity) this.activity).permissionListener = (DownloadListener) this;
            }

            PermissionRequest request = PermissionRequest.SEARCH_LOCATION;
            // Either permission is enough; a value of 0 from checkSelfPermission means granted.
            if (ContextCompat.checkSelfPermission((Context) hostActivity, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission((Context) hostActivity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                this.onPermissionGranted(request);
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(AppUtils.findActivity((Context) hostActivity), "android.permission.ACCESS_FINE_LOCATION") && !ActivityCompat.shouldShowRequestPermissionRationale(AppUtils.findActivity((Context) hostActivity), "android.permission.ACCESS_COARSE_LOCATION") && hostActivity instanceof BaseActivity) {
                // Reached only when neither permission needs a rationale and the host is a
                // BaseActivity; in every other case no request is made here. The request code
                // comes from SEARCH_LOCATION.
                ActivityCompat.requestPermissions((BaseActivity) hostActivity, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, request.getRequestCode());
            }
        }

    }
}
