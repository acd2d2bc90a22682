package app.callback;

import g.p.p_2;

import n.j.a.l_2;

/**
 * Forwards every value it receives, unchanged, to the wrapped callback.
 */
public final class ResultCallback implements p_2 {
    public final l_2 callback;

    public ResultCallback(l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(Object obj) {
        this.callback.a(obj);
    }
}
