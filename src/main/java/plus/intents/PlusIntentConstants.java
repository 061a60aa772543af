package plus.intents;

import androidx.annotation.RecentlyNonNull;
import annotations.KeepMarker;

/**
 * Intent strings are matched exactly by the receiver, so changing any character breaks delivery.
 */
@KeepMarker public interface PlusIntentConstants {
	@RecentlyNonNull @KeepMarker public static final String ACTION_MANAGE_APPS = "com.google.android.gms.plus.action.MANAGE_APPS";
	@RecentlyNonNull @KeepMarker public static final String EXTRA_PRESELECTED_FILTER = "com.google.android.gms.extras.PRESELECTED_FILTER";
	@KeepMarker public static final int MODE = 2;
}
