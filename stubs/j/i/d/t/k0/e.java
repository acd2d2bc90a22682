// Stand-in for Cloud Firestore (not served by any registry): util.AsyncQueue under its R8 name; it runs its tasks on the main thread.
package j.i.d.t.k0;

import android.os.Handler;
import android.os.Looper;

public final class e {
    /** enqueueAndForget */
    public void a(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
