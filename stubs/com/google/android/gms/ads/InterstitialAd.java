// Stand-in for Google Mobile Ads (not served by any registry): InterstitialAd. No ad is ever
// served here: loading leaves it not loaded, and show() does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.ads.InterstitialAdImpl;

public class InterstitialAd {
    public final InterstitialAdImpl impl = new InterstitialAdImpl();

    public InterstitialAd(Context context) {
    }

    /** No ad network here, so the unit is not kept. */
    public void setAdUnitId(String adUnitId) {
    }

    /** No ad ever loads or closes here, so the listener is not kept. */
    public void setAdListener(AdListener listener) {
    }

    /** No ad network here, so nothing loads. */
    public void loadAd(AdRequest request) {
    }

    /**
     * Never displays anything, unlike the real show(), which opens a loaded ad.
     */
    public void show() {
        if (impl.adManager == null) {
            Log.w("Ads", "The interstitial has not loaded.");
        }
    }
}
