package app.meeting;

import j.i.b.d.l.e;

import n.j.a.l_2;

public final class ErrorResultHandler implements e {
    public final l_2 callback;

    public ErrorResultHandler(l_2 callback) {
        this.callback = callback;
    }

    /**
     * Only j.i.d.g_2 failures map to NetworkError; every other exception reports AccessDenied.
     */
    public final void onFailure(Exception exc) {
        if (exc instanceof j.i.d.g_2) {
            this.callback.a(MeetingResult.NetworkError.INSTANCE);
        } else {
            this.callback.a(MeetingResult.AccessDenied.INSTANCE);
        }
    }
}
