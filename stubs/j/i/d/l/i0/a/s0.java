// Stand-in for Firebase Auth (not served by any registry): the updateProfile request under its R8 name.
package j.i.d.l.i0.a;

import j.i.d.l.h0;
import j.i.d.l.j0.c0;

public final class s0 extends g1 {
    private final h0 request;

    public s0(h0 request) {
        this.request = request;
    }

    @Override
    Object execute(g_2 api) {
        c0 target = (c0) user;
        if (request.a != null || request.c) {
            target.c.d = request.a;
        }
        if (request.b != null || request.d) {
            target.c.photoUrl = request.b;
        }
        deliver(target);
        return null;
    }
}
