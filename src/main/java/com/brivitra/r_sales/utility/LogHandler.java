/*
 * Passes the tag and message straight to Android's debug log.
 */
package com.brivitra.r_sales.utility;

import android.util.Log;

public class LogHandler {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
