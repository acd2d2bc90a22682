// Stand-in for Firebase Auth (not served by any registry): AuthCredential.
package com.google.firebase.auth;


/**
 * Lacks the real getSignInMethod().
 */
public abstract class AuthCredential {
    /** The provider id: "password", "google.com" or "facebook.com". */
    public abstract String getProvider();

    /** What names the account at the provider: the e-mail address or the provider's token. */
    public abstract String accountKey();
}
