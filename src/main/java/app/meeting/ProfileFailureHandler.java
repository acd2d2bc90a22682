package app.meeting;

import j.i.b.d.l.e;

import n.j.a.l_2;

public final class ProfileFailureHandler implements e {
    public final l_2 callback;

    public ProfileFailureHandler(l_2 callback) {
        this.callback = callback;
    }

    /**
     * Failures produce null, the same value UserProfileHandler sends for a missing profile.
     */
    public final void onFailure(Exception exc) {
        this.callback.a(null);
    }
}
