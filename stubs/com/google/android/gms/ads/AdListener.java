// Stand-in for Google Mobile Ads (not served by any registry): AdListener.
package com.google.android.gms.ads;

/**
 * Only onAdClosed, unlike the real class.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
