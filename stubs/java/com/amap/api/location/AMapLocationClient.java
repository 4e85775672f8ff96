/*
 * Stand-in for the AMap location SDK's client (a device service that cannot work here):
 * startLocation reports, on the main thread, the framework LocationManager's last known location
 * (GPS, else network), with the address line from the framework Geocoder when it finds one (else
 * empty) and error code 0; with no known location it reports error code 12 without a permission
 * and 4 otherwise, each with its error text. stopLocation drops a report not yet delivered;
 * onDestroy also lets go of the listener.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        AMapLocationListener target = listener;
        AMapLocationClientOption settings = option;
        main.post(() -> {
            if (target != null) {
                target.onLocationChanged(locate(settings));
            }
        });
    }

    public void stopLocation() {
        main.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate(AMapLocationClientOption settings) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last;
        try {
            last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) {
                last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            return new AMapLocation(LocationManager.GPS_PROVIDER, 12, "no location permission");
        }
        if (last == null) {
            return new AMapLocation(LocationManager.GPS_PROVIDER, 4, "no location known");
        }
        AMapLocation found = new AMapLocation(last);
        if (settings.needAddress && Geocoder.isPresent()) {
            found.address = addressLine(last);
        }
        return found;
    }

    private String addressLine(Location location) {
        try {
            List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                return found.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            // No geocoding service answered: the address stays empty.
        }
        return "";
    }
}
