// Stand-in for Google Mobile Ads (not served by any registry): InitializationStatus.
package com.google.android.gms.ads.initialization;

/**
 * Lacks the real getAdapterStatusMap().
 */
public interface InitializationStatus {
}
