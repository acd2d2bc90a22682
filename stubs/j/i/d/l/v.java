// Stand-in for Firebase Auth (not served by any registry): GoogleAuthCredential under its R8 name.
package j.i.d.l;

public final class v extends d {
    public final String a;
    public final String b;

    public v(String idToken, String accessToken) {
        this.a = idToken;
        this.b = accessToken;
    }

    @Override
    public String getProvider() {
        return "google.com";
    }

    @Override
    public String accountKey() {
        return a != null ? a : b;
    }
}
