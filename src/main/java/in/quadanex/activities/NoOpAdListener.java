/*
 * Supplies one shared instance that MainActivity passes to MobileAds.initialize, which requires a
 * completion callback even though nothing follows from it here.
 */
package in.quadanex.activities;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpAdListener implements OnInitializationCompleteListener {
    public static final NoOpAdListener INSTANCE = new NoOpAdListener();

    // The initialization result is ignored
    @Override
    public final void onInitializationComplete(InitializationStatus status) {}
}
