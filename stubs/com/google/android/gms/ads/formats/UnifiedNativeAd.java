// Stand-in for Google Mobile Ads (not served by any registry): UnifiedNativeAd and its loaded listener.
package com.google.android.gms.ads.formats;

/**
 * Only destroy(), unlike the real ad's asset getters.
 */
public abstract class UnifiedNativeAd {
    public abstract void destroy();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
