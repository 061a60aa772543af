/*
 * Reports whether the device has a connected active network and shows a toast when it does not.
 */
package app.network;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.StrictMode;
import android.widget.Toast;

public class NetworkChecker {

    public NetworkChecker() {
    }

    // Returns 0 when connected, 1 when not connected, 2 on error
    public int checkInternet(Activity activity) {
        int status = 0;
        try {
            ConnectivityManager connectivityManager;
            connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // On SDK levels above 9, replaces the calling thread's StrictMode policy with one that
            // permits all operations. This happens before the status is decided and stays in
            // effect after the method returns.
            if (Build.VERSION.SDK_INT > 9) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }
            // Status becomes 1 only after the service and network info are obtained, and it drops
            // to 0 only if the active network reports that it is connected.
            status = 1;
            if (networkInfo != null) {
                if (networkInfo.isConnected()) {

                    status = 0;
                } else {
                    Toast.makeText(activity, "Please Connect Internet ", Toast.LENGTH_LONG).show();
                }
            } else {

                Toast.makeText(activity, "Please Connect Internet ", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any exception along the way returns 2, including one thrown while showing the toast.
            status = 2;
        }
        return status;
    }


}
