/*
 * Logs each failure's message at debug level under the given tag; a null message is logged as
 * "null".
 */
package app.meeting;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureLogger implements OnFailureListener {
    private final String tag;

    public FailureLogger(String tag) {
        this.tag = tag;
    }

    public final void onFailure(Exception exc) {
        Log.d(this.tag, String.valueOf(exc.getMessage()));
    }
}
