/*
 * Parcelable base whose final describeContents returns 0, so no subclass can flag special
 * contents.
 */
package parcel.defaults;

public abstract class DefaultParcelable implements android.os.Parcelable {
	@Override public final int describeContents() {
		return 0;
	}
}
