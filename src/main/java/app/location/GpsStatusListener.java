/*
 * Callback type told whether GPS has become enabled or disabled.
 */
package app.location;

public interface GpsStatusListener {
    void onGpsStatusChanged(boolean enabled);
}
