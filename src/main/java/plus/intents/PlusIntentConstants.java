/*
 * Holds shared constants for an intent: an action string for managing apps, the key for a
 * preselected-filter extra, and an integer MODE value.
 */
package plus.intents;

import androidx.annotation.NonNull;
import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk public interface PlusIntentConstants {
	@NonNull @KeepForSdk public static final String ACTION_MANAGE_APPS = "com.google.android.gms.plus.action.MANAGE_APPS";
	@NonNull @KeepForSdk public static final String EXTRA_PRESELECTED_FILTER = "com.google.android.gms.extras.PRESELECTED_FILTER";
	@KeepForSdk public static final int MODE = 2;
}
