// Stand-in for Firebase Auth (not served by any registry): AuthResult, the user a sign-in gave.
package com.google.firebase.auth;


/**
 * A class, not the real interface.
 */
public final class AuthResult {
    public final FirebaseUser user;

    public AuthResult(FirebaseUser user) {
        this.user = user;
    }
}
