package app.meeting;

import j.i.b.d.l.e;

import n.j.a.l_2;

public final class NullFailureHandler implements e {
    public final l_2 callback;

    public NullFailureHandler(l_2 callback) {
        this.callback = callback;
    }

    /**
     * Every failure becomes null; the exception itself is dropped.
     */
    public final void onFailure(Exception exc) {
        this.callback.a(null);
    }
}
