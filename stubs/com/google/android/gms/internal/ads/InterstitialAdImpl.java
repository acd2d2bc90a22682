// Stand-in for Google Mobile Ads (not served by any registry): the interstitial's internals.
// No ad is ever served here, so the ad manager stays null (not loaded).
package com.google.android.gms.internal.ads;

public final class InterstitialAdImpl {
    public AdManager adManager;
}
