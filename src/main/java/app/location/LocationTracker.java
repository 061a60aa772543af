/*
 * Gets one location fix for a caller. requestLocation registers listeners on whichever of the GPS
 * and network providers are on and starts a 20-second timer. The first fix from either listener,
 * the timer's fallback to last known locations, or an exception ends the request. claimReport lets
 * only the first of these call the LocationCallback, and the report flag is reset on each request.
 * A fix delivered to this object's own onLocationChanged is stored in StaticUtility instead.
 */
package app.location;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import java.util.Timer;
import java.util.TimerTask;

public class LocationTracker extends Service implements LocationListener {

    // The minimum distance to change Updates in meters
    private static final long MIN_DISTANCE = 10;

    // The minimum time between updates in milliseconds
    private static final long MIN_TIME_MS = 60000;

    // Debug tag
    public static final String TAG = "LocationTracker";

    /**
     * Supplies the system location service, the permission checks and the toast context.
     */
    private final Activity activity;
    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;
    public LocationManager locationManager;
    public Location currentLocation;
    public LocationCallback callback;
    public Timer timeoutTimer;
    /**
     * True once a result has gone to callback for the current request.
     */
    private boolean reported;

    /**
     * Synchronized because the provider listeners and the Timer thread can reach it at the same
     * moment, and only the first caller after a reset gets true. For example, if a network fix and
     * the 20-second timeout coincide, one wins and the other returns without calling callback.
     */
    private synchronized boolean claimReport() {
        if (reported) return false;
        reported = true;
        return true;
    }

    public LocationTracker(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    public void requestLocation(LocationCallback callback) {
        this.callback = callback;
        // Cleared here so that a new request can report again even if an earlier one already did.
        reported = false;
        try {
            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            gpsEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // Updates are requested when either provider is on. Otherwise only a toast is
            // shown, but the timeout below is still scheduled.
            if (!gpsEnabled && !networkEnabled) {
                UtilityService.showToastMsg(activity, "Please turn on GPS\nLocation is required for transaction");
            } else {
                // GPS updates use the 60-second and 10-metre limits, but the first fix removes
                // both listeners, so one fix is all that is used.
                if (gpsEnabled) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                        ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                            MIN_TIME_MS, MIN_DISTANCE, gpsListener);
                }
                if (networkEnabled) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                        ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                            0, 0, networkListener);
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_MS, MIN_DISTANCE, networkListener);
                }
            }
            //set timer
            if (timeoutTimer != null) timeoutTimer.cancel();
            timeoutTimer = new Timer();
            // After 20,000 ms without a reported fix, LastLocationTask falls back to the last
            // known locations.
            timeoutTimer.schedule(new LastLocationTask(), DateUtils.SECOND_IN_MILLIS * 20);
        } catch (Exception e) {
            // An exception thrown before the timer is scheduled, such as a missing permission on
            // requestLocationUpdates, is logged, and callback then receives null.
            e.printStackTrace();
            Log.d(TAG, "Something went wrong");
            if (claimReport())
                callback.onLocationFound(null);
        }
    }

    /**
     * On the first GPS fix, stops the timeout, reports if nothing has been reported yet, then
     * removes both listeners so no further fixes arrive.
     */
    public LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            timeoutTimer.cancel();
            if (claimReport())
                callback.onLocationFound(location);
            locationManager.removeUpdates(this);
            locationManager.removeUpdates(networkListener);
        }

        @Override
        public void onStatusChanged(final String provider, final int status,
                                    final Bundle extras) {
        }

        @Override
        public void onProviderEnabled(final String provider) {
        }

        @Override
        public void onProviderDisabled(final String provider) {

        }
    };

    /**
     * Mirrors gpsListener with the roles swapped: it cancels the timeout, reports once, and
     * removes itself and gpsListener.
     */
    public LocationListener networkListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            timeoutTimer.cancel();
            if (claimReport())
                callback.onLocationFound(location);
            locationManager.removeUpdates(this);
            locationManager.removeUpdates(gpsListener);
        }

        @Override
        public void onStatusChanged(final String provider, final int status,
                                    final Bundle extras) {
        }

        @Override
        public void onProviderEnabled(final String provider) {
        }

        @Override
        public void onProviderDisabled(final String provider) {

        }
    };

    /**
     * Stores the fix in the shared StaticUtility latitude and longitude. requestLocation reports
     * through the two listener fields instead of this method.
     */
    @Override
    public void onLocationChanged(Location location) {
        StaticUtility.mLatitude = location.getLatitude();
        StaticUtility.mLongitude = location.getLongitude();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * Runs on the Timer thread after the timeout, removes both listeners and reports the newer of
     * the GPS and network last known locations. Example: a GPS fix at time 5,000 ms and a network
     * fix at 8,000 ms gives the network fix. Equal times also give the network fix, because only a
     * strictly later GPS time wins.
     */
    public class LastLocationTask extends TimerTask {
        @Override
        public void run() {
            timeoutTimer.cancel();
            // remove location update request
            locationManager.removeUpdates(gpsListener);
            locationManager.removeUpdates(networkListener);

            Location net_loc = null, gps_loc = null;

            if (gpsEnabled) {

                // If neither fine nor coarse permission is granted, the task returns before
                // claiming, so the timer never calls callback for this request.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                gps_loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (networkEnabled) {
                net_loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            // Claimed only after both lookups, so if a listener has reported in the meantime, this
            // task does not report a second time.
            if (!claimReport()) return;
            if (gps_loc != null && net_loc != null) {
                //check with network and gps
                if (gps_loc.getTime() > net_loc.getTime())
                    callback.onLocationFound(gps_loc);
                else
                    callback.onLocationFound(net_loc);
            } else if (gps_loc != null) {
                //check with gps
                callback.onLocationFound(gps_loc);
            } else if (net_loc != null) {
                //check with network
                callback.onLocationFound(net_loc);
            } else {
                //null
                callback.onLocationFound(null);
            }
        }
    }
}
