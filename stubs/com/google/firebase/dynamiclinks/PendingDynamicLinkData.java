// Stand-in for Firebase Dynamic Links (not served by any registry): PendingDynamicLinkData.
package com.google.firebase.dynamiclinks;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

public final class PendingDynamicLinkData {
    public final DynamicLinkData dynamicLinkData;

    public PendingDynamicLinkData(DynamicLinkData data) {
        this.dynamicLinkData = data;
    }
}
