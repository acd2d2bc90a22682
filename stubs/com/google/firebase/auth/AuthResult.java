// Stand-in for Firebase Auth (not served by any registry): AuthResult, the user a sign-in gave.
package com.google.firebase.auth;


public final class AuthResult {
    public final FirebaseUser a;

    public AuthResult(FirebaseUser user) {
        this.a = user;
    }
}
