// Stand-in for Firebase Auth (not served by any registry): AuthCredential under its R8 name.
package j.i.d.l;

public abstract class d {
    /** The provider id: "password", "google.com" or "facebook.com". */
    public abstract String getProvider();

    /** What names the account at the provider: the e-mail address or the provider's token. */
    public abstract String accountKey();
}
