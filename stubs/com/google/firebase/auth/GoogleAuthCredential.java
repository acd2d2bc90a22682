// Stand-in for Firebase Auth (not served by any registry): GoogleAuthCredential.
package com.google.firebase.auth;


public final class GoogleAuthCredential extends AuthCredential {
    public final String a;
    public final String b;

    public GoogleAuthCredential(String idToken, String accessToken) {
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
