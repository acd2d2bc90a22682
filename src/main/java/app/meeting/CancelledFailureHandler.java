/*
 * Failure listener tied to a UserUpdateListener. It drops the exception, whatever its type, and
 * sends MeetingClosed to that listener's callback instead.
 */
package app.meeting;

import com.google.android.gms.tasks.OnFailureListener;

public final class CancelledFailureHandler implements OnFailureListener {
    public final UserUpdateListener source;

    public CancelledFailureHandler(UserUpdateListener userUpdateListener) {
        this.source = userUpdateListener;
    }

    public final void onFailure(Exception exc) {
        this.source.callback.invoke(MeetingResult.MeetingClosed.INSTANCE);
    }
}
