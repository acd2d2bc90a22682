/*
 * Ignores the exception entirely and invokes the callback with null, which is the only signal a
 * failure produces.
 */
package app.meeting;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

public final class NullFailureHandler implements OnFailureListener {
    public final Function1 callback;

    public NullFailureHandler(Function1 callback) {
        this.callback = callback;
    }

    public final void onFailure(Exception exc) {
        this.callback.invoke(null);
    }
}
