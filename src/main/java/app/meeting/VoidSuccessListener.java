package app.meeting;

import j.i.b.d.l.f_2;

public final class VoidSuccessListener<TResult> implements f_2 {
    public final UserUpdateListener source;

    public VoidSuccessListener(UserUpdateListener userUpdateListener) {
        this.source = userUpdateListener;
    }

    /**
     * Discards the task result and signals the owning listener's callback with null.
     */
    @Override
    public void a(Object obj) {
        this.source.callback.a(null);
    }
}
