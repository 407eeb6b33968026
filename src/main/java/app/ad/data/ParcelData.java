/*
 * Clearable object that can refill its fields from an Android Parcel.
 */
package app.ad.data;

import android.os.Parcel;

public interface ParcelData extends Clearable {
	public void readFromParcel(Parcel src);
	
}
