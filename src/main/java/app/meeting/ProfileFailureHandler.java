/*
 * Reports any failure to the callback as a null profile, the same null that UserProfileHandler
 * sends when the document is missing.
 */
package app.meeting;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

public final class ProfileFailureHandler implements OnFailureListener {
    public final Function1 callback;

    public ProfileFailureHandler(Function1 callback) {
        this.callback = callback;
    }

    public final void onFailure(Exception exc) {
        this.callback.invoke(null);
    }
}
