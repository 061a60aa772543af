/*
 * Stores the given listener in the shared StaticUtility.gps field, replacing any earlier one.
 */
package app.location;

import com.brivitra.r_sales.utility.StaticUtility;

public class GpsRegistrar {

    public GpsRegistrar() {
    }

    public void setGpsListener(GpsStatusListener gps) {
        StaticUtility.gps = gps;
    }
}
