package app.meeting;

import android.util.Log;

import j.i.b.d.l.e;

public final class FailureLogger implements e {
    private final String tag;

    public FailureLogger(String str) {
        this.tag = str;
    }

    /**
     * Logs only the exception message; the stack trace is not recorded.
     */
    public final void onFailure(Exception exc) {
        Log.d(this.tag, exc.getMessage());
    }
}
