// Stand-in for Firebase Auth (not served by any registry): FacebookAuthCredential.
package com.google.firebase.auth;


public final class FacebookAuthCredential extends AuthCredential {
    public final String a;

    public FacebookAuthCredential(String accessToken) {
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
