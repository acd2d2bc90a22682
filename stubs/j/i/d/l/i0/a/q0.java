// Stand-in for Firebase Auth (not served by any registry): the updatePassword request under its R8 name.
package j.i.d.l.i0.a;

import j.i.d.l.j0.c0;

public final class q0 extends g1 {
    private final String password;

    public q0(String password) {
        this.password = password;
    }

    @Override
    Object execute(g_2 api) {
        api.setPassword((c0) user, password);
        deliver((c0) user);
        return null;
    }
}
