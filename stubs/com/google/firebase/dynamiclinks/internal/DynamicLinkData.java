// Stand-in for Firebase Dynamic Links (not served by any registry): DynamicLinkData.
package com.google.firebase.dynamiclinks.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Keeps and parcels only the deep link; the real DynamicLinkData also carries the dynamic link
 * itself, click time, minimum version and extension data.
 */
public final class DynamicLinkData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DynamicLinkData> CREATOR = new Parcelable.Creator<DynamicLinkData>() {
        @Override
        public DynamicLinkData createFromParcel(Parcel parcel) {
            return new DynamicLinkData(parcel.readString());
        }

        @Override
        public DynamicLinkData[] newArray(int size) {
            return new DynamicLinkData[size];
        }
    };

    public final String deepLink;

    public DynamicLinkData(String deepLink) {
        this.deepLink = deepLink;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(deepLink);
    }
}
