/*
 * Failure listener that turns any exception into a MeetingResult and hands it to the stored
 * callback; the exception itself is never passed on.
 */
package app.meeting;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.FirebaseNetworkException;

import kotlin.jvm.functions.Function1;

public final class ErrorResultHandler implements OnFailureListener {
    /**
     * Called once per failure with a MeetingResult singleton, never with the exception.
     */
    public final Function1 callback;

    public ErrorResultHandler(Function1 callback) {
        this.callback = callback;
    }

    /**
     * Only com.google.firebase.FirebaseNetworkException failures map to NetworkError; every other exception reports AccessDenied.
     */
    public final void onFailure(Exception exc) {
        if (exc instanceof FirebaseNetworkException) {
            this.callback.invoke(MeetingResult.NetworkError.INSTANCE);
        } else {
            this.callback.invoke(MeetingResult.AccessDenied.INSTANCE);
        }
    }
}
