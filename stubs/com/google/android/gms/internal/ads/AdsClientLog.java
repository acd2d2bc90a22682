// Stand-in for Google Mobile Ads (not served by any registry): the ads client's error log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdsClientLog {
    private AdsClientLog() {
    }

    /** The ads client's error log. */
    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
