// Stand-in for Firebase Auth (not served by any registry): FacebookAuthCredential under its R8 name.
package j.i.d.l;

public final class g_2 extends d {
    public final String a;

    public g_2(String accessToken) {
        this.a = accessToken;
    }

    @Override
    public String getProvider() {
        return "facebook.com";
    }

    @Override
    public String accountKey() {
        return a;
    }
}
