package app.meeting;

import j.i.b.d.l.e;

public final class CancelledFailureHandler implements e {
    public final UserUpdateListener source;

    public CancelledFailureHandler(UserUpdateListener userUpdateListener) {
        this.source = userUpdateListener;
    }

    /**
     * Any failure, whatever its type, is reported to the owner's callback as MeetingClosed.
     */
    public final void onFailure(Exception exc) {
        this.source.callback.a(MeetingResult.MeetingClosed.INSTANCE);
    }
}
