// Stand-in for Firebase Auth (not served by any registry): GoogleAuthCredential.
package com.google.firebase.auth;


public final class GoogleAuthCredential extends AuthCredential {
    public final String idToken;
    public final String accessToken;

    /**
     * Public here, while real ones come from GoogleAuthProvider.getCredential.
     */
    public GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    @Override
    public String getProvider() {
        return "google.com";
    }

    @Override
    public String accountKey() {
        return idToken != null ? idToken : accessToken;
    }
}
