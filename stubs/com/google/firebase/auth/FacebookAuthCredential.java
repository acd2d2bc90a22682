// Stand-in for Firebase Auth (not served by any registry): FacebookAuthCredential.
package com.google.firebase.auth;


public final class FacebookAuthCredential extends AuthCredential {
    public final String accessToken;

    /**
     * Public here, while real ones come from FacebookAuthProvider.getCredential.
     */
    public FacebookAuthCredential(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public String getProvider() {
        return "facebook.com";
    }

    @Override
    public String accountKey() {
        return accessToken;
    }
}
