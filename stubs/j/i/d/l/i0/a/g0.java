// Stand-in for Firebase Auth (not served by any registry): the out-of-band e-mail request (password reset) under its R8 name.
// No mail leaves here; the request fails for an address that has no account.
package j.i.d.l.i0.a;

public final class g0 extends g1 {
    private final String email;

    public g0(String email, j.i.d.l.a settings, String tenantId, String requestName) {
        this.email = email;
    }

    @Override
    Object execute(g_2 api) throws Exception {
        api.findUser(email);
        return null;
    }
}
