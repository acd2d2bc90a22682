// Stand-in for Cloud Firestore (not served by any registry): util.Util under its R8 name.
package j.i.d.t.k0;

import com.google.android.gms.tasks.Continuation;

public final class u {
    /** The void error transformer: passes a write's failure on and turns its success into null. */
    public static final Continuation<Void, Void> b = task -> {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return null;
    };

    private u() {
    }
}
