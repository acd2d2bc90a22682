/*
 * Shared failure callback for the dynamic link task started in MainActivity.checkDynamicLink. Any
 * reported failure only prints that no dynamic link was found, and a null exception ends in an
 * exception instead.
 */
package in.quadanex.activities;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class DynamicLinkFailureListener implements OnFailureListener {
    public static final DynamicLinkFailureListener INSTANCE = new DynamicLinkFailureListener();

    @Override
    public final void onFailure(Exception exception) {
        if (exception == null) {
            Intrinsics.checkNotNullParameter(exception, "it");
            throw null;
        }
        System.out.println("checkDynamicLink - No Dynamic Links");
    }
}
