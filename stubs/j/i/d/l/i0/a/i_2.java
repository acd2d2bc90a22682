// Stand-in for Firebase Auth (not served by any registry): the createUserWithEmailAndPassword request under its R8 name.
package j.i.d.l.i0.a;

import j.i.d.l.j0.c0;

public final class i_2 extends g1 {
    private final String email;
    private final String password;

    public i_2(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
    }

    @Override
    Object execute(g_2 api) throws Exception {
        c0 user = api.createUser(email, password);
        deliver(user);
        return new j.i.d.l.e(user);
    }
}
