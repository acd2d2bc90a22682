// Stand-in for Cloud Firestore (not served by any registry): util.AsyncQueue; it runs its tasks on the main thread.
package com.google.firebase.firestore.util;

import android.os.Handler;
import android.os.Looper;

public final class AsyncQueue {
    public void enqueueAndForget(Runnable task) {
        // Main thread here; Firestore runs these tasks on its own worker thread.
        new Handler(Looper.getMainLooper()).post(task);
    }
}
