// Stand-in for Cloud Firestore (not served by any registry): util.Util.
package com.google.firebase.firestore.util;

import com.google.android.gms.tasks.Continuation;

public final class Util {
    /** Passes a write's failure on and turns its success into null. */
    public static final Continuation<Void, Void> VOID_ERROR_TRANSFORMER = task -> {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return null;
    };

    private Util() {
    }
}
