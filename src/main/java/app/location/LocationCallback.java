/*
 * Receives a single location result; LocationTracker passes null when it finds none.
 */
package app.location;

import android.location.Location;

public interface LocationCallback {
    void onLocationFound(Location location);
}
